/*
 * Builds the security settings list and handles actions on it. configureSettingsItems builds the
 * entries from access rights, the strong-auth data on the current profile, the fingerprint manager
 * and the security-scan check, and loadSecuritySettings sends that list to the view through a
 * Single. The fingerprint actions check eligibility and enrolment again, and deleting the
 * enrolment reloads the whole list whatever the outcome. The trusted-device flow fetches
 * strong-auth information from the enrolment web service and then opens either the management
 * screen or the unenrol popup.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.cloudcard.CloudCardUtilsKt;
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.Authenticationmethod;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EnrolmentKt;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsSecurityContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.strongauth.presentations.AuthErrorCode;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsSecurityPresenter extends BasePresenter<SettingsSecurityContract.View> implements SettingsSecurityContract.Presenter
{

	private static final String GET_USER_AF_INFO_TASK = "GET_USER_AF_INFO_TASK";
	private static final String DELETE_FINGERPRINT_ENROLLMENT_TASK = "DELETE_FINGERPRINT_ENROLLMENT_TASK";
	private static final String UPDATE_FINGERPRINT_TASK = "UPDATE_FINGERPRINT_TASK";
	private static final String LOAD_SECURITY_SETTINGS_TASK = "LOAD_SECURITY_SETTINGS_TASK";

	/**
	 * Set by SettingsSecurityPresenter_MembersInjector.injectMFingerprintManager. Every
	 * fingerprint check below dereferences it, so injection must happen before any task starts.
	 */
	@Inject
	public FingerprintManager mFingerprintManager;

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void deleteUserFingerprintEnrollment()
	{
		// With no current profile the action does nothing and still completes. The (view,
		// throwable) handler and the completion handler both reload the list, so the fingerprint
		// entry's title follows the real enrolment state either way.
		start(DELETE_FINGERPRINT_ENROLLMENT_TASK, Completable.fromAction(() ->
		{
			if (getUserSession().getCurrentProfile() != null)
			{
				mFingerprintManager.deleteEnrollment(getUserSession().getCurrentProfile().getIdentifier());
			}
		}), (view, throwable) -> loadSecuritySettings(), view -> loadSecuritySettings());
	}

	@Override
	public void updateFingerprintSettings()
	{
		// An ineligible device throws GenericError(8), which reaches the empty error handler, so
		// the view gets neither display call. Otherwise the view is told to offer deactivation
		// when the user is enrolled and activation when not.
		start(UPDATE_FINGERPRINT_TASK, Single.fromCallable(() ->
		{
			if (!userIsFingerprintEligible())
			{
				throw new GenericError(8);
			}
			return userIsFingerprintEnrolled();
		}), (view, userIsFprintEnrolled) ->
		{
			if (userIsFprintEnrolled)
			{
				view.displayDeactivateFingerprint();
			}
			else
			{
				view.displayActivateFingerprint();
			}
		}, (view, throwable) ->
		{
			// no op
		});
	}

	@Override
	public void loadSecuritySettings()
	{
		// Single.fromCallable defers building the list, so every check runs when the task
		// subscribes. A failure leaves the view unchanged.
		start(LOAD_SECURITY_SETTINGS_TASK, getSecuritySettingsSingle(), SettingsSecurityContract.View::displaySecuritySettings, (view, throwable) ->
		{
			// no op
		});
	}

	@Override
	public void getUserAFInformation()
	{
		start(GET_USER_AF_INFO_TASK, getUserAfInformationSingle(), this::onGetUserAfInformationSuccess, this::onGetUserAfInformationError);
	}

	@VisibleForTesting
	public void onGetUserAfInformationSuccess(@NonNull SettingsSecurityContract.View view, @NonNull UserAFInformationResponse userAFInformationResponse)
	{
		// The progress dialog is hidden before any branching, so it closes even when no screen
		// follows.
		view.hideProgressDialog();

		// Looks up the enrolment's method under the key SCAD. A null result ends the method with
		// no further view call. A method with non-null authentication factors opens trusted-device
		// management with the full response; a method with null factors shows the unenrol popup.
		final Authenticationmethod authenticationMethod = EnrolmentKt.getAuthenticationMethod(userAFInformationResponse.getEnrolment(), "SCAD");

		if (authenticationMethod != null)
		{
			if (authenticationMethod.getAuthenticationfactors() != null)
			{
				view.displayTrustedDeviceManagementScreen(userAFInformationResponse);
			}
			else
			{
				view.displayUnEnrollPopup();
			}
		}
	}

	@VisibleForTesting
	public void onGetUserAfInformationError(@NonNull SettingsSecurityContract.View view, @NonNull Throwable throwable)
	{
		// A WSException whose error code equals the name of FCT_PARAMETERS_MISSING or
		// FCT_USER_UNKNOWN is shown as a new GeneralErrorException instead. Any other throwable,
		// including a WSException with a different or null code, is shown as it is.
		if (throwable instanceof WSException &&
			(AuthErrorCode.FCT_PARAMETERS_MISSING.name().equals(((WSException) throwable).getErrorCode())
			 || AuthErrorCode.FCT_USER_UNKNOWN.name().equals(((WSException) throwable).getErrorCode())))
		{
			view.showNetworkError(new GeneralErrorException());
		}
		else
		{
			view.showNetworkError(throwable);
		}
	}

	public final Single<UserAFInformationResponse> getUserAfInformationSingle()
	{
		return wsRequestManager.getEnrolmentRequest().getUserAfInformation();
	}

	public final Single<List<SettingsItem>> getSecuritySettingsSingle()
	{
		return Single.fromCallable(this::configureSettingsItems);
	}

	@NonNull
	public final List<SettingsItem> configureSettingsItems()
	{
		// Entries are added in a fixed order: ids 5, 9, 6, 7, 8, 10, skipping any that do not
		// apply. Ids 8 and 10 are always added, so the list holds two to six entries. Example:
		// password change allowed, no trusted device, fingerprint eligible and enrolled, no scan
		// gives ids 5, 6, 8, 10, with 6 titled for deactivation.
		List<SettingsItem> list = new ArrayList<>();

		if (userCanModifyPassword())
		{
			list.add(new SettingsItem(5, R.string.settings_item_modify_password));
		}

		if (userCanManageTrustedDevice())
		{
			list.add(new SettingsItem(9, R.string.settings_item_manage_trusted_device));
		}

		if (userIsFingerprintEligible())
		{
			int itemTitleRes = userIsFingerprintEnrolled() ? R.string.settings_item_fingerprint_deactivate : R.string.settings_item_fingerprint_activate;

			list.add(new SettingsItem(6, itemTitleRes));
		}

		if (userCanStartSecurityScan())
		{
			list.add(new SettingsItem(7, R.string.settings_item_analyze));
		}

		list.add(new SettingsItem(8, R.string.connection_history_screen_title));

		list.add(new SettingsItem(10, R.string.setting_manage_cookies));

		return list;
	}

	/**
	 * True only when the current profile's strong-auth data has a top enrolment equal to
	 * ENROLLMENT_DONE or ENROLLMENT_PROPOSAL and the cloud card data from CloudCardUtilsKt is not
	 * active. A missing profile, missing data or null top enrolment gives false.
	 */
	public boolean isNotEnrolleOnTrustedDevice()
	{
		String topEnrollment = null;

		AuthentificationForte asd = null;
		Profile currentProfile = getUserSession().getCurrentProfile();
		if (currentProfile != null)
		{
			asd = currentProfile.getStrongAuthData();
		}

		if (asd != null)
		{
			topEnrollment = asd.getTopEnrolement();
		}

		return topEnrollment != null && (TopEnrollmentEnum.ENROLLMENT_DONE.getValue().equals(topEnrollment) || TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue()
																												.equals(topEnrollment)) && !CloudCardUtilsKt.isActive(CloudCardUtilsKt.currentData(this));
	}

	public final boolean userIsFingerprintEnrolled()
	{
		// The profile null check comes first, so the identifier is read only when a profile
		// exists. Eligibility is also required, so an enrolment on an ineligible device counts as
		// not enrolled.
		return (getUserSession().getCurrentProfile() != null &&
				mFingerprintManager.isUserEnrolled(getUserSession().getCurrentProfile().getIdentifier()) &&
				mFingerprintManager.isEligible());
	}

	public final boolean userIsFingerprintEligible()
	{
		return mFingerprintManager.isEligible();
	}

	public final boolean userCanModifyPassword()
	{
		return getAccessRightManager().checkGlobalAccessRight(AccessRight.ACCESS_CODE_MODIFICATION).hasAccess();
	}

	public final boolean userCanManageTrustedDevice()
	{
		// Without a profile or strong-auth data the result is false. The early return rejects
		// every top enrolment other than ENROLLMENT_DONE, so the method returns true only for that
		// value.
		AuthentificationForte asd = null;
		Profile currentProfile = getUserSession().getCurrentProfile();
		if (currentProfile != null)
		{
			asd = currentProfile.getStrongAuthData();
		}
		if (asd != null)
		{
			if (!TopEnrollmentEnum.ENROLLMENT_DONE.getValue().equals(asd.getTopEnrolement()))
			{
				return false;
			}

			return (TopEnrollmentEnum.ENROLLMENT_DONE.getValue().equals(asd.getTopEnrolement()) || TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue()
																									.equals(asd.getTopEnrolement()));
		}
		else
		{
			return false;
		}
	}

	public final boolean userCanStartSecurityScan()
	{
		// The check is handed to TalratiaSessionManager together with this presenter's access
		// right manager.
		return TalratiaSessionManager.canSecurityScanStart(getAccessRightManager());
	}
}
