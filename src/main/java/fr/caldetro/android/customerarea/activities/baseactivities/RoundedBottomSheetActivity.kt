package fr.caldetro.android.customerarea.activities.baseactivities

import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Base activity for screens shown inside a [RoundedBottomSheetDialogFragment].
 *
 * The activity finishes itself once the network error alert is dismissed,
 * and when the rounded sheet is cancelled.
 */
abstract class RoundedBottomSheetActivity<P : BasePresenter<*>> : BaseActivity<P>() {

    /**
     * The lambda runs when the alert is dismissed, not when it appears, so the error stays
     * readable until the user closes it.
     */
    override fun onNetworkError(throwable: Throwable, errorMsgSource: WSErrorMsgSource) {
        wsAlertDelegate.showNetworkError(throwable, errorMsgSource) { finish() }
    }

    /**
     * Called when the [RoundedBottomSheetDialogFragment] is cancelled; the activity is finished as well.
     */
    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        // Base cancel handling runs first, while the activity is still alive. finish() comes after
        // it.
        super.onCancel(dialog)
        finish()
    }
}
