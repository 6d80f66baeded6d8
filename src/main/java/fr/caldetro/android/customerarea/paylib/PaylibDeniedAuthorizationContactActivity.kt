/*
 * Shows an error screen with an animation when access to the contacts has been denied for Paylib.
 * It offers a link to the app's permission settings and a button that finishes the screen with
 * RESULT_OK. It uses an empty presenter, so all behaviour lives in the view setup and the
 * bottom-sheet dialog callback. Closing from the toolbar opens the stop-transfer dialog, whose
 * buttons are handled in onClick.
 */
package fr.caldetro.android.customerarea.paylib

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity

class PaylibDeniedAuthorizationContactActivity : BaseActivity<EmptyPresenter?>() {

    override fun instantiatePresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paylib_denied_contact_authorization_activity)
        initToolbar()
        initView()
    }

    private fun initToolbar() {
        // The close button does not finish directly; it opens the stop-new-transfer dialog under
        // the tag "popupCancelNewTransferTag", and its answer arrives in onClick.
        initToolbar(R.id.toolbar, 3, R.string.paylib_toolbar_title)
                .setCloseButtonListener { DialogManager().showStopNewTransferDialog(this@PaylibDeniedAuthorizationContactActivity, "popupCancelNewTransferTag") }
    }

    private fun initView() {
        val paylibToSettingPermission = findViewById<TextView>(R.id.paylib_go_to_setting_permission)
        val paylibAnimation = findViewById<LottieAnimationView>(R.id.animation_paylib_denied_contact)
        paylibAnimation.setAnimation(R.raw.compagnon_oups)

        // Opens the intent built by IntentHelper.getPermissionSetting, so the user can grant the
        // permission outside the app.
        paylibToSettingPermission.setOnClickListener { startActivity(IntentHelper.getPermissionSetting(this)) }

        val paylibTutorialButton = findViewById<View>(R.id.paylib_tutorial_button)
        paylibTutorialButton.setOnClickListener {
            // RESULT_OK is set before finish so that a caller waiting for a result receives it
            // when this screen closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Neutral only dismisses the dialog and keeps the user here. Positive leaves the flow for
        // TransferHomeActivity. Any other button value does nothing beyond the base class
        // handling.
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> dialog.dismiss()

            DialogInterface.BUTTON_POSITIVE -> {
                TransferHomeActivity.backToActivity(this@PaylibDeniedAuthorizationContactActivity)
            }
        }

    }

    companion object {
        /**
         * Public request code, presumably for callers that start this screen for a result; it is
         * not used inside this class.
         */
        const val REQUEST_CODE = 10796

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, PaylibDeniedAuthorizationContactActivity::class.java)
        }
    }

}
