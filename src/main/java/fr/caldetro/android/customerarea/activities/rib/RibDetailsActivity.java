/*
 * Hosts RibDetailsFragment, built either from a complete RibViewModel passed as a parcelable or
 * from an account number plus a fromList flag. Each createIntent overload writes the extras that
 * initRibDetailsFragment reads back, and the startActivity overloads simply launch those intents.
 */
package fr.caldetro.android.customerarea.activities.rib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.fragments.rib.RibDetailsFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;

public class RibDetailsActivity extends BaseActivityNoPresenter {

    public static Intent createIntent(Context context, RibViewModel rib) {
        Intent intent = new Intent(context, RibDetailsActivity.class);
        intent.putExtra("rib_Extra", rib);
        return intent;
    }

    public static Intent createIntent(Context context, String accountNumber, boolean fromList) {
        Intent intent = new Intent(context, RibDetailsActivity.class);
        intent.putExtra("extra_account", accountNumber);
        intent.putExtra("fromList_Extra", fromList);
        return intent;
    }

    public static void startActivity(Context context, RibViewModel rib) {
        context.startActivity(createIntent(context, rib));
    }

    public static void startActivity(Context context, String accountNumber, boolean fromList) {
        context.startActivity(createIntent(context, accountNumber, fromList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rib_details);
        initBackground(R.id.activity_ribDetails_mainLayout);
        initToolbar(R.id.activity_ribDetails_toolbar, 2, R.string.title_activity_iban);
        initRibDetailsFragment();
    }

    public final void initRibDetailsFragment() {
        RibDetailsFragment fragment = null;
        // The model extra is checked first, so if an intent carries both extras the model wins. If
        // it carries neither, no fragment is shown and only the toolbar and background appear.
        if (getIntent().hasExtra("rib_Extra")) {
            // The typed IntentCompat lookup returns the extra as a RibViewModel without an
            // unchecked cast.
            fragment = RibDetailsFragment.newInstance(IntentCompat.getParcelableExtra(getIntent(), "rib_Extra", RibViewModel.class));
        } else if (getIntent().hasExtra("extra_account")) {
            // When fromList_Extra is absent, the flag defaults to false.
            fragment = RibDetailsFragment.newInstance(getIntent().getStringExtra("extra_account"),
                    getIntent().getBooleanExtra("fromList_Extra",false));
        }

        if (fragment != null) {
            FragmentHelper.showFragment(this, fragment, false);
        }
    }

}
