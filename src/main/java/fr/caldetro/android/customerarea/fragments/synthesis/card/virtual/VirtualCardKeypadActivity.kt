/*
 * Asks for a six-digit personal code on a keypad whose key order comes from the presenter's keypad
 * delegate, then returns the virtual card details. onCreate shows the progress dialog and requests
 * the keypad, and displayKeypad or displayKeypadError hides it again. Each digit is added to
 * enterKeys and adds one progress point. The sixth digit sends the encoded code to the presenter.
 * Its answer arrives through onPasswordIsCorrect, which finishes the activity, or through
 * showErrorAndLogout.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.card.virtual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.presentations.presenters.BaseKeypadView
import fr.caldetro.android.customerarea.core.network.requests.card.VirtualCardDetailsQuery
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.simba.keypad.KeypadView
import fr.caldetro.simba.progresspoint.ProgressPointView

/**
 * Personal code typed before the virtual card details are shown. On success the details go back
 * to the caller as EXTRA_VIRTUAL_DETAILS_* extras with RESULT_OK.
 */
class VirtualCardKeypadActivity : BaseActivity<VirtualCardKeypadPresenter>(),
    VirtualCardKeypadContract.View, BaseKeypadView, KeypadView.KeypadListener {

    companion object {
        private const val EXTRA_CARD_ID = "EXTRA_VIRTUAL_CARD_ID"
        /**
         * The three result keys are public so the caller can read the extras of the RESULT_OK
         * intent.
         */
        const val EXTRA_VIRTUAL_DETAILS_CVX = "EXTRA_VIRTUAL_DETAILS_CVX"
        const val EXTRA_VIRTUAL_DETAILS_DATE = "EXTRA_VIRTUAL_DETAILS_DATE"
        const val EXTRA_VIRTUAL_DETAILS_PAN = "EXTRA_VIRTUAL_DETAILS_PAN"
        private const val PASSWORD_LENGTH = 6

        @JvmStatic
        fun newIntent(context: Context, cardId: String?): Intent =
            Intent(context, VirtualCardKeypadActivity::class.java).putExtra(EXTRA_CARD_ID, cardId)
    }

    private lateinit var keypadView: KeypadView
    private lateinit var progressPoint: ProgressPointView
    /**
     * Holds the digits typed so far as text; its length is what gets compared with
     * PASSWORD_LENGTH.
     */
    private var enterKeys: String = ""

    override fun instantiatePresenter() = VirtualCardKeypadPresenter(intent.getStringExtra(EXTRA_CARD_ID))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cards_activity_virtual_card_keypad)
        initToolbar(R.id.cards_virtual_card_keypad_toolbar, 2, R.string.virtual_card_title)
        keypadView = findViewById(R.id.cards_virtual_card_keypad_view)
        progressPoint = findViewById(R.id.cards_virtual_card_keypad_progress)
        showProgressDialog()
        // The keypad callbacks only use the BaseKeypadView side of this screen.
        @Suppress("UNCHECKED_CAST")
        presenter.keypadDelegate.getKeypad(presenter as BasePresenter<BaseKeypadView>)
    }

    override fun displayKeypad(keypad: List<Int>) {
        hideProgressDialog()
        keypadView.withBiometricButton = false
        keypadView.listener = this
        // A LinkedHashSet keeps the key order given in the list and drops any repeated value.
        keypadView.bindKeypad(LinkedHashSet(keypad))
    }

    override fun displayKeypadError(error: Throwable) {
        hideProgressDialog()
        showNetworkError(error)
    }

    override fun onKeyClicked(value: Int?) {
        // Keys without a value are ignored. Once six digits are held, further keys are ignored
        // too, until the code is reset.
        value ?: return
        if (enterKeys.length >= PASSWORD_LENGTH) return
        progressPoint.addPoint()
        enterKeys += value
        // On the sixth digit, for example keys 1,2,3,4,5,6 giving "123456", the code is copied
        // first. The field and points are then cleared so a failed try starts empty, and only the
        // encoded form goes to the presenter.
        if (enterKeys.length == PASSWORD_LENGTH) {
            val password = enterKeys
            resetPassword()
            showProgressDialog()
            presenter.verifyPassword(presenter.keypadDelegate.encodePassword(password))
        }
    }

    override fun onBiometryClicked() {
        // no biometric key on this keypad
    }

    override fun onClearClicked() {
        resetPassword()
    }

    private fun resetPassword() {
        enterKeys = ""
        progressPoint.reset()
    }

    override fun onPasswordIsCorrect(virtualCardDetails: VirtualCardDetailsQuery.GetVirtualCardDetails) {
        // The details are not kept on this screen; they leave only in the result intent.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_VIRTUAL_DETAILS_CVX, virtualCardDetails.cvx)
            .putExtra(EXTRA_VIRTUAL_DETAILS_DATE, virtualCardDetails.virtualCardExpirationDate)
            .putExtra(EXTRA_VIRTUAL_DETAILS_PAN, virtualCardDetails.virtualCardPan))
        finish()
    }

    override fun showErrorAndLogout(error: Throwable) {
        hideProgressDialog()
        onErrorLogout(error, WSErrorMsgSource.CMS_DEFAULT)
    }
}
