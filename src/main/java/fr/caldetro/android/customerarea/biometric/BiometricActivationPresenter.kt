package fr.caldetro.android.customerarea.biometric

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.crypto.Cipher
import javax.inject.Inject

/**
 * Enrols the biometrics of the current profile: its personal code is encrypted with a key that
 * only a biometric authentication unlocks, and stored for the biometric login.
 */
class BiometricActivationPresenter : BasePresenter<BiometricActivationContract.View>(),
    BiometricActivationContract.Presenter {

    @Inject
    lateinit var fingerprintManager: FingerprintManager

    @VisibleForTesting
    var password: String? = null

    private val identifier: String
        get() = userSession.currentProfile?.identifier.orEmpty()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadActivation(password: String?) {
        this.password = password?.takeIf { it.isNotEmpty() }
        startOnViewAttached(TASK_LOAD) { view ->
            if (this.password == null) {
                view.displayKeypadStep()
            } else {
                view.displayActivationStep(userSession.currentProfile?.name.orEmpty())
            }
        }
    }

    override fun onPasswordEntered(password: String) {
        loadActivation(password)
    }

    override fun activate() {
        startOnViewAttached(TASK_ACTIVATE) { view ->
            // A key that cannot be made (locked screen removed, keystore error) ends in the error
            // state; the previous key of this profile is dropped first.
            try {
                fingerprintManager.clearKeystore(identifier)
                view.showBiometricPrompt(fingerprintManager.getEncryptCryptoObject(identifier))
            } catch (e: Exception) {
                GlobalLogger.log(e)
                view.displayActivationError()
            }
        }
    }

    override fun encryptPassword(cipher: Cipher) {
        startOnViewAttached(TASK_ENCRYPT) { view ->
            val plainPassword = password
            if (plainPassword == null || identifier.isEmpty()) {
                view.displayActivationError()
            } else {
                fingerprintManager.fingerprintHandled(identifier)
                fingerprintManager.saveEncryptedPassword(identifier, plainPassword, cipher)
                view.displayActivationSuccess()
            }
        }
    }

    /**
     * The offer was declined: it is marked as seen, so it is not made again at the next login.
     */
    override fun refuse() {
        startOnViewAttached(TASK_REFUSE) { view ->
            if (identifier.isNotEmpty()) {
                fingerprintManager.fingerprintNotHandled(identifier)
            }
            view.close()
        }
    }

    companion object {
        private const val TASK_LOAD = "BiometricActivationLoad"
        private const val TASK_ACTIVATE = "BiometricActivationActivate"
        private const val TASK_ENCRYPT = "BiometricActivationEncrypt"
        private const val TASK_REFUSE = "BiometricActivationRefuse"
    }
}
