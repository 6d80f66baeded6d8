/*
 * Lets the user type the IBAN of a new transfer beneficiary and sends it to the presenter for
 * checking. The TempTransferInfo comes in through the "info" extra, is read in onCreate, and
 * prefills the text field. validateIban copies the typed IBAN into that object, builds a code from
 * the issuer's agency code, account number and key letter, and passes both to
 * NewBeneficiaryIbanPresenter. The presenter can then reach this screen through the contract
 * methods. These open the name or BIC screen, or show one of three dialogs: add beneficiary,
 * forbidden country or add country. Photo-picker and finalization callbacks have empty bodies
 * here.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.options.TransferOptionsActivity
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.dialogs.CustomDialog
import fr.caldetro.android.customerarea.dialogs.PickPhotoDialog
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryIbanContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.NewBeneficiaryIbanPresenter

import java.util.ArrayList

class NewBeneficiaryIbanActivity : CommonBeneficiaryIbanActivity<NewBeneficiaryIbanPresenter>(), NewBeneficiaryIbanContract.View,
    PickPhotoDialog.PickPhotoListener {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, info: TempTransferInfo): Intent {
            val intent = Intent(context, NewBeneficiaryIbanActivity::class.java)
            intent.putExtra("info", info)
            return intent
        }
    }

    /**
     * Set once in onCreate. validateIban then writes the IBAN into this same object before giving
     * it to the presenter.
     */
    private lateinit var info: TempTransferInfo

    /**
     * Assigned in initContentView. It is read both when validating and when the add-beneficiary
     * dialog sends the IBAN back to the home screen.
     */
    private lateinit var textField: EditText

    /**
     * How many trailing digits of the issuer account number go into the validation code.
     */
    private val NEEDED_ACCOUNT_NUMBER_LENGTH = 6

    override fun instantiatePresenter() = NewBeneficiaryIbanPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initContentView, which reads info.beneficiaryIban. Reading the lateinit
        // field earlier would throw UninitializedPropertyAccessException.
        info = intent.getParcelableExtra("info")
        initBackground(android.R.id.content)
        initToolbar()
        initContentView()
    }

    private fun initToolbar() {
        // The close button asks for confirmation through the stop-transfer dialog rather than
        // leaving at once.
        initToolbar(R.id.toolbar, 3, R.string.new_transfer)
            .setCloseButtonListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DialogManager().showStopNewTransferDialog(this@NewBeneficiaryIbanActivity)
                }
            })
    }

    private fun initContentView() {
        // Prefills the field with any IBAN already held in the incoming transfer info.
        textField = findViewById<EditText>(R.id.iban_text_field).apply { setText(info.beneficiaryIban) }

        // Validation starts only from the continue button.
        findViewById<View>(R.id.iban_continue_button).setOnClickListener {
            validateIban()
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage(this, "Operations::Virement_Autre_Compte::Saisie_IBAN")
    }

    /**
     * The positive button returns to TransferHomeActivity with the current field text, not
     * info.beneficiaryIban, along with the method type and contacts. The negative button only logs
     * a tracking action.
     */
    override fun showAddBeneficiaryDialog(methodType: String, contacts: ArrayList<String>) {
        xitiManager.sendPage(this, "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout")
        val adviceDialog = CustomDialog.newInstance(
            getString(R.string.dialog_add_beneficiary_title),
            getString(R.string.dialog_add_beneficiary_content),
            getString(R.string.dialog_add_beneficiary_positive_button),
            getString(R.string.app_cancel),
            R.drawable.ico_info_big
        )
        adviceDialog.setListener(object : AlertDialogListener {
            override fun onClickPositive() {
                xitiManager.sendAction(context, "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_OK")
                TransferHomeActivity.backToActivity(
                    this@NewBeneficiaryIbanActivity,
                    textField.text.toString(),
                    methodType,
                    contacts
                )
            }

            override fun onClickNegative() {
                xitiManager.sendAction(context, "Operations::Virement::Choix_Compte_Credit::Affichage_PopUp_Ajout_Clic_NOK")
            }
        })
        adviceDialog.show(supportFragmentManager, "showAddBeneficiaryNameDialog")
    }

    /**
     * Confirming goes back to SelectTransferActivity and finishes this screen. Cancelling does
     * nothing beyond closing the dialog.
     */
    override fun showForbiddenCountryDialog() {
        xitiManager.sendPage(this, "Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Pays_non_autoris\u00e9")
        val adviceDialog = CustomDialog.newInstance(
            getString(R.string.dialog_forbidden_country_title),
            getString(R.string.dialog_forbidden_country_content),
            getString(R.string.dialog_forbidden_country_positive_button),
            getString(R.string.app_cancel),
            R.drawable.ico_info_big
        )
        adviceDialog.setListener(object : AlertDialogListener {
            override fun onClickPositive() {
                SelectTransferActivity.backToActivity(this@NewBeneficiaryIbanActivity)
                finish()
            }

            override fun onClickNegative() {
            }
        })
        adviceDialog.show(supportFragmentManager, "showForbiddenCountryDialog")
    }

    override fun showAddCountryDialog() {
        xitiManager.sendPage(this, "Operations::Virement_Autre_Compte::Saisie_IBAN::Popin_Ajout_nouveau_pays")
        val adviceDialog = CustomDialog.newInstance(
            getString(R.string.dialog_add_country_title),
            getString(R.string.dialog_add_country_content),
            getString(R.string.dialog_add_country_positive_button),
            getString(R.string.app_cancel),
            R.drawable.ico_info_big
        )
        adviceDialog.setListener(object : AlertDialogListener {
            override fun onClickPositive() {
                // Adding a country needs the TRANSFER_OPTIONS right. When granted, the options
                // screen opens with "backToHomeTransfer" set. Otherwise the check's message is
                // shown as an access-right error.
                val accessRightCheckResult = presenter.accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_OPTIONS)
                if (accessRightCheckResult.hasAccess()) {
                    val intent = TransferOptionsActivity.newIntent(this@NewBeneficiaryIbanActivity)
                    intent.putExtra("backToHomeTransfer", true)
                    startActivity(intent)
                } else {
                    showAccessRightError(accessRightCheckResult.message!!)
                }
            }

            override fun onClickNegative() {
            }
        })
        adviceDialog.show(supportFragmentManager, "showAddCountryDialog")
    }

    override fun showAccessRightError(message: String) {
        wsAlertDelegate.showAccessRightError(message)
    }

    override fun startBeneficiaryNameActivity(info: TempTransferInfo) {
        startActivity(NewBeneficiaryNameActivity.newIntent(this, info))
    }

    override fun startBeneficiaryBicActivity(info: TempTransferInfo) {
        val intent = NewBeneficiaryBicActivity.newIntent(this, info)
        // Marks the BIC screen to show its snackbar on arrival.
        intent.putExtra("showSnackbar", true)
        startActivity(intent)
    }

    private fun validateIban() {
        // The IBAN is saved into info before validation, so info holds the typed value whatever
        // the presenter decides.
        info.beneficiaryIban = textField.text.toString()
        val issuer = info.getIssuer()

        // Only the last digits of the issuer account number are kept
        val accountNumber: String = issuer.accountNumber.let { nb ->
            if (nb.length > NEEDED_ACCOUNT_NUMBER_LENGTH) {
                // Keeps only the last six characters; for example "123456789" becomes "456789". A
                // number of six characters or fewer is kept whole.
                nb.substring(nb.length - NEEDED_ACCOUNT_NUMBER_LENGTH, nb.length)
            } else {
                nb
            }
        }

        // Example: agency code "A1", trimmed number "456789" and key letter "K" give "A1456789K".
        val validationCode = StringBuilder().append(issuer.agencyCode).append(accountNumber).append(issuer.keyLetter).toString()

        presenter.validateIban(info, validationCode)
    }

    override fun logout() {
        logoutDelegate.logout()
    }

    override fun showGenericErrorPopup() {
        // Shows the generic error by sending an empty Throwable to the base network-error handler
        // with the CMS_DEFAULT message source.
        super.onNetworkError(Throwable(), WSErrorMsgSource.CMS_DEFAULT)
    }

    /**
     * The waiting-screen and finalization-success callbacks have no effect on this screen.
     */
    override fun displayWaitingScreen(requestId: String, uid: String) {}

    override fun onFinalizationSuccess() {}

    /**
     * This screen opens no photo picker, so no picture comes back to it.
     */
    override fun onCameraPhotoResult(picture: Uri) {}

    override fun onGalleryPictureResult(picture: Uri) {}

    /**
     * Finalization errors are ignored here.
     */
    override fun showFinalizationError(statusFinalisation: StatusEnum) {}

}
