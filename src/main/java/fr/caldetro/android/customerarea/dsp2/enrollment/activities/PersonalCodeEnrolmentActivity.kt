/*
 * Collects the personal code during enrollment and drives the remaining enrollment steps through a
 * chain of presenter callbacks. The entered code is compared first, then activation starts with
 * the registration transaction and phone name, then polling starts with the initial uid. When
 * polling succeeds, the screen marks the first login after enrollment in the session cache and
 * opens the success screen. A RESULT_OK from that screen is passed on before this one finishes.
 * Errors either reset the code entry or cancel enrollment with a reason string. Back is disabled,
 * and the toolbar close button offers a disconnect dialog instead.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.PersonalCodeContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.PersonalCodeEnrolmentPresenter
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.utils.DialogUtils

import morpho.ccmid.sdk.data.RegistrationTransaction

/**
 * Activity allowing entering Personal Code. During Enrollment step.
 */
class PersonalCodeEnrolmentActivity: NewAbstractPasswordActivity<PersonalCodeEnrolmentPresenter>(), PersonalCodeContract.View {

    private lateinit var transaction: RegistrationTransaction
    private lateinit var phoneName: String
    private lateinit var initUid: String

    override fun getDescription(): String = getString(R.string.dsp2_personal_code_desc_bis)

    override fun getFingerPrintTitle(): Int = R.string.use_fingerprint_enrolment_title

    override fun getPasswordTitle(): Int = R.string.fill_pwd_title

    override fun showFingerprint() = true

    override fun hideForgottenPassword() = true

    override fun instantiatePresenter(): PersonalCodeEnrolmentPresenter {
        return PersonalCodeEnrolmentPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        // A missing or wrongly typed extra makes this cast throw, so the activity must be started
        // through newIntent.
        transaction =
            intent.getSerializableExtra(EXTRA_TRANSACTION) as RegistrationTransaction
        // A missing phone name or uid becomes an empty string rather than causing a failure.
        phoneName = intent.getStringExtra(EXTRA_PHONE_NAME).orEmpty()
        initUid = intent.getStringExtra(EXTRA_INIT_UID).orEmpty()
        initToolBar()
    }

    private fun initToolBar() {
        initToolbar(
            R.id.toolbar,
            7,
            R.string.pwd_text_code_acces
        ).setCloseButtonListener {
            DialogManager().showDisconnectStrongAuthentication(
                context,
                supportFragmentManager
            )
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape5_saisir_code_perso")
    }

    /**
     * The encrypted and clear codes both go to the presenter for comparison. The flow continues
     * only through onComparePinSuccess.
     */
    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        showProgressDialog()
        presenter.comparePin(encryptedPwd, password)
    }

    /**
     * Activation uses the password passed to this callback and the phone name read again from the
     * intent, which matches the phoneName field.
     */
    override fun onComparePinSuccess(password: String) {
        showProgressDialog()
        presenter.startActivation(transaction, password, intent.getStringExtra(EXTRA_PHONE_NAME).orEmpty())
    }

    /**
     * Polling needs the same transaction plus the uid received at launch.
     */
    override fun onActivationSuccess() {
        showProgressDialog()
        presenter.startPolling(transaction, initUid)
    }

    override fun onActivationError(error: Throwable) {
        showNetworkError(error)
    }

    override fun onPollingSuccess() {
        showSuccess()
    }

    override fun onPollingError(error: Throwable) {
        showNetworkError(error)
    }

    /**
     * Example: "bloqué" looks up the key BLOQUE under the three-failures title, and dismissing the
     * dialog cancels enrollment with the too-many-tries reason. "indispo" looks up INDISPO with
     * error_retry_later as the default, and dismissing the dialog clears the entry for another
     * try.
     */
    override fun showSpecificError(messageKey: String) {
        hideProgressDialog()

        val title: String
        val errorMsg:String

        if(messageKey == "bloqué"){
            xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
            title = getString(R.string.transfer_change_three_fails_title)
            // The constant is used because uppercasing "bloqué" would keep the accent and give
            // BLOQUÉ.
            errorMsg = BLOQUE
        } else {
            xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
            title = getString(R.string.transfer_change_fail_title)
            errorMsg = messageKey.uppercase()
        }

        val message = wsAlertDelegate.getErrorCMSMessageFromCode(
            errorMsg.uppercase(),
            R.string.error_retry_later
        )
        DialogUtils.showGenericDialogErrorWithIconAndTitle(
            context, title, message
        ) {
            if (messageKey == "bloqué") {
                showProgressDialog()
                presenter.cancelEnrollment(PARAM_CANCEL_ENROLMENT_REASON_TOO_MANY_TRIES)
            } else {
                resetPassword()
            }
        }
    }

    /**
     * The sheet is tagged "tag", not TAG_DIALOG, so its button never triggers the cancellation in
     * onClick. The entry is reset straight away, without waiting for the button.
     */
    override fun showMpinError(errorMessage: String?) {
        hideProgressDialog()

        val title = getString(R.string.dsp2_mpin_error_title)
        val button = getString(R.string.app_ok)
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(title)
            .setMessage(errorMessage)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(button)
            .setCancelable(false)
            .create()
            .show(
                supportFragmentManager,
                "tag"
            )

        resetPassword()
    }

    /**
     * The session flag is set before the success screen opens, so it is already in place whatever
     * that screen returns.
     */
    override fun showSuccess() {
        presenter.getCachesProvider().sessionCache.getStrongAuthenticationCache().isFirstLoginAfterEnrolmentSuccess = true
        val intent = EnrollmentSuccessActivity.newIntent(this, phoneName)
        enrolmentSuccess.launch(intent)
    }

    /**
     * The logout error is reported with an empty Throwable and the default CMS message source, and
     * then an analytics page is recorded.
     */
    override fun showLogoutError() {
        hideProgressDialog()
        onErrorLogout(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
        xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
    }

    override fun logoutNow() {
        logoutDelegate.logout()
    }

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction. The Activity Result API requires registration before the activity is started.
     */
    private val enrolmentSuccess: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEnrolmentSuccessActivityResult(result)
    }

    /**
     * Only RESULT_OK is forwarded, and it finishes this screen. Any other result leaves the code
     * entry open.
     */
    private fun onEnrolmentSuccessActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode)
            finish()
        }
    }

    /**
     * Only a positive click on a dialog tagged TAG_DIALOG cancels enrollment, using the abandon
     * reason. Clicks on other dialogs get only the base handling.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (TAG_DIALOG == dialog.tag) {
                showProgressDialog()
                xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Deconnexion_Confirmer")
                presenter.cancelEnrollment(PARAM_CANCEL_ENROLMENT_REASON)
            }
        }
    }

    /**
     * Because the callback in onCreate is enabled, this empty body keeps the activity open on
     * every back press. Removing the callback would restore the default back, which finishes with
     * no result set.
     */
    private fun onBackInvoked() {
        // Back navigation is disabled on this screen
    }

    /**
     * The two reason strings are passed verbatim to cancelEnrollment. The extra keys must match
     * between newIntent and onCreate.
     */
    companion object {
        private const val BLOQUE = "BLOQUE"
        const val PARAM_CANCEL_ENROLMENT_REASON = "Abandon parcours"
        const val PARAM_CANCEL_ENROLMENT_REASON_TOO_MANY_TRIES =
            "Nombre essai saisie code personnel depasse"
        const val TAG_DIALOG = "dsp2Dialog"
        const val EXTRA_TRANSACTION = "extra_transaction"
        const val EXTRA_PHONE_NAME = "extra_phone_name"
        const val EXTRA_INIT_UID = "extra_init_uid"

        fun newIntent(context: Context, transaction: RegistrationTransaction, friendlyName: String, initUid: String): Intent {
            val intent = Intent(context, PersonalCodeEnrolmentActivity::class.java)
            intent.putExtra(EXTRA_TRANSACTION, transaction)
            intent.putExtra(EXTRA_PHONE_NAME, friendlyName)
            intent.putExtra(EXTRA_INIT_UID, initUid)
            return intent
        }
    }
}
