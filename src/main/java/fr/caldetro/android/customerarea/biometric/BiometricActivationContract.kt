/*
 * Ties the biometric activation screen to its presenter and to its keypad. The presenter starts
 * from an optional personal code, receives a typed code, starts the activation and gets the
 * prompt's cipher back. The view meanwhile switches steps and reports the outcome. The keypad has
 * its own view and presenter pair, and its view is told when the code is complete.
 */
package fr.caldetro.android.customerarea.biometric

import androidx.biometric.BiometricPrompt

import fr.caldetro.android.customerarea.authentication.presentations.presenters.BaseKeypadView
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

import javax.crypto.Cipher

interface BiometricActivationContract {

    interface View : BaseContract.BaseView {
        /**
         * The personal code is not known yet: it is typed on the keypad first.
         */
        fun displayKeypadStep()

        fun displayActivationStep(profileName: String)

        fun showBiometricPrompt(cryptoObject: BiometricPrompt.CryptoObject)

        fun displayActivationSuccess()

        fun displayActivationError()

        fun close()
    }

    interface Presenter {
        fun loadActivation(password: String?)

        fun onPasswordEntered(password: String)

        fun activate()

        fun encryptPassword(cipher: Cipher)

        fun refuse()
    }

    interface KeypadView : BaseKeypadView {
        fun passwordIsComplete(password: String)
    }

    interface KeypadPresenter {
        fun initKeyboard()

        fun addPasswordKey(value: Int?)

        fun resetPassword()
    }
}
