/*
 * Logs in an already stored profile. The identifier and market come from getProfile(), so only the
 * password is supplied, and loadProfile sends the profile's name and avatar to the view. A
 * successful login also hands the password to the fingerprint manager. The response is then
 * applied straight to the current profile and the access-right map.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.LoginContract;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Login Presenter from a registered profile, the identifier and the market are already set
 */
public class LoginRegisteredProfilePresenter extends BaseLoginPresenter<LoginContract.View> implements LoginContract.Presenter {
	@Inject
	FingerprintAuthenticationManager mFingerprintAuthenticationManager;

	@Override
	protected void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void loadProfile() {
		// getProfile() and its avatar must be non-null when this task runs, or the lambda throws.
		startOnViewAttached("setProfileTask", view -> view.updateProfileView(getProfile().getName(), getProfile().getAvatar().getWhiteDrawable(getContext())));
	}

	@Override
	public void authenticate(String password, int requestType) {
		authenticate(getProfile().getIdentifier(), password, getProfile().getMarketChoice(), requestType);
	}

	@Override
	protected Single<LoginResponse> getLoginObservable(@NonNull String identifier, @NonNull String password, @NonNull MarketTypeEnum marketTypeEnum, @NonNull String cloudCardEphemeralPublicKey) {
		// doOnSuccess runs only when the login Single succeeds, so a failed login never stores the
		// password.
		return super.getLoginObservable(identifier, password, marketTypeEnum, cloudCardEphemeralPublicKey)
				.doOnSuccess(loginResponse -> mFingerprintAuthenticationManager.setPassword(password));
	}

	@Override
	protected void updateProfileLoginInfo(@NonNull LoginResponse loginResponse) {
		// Unlike the new-profile flow, no profile lookup, profile saving or widget refresh happens
		// here.
		getProfile().updateNewProfile(getContext(), loginResponse, getCachesProvider());
		getAccessRightManager().setLoginRightMap(loginResponse.getDroitOperationMap());
	}
}
