/*
 * Shows the security settings list and routes each tapped entry to its screen or flow. onCreate
 * builds the toolbar and an empty list, and each onResume asks SettingsSecurityPresenter to
 * reload; the items arrive in displaySecuritySettings. onSettingsItemClicked handles entries 5 to
 * 10: some open screens directly, while the fingerprint and trusted-device entries go to the
 * presenter. The view offers display methods for the presenter to answer with, such as the
 * fingerprint activation screen, a confirmation before fingerprint enrollment is removed, or the
 * trusted-device screen. The un-enroll success dialog carries a logout as its action.
 */
package fr.caldetro.android.customerarea.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.securitycheck.SecurityCheckActivity;
import fr.caldetro.android.customerarea.adapters.settings.SettingsAdapter;
import fr.caldetro.android.customerarea.biometric.BiometricActivationActivity;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsSecurityContract;
import fr.caldetro.android.customerarea.presentations.presenters.settings.SettingsSecurityPresenter;
import fr.caldetro.android.customerarea.rgpd.ManageCookiesActivity;
import fr.caldetro.android.customerarea.update.password.UpdatePasswordActivity;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import java.util.List;

import morpho.ccmid.api.error.exceptions.CcmidException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SettingsSecurityActivity extends BaseActivity<SettingsSecurityPresenter> implements SettingsSecurityContract.View, SettingsAdapter.ItemClickListener {

	public SettingsAdapter mSettingsAdapter;

	public static Intent createIntent(@NonNull Context context) {
		return new Intent(context, SettingsSecurityActivity.class);
	}

	public static void startActivity(@NonNull Context context) {
		context.startActivity(createIntent(context));
	}

	@NonNull
	@Override
	public SettingsSecurityPresenter instantiatePresenter() {
		return new SettingsSecurityPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_security);
		initToolbar(R.id.activity_settings_security_toolbar, 2, R.string.settings_item_security);

		initRecyclerView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the list reflects changes made in the screens opened from here,
		// such as fingerprint activation.
		getPresenter().loadSecuritySettings();
	}

	public final void initRecyclerView() {
		final RecyclerView securityRecyclerView = findViewById(R.id.activity_settings_security_recyclerView);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		securityRecyclerView.setLayoutManager(linearLayoutManager);
		mSettingsAdapter = new SettingsAdapter(this);
		securityRecyclerView.setAdapter(mSettingsAdapter);
	}

	// Display methods
	@Override
	public void displayActivateFingerprint() {
		getXitiManager().sendAction("Mon_Profil::Parametres_Profil::FingerPrint::Activer");
		startActivity(BiometricActivationActivity.newIntent(getContext()));
	}

	@Override
	public void displayDeactivateFingerprint() {
		final DialogManager dialogManager = new DialogManager();
		// Only the positive choice sends the analytics action and asks the presenter to delete the
		// fingerprint enrollment; cancelling leaves everything as it was.
		dialogManager.showDisableFingerprintConfirmation(getContext(), new AlertDialogListener() {
			@Override
			public void onClickPositive() {
				getXitiManager().sendAction("Mon_Profil::Parametres_Profil::FingerPrint::Desactiver");
				getPresenter().deleteUserFingerprintEnrollment();
			}

			@Override
			public void onClickNegative() {
				// nothing to do here
			}
		});
	}

	@Override
	public void displayUnEnrollPopup() {
		// logoutDelegate::logout is passed as the dialog's callback rather than called here, so
		// the logout waits for the dialog to invoke it.
		DialogUtils.showGenericDialogWithIcon(this, getString(R.string.trusted_device_management_un_enroll_success), logoutDelegate::logout);
	}

	@Override
	public void displayTrustedDeviceManagementScreen(UserAFInformationResponse userAFInformationResponse) {
		startActivity(TrustedDeviceManagerActivity.newIntent(this, userAFInformationResponse));
	}

	@Override
	public void displaySecuritySettings(List<SettingsItem> settingsItems) {
		mSettingsAdapter.setItems(settingsItems);
	}

	@Override
	public void onSettingsItemClicked(int position) {
		// The cases match the item positions the presenter sends to displaySecuritySettings; a
		// position without a case does nothing.
		switch (position) {
			case 5: // Personal code modification
				//Check if user is enrolled on trusted Device or if access code modification is blocked
				final AccessRightCheckResult accessPasswordModificationResult = getPresenter().getAccessRightManager().checkGlobalAccessRight(AccessRight.ACCESS_CODE_MODIFICATION);
				// Enrollment is checked before the access right, so a device that is not enrolled
				// gets the not-enrolled message even when the right is granted. The analytics
				// action below is sent in all three outcomes.
				if (getPresenter().isNotEnrolleOnTrustedDevice()) {
					getWsAlertDelegate().showAccessRightError(getString(R.string.update_password_not_enrolled_device));
				} else if (accessPasswordModificationResult.hasAccess()) {
					startActivity(UpdatePasswordActivity.newInstance(getContext(), null));
				}else {
					getWsAlertDelegate().showAccessRightError(accessPasswordModificationResult.getMessage());
				}
				getXitiManager().sendAction("Mon_Profil::Parametres_Profil::Clic_Modifier_Code_Perso");
				break;
			case 6: // Fingerprint
				// The presenter decides what follows; displayActivateFingerprint and
				// displayDeactivateFingerprint are the view methods for either outcome.
				getPresenter().updateFingerprintSettings();
				break;
			case 7: // Security scan
				getXitiManager().sendAction("Mon_Profil::Clic_Analyser_Tel");
				SecurityCheckActivity.startActivity(getContext());
				break;
			case 8: // Connection history
				ConnectionHistoryActivity.startActivity(getContext());
				break;
			case 9: // Trusted device
				// The progress dialog is shown before the presenter fetches the trusted-device
				// information that displayTrustedDeviceManagementScreen receives.
				showProgressDialog();
				getPresenter().getUserAFInformation();
				getXitiManager().sendAction("Mon_Profil::Parametres_Profil::Clic_Gerer_Appareil_Confiance");

				break;
			case 10: // Cookies
				startActivity(ManageCookiesActivity.newIntent(this));
				break;
			default:
				break;
		}
	}

	/**
	 * Nothing is done here; task is not run.
	 */
	@Override
	public void showCloudCardError(@NotNull CcmidException error, int sourceId, @Nullable Runnable task) {

	}

}
