package fr.caldetro.android.customerarea.authentication.presentations.contracts

import com.apollographql.apollo.api.Error
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLoginContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.BaseKeypadView
import fr.caldetro.android.customerarea.authentication.presentations.presenters.ChangePwdPolicyEnum
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract

/**
 * Groups the view and presenter interfaces shared by the login screens.
 */
interface BaseLoginContract {
    /**
     * Any login view must also satisfy the keypad, strong authentication and app-to-app login and
     * cancel view interfaces.
     */
    interface BaseLoginView :
        BaseKeypadView,
        BaseStrongAuthContract.BaseStrongAuthView,
        App2AppLoginContract.View,
        App2AppCancelContract.View {

        fun onRecoveredId(userId: String?)

        fun onContractSelected(defaultContract: Boolean)

        fun startSelectContractActivity()

        /**
         * Show the dialog blocking the app
         */
        fun showBlockAppDialog()

        fun displayCGU(content: String?, version: String?)

        /**
         * reasonOnUnenroll defaults to null, so callers without an unenroll reason can omit it.
         */
        fun startRegisterTutorialActivity(
            isMandatory: Boolean,
            reasonOnUnenroll: String? = null
        )

        fun onLoginLegacyFinished()

        fun onLoginLegacyError()

        fun continueToLegacyLogin()

        /**
         * Launch talratia sdk
         */
        fun initTalratiaSdk()

        /**
         * This method will display an information message
         * This message can either be an error or an information message
         */
        fun showErrorMessage(message: String?)

        /**
         * Display a loading bar over the view
         */
        fun showLoaderScreen()

        /**
         * Hide the loading bar
         */
        fun hideLoaderScreen()

        /**
         * personType is nullable, so implementations must handle a missing person type.
         */
        fun displayPwdChange(updatePolicy: ChangePwdPolicyEnum, personType: String?)

        fun resetPwd()

        /**
         * Display ask for contract choice on a part account
         */
        fun displayChoiceMarketDialog()

        /**
         * Start the trust device activity
         */
        fun startTrustDeviceActivity()

        /**
         * Handles error for fingerprint
         */
        fun onErrorBiometry(error: Error?)
    }

    /**
     * The presenter works on the LoginMutation result data, both to continue the login and to
     * apply the password change policy.
     */
    interface Presenter {
        fun choiceMarketPart()
        fun choiceMarketPro()
        fun continueLoginProcess(result: LoginMutation.Data)
        fun loginLegacy()
        /**
         * Returns the encoded password as a String. The login call takes both an encrypted and a
         * plain password.
         */
        fun encodePassword(pwd: String): String

        /**
         * Apply the password change policy of the login result
         */
        fun pwdChangePolicy(view: BaseLoginView, result: LoginMutation.Data): Boolean

        /**
         * Check the CGU
         */
        fun checkCGU(defaultContract: Boolean)
        fun getKeypad()

        /**
         * Do the login with the encrypted password
         */
        fun login(
            identifier: String,
            encryptedPwd: String,
            password: String,
            clientTimestamp: String,
            deviceId: String,
            loginType: Int
        )

        /**
         * Save the unique or selected contract
         */
        fun saveUniqueOrSelectedContract(contractId: String?, contractType: String?)
        /**
         * Tells whether checkCGU is needed before the login continues.
         */
        fun shouldCheckCGU(): Boolean
        fun updateRecoveredId(userId: String?)
        fun onPasswordChange(view: BaseLoginView)
    }
}
