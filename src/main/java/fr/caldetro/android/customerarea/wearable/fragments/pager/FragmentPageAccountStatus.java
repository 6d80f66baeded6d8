package fr.caldetro.android.customerarea.wearable.fragments.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.wearable.helpers.ResourceHelper;

/**
 * Fragment displayed on the ViewPager of the First wearable page.
 * This fragment display the status of the account on the wearable.
 */
public class FragmentPageAccountStatus extends Fragment {

    private static final String ACCOUNT_STATE_BUNDLE_KEY =
            "fr.caldetro.android.customerarea.wearable.bundle.key.account.state";

    private String mAccountState;

    /**
     * Creates a new instance of a FragmentPageAccountStatus fragment setting the bundle account status value.
     *
     * @param pAccountState the account state to display
     *
     * @return a new instance of this fragment
     */
    public static FragmentPageAccountStatus newInstance(final String pAccountState) {
        // The state goes through the arguments bundle so it survives recreation of the fragment by
        // the system.
        final FragmentPageAccountStatus fragment = new FragmentPageAccountStatus();

        final Bundle args = new Bundle();
        args.putString(ACCOUNT_STATE_BUNDLE_KEY, pAccountState);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Without arguments mAccountState stays null, and that null is what gets passed to
        // ResourceHelper.
        super.onCreate(savedInstanceState);

        // Get bundle data
        if (getArguments() != null) {
            // A missing key, or a null stored by newInstance, both become "".
            mAccountState = getArguments().getString(ACCOUNT_STATE_BUNDLE_KEY, "");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the ViewPager attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_page_account_status, container, false);

        // Variables initialisation
        final ImageView accountStatusImageView = root.findViewById(R.id.watch_account_status_image);

        // Fill the views
        if (accountStatusImageView != null) {
            // The drawable is chosen from the state string alone.
            accountStatusImageView.setImageResource(ResourceHelper.getAccountStateResourceId(mAccountState));
        }

        return root;
    }
}
