/*
 * Runs the profile settings screen: a horizontal pager of saved profiles above a ViewFlipper whose
 * displayed child depends on the selected page. onCreate builds the toolbar and every view, and
 * each onResume asks SettingsPresenter to reload; the presenter answers through displayProfiles
 * and notifySettingInfoChange. Pager positions double as profile indexes for the presenter, so the
 * connect and delete actions read the current pager item. Clicks in the settings list arrive in
 * onSettingsItemClicked and are routed by adapter position to other screens, after an access-right
 * check where needed. Pending transactions are fetched by the presenter and come back in
 * showPendingTransactions or showPendingDetailTransaction.
 */
package fr.caldetro.android.customerarea.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsBanksActivity;
import fr.caldetro.android.customerarea.activities.settings.oneclickbalance.SettingsOneClickActivity;
import fr.caldetro.android.customerarea.activities.settings.profile.SettingsProfileActivity;
import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter;
import fr.caldetro.android.customerarea.adapters.settings.SettingsAdapter;
import fr.caldetro.android.customerarea.alerting.ui.MyAlertsActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity;
import fr.caldetro.android.customerarea.dsp2.validation.PendingOperationsActivity;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightPageChangeListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.UIUtils;

import java.util.List;

import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsContract.View, SettingsAdapter.ItemClickListener {

    public ViewPager mProfilesPagerView;
    public ListProfilesAdapter mProfilesAdapter;
    public SettingsAdapter mSettingsAdapter;
    public ViewFlipper mFlipperView;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(SettingsActivity.createIntent(context));
    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Mon_Profil::Parametres_Profil");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar(R.id.activity_settings_toolbar, 4, 0)
                .setRightButton(getString(R.string.disconnect), v -> logoutDelegate.logoutWithConfirmation());

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, lets profile and settings changes made
        // in screens opened from here show up on return.
        getPresenter().loadSettingInfo();
    }

    @Override
    @NonNull
    public SettingsPresenter instantiatePresenter() {
        return new SettingsPresenter();
    }

    // Init methods
    public final void initViews() {
        initViewFlipper();
        initProfilesPager();
        initConnectedProfileTab();
        initNotConnectedProfileTab();
        initAddProfileTab();
    }

    public final void initViewFlipper() {
        mFlipperView = findViewById(R.id.activity_settings_flipper);
    }

    public final void initProfilesPager() {
        mProfilesPagerView = findViewById(R.id.activity_settings_avatars_pager);
        mProfilesAdapter = new ListProfilesAdapter(new ProfilesListener(), false);
        mProfilesPagerView.setAdapter(mProfilesAdapter);
        mProfilesPagerView.setClipToPadding(false);
        // The flipper follows the selected page. This listener fires only when the page changes,
        // so displayProfiles handles the case where the wanted page is already current.
        mProfilesPagerView.addOnPageChangeListener(new LightPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayProfileSettingView(position);
            }
        });

        /*
         * Side padding of a quarter of the screen width; with clipToPadding off,
         * the neighbouring pages stay visible
         */
        final int screenWidth = UIUtils.getScreenWidth(this);
        // With a 1080 px wide screen the padding is 270 px on each side, which leaves a 540 px
        // centred page with parts of its neighbours visible. Integer division drops any remainder,
        // so 1082 / 4 also gives 270.
        mProfilesPagerView.setPaddingRelative(screenWidth /4, 0, screenWidth/4, 0);
    }


    public final void initConnectedProfileTab() {
        final RecyclerView recyclerView = findViewById(R.id.include_profiles_setting_connected_profile);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mSettingsAdapter = new SettingsAdapter(this);
        recyclerView.setAdapter(mSettingsAdapter);

        // Fills the list from the presenter right away; later refreshes come through
        // notifySettingInfoChange, which sets the items again from the same getter.
        mSettingsAdapter.setItems(getPresenter().getSettingsItems());
    }

    public final void initNotConnectedProfileTab() {
        findViewById(R.id.profiles_settings_notConnected_connect).setOnClickListener(v -> DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Reads the profile at the current pager position when the user confirms, not when
                // the button was tapped. A null profile leads to a null contract number being
                // passed to logoutToPassword.
                final Profile profile = getPresenter().getProfile(mProfilesPagerView.getCurrentItem());
                final String contractNumber = profile != null ? profile.getContractNumber() : null;
                logoutDelegate.logoutToPassword(contractNumber);
            }

            @Override
            public void onClickNegative() {
                // Do nothing
            }
        }, getContext(), R.string.dialog_connexion_profil_title, R.string.dialog_connexion_profil_description));

        findViewById(R.id.profiles_settings_notConnected_delete).setOnClickListener(v -> showDeleteProfileDialog());
    }

    public final void initAddProfileTab() {
        findViewById(R.id.profiles_settings_addProfile_connect).setOnClickListener(v -> DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                logoutDelegate.logoutToNewUser();
            }

            @Override
            public void onClickNegative() {
                // Do nothing
            }
        }, getContext(), R.string.dialog_connexion_profil_title, R.string.dialog_connexion_profil_description));
    }

    @Override
    public void displayProfiles(List<Profile> profiles, int currentSelectedProfile) {
        // The profiles are set before the page is chosen, so displayProfileSettingView sees the
        // new adapter count when it picks the flipper child.
        mProfilesAdapter.setProfiles(profiles);
        final boolean alreadyScrolled = currentSelectedProfile == mProfilesPagerView.getCurrentItem();
        if (alreadyScrolled) {
            // The current profile is actually the same than the one we want : don't scroll just change the view
            displayProfileSettingView(currentSelectedProfile);
        } else {
            // Moving to a different page fires onPageSelected, which updates the flipper through
            // displayProfileSettingView.
            mProfilesPagerView.setCurrentItem(currentSelectedProfile);
        }
    }

    @Override
    public void notifySettingInfoChange() {
        mSettingsAdapter.setItems(getPresenter().getSettingsItems());
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }

    // Display
    public final void displayProfileSettingView(int currentPageScrolled) {
        // Flipper child: 0 for the first page, 1 for the middle pages, 2 for the last page
        final int itemToDisplay;
        // Example with 4 pages (count 4): page 0 gives child 0, pages 1 and 2 give child 1 because
        // they are below 3, and page 3 gives child 2. With 2 pages, page 1 is not below 1 and gets
        // child 2. With a single page, page 0 gets child 0 because that test comes first.
        if (currentPageScrolled == 0) {
            itemToDisplay = 0;
        } else if (currentPageScrolled < mProfilesAdapter.getCount() - 1) {
            itemToDisplay = 1;
        } else {
            itemToDisplay = 2;
        }

        mFlipperView.setDisplayedChild(itemToDisplay);
    }

    public final void showDeleteProfileDialog() {
        // Both analytics calls are made when the dialog opens, whatever the user then picks.
        getXitiManager().sendAction("Mon_Profil::Parametres_Profil::::Clic_Supprimer_Profil");
        getXitiManager().sendPage("Mon_Profil::Parametres_Profil::Supprimer_Profil::PopUp_Confirmation");

        final AlertDialogListener dialogListener = new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The index is read when the user confirms, so the profile deleted is the one
                // showing at that moment.
                getPresenter().deleteProfile(mProfilesPagerView.getCurrentItem());
                getXitiManager().sendAction("Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Confirmer");
            }

            @Override
            public void onClickNegative() {
                getXitiManager().sendAction("Mon_Profil::Parametres_Profil::Supprimer_Profil::Clic_Annuler");
            }
        };

        DialogUtils.showAlertDialog(dialogListener, this, 0, R.string.popup_delete_profil_text, R.string.app_delete, R.string.app_cancel, true);
    }

    // List item clicked
    @Override
    public void onSettingsItemClicked(int position) {
        // The cases match the item positions produced by getPresenter().getSettingsItems(), not a
        // sorted order; if that list is reordered, these labels must move with it. Positions with
        // no case, such as 5 to 10, do nothing here.
        switch (position) {
            case 1: // Security
                SettingsSecurityActivity.startActivity(this);
                break;
            case 3: // Linked bank accounts
                getXitiManager().sendAction("Mon_Profil::Clic_Mes_comptes_bancaires");
                // The access right is checked on each click. When it is denied, the result's
                // message is shown through the WS alert delegate and no screen opens.
                final AccessRightCheckResult results = getPresenter().checkAccountsAccessRight();
                if (results.hasAccess()) {
                    SettingsBanksActivity.startActivity(this);
                } else {
                    getWsAlertDelegate().showAccessRightError(results.getMessage());
                }
                break;
            case 4: // One click balance
                getXitiManager().sendAction("Mon_Profil::Parametres_Profil::Clic_Parametrage_Solde_1_Clic");
                startActivity(SettingsOneClickActivity.newIntent(this));
                break;
            case 0: // Profile
                startActivity(SettingsProfileActivity.newIntent(this, false));
                break;
            case 11: // Alerts
                getXitiManager().sendAction("Mon_Profil::Alerting::Clic_mes_alertes");
                final AccessRightCheckResult accessRightCheckResult = getPresenter().checkAlertsAccessRight();
                // The message is read before the access test but used only on denial, where
                // showAlertErrorMessage replaces an empty message with the unavailable drawer.
                final String errorMessage = accessRightCheckResult.getMessage();
                if (accessRightCheckResult.hasAccess()) {
                    startActivity(MyAlertsActivity.newIntent(this));
                } else {
                    showAlertErrorMessage(errorMessage);
                }
                break;
            case 2: // Pending transactions
                // This progress dialog is dismissed in showPendingTransactions or
                // showPendingDetailTransaction, the presenter's answers to the request below.
                showProgressDialog();
                final Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
                // Falls back to an empty identifier when there is no current profile or it has no
                // identifier, so the presenter always gets a non-null string.
                String identifier = "";
                if (currentProfile != null && currentProfile.getIdentifier() != null) {
                    identifier = currentProfile.getIdentifier();
                }
                getPresenter().retrievePendingTransactions(identifier);
                getXitiManager().sendAction("Mon_Profil::Clic_Operations_en_attente");
                break;
            default:
                break;
        }
    }

    public final void showAlertErrorMessage(String errorMessage) {
        // Without an error message, show the 'not available' drawer instead
        if (errorMessage.isEmpty()) {
            showAlertingNotAvailableDrawer();
        } else {
            getWsAlertDelegate().showAccessRightError(errorMessage);
        }
    }

    public final void showAlertingNotAvailableDrawer() {
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.my_alert_title))
                .setMessage(getString(R.string.my_alert_unavailable_msg))
                .setCancelable(true)
                .create()
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Reacts only to taps on the profile of the current session, which open its profile settings;
     * taps on other profiles, the add-profile item and long presses are ignored. The private
     * constructor keeps creation inside SettingsActivity, which builds one in initProfilesPager.
     */
    public class ProfilesListener implements ListProfilesAdapter.ProfileItemListener {
        private ProfilesListener() {}

        @Override
        public void onProfileItemClick(Profile profile) {
            // equals is called on the tapped profile, so a session with no current profile just
            // yields false and nothing opens.
            if (profile.equals(getPresenter().getUserSession().getCurrentProfile())) {
                startActivity(SettingsProfileActivity.newIntent(SettingsActivity.this, false));
            }
        }

        @Override
        public void onAddNewProfileItemClick() {
            // nothing to do here
        }

        @Override
        public void onProfileItemLongClick(Profile profile) {
            // nothing to do here
        }
    }

    @Override
    public void showPendingTransactions(@NotNull List<? extends Transaction> transactions) {
        // Hides the dialog shown when the pending-transactions item was clicked, then starts the
        // list screen.
        hideProgressDialog();
        startActivity(PendingOperationsActivity.newIntent(getContext(), transactions, false));
    }

    @Override
    public void showPendingDetailTransaction(@NotNull Transaction transaction) {
        hideProgressDialog();
        startActivity(PendingDetailOperationActivity.newIntent(getContext(), transaction, "", false));
    }
}
