/*
 * Runs the multi-screen appointment booking flow inside one navigation host. It loads appointment
 * reasons through the view model, then switches a view flipper between loading, content and error
 * children according to the collected UI state. Once reasons arrive, it inflates the navigation
 * graph and picks its start destination at runtime from the launch extras, so a caller that
 * already knows the nature, reason or appointment to edit skips earlier screens. Fragments move
 * forward through the navigation listener methods. Toolbar style and the close-confirmation dialog
 * follow destination changes, and the flow ends by setting a result and finishing.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel.Channel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.ClientPhoneNumberModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class TakeAppointmentActivity : BaseActivityNoPresenter(), TakeAppointmentNavigationListener,
    NavController.OnDestinationChangedListener {
    /**
     * Starts as AGENCY and is switched to PHONE only by the close listener in
     * setupBackCloseToolbar. The value persists, so later close clicks report PHONE even from
     * screens whose place is not the phone code.
     */
    var channel = Channel.AGENCY

    private val viewModel by viewModels<TakeAppointmentViewModel>()
    private val navHostFragment by lazy {
        ActivityCompat.requireViewById<FragmentContainerView>(
            this,
            R.id.take_appointment_fragment_navigation
        )
    }
    /**
     * A missing context extra becomes an empty string, which is then passed to every reasons fetch
     * and cancellation.
     */
    private val wsagdContextExtra by lazy { intent.getStringExtra(EXTRA_WSAGD_CONTEXT) ?: "" }
    /**
     * Non-null only when the activity was started with the edit overload of newIntent.
     * getDestinationToModifyAppointment mutates this cached instance in place.
     */
    private val appointmentToEdit by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            EXTRA_APPOINTMENT_TO_MODIFY,
            AppointmentModel::class.java
        )
    }
    /**
     * -1.0 is the "absent" sentinel, so a caller passing exactly -1.0 as a nature is treated as
     * passing none.
     */
    private val extraNature by lazy {
        intent.getDoubleExtra(EXTRA_APPOINTMENT_TYPE, -1.0).takeIf { it != -1.0 }
    }
    /**
     * Same sentinel rule as extraNature; a launch with a nature but no reason leaves this null.
     */
    private val extraReason by lazy {
        intent.getDoubleExtra(EXTRA_APPOINTMENT_REASON, -1.0).takeIf { it != -1.0 }
    }
    /**
     * Refreshed from the destination arguments on every navigation change; an empty string means
     * the destination had no such argument.
     */
    private var appointmentNature: String = ""
    private var appointmentPlace: String = ""
    private val viewFlipper: ViewFlipper by lazy { findViewById(R.id.take_appointment_view_flipper) }
    private val wsErrorPlaceHolderView: WSErrorPlaceHolderView by lazy { findViewById(R.id.error_place_holder_view) }

    companion object {
        private const val EXTRA_WSAGD_CONTEXT = "EXTRA_WSAGD_CONTEXT"
        private const val EXTRA_APPOINTMENT_TO_MODIFY = "EXTRA_APPOINTMENT_TO_MODIFY"
        private const val EXTRA_APPOINTMENT_TYPE = "EXTRA_APPOINTMENT_TYPE"
        private const val EXTRA_APPOINTMENT_REASON = "EXTRA_APPOINTMENT_REASON"
        /**
         * Result code set when an appointment has been cancelled from this flow, distinct from
         * RESULT_OK used on completion.
         */
        const val RESULT_CANCEL_APPOINTMENT = 3
        const val EXTRA_RESULT_APPOINTMENT_ACCESS = "EXTRA_RESULT_APPOINTMENT_ACCESS"

        /**
         * Creates intent for a new [AppointmentModel]
         */
        fun newIntent(context: Context, wsagdContext: String): Intent {
            return Intent(context, TakeAppointmentActivity::class.java)
                .putExtra(EXTRA_WSAGD_CONTEXT, wsagdContext)
        }

        /**
         * Creates intent to edit or re-schedule an [AppointmentModel].
         */
        fun newIntent(
            context: Context,
            wsagdContext: String,
            appointmentToEdit: AppointmentModel
        ): Intent {
            return Intent(context, TakeAppointmentActivity::class.java).apply {
                putExtra(EXTRA_WSAGD_CONTEXT, wsagdContext)
                putExtra(EXTRA_APPOINTMENT_TO_MODIFY, appointmentToEdit)
            }
        }

        /**
         * Create Intent to book an appointment with already chosen appointment type and reason.
         */
        fun newIntent(
            context: Context,
            wsagdContext: String,
            nature: Double,
            reason: Double? = null
        ): Intent {
            // reason defaults to null, which extraReason later reads back as absent. Only the
            // nature is then pre-selected and the reasons screen opens.
            return Intent(context, TakeAppointmentActivity::class.java)
                .putExtra(EXTRA_WSAGD_CONTEXT, wsagdContext)
                .putExtra(EXTRA_APPOINTMENT_TYPE, nature)
                .putExtra(EXTRA_APPOINTMENT_REASON, reason)
        }
    }

    override fun continueToPhoneNumbers(
        phoneNumbers: List<ClientPhoneNumberModel>,
        appointmentModel: AppointmentModel
    ) {
        // Converts the list to an array for the generated navigation arguments and forwards the
        // appointment's own context instead of the launch extra.
        navHostFragment.findNavController().navigate(
            ChooseAppointmentScheduleFragmentDirections.continueToPhoneNumbers(
                phoneNumbers.toTypedArray(),
                appointmentModel,
                appointmentModel.wsagdContext
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_appointment)
        setupBackToolbar()
        // Collection starts before the fetch so the Loading and result states emitted by
        // fetchAppointmentReasons are observed.
        collectWith(viewModel.uiState, this) { uiState -> handleUiState(uiState) }
        viewModel.fetchAppointmentReasons(wsagdContextExtra)
    }

    private fun handleUiState(uiState: TakeAppointmentUiState?) {
        // Null states are ignored without a reset. Every other state is handled and then reset in
        // the view model.
        if (uiState == null) return
        when (uiState) {
            is TakeAppointmentUiState.Loading -> handleLoadingState()
            is TakeAppointmentUiState.Success -> handleSuccessState(uiState.appointmentReasons)
            is TakeAppointmentUiState.Error -> handleErrorState(uiState.error)
            is TakeAppointmentUiState.CancelAppointmentLoading -> handleCancelAppointmentLoading()
            is TakeAppointmentUiState.AppointmentDeleted -> handleAppointmentDeletedState()
            is TakeAppointmentUiState.CancelAppointmentError -> handleCancelAppointmentError(uiState.error)
        }
        viewModel.resetUiState()
    }

    private fun handleLoadingState() {
        // Child 0 is the loading child, 1 is the content with the navigation host, and 2 is the
        // error placeholder, as used by the three handlers.
        viewFlipper.displayedChild = 0
        showProgressDialog()
    }

    /**
     * Given that the user has already participated to the calendar flow, this function
     * finds the destination to which it can resume its flow without re-asking for information,
     * and starts the navigation graph there with its arguments.
     *
     * If the user doesn't have previous booking information, the reasons screen is used.
     */
    private fun handleSuccessState(appointmentReasons: AppointmentReasonsModel) {
        // Picks the start destination by priority: nature plus reason first, then nature alone,
        // then an appointment to edit, then the plain reasons screen. For example, nature 2.0 and
        // reason 5.0 with a matching reason entry start at the schedule screen. If no entry
        // matches, the null falls through to the default reasons screen without a precise reason.
        // Extras win over an appointment to edit when both are present.
        viewFlipper.displayedChild = 1
        hideProgressDialog()
        val destinationIdAndArguments =
            (if (extraNature != null && extraReason != null) {
                getDestinationToChooseSchedule(appointmentReasons)
            } else if (extraNature != null) {
                getDestinationToPreciseReason(appointmentReasons)
            } else if (appointmentToEdit != null) {
                getDestinationToModifyAppointment(appointmentReasons)
            } else {
                null
            }) ?: (R.id.takeAppointmentReasons to AppointmentReasonsFragment.createArguments(
                appointmentReasons
            ))
        val (startDestination, arguments) = destinationIdAndArguments
        val navController = navHostFragment.findNavController()
        // The graph is inflated and its start destination replaced before setGraph, so the chosen
        // screen receives the computed arguments as its start arguments.
        navController.navInflater.inflate(R.navigation.nav_graph_take_appointment).let {
            it.setStartDestination(startDestination)
            navController.setGraph(it, arguments)
        }

        // Registering after setGraph means updateToolbar runs for the start destination and every
        // later one.
        navController.addOnDestinationChangedListener(this)
    }

    private fun handleErrorState(exception: Throwable) {
        viewFlipper.displayedChild = 2
        hideProgressDialog()
        // Retry repeats the same reasons fetch, which drives the flow back through Loading and
        // then Success or Error.
        wsErrorPlaceHolderView.setNetworkError(
            exception,
            WSErrorMsgSource.CMS_WS_DEFAULT,
            retryListener = {
                viewModel.fetchAppointmentReasons(wsagdContextExtra)
            }
        )
    }

    private fun handleCancelAppointmentLoading() {
        showProgressDialog()
    }

    /**
     * Final step of a cancellation started from the TAG_DIALOG_CANCEL_APPOINTMENT dialog; the
     * caller sees RESULT_CANCEL_APPOINTMENT.
     */
    private fun handleAppointmentDeletedState() {
        hideProgressDialog()
        setResult(RESULT_CANCEL_APPOINTMENT)
        finish()
    }

    /**
     * A failed cancellation keeps the user on the current screen and only reports the network
     * error.
     */
    private fun handleCancelAppointmentError(error: Throwable) {
        hideProgressDialog()
        showNetworkError(error)
    }

    override fun continueToPreciseReason(
        appointmentReasons: AppointmentReasonsModel,
        appointmentNature: String,
        appointmentPlace: String
    ) {
        navHostFragment.findNavController().navigate(
            AppointmentReasonsFragmentDirections.continueToPreciseReason(
                appointmentReasons,
                appointmentNature,
                appointmentReasons.wsagdContext,
                appointmentPlace
            )
        )
    }

    override fun continueFromScheduleToAppointmentComment(appointmentModel: AppointmentModel) {
        navHostFragment.findNavController().navigate(
            ChooseAppointmentScheduleFragmentDirections.continueToAppointmentComment(
                appointmentModel,
                appointmentModel.wsagdContext
            )
        )
    }

    override fun continueFromPhoneNumbersToAppointmentComment(appointmentModel: AppointmentModel) {
        navHostFragment.findNavController().navigate(
            TakeAppointmentPhoneNumberFragmentDirections.continueToAppointmentComment(
                appointmentModel,
                appointmentModel.wsagdContext
            )
        )
    }

    override fun continueToAppointmentSummary(appointmentModel: AppointmentModel) {
        navHostFragment.findNavController().navigate(
            TakeAppointmentCommentFragmentDirections.continueToAppointmentSummary(
                appointmentModel,
                appointmentModel.wsagdContext
            )
        )
    }

    override fun addOrModifyComment(appointmentModel: AppointmentModel) {
        navHostFragment.findNavController().navigate(
            TakeAppointmentSummaryFragmentDirections.addOrModifyComment(
                appointmentModel,
                appointmentModel.wsagdContext
            )
        )
    }

    override fun continueToConfirmAppointment(
        bookedAppointmentModel: BookedAppointmentModel,
        wsagdContext: String,
        oldAppointmentId: Int,
        reason: String?
    ) {
        // A null reason is sent as an empty string because the generated direction takes a
        // non-null string.
        navHostFragment.findNavController().navigate(
            TakeAppointmentSummaryFragmentDirections.continueToConfirmAppointment(
                bookedAppointmentModel,
                wsagdContext,
                reason ?: "",
                oldAppointmentId
            )
        )
    }

    override fun continueToAppointmentSchedule(
        appointmentModel: AppointmentModel,
        duration: AppointmentDurationModel
    ) {
        navHostFragment.findNavController().navigate(
            AppointmentReasonsFragmentDirections.continueToChooseAppointmentSchedule(
                appointmentModel.wsagdContext,
                appointmentModel,
                duration
            )
        )
    }

    override fun onAppointmentCompleted(appointmentAccessModel: AppointmentAccessModel?) {
        // The access model may be null; the extra is still put, so callers must handle a null
        // value.
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(EXTRA_RESULT_APPOINTMENT_ACCESS, appointmentAccessModel)
        })
        finish()
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // Dispatches on the fragment tag. "CANCEL_NEW_APPOINTMENT_TAG" is the tag used by the
        // close listener below.
        when (dialog.tag) {
            ("CANCEL_NEW_APPOINTMENT_TAG") -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    xitiManager.sendAction(
                        String.format(
                            "Prendre_RdV::%1\$s::Annuler_RdV_En_Cours::Clic_Annuler_RdV",
                            appointmentToEdit?.place
                        )
                    )
                    // Confirming abandons the whole flow with no result set here; the analytics
                    // label uses the edited appointment's place, which is null for a new booking.
                    finish()
                } else {
                    dialog.dismiss()
                }
            }
            ("TAG_DIALOG_CANCEL_APPOINTMENT") -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // If the dialog has no arguments, no cancellation is requested, but the dialog
                    // is still dismissed below.
                    val appointmentIndex =
                        dialog.arguments?.getInt("ARG_DIALOG_APPOINTMENT_INDEX")
                    if (appointmentIndex != null) {
                        // Starts the CancelAppointmentLoading, AppointmentDeleted or
                        // CancelAppointmentError sequence handled in handleUiState.
                        viewModel.cancelAppointment(wsagdContextExtra, appointmentIndex)
                    }
                }
                dialog.dismiss()
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        updateToolbar(controller, destination, arguments)
    }

    private fun updateToolbar(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val startDestinationId = controller.graph.startDestinationId
        // Both values are taken from the new destination's arguments, and missing keys reset them
        // to empty.
        appointmentNature = arguments?.getString("appointmentNature").orEmpty()
        appointmentPlace = arguments?.getString("appointmentPlace").orEmpty()

        // The first matching branch wins. A reasons screen with both nature and place set and no
        // nature extra gets a close toolbar titled by place. A reasons or schedule screen that is
        // the graph's start gets only a back toolbar. The confirmation screen gets none, and
        // everything else, including non-start reasons screens without a place, falls to the close
        // toolbar.
        when {
            // The phone number screen passes the phone channel code as its place, which makes the
            // close listener switch channel to PHONE.
            destination.id == R.id.takeAppointmentPhoneNumberFragment ->
                setupBackCloseToolbar(Channel.PHONE.code)

            destination.id == R.id.takeAppointmentReasons
                    && appointmentNature.isNotBlank()
                    && appointmentPlace.isNotBlank()
                    && extraNature == null ->
                setupBackCloseToolbar(appointmentPlace)

            destination.id == R.id.takeAppointmentReasons
                    && destination.id == startDestinationId ->
                setupBackToolbar()

            destination.id == R.id.chooseAppointmentScheduleFragment
                    && destination.id == startDestinationId ->
                setupBackToolbar()

            destination.id == R.id.takeAppointmentConfirm ->
                setupNoneActionToolbar()

            else ->
                setupBackCloseToolbar(appointmentPlace)
        }
    }

    private fun setupBackToolbar() {
        initToolbar(
            R.id.take_appointment_toolbar,
            2,
            R.string.take_appointment_toolbar
        )
    }

    private fun setupBackCloseToolbar(appointmentPlace: String) {
        // The listener captures the place passed here, so each destination change rebuilds it with
        // the current value.
        initToolbar(
            R.id.take_appointment_toolbar,
            3,
            R.string.take_appointment_toolbar
        )
            .setCloseButtonListener {
                // The extra action is sent only when the captured place equals the phone channel
                // code; it also switches the shared channel field before the page is sent.
                if (appointmentPlace == Channel.PHONE.code) {
                    channel = Channel.PHONE
                    xitiManager.sendAction(
                        String.format(
                            "Prendre_RdV::%1\$s::Choix_Numero::Clic_Fermer",
                            appointmentPlace
                        )
                    )
                }
                xitiManager.sendPage(
                    String.format(
                        "Prendre_RdV::%1\$s::Annuler_RdV_En_Cours",
                        channel.code
                    )
                )
                // The dialog is not cancelable, so only its buttons close it. Its tag must stay
                // equal to the string matched in onClick, or confirming will do nothing.
                RoundedBottomSheetDialogFragment.Builder()
                    .setTitle(getString(R.string.appointment_cancel_new_appointment_title))
                    .setMessage(getString(R.string.appointment_cancel_new_appointment_message))
                    .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
                    .setPositiveButton(getString(R.string.appointment_cancel_new_appointment_valid))
                    .setNegativeButton(getString(R.string.no))
                    .setAnimation(
                        R.raw.compagnon_alert
                    )
                    .setCancelable(false)
                    .create()
                    .show(supportFragmentManager, "CANCEL_NEW_APPOINTMENT_TAG")
            }
    }

    private fun setupNoneActionToolbar() {
        initToolbar(
            R.id.take_appointment_toolbar,
            0,
            R.string.take_appointment_toolbar
        )
    }

    private fun getDestinationToChooseSchedule(
        appointmentReasons: AppointmentReasonsModel
    ): Pair<Int, Bundle>? {
        // Matches both codes against the Double extras. With no entry matching the pair, the
        // method returns null and the default reasons screen is used.
        val reason = appointmentReasons.reasons.firstOrNull {
            it.natureCode == extraNature && it.reasonCode == extraReason
        } ?: return null
        // The view model builds a fresh appointment from the matched reason and the launch
        // context.
        val appointmentModel = viewModel.createAppointment(wsagdContextExtra, reason)
        // Durations are copied per channel from the matched reason so the schedule screen can use
        // the channel-specific value.
        val duration = AppointmentDurationModel(
            reason.agencyDuration,
            reason.phoneDuration,
            reason.visioDuration
        )
        return R.id.chooseAppointmentScheduleFragment to
                ChooseAppointmentScheduleFragment.createArguments(
                    wsagdContextExtra,
                    appointmentModel,
                    duration
                )
    }

    private fun getDestinationToPreciseReason(
        appointmentReasons: AppointmentReasonsModel
    ): Pair<Int, Bundle> {
        // Uses the label of the first reason whose nature code equals the extra; it is passed as
        // the precise reason to pre-select on the reasons screen.
        val preciseReason: String =
            appointmentReasons.reasons.firstOrNull {
                it.natureCode == extraNature
            }?.natureLabel.toString()
        return R.id.takeAppointmentReasons to AppointmentReasonsFragment.createArguments(
            appointmentReasons,
            preciseReason
        )
    }

    private fun getDestinationToModifyAppointment(
        appointmentReasons: AppointmentReasonsModel
    ): Pair<Int, Bundle>? {
        val appointmentToModify = appointmentToEdit ?: return null
        val reason =
            appointmentReasons.reasons.firstOrNull {
                it.reasonLabel == appointmentToModify.reason
            }
        // With no matching label, every channel duration is 0.0 and both codes below become 0.0f.
        val duration = AppointmentDurationModel(
            reason?.agencyDuration ?: 0.0,
            reason?.phoneDuration ?: 0.0,
            reason?.visioDuration ?: 0.0
        )
        // Overwrites codes and context on the cached appointmentToEdit instance, converting the
        // Double codes to Float. The schedule screen therefore receives the launch context, not
        // whatever context the appointment carried before.
        appointmentToModify.apply {
            reasonCode = reason?.reasonCode?.toFloat() ?: 0.0f
            natureCode = reason?.natureCode?.toFloat() ?: 0.0f
            wsagdContext = wsagdContextExtra
        }
        return R.id.chooseAppointmentScheduleFragment to
                ChooseAppointmentScheduleFragment.createArguments(
                    appointmentToModify.wsagdContext,
                    appointmentToModify,
                    duration
                )
    }
}
