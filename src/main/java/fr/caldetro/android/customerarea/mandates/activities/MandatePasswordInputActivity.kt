/*
 * Runs the personal-code entry screen for two direct-debit mandate actions: suspending a mandate
 * or rejecting a transaction. The action is the display type read from the launching intent. The
 * presenter is built from the intent's keypad string and transaction id, asked for the keypad once
 * the password fragment is set up, and handed each filled password with the display type. Outcomes
 * come back through returnResult, which finishes the screen. Credential errors show a bottom-sheet
 * dialog whose tag records whether the user was logged out, so onClick reacts only to that case.
 */
package fr.caldetro.android.customerarea.mandates.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.AbstractPasswordActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandatePasswordInputContract
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatePasswordInputPresenter

class MandatePasswordInputActivity : AbstractPasswordActivity<MandatePasswordInputPresenter>(),
    MandatePasswordInputContract.View {

    /**
     * Read once, on first access. Both factory functions set this extra; without it the cast
     * fails.
     */
    val displayType: MandatesPasswordDisplayType by lazy {
        intent?.getSerializableExtra(EXTRA_DISPLAY_TYPE) as MandatesPasswordDisplayType
    }

    @StringRes
    override fun getFingerPrintDescription(): Int = displayType.fingerPrintDescription

    @StringRes
    override fun getPasswordDescription(): Int = displayType.description

    override fun instantiatePresenter(): MandatePasswordInputPresenter {
        // A missing keypad stops presenter creation with an exception, so launches should go
        // through the factory functions.
        val keypad = intent.getStringExtra(EXTRA_KEYPAD)
                ?: throw IllegalArgumentException("Missing keypad info in intent")
        // newInstanceSuspend sets no transaction id, so on that path the presenter gets -1.0.
        val transactionId = intent.getDoubleExtra(EXTRA_TRANSACTION_ID, -1.0)
        return MandatePasswordInputPresenter(keypad, transactionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendStats()
    }

    override fun initPasswordFragment() {
        super.initPasswordFragment()
        // Asks for the keypad only after the base class has set up the fragment; displayKeypad is
        // the View method that applies the resulting list.
        presenter.computeKeypad()
    }

    override fun displayKeypad(keypad: List<Int>) {
        // The safe calls make this do nothing if the fragment or its nested views are absent.
        mOldPasswordFragment?.passwordInputView?.mPasswordKeyboardView?.setKeypad(keypad)
    }

    override fun returnResult(isSuccess: Boolean, resultCode: String?, resultDetails: String?) {
        val resultIntent = Intent().apply {
            putExtra(IS_SUCCESS_KEY, isSuccess)
            putExtra(RESULT_CODE_KEY, resultCode)
            putExtra(RESULT_DETAIL_KEY, resultDetails)
        }
        // RESULT_OK is sent even on failure; the caller must read IS_SUCCESS_KEY to tell outcomes
        // apart. MandateTransactionDetailsActivity forwards this intent after adding the
        // transaction id.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showCredentialError(message: String, logout: Boolean) {
        val tag = if (logout) TAG_DIALOG_LOGOUT else TAG_DIALOG_NO_LOGOUT
        // The entry is reset only when the session is kept, so the user can type again; after a
        // logout the screen waits for the dialog's OK instead.
        if (logout.not()) {
            resetPassword()
        }
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_oups)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, tag)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // The tag set in showCredentialError is the only thing that tells the logout dialog from
        // the other one here.
        if (dialog.tag == TAG_DIALOG_LOGOUT && which == DialogInterface.BUTTON_POSITIVE) {
            // User is logged out when clicked on OK button
            showNetworkError(LogoutErrorException())
        }
    }

    /**
     * Sends one page tag per display type; any other value sends nothing.
     */
    fun sendStats() {
        when (displayType) {
            MandatesPasswordDisplayType.MANDATE_SUSPENDED -> presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Annuler_Autorisation_Code_Perso")
            MandatesPasswordDisplayType.TRANSACTION_REJECTED -> presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Contester_Code_Perso")
            else -> {}
        }
    }

    override fun onPasswordFilled(password: String, loginType: Int) {
        // loginType is ignored; the display type tells the presenter which action the password
        // confirms.
        presenter.checkPassword(password, displayType)
    }

    /**
     * These overrides tune the base password screen: the forgotten-password entry is hidden, the
     * DSP2 view is off and fingerprint is offered.
     */
    override fun hideForgottenPassword() = true

    override fun showDsp2View() = false

    override fun showFingerprint(): Boolean {
        return true
    }

    companion object {
        private const val EXTRA_KEYPAD = "EXTRA_KEYPAD"
        private const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"
        private const val EXTRA_DISPLAY_TYPE = "EXTRA_DISPLAY_TYPE"
        private const val TAG_DIALOG_LOGOUT = "TAG_DIALOG_LOGOUT"
        private const val TAG_DIALOG_NO_LOGOUT = "TAG_DIALOG_NO_LOGOUT"

        /**
         * Public keys under which returnResult stores its extras for the launching activity.
         */
        const val IS_SUCCESS_KEY = "IS_SUCCESS_KEY"
        const val RESULT_CODE_KEY = "RESULT_CODE_KEY"
        const val RESULT_DETAIL_KEY = "RESULT_DETAIL_KEY"

        fun newInstanceSuspend(context: Context, keypad: String): Intent {
            return Intent(context, MandatePasswordInputActivity::class.java).apply {
                putExtra(EXTRA_KEYPAD, keypad)
                putExtra(EXTRA_DISPLAY_TYPE, MandatesPasswordDisplayType.MANDATE_SUSPENDED)
            }
        }

        fun newInstanceReject(context: Context, keypad: String, transactionId: Double): Intent {
            return Intent(context, MandatePasswordInputActivity::class.java).apply {
                putExtra(EXTRA_KEYPAD, keypad)
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_DISPLAY_TYPE, MandatesPasswordDisplayType.TRANSACTION_REJECTED)
            }
        }
    }
}
