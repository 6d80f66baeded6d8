/*
 * Drives the password keyboard screen and its fingerprint option. Two flags fixed at construction
 * decide whether fingerprint login is offered and whether the forgotten-password link is hidden.
 * Each fingerprint step looks up the current profile's identifier, asks the injected fingerprint
 * manager about it and tells the view what to show. Most steps wait for the view to attach and run
 * under one shared task name.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.OldPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import javax.crypto.Cipher;
import javax.inject.Inject;

public class OldPasswordPresenter extends BasePresenter<OldPasswordContract.View>
		implements OldPasswordContract.Presenter
{
	@Inject
	public FingerprintManager fingerprintManager;

	@Inject
	public NewsFeedManager newsFeedManager;

	public final boolean showFingerprint;
	public final boolean hideForgottenPassword;

	public OldPasswordPresenter(boolean showFingerprint, boolean hideForgottenPassword)
	{
		this.showFingerprint = showFingerprint;
		this.hideForgottenPassword = hideForgottenPassword;
	}

	@Override
	public void injectComponent()
	{
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void initKeyboard()
	{
		startOnViewAttached("initKeyboardTask", view -> view.displayKeyboardView(hideForgottenPassword));
	}

	@Override
	public void checkFingerprint()
	{
		startOnViewAttached("fingerprint_security",
				view -> {
					String identifier = getIdentifier();

					if (getShowFingerprint()) {
						// Biometry starts only when the device has fingerprints, the user is
						// enrolled and the device is eligible. An enrolled user on a device that
						// now reports no fingerprints goes to handleChangeAndNotFound. Every other
						// case disables the button.
						if (fingerprintManager.hasFingerprints() && fingerprintManager.isUserEnrolled(identifier)) {
							if (fingerprintManager.isEligible()) {
								view.initBiometry();
							}
							else {
								view.disableFingerprintButton();
							}
						}
						else if (fingerprintManager.isUserEnrolled(identifier)) {
							handleChangeAndNotFound(view);
						}
						else {
							view.disableFingerprintButton();
						}
					}
					else {
						view.disableFingerprintButton();
					}
				});
	}

	public final void handleChangeAndNotFound(OldPasswordContract.View view)
	{
		getXitiManager().sendPage("Connexion::FingerPrint::Desactivation_de_securite");
		// When reached from checkFingerprint, hasFingerprints was already false, so the
		// disable-and-configuration-change branch runs there.
		if (fingerprintManager.hasFingerprints()) {
			view.fingerprintNotFound();
		}
		else {
			view.disableFingerprint();
			view.fingerprintConfigChange();
		}
	}

	@Override
	public void unEnrollFingerprint()
	{
		// The identifier is read when the method is called, not when the view later attaches, so a
		// profile change in between does not alter which enrollment is deleted.
		String identifier = getIdentifier();
		startOnViewAttached("fingerprint_security", view -> {
			fingerprintManager.deleteEnrollment(identifier);
			view.fingerprintUnEnrolled();
		});
	}

	@Override
	public void decryptPassword(@Nullable Cipher cipher)
	{
		String identifier = getIdentifier();
		startOnViewAttached("fingerprint_security",
				view -> {
					// A null cipher leads to no callback at all, so the view gets neither success
					// nor error.
					if (cipher != null) {
						view.onPasswordDecryptionOK(fingerprintManager.getDecryptedPassword(identifier, cipher));
					}
				});
	}

	@Override
	public void initCryptoAndCheckSecurity()
	{
		startOnViewAttached("fingerprint_security",
				view -> {
					// Any failure to build the decrypt crypto object is treated like a changed
					// fingerprint setup: the page is tracked, fingerprint is disabled and the
					// configuration change is shown.
					try {
						view.showFingerprintView(fingerprintManager.getDecryptCryptoObject(getIdentifier()));
					}
					catch (Exception e) {
						xitiManager.sendPage("Connexion::FingerPrint::Desactivation_de_securite");
						view.disableFingerprint();
						view.fingerprintConfigChange();
					}
				});
	}

	@Override
	public void disableFingerprintOnboarding()
	{
		fingerprintManager.fingerprintNotHandled(getIdentifier());
	}

	@Override
	public void resetFingerprintOnboarding()
	{
		fingerprintManager.resetOnboardingDisplayed(getIdentifier());
	}


	@Override
	public void noFingerprintsEnrolled()
	{
		// Both callbacks are empty, so the result of adding the message is neither shown nor
		// reported.
		start("addFingerprintDeactivatedMessage", newsFeedManager.getNewsLocalBuilder().addFingerprintDeactivatedMessage(),
				(view, throwable) -> {
				},
				view -> {
				});
	}

	public final String getIdentifier()
	{
		Profile currentProfile = getUserSession().getCurrentProfile();
		if (currentProfile != null) {
			return currentProfile.getIdentifier();
		}

		return "";
	}

	public final boolean getShowFingerprint()
	{
		return showFingerprint;
	}

	public final boolean getHideForgottenPassword()
	{
		return hideForgottenPassword;
	}
}
