/*
 * Runs a Paylib activation screen whose content, analytics tags and button actions all depend on
 * four launch extras: a from-transfer flag, an IBAN, a phone number and an integer enrolled
 * status. onCreate sets the layout, then the toolbar title, then picks a ViewFlipper page of
 * action buttons and sends a page tag. Button clicks send a tracking action and then call the
 * presenter, which answers through the contract methods setResultAndFinish,
 * startPhoneNumberChoiceActivity and showDialogNotEligible. A RESULT_OK from the phone number
 * choice screen, or a call to setResultAndFinish, ends this screen with RESULT_OK.
 */
package fr.caldetro.android.customerarea.paylib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity
import fr.caldetro.android.customerarea.utils.DialogUtils

class PaylibTutorialActivity : BaseActivity<PaylibTutorialPresenter>(), PaylibTutorialContract.View {

    /**
     * Every view is looked up lazily, so none may be read before setContentView in onCreate has
     * run.
     */
    private val actionButtonViewFlipper by lazy { findViewById<ViewFlipper>(R.id.action_button_view_flipper) }
    private val activateAllButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_activate_all) }
    private val deactivateAllButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_deactivate_all) }
    private val deactivateEvenReceivingButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_deactivate_even_receiving) }
    private val deactivateEvenSendingButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_deactivate_even_sending) }
    private val activateToReceiveButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_activate_to_receive) }
    private val activateToSendButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_activate_to_send) }
    private val paylibTutorialImageView by lazy { findViewById<ImageView>(R.id.paylib_tutorial_img) }
    private val paylibTutorialTitle by lazy { findViewById<TextView>(R.id.paylib_tutorial_title) }
    private val paylibTutorialDescription by lazy { findViewById<TextView>(R.id.paylib_tutorial_description) }
    private val yesButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_yes) }
    private val noButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_no) }
    private val deleteDataButton by lazy { findViewById<Button>(R.id.paylib_tutorial_button_delete_data) }

    /**
     * Defaults to false when the extra is missing. newIntent sets it to false and
     * newIntentForPaylibTransfer sets it to true.
     */
    private val fromTransfer by lazy {
        intent.getBooleanExtra("EXTRA_FROM_TRANSFER", false)
    }
    /**
     * Set only by newIntentForPaylibTransfer, so iban and phoneNumber are null otherwise. The
     * transfer click handlers return early when either one is null.
     */
    private val iban by lazy {
        intent.getStringExtra("EXTRA_IBAN")
    }
    private val phoneNumber by lazy {
        intent.getStringExtra("EXTRA_PHONE_NUMBER")
    }
    /**
     * Defaults to 0 when absent. This one number selects the texts, the flipper page, the tracking
     * labels and which presenter call runs.
     */
    private val currentEnrolledStatus by lazy {
        intent.getIntExtra("EXTRA_CURRENT_ENROLLED_STATUS", 0)
    }
    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK is passed on, as a bare result code without
     * data, and it closes this screen. Any other result leaves the screen open.
     */
    private val update = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(result.resultCode)
            finish()
        }
    }
    override fun instantiatePresenter() = PaylibTutorialPresenter()

    /**
     * setContentView must come before initToolbar and initView, because both read the lazily found
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paylib_tutorial)
        initToolbar()
        initView()
        sendPageTag()
    }

    /**
     * Sends a back-click tracking action on every finish, including finishes from
     * setResultAndFinish, the update launcher and the not-eligible dialog. For example, from
     * transfer with status 4 nothing is sent, and outside transfer a status of 5 matches no branch
     * and sends nothing.
     */
    override fun finish() {
        if (fromTransfer) {
            if (currentEnrolledStatus != 4) {
                xitiManager.sendAction("Operations::Virement::Activer_Paylib::Clic_Retour")
            }
        } else {
            when (currentEnrolledStatus) {
                0, 2 -> xitiManager.sendAction(
                    "Operations::Options_Virement::Paylib_Desactiver::Clic_Retour"
                )
                3 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Envoi_Reception::Clic_Retour")
                4 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Retour")
                1 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Envoyer::Clic_Retour")
            }
        }
        super.finish()
    }

    private fun initToolbar() {
        if (fromTransfer) {
            initToolbar(R.id.toolbar, 2, R.string.paylib_toolbar_title)
        } else {
            initToolbar(R.id.toolbar, 2, R.string.paylib_options_paylib_choice)
        }
    }

    private fun sendPageTag() {
        if (fromTransfer) {
            if (currentEnrolledStatus == 4) {
                xitiManager.sendPage("Operations::Virement::Choix_LCL_Favoris")
            } else {
                xitiManager.sendPage("Operations::Virement::Activer_Paylib")
            }
        } else {
            when (currentEnrolledStatus) {
                0, 2 -> xitiManager.sendPage("Operations::Options_Virement::Paylib_Desactiver")
                3 -> xitiManager.sendPage("Operations::Options_Virement::Paylib_Envoi_Reception")
                4 -> xitiManager.sendPage("Operations::Options_Virement::Paylib_Reception_Uniquement")
                1 -> xitiManager.sendPage("Operations::Options_Virement::Paylib_Envoyer")
            }
        }
    }

    /**
     * Only the transfer flow with status 4 shows the default-bank question (flipper page 4, with
     * yes and no). Every other combination falls through to the activation and deactivation
     * layout.
     */
    private fun initView() {
        if (fromTransfer && currentEnrolledStatus == 4) {
            paylibTutorialImageView.setImageResource(R.drawable.ic_illu_paylib_02)
            paylibTutorialTitle.text = getString(R.string.paylib_tutorial_title_my_bank_by_default)
            paylibTutorialDescription.text = getString(R.string.paylib_tutorial_description_my_bank_by_default)
            actionButtonViewFlipper.displayedChild = 4
            yesButton.setOnClickListener {
                xitiManager.sendAction("Operations::Virement::Choix_LCL_Favoris::Clic_OK")
                setMyBankForPaylibByDefault(true)
            }
            noButton.setOnClickListener {
                xitiManager.sendAction("Operations::Virement::Choix_LCL_Favoris::Clic_NOK")
                setMyBankForPaylibByDefault(false)
            }
        } else {
            initViewForActivationDeactivation()
        }
    }

    /**
     * The options list opens instead of finishing only outside the transfer flow, with status 2
     * and a nonzero actionCode. For example, status 2 with actionCode 1 opens
     * PaylibOptionsChoiceListActivity and keeps this screen open, while actionCode 0 returns
     * RESULT_OK with 0 stored under EXTRA_RESULT_ACTION.
     */
    override fun setResultAndFinish(actionCode: Int) {
        if (fromTransfer || currentEnrolledStatus != 2 || actionCode == 0) {
            val intent = Intent().apply {
                putExtra(EXTRA_RESULT_ACTION, actionCode)
            }
            setResult(Activity.RESULT_OK, intent)

            finish()
        } else {
            PaylibOptionsChoiceListActivity.startActivityToShowPaylibParams(this)
        }
    }

    /**
     * The result comes back through update. The third argument is true only when the status is 0.
     */
    override fun startPhoneNumberChoiceActivity() {
        update.launch(
            PhoneNumberChoiceActivity.newIntentForPaylibEnrollment(
                this,
                getString(R.string.paylib_parameters_phonechoice_title),
                currentEnrolledStatus == 0,
                fromTransfer
            )
        )
    }

    /**
     * Dismissing the dialog calls finish, which also sends the back-click tracking.
     */
    override fun showDialogNotEligible() {
        DialogUtils.showGenericDialogErrorWithIcon(
            this,
            this.getString(R.string.paylib_alert_message_not_elligible_account),
            { finish() }
        )
    }

    /***
     * Init View for case activation and deactivation
     */
    private fun initViewForActivationDeactivation() {
        // The text overrides apply only outside the transfer flow. Any other status keeps the
        // layout's default texts.
        if (!fromTransfer) {
            when (currentEnrolledStatus) {
                3 -> paylibTutorialDescription.text =
                    getString(R.string.paylib_account_associated)
                4 -> paylibTutorialTitle.text =
                    getString(R.string.paylib_receive_money)
            }
        }

        // The transfer flow always shows page 0. Otherwise status 1 maps to page 2, 3 to page 1, 4
        // to page 3, and 0, 2 or any other value to page 0.
        actionButtonViewFlipper.displayedChild = when {
            fromTransfer -> 0
            currentEnrolledStatus == 1 -> 2
            currentEnrolledStatus == 3 -> 1
            currentEnrolledStatus == 4 -> 3
            else -> 0
        }
        // This must run after displayedChild is set, because the visibility check reads it.
        updateDeleteDataButtonVisibility()
        activateAllButton.setOnClickListener {
            onActivatePaylibClicked()
        }
        // All four buttons lead to the same deactivation handler.
        listOf(deactivateAllButton, deactivateEvenReceivingButton, deactivateEvenSendingButton, deleteDataButton).forEach {
            it.setOnClickListener { onDeactivatePaylibClicked() }
        }
        activateToReceiveButton.setOnClickListener {
            onActivateToReceiveClicked()
        }
        activateToSendButton.setOnClickListener {
            onActivateToSendClicked()
        }
    }

    private fun onActivatePaylibClicked() {
        if (fromTransfer) {
            // Returning here skips both the presenter call and the tracking action.
            if (iban == null || phoneNumber == null) return
            if (currentEnrolledStatus == 0) {
                // In the transfer flow, status 0 starts a new activation and any other status
                // updates the existing user information, both with the launch IBAN and phone
                // number.
                presenter.loadActivatePaylib(iban!!, phoneNumber!!)
            } else {
                presenter.updatePaylibUserInformation(iban!!, phoneNumber!!)
            }
            xitiManager.sendAction("Operations::Virement::Activer_Paylib::Clic_Activer")
        } else if (currentEnrolledStatus == 2) {
            xitiManager.sendAction("Operations::Options_Virement::Paylib_Desactiver::Clic_Activer")
            presenter.updatePaylibUserInformation()
        } else {
            xitiManager.sendAction("Operations::Options_Virement::Paylib_Desactiver::Clic_Activer")
            presenter.loadGetPaylibEligibleAccount()
        }
    }

    private fun onDeactivatePaylibClicked() {
        if (!fromTransfer) {
            // Tracking is sent only for statuses 4, 3 and 1 outside the transfer flow.
            // disablePaylib runs in every case.
            when (currentEnrolledStatus) {
                4 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Desactiver")
                3 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Envoi_Reception::Clic_Desactiver")
                1 -> xitiManager.sendAction("Operations::Options_Virement::Paylib_Envoyer::Clic_Desactiver")
            }
        }
        presenter.disablePaylib()
    }

    private fun onActivateToReceiveClicked() {
        xitiManager.sendAction("Operations::Options_Virement::Paylib_Reception_Uniquement::Clic_Activer")
        // This differs from onActivateToSendClicked only by the true argument passed to the
        // presenter.
        presenter.updatePaylibUserInformation(true)
    }

    private fun onActivateToSendClicked() {
        xitiManager.sendAction("Operations::Options_Virement::Paylib_Envoyer::Clic_Activer")
        presenter.updatePaylibUserInformation()
    }

    private fun setMyBankForPaylibByDefault(value: Boolean) {
        // This is called before either branch, so it still runs when the yes path returns early
        // because of a missing IBAN or phone number.
        presenter.setPageLCLByDefaultForPaylibDisplayed()
        if (value) {
            if (iban == null || phoneNumber == null) return
            presenter.updatePaylibUserInformation(iban!!, phoneNumber!!, true)
        } else {
            // The no answer finishes with action code 1. In the transfer flow this always returns
            // RESULT_OK, because setResultAndFinish finishes whenever fromTransfer is true.
            setResultAndFinish(1)
        }
    }

    private fun updateDeleteDataButtonVisibility() {
        // The button shows only on flipper page 0 with status 2, which in practice means status 2
        // outside the transfer flow.
        deleteDataButton.isVisible = actionButtonViewFlipper.displayedChild == 0 &&
                currentEnrolledStatus == 2
    }

    companion object {
        private const val REQUEST_CODE = 5869
        private const val REQUEST_UPDATE = 1
        /**
         * This is the key under which setResultAndFinish stores the action code in the result
         * intent.
         */
        const val EXTRA_RESULT_ACTION = "EXTRA_RESULT_ACTION"

        @JvmStatic
        fun newIntent(context: Context, enrolledStatus: Int): Intent {
            val intent = Intent(context, PaylibTutorialActivity::class.java)
            intent.putExtra("EXTRA_FROM_TRANSFER", false)
            intent.putExtra("EXTRA_CURRENT_ENROLLED_STATUS", enrolledStatus)
            return intent
        }

        @JvmStatic
        fun newIntentForPaylibTransfer(
            context: Context, iban: String, phoneNumber: String, enrolledStatus: Int
        ) = Intent(context, PaylibTutorialActivity::class.java).apply {
            putExtra("EXTRA_FROM_TRANSFER", true)
            putExtra("EXTRA_IBAN", iban)
            putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
            putExtra("EXTRA_CURRENT_ENROLLED_STATUS", enrolledStatus)
        }
    }
}
