/*
 * Drives the fingerprint unlock on the password screen. It decides whether the view may offer
 * biometry, builds the decrypt crypto object, and turns the cipher the view returns into the
 * stored password plus its keypad encoding. Every step is keyed by the current profile's
 * identifier and goes through the injected fingerprint manager. A normal sequence is
 * checkFingerprint, then initCryptoAndCheckSecurity once the view starts biometry, then
 * decryptPassword. When the stored setup no longer matches the device, the enrollment is cleaned
 * and the view is told to disable fingerprint.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.contracts.PasswordContract
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * showFingerprint gates every branch of checkFingerprint; when it is false the button is always
 * disabled.
 */
open class PasswordPresenter(val showFingerprint: Boolean, val hideForgottenPassword: Boolean) : BasePresenter<PasswordContract.PasswordView>(), PasswordContract.Presenter {
    @Inject
    lateinit var fingerprintManager: FingerprintManager

    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    @Inject
    lateinit var newsFeedManager: NewsFeedManager

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun initKeyboard() {
        keypadDelegate.getKeypad(this)
    }

    override fun checkFingerprint() {
        startOnViewAttached(TAG_FINGERPRINT_SECURITY, { view ->
            val userIdentifier = identifier
            // Device fingerprints plus app enrollment lead to biometry only if the user is
            // eligible. App enrollment without device fingerprints goes to
            // handleChangeAndNotFound. Any other case disables the button.
            if (showFingerprint) {
                if (fingerprintManager.hasFingerprints() && fingerprintManager.isUserEnrolled(userIdentifier)) {
                    if (fingerprintManager.isEligible()) {
                        view.initBiometry()
                    } else {
                        view.disableFingerprintButton()
                    }
                } else if (fingerprintManager.isUserEnrolled(userIdentifier)) {
                    handleChangeAndNotFound(view)
                } else {
                    view.disableFingerprintButton()
                }
            } else {
                view.disableFingerprintButton()
            }
        })
    }

    /**
     * Reports the loss of fingerprint security. If the device still has fingerprints, the view
     * shows not found; otherwise fingerprint is disabled and a configuration change is shown. From
     * checkFingerprint it is only reached when hasFingerprints was false.
     */
    fun handleChangeAndNotFound(view: PasswordContract.PasswordView) {
        xitiManager.sendPage("Connexion::FingerPrint::Desactivation_de_securite")
        if (fingerprintManager.hasFingerprints()) {
            view.fingerprintNotFound()
        } else {
            view.disableFingerprint()
            view.fingerprintConfigChange()
        }
    }

    override fun initCryptoAndCheckSecurity() {
        startOnViewAttached(TAG_FINGERPRINT_SECURITY, { view ->
            val userIdentifier = identifier
            // Any exception while building the crypto object ends the same way as a lost setup:
            // the enrollment is cleaned with the cause passed along, and the view disables
            // fingerprint.
            try {
                val cryptoObject = fingerprintManager.getDecryptCryptoObject(userIdentifier)
                view.showFingerprintView(cryptoObject)
            } catch (e: Exception) {
                xitiManager.sendPage("Connexion::FingerPrint::Desactivation_de_securite")
                fingerprintManager.cleanFingerprint(userIdentifier, e)
                view.disableFingerprint()
                view.fingerprintConfigChange()
            }
        })
    }

    override fun unEnrollFingerprint() {
        val userIdentifier = identifier
        startOnViewAttached(TAG_FINGERPRINT_SECURITY, { view ->
            fingerprintManager.deleteEnrollment(userIdentifier)
            view.fingerprintUnEnrolled()
        })
    }

    override fun decryptPassword(cipher: Cipher?) {
        // The identifier is read at call time, not when the view block runs. A null cipher makes
        // the block do nothing.
        val userIdentifier = identifier
        startOnViewAttached(TAG_FINGERPRINT_SECURITY, { view ->
            if (cipher != null) {
                val fingerprintPassword = fingerprintManager.getDecryptedPassword(userIdentifier, cipher)
                view.onPasswordDecryptionOK(fingerprintPassword, keypadDelegate.encodePassword(fingerprintPassword))
            }
        })
    }

    override fun disableFingerprintOnboarding() {
        fingerprintManager.fingerprintNotHandled(identifier)
    }

    override fun resetFingerprintOnboarding() {
        fingerprintManager.resetOnboardingDisplayed(identifier)
    }

    override fun noFingerprintsEnrolled() {
        // Errors are swallowed and the success callback is empty, so only running the news
        // builder's task matters.
        start(TAG_ADD_FINGERPRINT_MESSAGE, newsFeedManager.newsLocalBuilder.addFingerprintDeactivatedMessage(), OnError<PasswordContract.PasswordView> { _, _ -> }, { })
    }

    /**
     * Falls back to an empty string when no profile is current. It is open so subclasses can
     * supply another value.
     */
    open val identifier: String
        get() = userSession.currentProfile?.identifier ?: ""

    interface FillPwdCompletedListener {
        fun onFillPwdCompleted(pwd: String?, loginType: Int)
    }

    companion object {

        private const val TAG_FINGERPRINT_SECURITY = "fingerprint_security"
        private const val TAG_ADD_FINGERPRINT_MESSAGE = "addFingerprintDeactivatedMessage"
    }
}
