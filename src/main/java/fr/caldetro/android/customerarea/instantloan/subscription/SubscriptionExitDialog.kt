package fr.caldetro.android.customerarea.instantloan.subscription

import android.content.DialogInterface
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment

/**
 * Tag of the dialogs that let the customer leave the instant-loan subscription: the exit
 * confirmation and the payment-incident (FICP) error.
 */
internal const val SUBSCRIPTION_EXIT_DIALOG_TAG = "exit_tag"

/**
 * Result code that unwinds the whole subscription chain back to the credits tab.
 */
internal const val SUBSCRIPTION_EXIT_RESULT_CODE = 32

/**
 * Asks the customer to confirm leaving the subscription. The answer comes back to the activity's
 * onClick, which hands it to [onSubscriptionExitDialogClick].
 */
internal fun showSubscriptionExitDialog(activity: BaseActivity<*>) {
    activity.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Abandon_Souscription")
    RoundedBottomSheetDialogFragment.Builder()
        .setTitle(activity.getString(R.string.accounts_instant_loan_exit_title))
        .setMessage(activity.getString(R.string.accounts_instant_loan_exit_message))
        .setAnimation(R.raw.compagnon_alert)
        .setPositiveButton(activity.getString(R.string.accounts_instant_loan_exit_leave))
        .setNeutralButton(activity.getString(R.string.accounts_instant_loan_exit_stay))
        .create()
        .show(activity.supportFragmentManager, SUBSCRIPTION_EXIT_DIALOG_TAG)
}

/**
 * A positive answer to one of the exit dialogs closes the screen with
 * [SUBSCRIPTION_EXIT_RESULT_CODE], so every screen of the subscription closes in turn. Any other
 * answer, or another dialog, only closes the dialog.
 */
internal fun onSubscriptionExitDialogClick(activity: BaseActivity<*>, dialog: RoundedBottomSheetDialogFragment, which: Int) {
    if (dialog.tag != SUBSCRIPTION_EXIT_DIALOG_TAG) return
    dialog.dismiss()
    if (which == DialogInterface.BUTTON_POSITIVE) {
        activity.setResult(SUBSCRIPTION_EXIT_RESULT_CODE)
        activity.finish()
    }
}
