package fr.caldetro.android.customerarea.adapters.synthesis;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fr.caldetro.android.customerarea.fragments.synthesis.account.AccountsFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.account.SavingsFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.card.CardsFragment;
import fr.caldetro.android.customerarea.fragments.synthesis.credit.CreditsFragment;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.synthesis.insurances.InsurancesSynthesisFragment;

/**
 * Pages of the synthesis screen, one per {@link SynthesisPageType}, in the order of the enum. The
 * tab titles are the custom views SynthesisActivity adds. The fragments are made once, so getItem always gives back the same page for a position. The deep
 * link the screen was opened with goes to the credits page.
 */
public class SynthesisAdapter extends FragmentPagerAdapter {

    private final SynthesisPageType[] tabs = SynthesisPageType.values();
    private final Fragment[] fragments;

    public SynthesisAdapter(@NonNull FragmentManager fragmentManager, @Nullable String deepLink) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new Fragment[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            fragments[i] = createFragment(tabs[i], deepLink);
        }
    }

    @NonNull
    private static Fragment createFragment(@NonNull SynthesisPageType type, @Nullable String deepLink) {
        switch (type) {
            case SAVINGS:
                return SavingsFragment.newInstance();
            case CARDS:
                return CardsFragment.newInstance();
            case CREDITS:
                return CreditsFragment.newInstance(deepLink);
            case INSURANCES:
                return InsurancesSynthesisFragment.newInstance();
            case ACCOUNTS:
            default:
                return AccountsFragment.newInstance();
        }
    }

    public SynthesisPageType[] getTabs() {
        return tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }
}
