package fr.caldetro.android.customerarea.wearable.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fr.caldetro.android.customerarea.AccountInfo;
import fr.caldetro.android.customerarea.wearable.fragments.pager.FragmentPageAccountBalance;
import fr.caldetro.android.customerarea.wearable.fragments.pager.FragmentPageAccountStatus;
import fr.caldetro.android.customerarea.wearable.fragments.pager.FragmentPageCardsGlobalBalance;

/**
 * Fragment state pager adapter for the fragment swipe view pager on the wear device.
 * This adapter handle the requests of the ViewPager to get the fragments who will be displayed.
 * The transmission of the information of account to the fragments is done here too.
 */
public class WatchPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGES_NUMBER = 3;

    private AccountInfo mAccountInfo;

    /**
     * These indexes fix both the page order and the order of the three indicator bullets in
     * WearMainActivity.
     */
    private static final int PAGER_PAGE_ACCOUNT_STATUS = 0;
    private static final int PAGER_PAGE_ACCOUNT_BALANCE = 1;
    private static final int PAGER_PAGE_CARDS_GLOBAL_BALANCE = 2;

    public WatchPagerAdapter(final FragmentManager pFm, final AccountInfo pAccountInfo) {
        super(pFm);
        mAccountInfo = pAccountInfo;
    }

    /**
     * Positions outside 0..2 return null. getCount keeps the pager below 3.
     */
    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case PAGER_PAGE_ACCOUNT_STATUS:
                return FragmentPageAccountStatus.newInstance(mAccountInfo.getAccountState());
            case PAGER_PAGE_ACCOUNT_BALANCE:
                return FragmentPageAccountBalance.newInstance(mAccountInfo.getBalance(), mAccountInfo.getCurrency());
            case PAGER_PAGE_CARDS_GLOBAL_BALANCE:
                return FragmentPageCardsGlobalBalance.newInstance(
                        mAccountInfo.getCardsGlobalBalance(), mAccountInfo.getCurrency());
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // No cards global balance page when the balance is unknown
        if (mAccountInfo.getCardsGlobalBalance() == -1.0) {
            return 2;
        }
        return PAGES_NUMBER;
    }
}
