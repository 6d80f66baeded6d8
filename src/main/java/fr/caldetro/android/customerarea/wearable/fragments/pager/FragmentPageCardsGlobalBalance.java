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
 * This fragment display the amount of the cards global balance on the wearable.
 */
public class FragmentPageCardsGlobalBalance extends Fragment {

    private static final String ACCOUNT_CARDS_GLOBAL_BALANCE_BUNDLE_KEY =
            "fr.caldetro.android.customerarea.wearable.bundle.key.account.cards.global.balance";

    private double mAccountCardsGlobalBalance;
    private String mCurrency;

    /**
     * Creates a new instance of a FragmentPageCardsGlobalBalance fragment setting the bundle balance and currency values.
     *
     * @param pAccountCardsGlobalBalance the amount of the account cards global balance
     * @param pCurrency                  the currency used for the amounts
     *
     * @return a new instance of this fragment
     */
    public static FragmentPageCardsGlobalBalance newInstance(final double pAccountCardsGlobalBalance,
                                                             final String pCurrency) {
        // Values travel in the arguments bundle so they are restored when the system recreates
        // this fragment.
        final FragmentPageCardsGlobalBalance fragment = new FragmentPageCardsGlobalBalance();

        final Bundle args = new Bundle();
        args.putDouble(ACCOUNT_CARDS_GLOBAL_BALANCE_BUNDLE_KEY, pAccountCardsGlobalBalance);
        // This currency key is shared with FragmentPageAccountBalance under the same literal.
        args.putString("fr.caldetro.android.customerarea.wearable.bundle.key.account.currency", pCurrency);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without arguments the amount stays 0.0 and the currency stays null.
        super.onCreate(savedInstanceState);

        // Get bundle data
        if (getArguments() != null) {
            // The default is 0.0 when the key is missing. The adapter only creates this page when
            // the amount is not -1.0.
            mAccountCardsGlobalBalance = getArguments().getDouble(ACCOUNT_CARDS_GLOBAL_BALANCE_BUNDLE_KEY);
            // A null currency stored in the bundle also comes back as "".
            mCurrency = getArguments().getString("fr.caldetro.android.customerarea.wearable.bundle.key.account.currency", "");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // This reuses the account balance layout and its view ids; only the title string below
        // differs. Renaming ids in that layout affects both fragments.
        View root = inflater.inflate(R.layout.fragment_page_account_balance, container, false);

        // Variables initialisation
        final TextView balanceTextView = root.findViewById(R.id.watch_account_balance_textview);
        final TextView title = root.findViewById(R.id.watch_account_balance_title);

        // Fill the views
        if (title != null) {
            title.setText(R.string.wear_app_account_cards_global_balance);
        }
        if (balanceTextView != null) {
            balanceTextView.setText(FormatHelper.getFormattedAmount(mAccountCardsGlobalBalance, mCurrency));
        }

        return root;
    }
}
