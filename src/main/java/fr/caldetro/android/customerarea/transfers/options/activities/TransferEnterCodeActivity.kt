/*
 * Screen where the user types a code and sends it to TransferEnterCodePresenter, which answers
 * through the contract's view callbacks. While the user types, validate keeps the field to a "P"
 * followed by digits and enables the validate button only for "P" plus exactly five digits. A
 * click hands the text to presenter.validateCode. The presenter's answer either opens
 * TransferOptionsChoiceActivity on success, shows a wrong-code sheet, or shows a three-failures
 * dialog that also leads back to TransferOptionsChoiceActivity.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferEnterCodeContract
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferEnterCodePresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.simba.edittext.EditTextView

class TransferEnterCodeActivity : BaseActivity<TransferEnterCodePresenter>(), TransferEnterCodeContract.View,
    EditTextView.Listener {
    /**
     * Both views are looked up lazily, so they must not be read before setContentView has run in
     * onCreate.
     */
    val bValidate by lazy { findViewById<Button>(R.id.activity_enter_code_next_button) }
    val editText by lazy { findViewById<EditTextView>(R.id.editText) }
    override fun instantiatePresenter(): TransferEnterCodePresenter {
        return TransferEnterCodePresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_enter_code)
        initToolbar(R.id.activity_enter_code_toolbar, 2, R.string.pending_request)
            .setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        initViews()
    }

    fun initViews() {
        // Registering this activity as the listener routes every edit through validate below.
        editText.listener = this
        editText.requestFocus()
        bValidate.setOnClickListener { v: View? ->
            xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Code_Papier::Clic_Valider")
            presenter.validateCode(editText.text)
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Code_Papier")
    }

    override fun closeButtonClicked() {
        /* keep empty */
    }

    /**
     * The sheet's text depends on nbEchecs. When it is null, the generic title is shown with an
     * empty message. Otherwise the remaining attempts are 3 minus nbEchecs: for example, 1 failure
     * gives 2, which picks both the plural form and the number shown.
     */
    override fun showWrongCodeError(errorState: TransferEnterCodePresenter.ShowCodeErrorState, nbEchecs: Int?) {
        var title = getString(R.string.transfer_error_wrong_code)
        var message = ""
        var remainingTrials: Int
        if (nbEchecs != null) {
            remainingTrials = 3 - nbEchecs
            title = getString(R.string.title_transfer_error_wrong_code_with_fail)
            message = resources.getQuantityString(
                R.plurals.transfer_error_wrong_code_with_fail,
                remainingTrials,
                remainingTrials
            )
        }
        xitiManager.sendPage("Operations::Options_Virement::Popin_Erreur_Code_Papier")
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(title)
            .setMessage(message)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(resources.getString(R.string.ok_it_is_noted))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, null)
    }

    /**
     * The dialog's callback sends the tracking action and then reopens
     * TransferOptionsChoiceActivity. FLAG_ACTIVITY_CLEAR_TOP means that, if that activity is
     * already in the task, the screens above it (this one included) are removed.
     */
    override fun showPopUp3Fails() {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Erreur_Code_Papier")
        DialogUtils.showGenericDialogErrorWithIconAndTitle(
            this,
            getString(R.string.transfer_change_three_fails_title),
            getString(R.string.transfer_change_three_fails_description)
        ) {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Erreur_Code_Papier::Clic_OK")
            val intent = TransferOptionsChoiceActivity.newIntent(
                context,
                false,
                true,
                false
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * The boolean CODE_VALIDATE extra set to true is how the choice screen learns that validation
     * succeeded. CLEAR_TOP again drops this screen from the back stack.
     */
    override fun onCodeValidate() {
        val intent = Intent(this, TransferOptionsChoiceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(CODE_VALIDATE, true)
        startActivity(intent)
    }

    fun enableContinueButton(isValid: Boolean) {
        bValidate.isEnabled = isValid
    }

    /**
     * The button is enabled only when the whole text is "P" plus exactly five digits, such as
     * "P12345". The return value tells the field whether the text is acceptable. An empty string,
     * a lone "P", or "P" plus digits is acceptable: "P12" is checked against ^P[0-9]{2}$ and
     * passes, while "P1a" or "X1" fail.
     */
    override fun validate(text: String): Boolean {
        enableContinueButton(Regex("^P[0-9]{5}$").containsMatchIn(text))
        // Accepts partial input while typing: "P" followed only by digits
        return text.isEmpty() || text.startsWith("P") && (
            text.length == 1 || Regex("^P[0-9]{" + (text.length - 1) + "}$").containsMatchIn(
                text
            )
            )
    }

    /**
     * Only the positive button of the wrong-code sheet is tracked here; any other button only goes
     * through the base handling.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Erreur_Code_Papier::Clic_OK")
        }
    }

    companion object {
        const val CODE_VALIDATE: String = "codeValidate"

        fun newIntent(context: Context): Intent {
            return Intent(context, TransferEnterCodeActivity::class.java)
        }

    }
}
