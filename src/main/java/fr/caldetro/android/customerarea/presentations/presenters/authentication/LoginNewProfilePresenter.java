/*
 * Logs in a profile that is not yet registered. initProfile stores the market type, and
 * authenticate reuses it, so initProfile must run first or a null market is passed on. The
 * updateProfileLoginInfo override matches a LoginResponse to a stored profile and refreshes that
 * profile, the strong-auth cache and the access rights. It then saves the profiles and refreshes
 * the widget.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.LoginNewProfileContract;

/**
 * Login Presenter for any new profile, only by providing an identifier and a password.
 * No profile reference, so just an init with a MarketChoice
 */
public class LoginNewProfilePresenter extends BaseLoginPresenter<LoginNewProfileContract.View> implements LoginNewProfileContract.Presenter {

	private MarketTypeEnum mMarketTypeEnum;

	@Override
	protected void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void initProfile(MarketTypeEnum marketTypeEnum) {
		mMarketTypeEnum = marketTypeEnum;
	}

	@Override
	public void authenticate(String identifier, String password) {
		// The request type is fixed at 0 for this flow.
		authenticate(identifier, password, mMarketTypeEnum, 0);
	}

	@Override
	void updateProfileLoginInfo(@NonNull LoginResponse loginResponse) {
		// A response without client info gives a null idBel, which is still passed to the lookup.
		String idBel = loginResponse.getInfoClient() != null ? loginResponse.getInfoClient().getIdBel() : null;
		Profile profile = getUserSession().getProfileByIdAndContractNumber(idBel, loginResponse.getNumContrat());
		if (profile != null) {
			getUserSession().setCurrentProfile(profile, true);
		} else {
			profile = getUserSession().getCurrentProfile();
		}

		// When neither lookup finds a profile, the strong-auth data and profile fields are
		// skipped, but the rights, saving and widget refresh below still run.
		if (profile != null) {
			cachesProvider.getSessionCache().getStrongAuthenticationCache().setStrongAuthData(loginResponse.getAuthentificationForte());
			profile.updateNewProfile(getContext(), loginResponse, cachesProvider);
		}

		getAccessRightManager().setLoginRightMap(loginResponse.getDroitOperationMap());

		getUserSession().saveProfiles();
		WidgetProvider.updateAppWidget(context);
	}
}
