/*
 * Drives the terms-acceptance step of login. The authentication request is taken from the request
 * manager once, at construction, and validateCGU runs its validate call as a named task. Only a
 * true result moves the view on to the post-acceptance screen. A false or null result and a failed
 * call both hide the progress dialog and show a network error, the first with a general error and
 * the second with the thrown cause.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.CGUValidationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public class CGUValidationPresenter extends BasePresenter<CGUValidationContract.View>
		implements CGUValidationContract.Presenter
{
	public AuthenticationRequest mLoginRequest;

	public CGUValidationPresenter()
	{
		mLoginRequest = getWsRequestManager().getAuthenticationRequest();
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void validateCGU()
	{
		start("validateCGUTask", mLoginRequest.getValidateCGU(),
				// On Success - displayPostCGU
				(view, result) -> {
					// Checking for null before reading the value keeps a missing result from
					// failing on unboxing, and sends it down the error path.
					if (result != null && result) {
						view.displayPostCGU();
					}
					else {
						view.hideProgressDialog();
						view.showNetworkError(new GeneralErrorException());
					}
				}, (view, throwable) -> {
					view.hideProgressDialog();
					view.showNetworkError(throwable);
				});
	}
}
