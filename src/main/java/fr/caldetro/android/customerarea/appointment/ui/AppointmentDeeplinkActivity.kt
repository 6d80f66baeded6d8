/*
 * Turns a deeplink into the right appointment screen. It reads two optional numeric parameters
 * from the launching intent and asks the view model to check access, then reacts to each state it
 * emits. Loading shows a progress dialog. Failures open tagged bottom-sheet dialogs whose click
 * and cancel callbacks either retry the check or close the activity. Success starts the screen
 * chosen by the redirection and then finishes. The extras are read again from the intent on each
 * use, so a retry sends the same values.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.utils.collectWith

/**
 * Opened from a deeplink; the optional "nature" and "motif" parameters
 * select the appointment type and reason.
 */
class AppointmentDeeplinkActivity : BaseActivityNoDisplay<EmptyPresenter>() {

    private val viewModel by viewModels<AppointmentDeeplinkViewModel>()

    /**
     * Parsed on every read. A missing or non-numeric value gives null rather than throwing: "3"
     * gives 3.0, while "abc" gives null.
     */
    val extraType: Double?
        get() = intent.getStringExtra(EXTRA_TYPE)?.toDoubleOrNull()

    val extraReason: Double?
        get() = intent.getStringExtra(EXTRA_REASON)?.toDoubleOrNull()

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every state the view model emits is sent to handleUiState, with this activity passed as
        // the owner of the collection.
        viewModel.uiState.collectWith(this, ::handleUiState)

        // Starts the access check with whatever the deeplink supplied; either value may be null.
        viewModel.checkAccess(extraType, extraReason)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Dialogs are told apart by their fragment tag; any other tag gets only the base class
        // handling above.
        when (dialog.tag) {
            "errorAppointment" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Retry repeats the same check with the same intent values.
                    viewModel.checkAccess(extraType, extraReason)
                }
            }
            "errorAccessAppointment" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // For the no-access dialog, only the positive button closes the screen.
                    finish()
                }
            }
        }
    }

    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        super.onCancel(dialog)
        // Dismissing the generic error dialog without a button closes the activity; cancelling the
        // no-access dialog does nothing here.
        when (dialog.tag) {
            "errorAppointment" -> {
                finish()
            }
        }
    }

    fun handleUiState(uiState: AppointmentDeeplinkUiState) {
        when (uiState) {
            AppointmentDeeplinkUiState.Loading -> showProgressDialog()
            is AppointmentDeeplinkUiState.Error -> showAppointmentError()
            is AppointmentDeeplinkUiState.NoAccess -> showAppointmentBloop(uiState.message)
            is AppointmentDeeplinkUiState.Success -> handleAppointmentAccess(uiState.model, uiState.redirection)
        }
    }

    fun handleAppointmentAccess(
        model: AppointmentAccessModel,
        redirection: AppointmentAccessModel.Redirection
    ) {
        // The progress dialog shown for Loading is closed before any navigation.
        hideProgressDialog()

        when (redirection) {
            AppointmentAccessModel.Redirection.APPOINTMENTS -> {
                startActivity(
                    AppointmentActivity.newIntent(
                        context = this@AppointmentDeeplinkActivity,
                        wsagdContext = model.wsagdContext,
                        canCreate = model.canCreate,
                        permission = model.permission,
                        reload = false
                    )
                )
            }
            AppointmentAccessModel.Redirection.ADVISOR -> {
                startActivity(
                    AdvisorActivity.createIntent(
                        context = this,
                        contactPage = 2,
                        clearTop = true,
                        appointmentAccessModel = model
                    )
                )
            }
            AppointmentAccessModel.Redirection.APPOINTMENT_TYPE_CHOICE -> {
                startActivity(
                    TakeAppointmentActivity.newIntent(
                        context = this,
                        wsagdContext = model.wsagdContext
                    )
                )
            }
            AppointmentAccessModel.Redirection.APPOINTMENT_REASON_CHOICE -> {
                // Without a parsable type, no screen is started, and the activity still finishes
                // below.
                extraType?.let {
                    startActivity(
                        TakeAppointmentActivity.newIntent(
                            context = this,
                            wsagdContext = model.wsagdContext,
                            nature = it
                        )
                    )
                }
            }
            AppointmentAccessModel.Redirection.APPOINTMENT_SCHEDULE_CHOICE -> {
                val type = extraType
                val reason = extraReason
                // Both values are required: a "nature" of "2" with no "motif" starts nothing.
                if (type != null && reason != null) {
                    startActivity(
                        TakeAppointmentActivity.newIntent(
                            context = this,
                            wsagdContext = model.wsagdContext,
                            nature = type,
                            reason = reason
                        )
                    )
                }
            }
            else -> { /* Nothing to do*/
            }
        }

        // Reached for every redirection, including the else branch and skipped starts, so a
        // success state always closes this activity.
        finish()
    }

    /**
     * Error message to inform the customer that the operation is not available
     */
    fun showAppointmentBloop(message: String?) {
        hideProgressDialog()
        DialogManager().showErrorAccessAppointment(
            this,
            supportFragmentManager,
            message,
            getString(R.string.ok),
            false
        )
    }

    /**
     * Error that inform the customer that an error occurred during the operation
     */
    fun showAppointmentError() {
        hideProgressDialog()
        DialogManager().showErrorAppointment(
            this,
            supportFragmentManager
        )
    }

    companion object {
        /**
         * These keys are the deeplink parameter names read by extraType and extraReason.
         */
        private const val EXTRA_TYPE = "nature"
        private const val EXTRA_REASON = "motif"
    }
}
