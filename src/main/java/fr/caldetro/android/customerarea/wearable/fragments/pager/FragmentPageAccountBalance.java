package fr.caldetro.android.customerarea.wearable.fragments.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.wearable.helpers.FormatHelper;

/**
 * Fragment displayed on the ViewPager of the First wearable page.
 * This fragment display the amount of the account balance on the wearable.
 */
public class FragmentPageAccountBalance extends Fragment {

    private static final String ACCOUNT_BALANCE_BUNDLE_KEY = "fr.caldetro.android.customerarea.wearable.bundle.key.account.balance";

    private double mAccountBalance;
    private String mCurrency;

    /**
     * Creates a new instance of a FragmentPageAccountBalance fragment setting the bundle balance and currency values.
     *
     * @param pAccountBalance the amount of the account balance
     * @param pCurrency       the currency used for the amounts
     *
     * @return a new instance of this fragment
     */
    public static FragmentPageAccountBalance newInstance(final double pAccountBalance, final String pCurrency) {
        // Values go through the arguments bundle rather than fields so they survive when the
        // system recreates the fragment with its no-argument constructor.
        final FragmentPageAccountBalance fragment = new FragmentPageAccountBalance();

        final Bundle args = new Bundle();
        args.putDouble(ACCOUNT_BALANCE_BUNDLE_KEY, pAccountBalance);
        // This currency key is the same literal used by FragmentPageCardsGlobalBalance; both must
        // stay in step.
        args.putString("fr.caldetro.android.customerarea.wearable.bundle.key.account.currency", pCurrency);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without arguments the balance stays 0.0 and the currency stays null.
        super.onCreate(savedInstanceState);

        // Get bundle data
        if (getArguments() != null) {
            // getDouble returns 0.0 when the key is missing.
            mAccountBalance = getArguments().getDouble(ACCOUNT_BALANCE_BUNDLE_KEY);
            // getString with a default also returns "" when a null currency was stored, so the
            // formatter gets "" instead of null.
            mCurrency = getArguments().getString("fr.caldetro.android.customerarea.wearable.bundle.key.account.currency", "");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the ViewPager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_page_account_balance, container, false);

        // Variables initialisation
        final TextView balanceTextView = root.findViewById(R.id.watch_account_balance_textview);
        final TextView title = root.findViewById(R.id.watch_account_balance_title);

        // Fill the views
        if (title != null) {
            title.setText(R.string.wear_app_account_balance);
        }
        if (balanceTextView != null) {
            balanceTextView.setText(FormatHelper.getFormattedAmount(mAccountBalance, mCurrency));
        }

        return root;
    }
}
