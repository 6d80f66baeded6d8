/*
 * Shows the connected profile's avatar and name and drives the notification opt-in switch. It also
 * opens the watch settings and asks for confirmation before deleting the profile. onCreate binds
 * the views and then asks the presenter for the profile and the opt-in state, and the presenter
 * answers through the View callbacks below. Each user toggle of the switch goes to the presenter.
 * When the presenter reports a state, the switch is set without sending a request. Confirming the
 * delete dialog calls deleteProfile, and logout goes through the base activity's logout delegate.
 */
package fr.caldetro.android.customerarea.activities.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsWatchActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dsp2.notifications.ActivateNotificationsActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.OptInDialogHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsProfileContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotificationOrigin;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsProfilePresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.NotificationsUtils;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

/**
 * The connected profile's settings: its avatar and name, the notification opt-in switch, the
 * connected watch settings and the deletion of the profile from this device (which logs out).
 * Opened from the drawer's profile item or from the profile settings list.
 */
public class SettingsProfileActivity extends BaseActivity<SettingsProfilePresenter> implements SettingsProfileContract.View {

    /**
     * Boolean extra read in onCreate to pick the toolbar style; when it is absent it reads as
     * false, the settings list case.
     */
    private static final String EXTRA_FROM_DRAWER = "extra_from_drawer";

    private SwitchCompat mNotifSwitch;
    /**
     * Kept in a field so updateNotifOptView can detach this listener and attach the same instance
     * again.
     */
    private final CompoundButton.OnCheckedChangeListener mNotifSwitchListener =
            (buttonView, isChecked) -> getPresenter().changeOptNotifSettingClick(isChecked);

    public static Intent newIntent(@NonNull Context context, boolean fromDrawer) {
        return new Intent(context, SettingsProfileActivity.class).putExtra(EXTRA_FROM_DRAWER, fromDrawer);
    }

    @NonNull
    @Override
    public SettingsProfilePresenter instantiatePresenter() {
        return new SettingsProfilePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strongauth_activity_settings_profile);
        // From the drawer the screen closes with a cross, from the settings list with the back button.
        initToolbar(R.id.toolbar, getIntent().getBooleanExtra(EXTRA_FROM_DRAWER, false) ? 3 : 2, R.string.strongauth_settings_profile_title);

        mNotifSwitch = findViewById(R.id.settings_profile_notif_switch);
        findViewById(R.id.settings_profile_watch).setOnClickListener(v -> SettingsWatchActivity.startActivity(this));
        findViewById(R.id.settings_profile_delete).setOnClickListener(v -> showDeleteProfileDialog());

        // The loads run after the views are bound, because their answers write into mNotifSwitch
        // and the profile views.
        getPresenter().loadProfileSettings();
        getPresenter().loadNotifOptState(true, NotificationOrigin.FROM_LAUNCH_SETTINGS, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every start, so coming back from the watch settings counts as another page view.
        getXitiManager().sendPage("Mon_Profil::Parametres_Profil");
    }

    public final void showDeleteProfileDialog() {
        // Only the positive button acts; cancelling or dismissing leaves the profile in place.
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                getPresenter().deleteProfile();
            }

            @Override
            public void onClickNegative() {
                // Do nothing
            }
        }, this, 0, R.string.popup_delete_profil_text, R.string.app_delete, R.string.app_cancel, true);
    }

    //region SettingsProfileContract.View
    @Override
    public void displayProfileSettings(Profile profile) {
        // A null profile leaves the avatar and name views as the layout set them.
        if (profile != null) {
            profile.fillImageVieWithAvatar(this, (ImageView) findViewById(R.id.settings_profile_avatar));
            ((TextView) findViewById(R.id.settings_profile_name)).setText(profile.getName());
        }
    }

    @Override
    public void updateNotifOptView(boolean isOptIn) {
        // The progress dialog is hidden first because this callback also ends an opt-in change
        // started from the switch.
        hideProgressDialog();
        // The listener is off while the state is set, so showing the state sends no request.
        mNotifSwitch.setOnCheckedChangeListener(null);
        mNotifSwitch.setChecked(isOptIn);
        mNotifSwitch.setOnCheckedChangeListener(mNotifSwitchListener);
    }

    @Override
    public void displayDeviceNotifSettings() {
        // NotificationsUtils decides whether the device notification settings need to be shown;
        // this screen only asks.
        new NotificationsUtils().displayDeviceNotifSettingsIfNeeded(this, null);
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }
    //endregion

    //region NotifOptContract.NotifOptView
    @Override
    public void displaySynthesis() {
        // Opting is not offered for this profile: the switch stays off.
        updateNotifOptView(false);
    }

    @Override
    public void displayActivateNotifications(int notifOnBoardingType) {
        // The onboarding type is passed unchanged to the activation screen.
        startActivity(ActivateNotificationsActivity.newIntent(this, notifOnBoardingType));
    }

    @Override
    public void displayOptNotifOnboarding(NotifOptViewModel viewModel, int origin) {
        // origin is not used here; the helper gets the presenter so that the user's choice in the
        // dialog goes back to it.
        OptInDialogHelper.displayOptNotifOnboarding(this, getPresenter(), viewModel);
    }

    @Override
    public void displayOptNotifError(boolean optIn) {
        hideProgressDialog();
        // optIn tells the dialog which change failed; the switch itself is not reset here.
        new DialogManager().showNotifOptError(this, optIn, "");
    }
    //endregion
}
