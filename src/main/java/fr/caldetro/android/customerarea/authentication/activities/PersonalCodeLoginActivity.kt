/*
 * Confirms a login with the personal code, on top of the shared AbstractPersonalCodeActivity
 * screen. newIntent packs the transaction and the init response into the launch Intent. Once the
 * code is entered, it goes to the presenter as a CONNECTION operation. A successful finalization
 * returns RESULT_OK to the caller. The back gesture and the toolbar close button both call
 * logout(). Fingerprint entry is never offered.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.strongauth.activities.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import morpho.ccmid.sdk.data.Transaction

class PersonalCodeLoginActivity : AbstractPersonalCodeActivity() {
    companion object {
        fun newIntent(
            context: Context,
            transaction: Transaction,
            initResponse: InitResponse
        ): Intent {
            val intent = Intent(context, PersonalCodeLoginActivity::class.java)
            // These are the extra keys for the transaction and the init response; putExtra only
            // compiles because both types are Parcelable or Serializable.
            intent.putExtra("extra_transaction", transaction)
            intent.putExtra("extra_init_response", initResponse)
            return intent
        }
    }

    /* ------------------------------------------------ Life Cycle ------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the activity lifecycle, and it replaces the default
        // back behaviour of simply finishing.
        onBackPressedDispatcher.addCallback(this) { onBackInvoked() }

        // The close button and back both end in logout(), so this screen has no exit that leaves
        // the login half-confirmed.
        initToolbar(
            R.id.toolbar,
            7,
            R.string.ident_login_toolbar_title
        ).setCloseButtonListener { logout() }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the page is tagged again each time the user comes back to
        // this screen.
        xitiManager.sendPage("Connexion::DSP2::Authentification_demandee::Confirmation_connexion_90")
    }

    override fun getDescription() = getString(R.string.from_pin_validation_desc)

    /* -------------------------------------------- Abstract methods ---------------------------------------------- */

    override fun getPasswordTitle(): Int {
        return R.string.from_pin_validation_title
    }

    override fun showFingerprint(): Boolean {
        // Returning false keeps the code-entry path as the only way to confirm.
        return false
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // The dialog is shown before the presenter call so the user cannot submit the code twice
        // while validation is running.
        showProgressDialog()

        // Only the clear password is sent, together with the transaction and init response of this
        // screen and the CONNECTION operation type.
        presenter.validateAuthenticationFactor(
            mTransaction,
            password,
            false,
            mInitResponse,
            BaseStrongAuthPresenter.OperationType.CONNECTION
        )
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        // RESULT_OK tells the launching screen that the login was confirmed; finish() then hands
        // control back to it.
        setResult(RESULT_OK)
        finish()
    }

    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {
        //not used in this activity
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        //not used in this activity
    }

    fun onBackInvoked() {
        logout()
    }
}
