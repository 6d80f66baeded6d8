/*
 * Lists the device's saved profiles in a ViewPager through ListProfilesAdapter, with the name for
 * the current page shown above it, and passes every choice to ListProfilesPresenter, whose answers
 * come back through the display methods here. On creation and on each new intent, the profiles are
 * loaded with the contract number and select flag taken from the intent. On creation only, pending
 * pre-connection operations are also fetched behind a progress dialog. A long tap keeps the
 * profile in mProfileToDelete until the bottom sheet is answered.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter;
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity;
import fr.caldetro.android.customerarea.authentication.activities.LoginRegisteredProfileActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion;
import fr.caldetro.android.customerarea.dsp2.preconnexion.AFPreConnexionPendingOperationsActivity;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ListProfilesContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;

import java.util.List;

import morpho.ccmid.sdk.data.Transaction;

/**
 * Shows the profiles saved on this device, one page each, plus a last page to log in with another
 * identifier. A tap on a profile opens its code-only login; a long tap offers to forget it.
 */
public class ListProfilesActivity extends BaseActivity<ListProfilesPresenter>
        implements ListProfilesContract.View, ListProfilesAdapter.ProfileItemListener {

    public static final String EXTRA_FROM_SPLASH = "fromSplash";
    public static final String EXTRA_CONTRACT_NUMBER = "contractNumber";
    public static final String EXTRA_SELECT_PROFILE = "selectProfile";
    /**
     * Fragment tag of the delete confirmation; onClick acts only on a dialog that carries this
     * tag.
     */
    private static final String DELETE_PROFILE_TAG = "deleteProfileTag";
    /**
     * Request code of the pending-operation screens; a RESULT_OK reloads the pre-connection list.
     */
    private static final int PENDING_OPERATIONS_REQUEST = 1;

    private ViewPager mProfilesPager;
    private TextView mProfileNameView;
    private ListProfilesAdapter mProfilesAdapter;
    /**
     * Profile waiting for the delete confirmation. onClick resets it to null whatever the answer,
     * so it is null whenever no confirmation is pending.
     */
    @Nullable
    private Profile mProfileToDelete;

    /**
     * The profile list; fromSplash tells the app was just opened.
     */
    public static Intent createIntent(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, ListProfilesActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, fromSplash);
        return intent;
    }

    /**
     * The profile list positioned on the profile of the given contract; with selectProfile, that
     * profile is also shown as selected.
     */
    public static Intent createSelectProfileIntent(Context context, String contractNumber, boolean selectProfile, boolean fromSplash) {
        Intent intent = createIntent(context, fromSplash);
        intent.putExtra(EXTRA_CONTRACT_NUMBER, contractNumber);
        intent.putExtra(EXTRA_SELECT_PROFILE, selectProfile);
        return intent;
    }

    @NonNull
    @Override
    protected ListProfilesPresenter instantiatePresenter() {
        return new ListProfilesPresenter();
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_activity_list_profiles);
        initToolbar(R.id.entry_list_profiles_toolbar, 0, R.string.entry_list_profiles_title);
        initViews();

        // Here and in onNewIntent the third argument is false. A missing contract number arrives
        // as null and a missing select flag as false.
        getPresenter().loadProfiles(getIntent().getStringExtra(EXTRA_CONTRACT_NUMBER),
                getIntent().getBooleanExtra(EXTRA_SELECT_PROFILE, false), false);
        // startPendingDetailOperationActivity and startPendingOperationsActivity hide this dialog.
        showProgressDialog();
        getPresenter().getAFPreConnexion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, so later reads see the new
        // contract number instead of the first one.
        setIntent(intent);
        getPresenter().loadProfiles(intent.getStringExtra(EXTRA_CONTRACT_NUMBER),
                intent.getBooleanExtra(EXTRA_SELECT_PROFILE, false), false);
    }

    private void initViews() {
        mProfileNameView = findViewById(R.id.entry_list_profiles_name);
        mProfilesPager = findViewById(R.id.entry_list_profiles_pager);
        mProfilesAdapter = new ListProfilesAdapter(this, false);
        mProfilesPager.setAdapter(mProfilesAdapter);
        mProfilesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getPresenter().handleProfileSelected(position);
            }
        });
        // Both this button and the adapter's add page open the new-profile login without closing
        // the list.
        findViewById(R.id.entry_list_profiles_other_login).setOnClickListener(v -> displayLoginNewProfile(false));
        findViewById(R.id.entry_list_profiles_become_customer).setOnClickListener(v ->
                startActivity(new Intent(this, BecomeCustomerActivity.class)));
    }

    // region ListProfilesContract.View

    public void displayProfiles(List<Profile> profiles, int selectedPosition, boolean selectProfile) {
        // The adapter gets the profiles before the pager moves, so selectedPosition must be a page
        // of the new list.
        mProfilesAdapter.setProfiles(profiles);
        mProfilesPager.setCurrentItem(selectedPosition, false);
        // Called directly because ViewPager fires onPageSelected only when the page changes, for
        // example not when position 0 is already shown.
        getPresenter().handleProfileSelected(selectedPosition);
        // The size check keeps out the trailing add page. With 3 profiles, position 3 is that page
        // and is only selected, while positions 0 to 2 go to handleProfileClicked as if tapped.
        if (selectProfile && selectedPosition < profiles.size()) {
            getPresenter().handleProfileClicked(profiles.get(selectedPosition));
        }
    }

    public void displaySelectedProfile(Profile profile) {
        mProfileNameView.setText(profile.getName());
    }

    public void displaySelectedNewProfile() {
        mProfileNameView.setText(R.string.entry_list_profiles_new_profile);
    }

    public void displayLoginProfile(Profile profile, boolean connected) {
        startActivity(LoginRegisteredProfileActivity.newIntent(this, profile, connected));
    }

    /**
     * With finishList true the list closes, so going back from the new-profile login does not
     * return here.
     */
    public void displayLoginNewProfile(boolean finishList) {
        startActivity(LoginNewProfileActivity.newIntent(this));
        if (finishList) {
            finish();
        }
    }

    /**
     * No profile is left on this device: the first login starts again from the identifier.
     */
    public void displayMarketChoice(boolean finishList) {
        displayLoginNewProfile(finishList);
    }

    /**
     * Both pending-operation screens use the same request code, so onActivityResult reloads after
     * either one.
     */
    public void startPendingDetailOperationActivity(@NonNull Transaction transaction, @NonNull String accessMethodName) {
        hideProgressDialog();
        startActivityForResult(PendingDetailOperationActivity.newIntent(this, transaction, accessMethodName, false),
                PENDING_OPERATIONS_REQUEST);
    }

    public void startPendingOperationsActivity(@NonNull List<AFPreConnexion> transactions) {
        hideProgressDialog();
        startActivityForResult(AFPreConnexionPendingOperationsActivity.newIntent(this, transactions),
                PENDING_OPERATIONS_REQUEST);
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reloads; a cancelled screen leaves the list as it was.
        if (requestCode == PENDING_OPERATIONS_REQUEST && resultCode == RESULT_OK) {
            // Unlike the load in onCreate, no progress dialog is shown for this reload.
            getPresenter().getAFPreConnexion();
        }
    }

    // region ListProfilesAdapter.ProfileItemListener

    @Override
    public void onProfileItemClick(Profile profileItem) {
        getPresenter().handleProfileClicked(profileItem);
    }

    @Override
    public void onProfileItemLongClick(Profile profileItem) {
        // Kept in a field because the bottom sheet answers through onClick, not through a callback
        // tied to this profile.
        mProfileToDelete = profileItem;
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.entry_list_profiles_delete_title))
                .setMessage(getString(R.string.entry_list_profiles_delete_message, profileItem.getName()))
                .setPositiveButton(getString(R.string.entry_list_profiles_delete_positive))
                .setNegativeButton(getString(R.string.entry_list_profiles_delete_negative))
                .setCancelable(true)
                .create()
                .show(getSupportFragmentManager(), DELETE_PROFILE_TAG);
    }

    @Override
    public void onAddNewProfileItemClick() {
        displayLoginNewProfile(false);
    }

    // endregion

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        super.onClick(dialog, which);
        // Deletes only on the positive button of the delete sheet while a profile is stored.
        if (DELETE_PROFILE_TAG.equals(dialog.getTag()) && which == android.content.DialogInterface.BUTTON_POSITIVE
                && mProfileToDelete != null) {
            getPresenter().deleteProfile(mProfileToDelete);
        }
        // Cleared after every answer from any sheet, so a later confirmation cannot delete a
        // profile chosen earlier.
        mProfileToDelete = null;
    }
}
