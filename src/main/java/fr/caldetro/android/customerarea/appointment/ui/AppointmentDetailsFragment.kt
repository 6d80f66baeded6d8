/*
 * Shows the details of one booked appointment and lets the user add it to the device calendar,
 * start its video session, edit its comment, modify it or cancel it. Rendering follows the view
 * model's appointmentDetailsUiState flow. A loading state flips the root ViewFlipper to its first
 * child. A success state binds the appointment into the second child and then handles the nested
 * deletion state. The last bound appointment is cached in a field so that repeated emissions of an
 * equal appointment do not rebind the views, while dialogs are told apart by tag in onClick and
 * results from the modify screen and the permission request arrive through launchers held as
 * properties.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.chip.Chip
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.AppointmentHelper
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.utils.CalendarUtils
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.simba.widget.ReminderView
import org.joda.time.DateTime
import org.joda.time.LocalTime

class AppointmentDetailsFragment : BaseFragmentNoPresenter() {
    /**
     * Scoped to the appointment listing/detail navigation graph, so this screen and the other
     * destinations of that graph share one instance while the graph stays on the back stack.
     */
    private val viewModel: AppointmentViewModel by navGraphViewModels(R.id.nav_graph_appointment_listing_detail)

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. RESULT_OK hands the returned access model to
     * onModifyAppointmentResult. Result code 3 invalidates the list with the same extra and pops
     * back through the listing destination itself. Every other code, RESULT_CANCELED included, is
     * ignored.
     */
    private val modifyAppointmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> onModifyAppointmentResult(
                result.data?.let {
                    // Both result.data and the extra may be missing, so the value handed on can be
                    // null.
                    IntentCompat.getParcelableExtra(it, "EXTRA_RESULT_APPOINTMENT_ACCESS", AppointmentAccessModel::class.java)
                }
            )

            3 -> {
                viewModel.invalidateAppointmentList(
                    result.data?.let {
                        IntentCompat.getParcelableExtra(it, "EXTRA_RESULT_APPOINTMENT_ACCESS", AppointmentAccessModel::class.java)
                    }
                )
                // inclusive = true removes appointmentListingFragment as well as every entry above
                // it, and the third argument asks the navigation library to save the state of the
                // popped entries.
                findNavController().popBackStack(R.id.appointmentListingFragment, true, true)
            }
        }
    }

    /**
     * Permission results are routed to onCalendarPermissionResult, which reacts only to a refusal.
     */
    private val calendarPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onCalendarPermissionResult
    )

    /**
     * Holds wsagdContext, which is passed unchanged to the cancel call, the comment screen and the
     * modify screen.
     */
    private val args: AppointmentDetailsFragmentArgs by navArgs()

    /**
     * The root view of the layout: child 0 is the loading page and child 1 is the details content,
     * as selected in handleUiState.
     */
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var appointmentScheduleTextView: TextView
    private lateinit var addToAgendaButton: ImageButton
    private lateinit var placeChip: Chip
    /**
     * Child 0 shows the address or phone text, and child 1 holds the start-video button.
     */
    private lateinit var appointmentPlaceViewFlipper: ViewFlipper
    private lateinit var appointmentAddressOrPhoneTextView: TextView
    private lateinit var advisorNameTextView: TextView
    private lateinit var reasonTextView: TextView
    private lateinit var documentReminderView: ReminderView
    private lateinit var commentLabelTextView: TextView
    private lateinit var commentTextView: TextView
    private lateinit var editCommentButton: Button
    private lateinit var startVideoButton: Button
    private lateinit var editAppointmentButton: Button
    private lateinit var cancelAppointmentButton: Button

    /**
     * The appointment currently bound to the views. It is compared against each success state to
     * skip redundant rebinding, and dialog callbacks read its place code for their tracking
     * strings.
     */
    private var appointment: AppointmentsQuery.Appointment? = null

    companion object {
        /**
         * These tags are the only thing onClick uses to tell the cancel dialog and the download
         * dialog apart.
         */
        private const val CANCEL_APPOINTMENT_ALERT_TAG = "CANCEL_APPOINTMENT"
        /**
         * Key under which the appointment index travels inside the cancel dialog's own fragment
         * arguments, so the index survives recreation of that dialog.
         */
        private const val APPOINTMENT_INDEX_ARGUMENT = "APPOINTMENT_INDEX"
        private const val WEBEX_DOWNLOAD_DIALOG_TAG = "TAG_DIALOG_DOWNLOAD_WEBEX"

        /**
         * The key "wsagdContext" matches the property read through args.wsagdContext, so a bundle
         * built here can serve as this fragment's navigation arguments.
         */
        @VisibleForTesting
        fun createArguments(wsagdContext: String): Bundle {
            return bundleOf("wsagdContext" to wsagdContext)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout root must be a ViewFlipper, because initViews casts the root view to one.
        return inflater.inflate(R.layout.fragment_appointment_details, container, false)
    }

    /**
     * Views are looked up before collection starts, because handleUiState writes to the lateinit
     * fields on the first emission. Passing viewLifecycleOwner ties the collection to the view
     * rather than to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)

        viewModel.appointmentDetailsUiState.collectWith(viewLifecycleOwner) {
            handleUiState(state = it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cached appointment makes the first success emission after the view is
        // recreated rebind the new views instead of being skipped as unchanged.
        appointment = null
    }

    /**
     * super.onClick runs first for every dialog, and the tag then selects the handling. Only the
     * positive button of either dialog does anything here, so the download dialog's neutral button
     * reaches only the base class.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            CANCEL_APPOINTMENT_ALERT_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // If the dialog has no arguments, nothing is sent; if the key is missing,
                    // getInt returns 0.
                    dialog.arguments?.run {
                        val appointmentIndex = getInt(APPOINTMENT_INDEX_ARGUMENT)
                        xitiManager.sendAction(
                            String.format(
                                "Prendre_RdV::%1\$s::Popin_Annuler_RdV_Pris::Clic_Oui_Annuler_RdV",
                                appointment?.place,
                            )
                        )
                        // The index comes from the dialog's arguments, which onCancelAppointment
                        // filled, so it names the appointment the dialog was opened for.
                        viewModel.cancelAppointment(args.wsagdContext, appointmentIndex)
                    }
                }
            }
            WEBEX_DOWNLOAD_DIALOG_TAG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    xitiManager.sendAction(
                        "Prendre_RdV::Detail_RdV_Pris::Popin_Demarrer_Visio::Clic_Telecharger_Webex"
                    )
                    // Opens the store page for the same package that onStartAppointmentVideo
                    // targets.
                    IntentHelper.launchPlayStore(requireActivity(), "com.cisco.webex.meetings")
                }
            }
        }
    }

    private fun initViews(view: View) {
        // The cast succeeds only while the inflated layout's root is a ViewFlipper.
        viewFlipper = view as ViewFlipper
        appointmentScheduleTextView = view.findViewById(R.id.tv_appointment_schedule)
        addToAgendaButton = view.findViewById(R.id.button_add_to_agenda)
        placeChip = view.findViewById(R.id.chip_place)
        appointmentPlaceViewFlipper =
            view.findViewById(R.id.view_flipper_appointment_place)
        appointmentAddressOrPhoneTextView =
            view.findViewById(R.id.tv_appointment_agency_address_or_phone)
        advisorNameTextView = view.findViewById(R.id.tv_advisor_name)
        reasonTextView = view.findViewById(R.id.tv_appointment_reason)
        documentReminderView = view.findViewById(R.id.reminder_view_appointment_document)
        commentLabelTextView = view.findViewById(R.id.tv_appointment_comment_label)
        commentTextView = view.findViewById(R.id.tv_appointment_comment)
        editCommentButton = view.findViewById(R.id.button_edit_comment)
        startVideoButton = view.findViewById(R.id.btn_start_video)
        editAppointmentButton = view.findViewById(R.id.button_edit_appointment)
        cancelAppointmentButton = view.findViewById(R.id.button_cancel_appointment)
    }

    /**
     * Three handleUiState overloads exist. This one dispatches on the top-level state and passes a
     * success state to the overload that takes the Success subtype.
     */
    private fun handleUiState(state: AppointmentDetailsUiState) = when (state) {
        is AppointmentDetailsUiState.Loading -> {
            showProgressDialog()
            // Shows the loading page and removes the add-to-agenda listener, so a tap during
            // loading cannot add the previously bound appointment.
            viewFlipper.displayedChild = 0
            addToAgendaButton.setOnClickListener(null)
        }
        is AppointmentDetailsUiState.Success -> handleUiState(state = state)
    }

    private fun handleUiState(state: AppointmentDetailsUiState.Success) {
        // The comparison uses equals. An equal appointment emitted again therefore skips hiding
        // the progress dialog, setting the listener, binding and page tracking.
        if (state.appointment != appointment) {
            appointment = state.appointment
            hideProgressDialog()
            viewFlipper.displayedChild = 1
            addToAgendaButton.setOnClickListener { onAddToAgendaWhenGranted(state.appointment) }
            bindContent(state.appointment)
        }
        // Runs on every success emission, even when the appointment is unchanged, so deletion
        // progress is always reflected.
        handleUiState(state = state.deletionUiState)
    }

    // Explains the need for calendar access when any permission was refused
    private fun onCalendarPermissionResult(results: Map<String, Boolean>) {
        // For an empty result map, all returns true, so no explanation is shown.
        val allGranted = results.values.all { it }
        // A grant does not add the event by itself. The user taps the agenda button again, and
        // that tap then finds the permissions granted.
        if (!allGranted) {
            showCalendarPermissionReason()
        }
    }

    /**
     * Checks the calendar permissions on each tap. The event is built only when all of them are
     * already granted; otherwise CalendarUtils.CALENDAR_PERMISSIONS are requested.
     */
    private fun onAddToAgendaWhenGranted(appointment: AppointmentsQuery.Appointment) {
        val calendarUtils = CalendarUtils(requireContext())
        if (calendarUtils.allPermissionsForCalendarGranted()) {
            addToAgenda(appointment)
        } else {
            calendarPermissionLauncher.launch(CalendarUtils.CALENDAR_PERMISSIONS)
        }
    }

    /**
     * Builds the calendar event from the appointment's date plus its start and end times, a
     * location that depends on the place code, and an optional document reminder.
     */
    private fun addToAgenda(appointment: AppointmentsQuery.Appointment) {
        val title = getString(R.string.appointment_calendar_title, displayName(appointment.advisor))
        // DateTime.parse throws on text it cannot parse, and so do the LocalTime.parse calls
        // below; nothing here catches that.
        val date = DateTime.parse(appointment.date)
        val startHour = LocalTime.parse(appointment.startHour)
        // Only the hour and minute are copied from the parsed time, so startHour 09:30 and endHour
        // 10:15 give an event from 9:30 to 10:15 on the appointment's day. The seconds and
        // milliseconds of the parsed date are kept.
        val startDate = date
            .withHourOfDay(startHour.getHourOfDay())
            .withMinuteOfHour(startHour.getMinuteOfHour())
        val endHour = LocalTime.parse(appointment.endHour)
        val endDate = date
            .withHourOfDay(endHour.getHourOfDay())
            .withMinuteOfHour(endHour.getMinuteOfHour())
        // The agency set is checked first, and a missing agency name or address becomes an empty
        // string on its side of the newline. Any code not matched by a branch gives an empty
        // location.
        val location = when (appointment.place) {
            in AppointmentViewModel.Place.agency ->
                "${appointment.agencyName ?: ""}\n${appointment.agencyAddress ?: ""}"

            "TL" -> appointment.phoneNumber
            "VI" -> appointment.visioUrl ?: ""
            else -> ""
        }
        // Null entries are dropped before joining, so the documents [A, null, B] give "A, B." A
        // list holding only nulls, or no list at all, gives no reminder.
        val documentList = appointment.documents?.filterNotNull()
        val reminder = if (documentList.isNullOrEmpty()) {
            null
        } else {
            getString(R.string.appointment_documents_reminder, "${documentList.joinToString()}.")
        }

        // A missing reminder is sent as an empty string, and the start and end are passed as epoch
        // milliseconds.
        startActivity(
            AppointmentHelper.getCalendarIntent(
                title,
                location,
                reminder ?: "",
                startDate.millis,
                endDate.millis
            )
        )
    }

    /**
     * The positive button opens the screen from AppointmentHelper.getCalendarSettingIntent; the
     * negative button only closes the dialog.
     */
    private fun showCalendarPermissionReason() {
        DialogUtils.showAlertDialog(
            object : AlertDialogListener {
                override fun onClickPositive() {
                    startActivity(AppointmentHelper.getCalendarSettingIntent(requireActivity()))
                }

                override fun onClickNegative() {
                }

            },
            requireContext(),
            R.string.permission_appointment_calendar_title,
            R.string.permission_appointment_agenda,
            R.string.permission_dialog_denied_button_param,
            R.string.permission_dialog_denied_button_cancel
        )
    }

    /**
     * Adds a dot after the civility only when it is exactly "M". Civility M, first name A and last
     * name B give "M. A B"; any other civility is followed directly by the space.
     */
    private fun displayName(advisor: AppointmentsQuery.Advisor): String {
        val dot = if (advisor.civility == "M") "." else ""
        return "${advisor.civility}${dot} ${advisor.firstName} ${advisor.lastName}"
    }

    /**
     * Called only from the success handler when the appointment differs from the cached one, so
     * the page tracking string with the place code is sent once per appointment bound to a view.
     */
    private fun bindContent(appointment: AppointmentsQuery.Appointment) {
        xitiManager.sendPage(
            String.format(
                "Prendre_RdV::%1\$s::Detail_RdV_Pris",
                appointment.place,
            )
        )

        appointmentScheduleTextView.text = getString(
            R.string.appointment_date_hour_time,
            viewModel.displayDate(appointment.date),
            viewModel.displayTime(appointment.startHour),
            viewModel.displayTime(appointment.endHour),
        )

        // The chip is hidden when parsePlace returns empty text, so no blank chip is shown.
        placeChip.text = viewModel.parsePlace(requireContext(), appointment.place)
        placeChip.visibility = if (placeChip.text.isEmpty()) GONE else VISIBLE

        bindPlaceContent(appointment)

        advisorNameTextView.text = displayName(appointment.advisor)
        reasonTextView.text = "${appointment.natureLabel}, ${appointment.reasonLabel}"

        bindReminderDocumentContent(appointment)
        bindCommentContent(appointment)

        // canModifyAppointment is nullable; null counts as false and hides the button.
        if (appointment.canModifyAppointment == true) {
            editAppointmentButton.visibility = VISIBLE
            editAppointmentButton.setOnClickListener {
                xitiManager.sendAction(
                    String.format(
                        "Prendre_RdV::%1\$s::Detail_RdV_Pris::Clic_Modifier_RdV",
                        appointment.place,
                    )
                )
                onEditAppointment(appointment)
            }
        } else {
            editAppointmentButton.visibility = GONE
        }

        // The cancel listener is set for every appointment, and this method never changes the
        // cancel button's visibility.
        cancelAppointmentButton.setOnClickListener {
            xitiManager.sendAction(
                String.format(
                    "Prendre_RdV::%1\$s::Detail_RdV_Pris::Clic_Annuler_RdV",
                    appointment.place,
                )
            )
            onCancelAppointment(appointment)
        }
    }

    /**
     * The TL code and the agency places share flipper child 0 with different text. VI uses child
     * 1, and any other code hides the whole flipper.
     */
    private fun bindPlaceContent(appointment: AppointmentsQuery.Appointment) {
        when (appointment.place) {
            "TL" -> {
                appointmentPlaceViewFlipper.visibility = VISIBLE
                appointmentPlaceViewFlipper.displayedChild = 0

                appointmentAddressOrPhoneTextView.text =
                    getString(R.string.appointment_tel, appointment.phoneNumber)
            }
            in AppointmentViewModel.Place.agency -> {
                appointmentPlaceViewFlipper.visibility = VISIBLE
                appointmentPlaceViewFlipper.displayedChild = 0

                appointmentAddressOrPhoneTextView.text =
                    "${appointment.agencyName ?: ""}\n${appointment.agencyAddress ?: ""}"
            }
            "VI" -> {
                appointmentPlaceViewFlipper.visibility = VISIBLE
                appointmentPlaceViewFlipper
                    .displayedChild = 1

                // The listener captures this appointment's visioUrl; a null or unparsable value
                // makes the tap do nothing.
                startVideoButton.setOnClickListener {
                    onStartAppointmentVideo(appointment.visioUrl)
                }
            }
            else -> appointmentPlaceViewFlipper.visibility = GONE
        }
    }

    /**
     * Opens the video URL in the single package set on the intent. A null URL, or one whose
     * parsing throws, ends the method with no tracking and no dialog; the exception is logged.
     */
    private fun onStartAppointmentVideo(url: String?) {
        val uri = url?.let {
            try {
                Uri.parse(url)
            } catch (e: Exception) {
                GlobalLogger.log(e)
                null
            }
        }

        uri?.also {
            xitiManager.sendAction(
                String.format(
                    "Prendre_RdV::%1\$s::Detail_RdV_Pris::Clic_Demarrer_Visio",
                    appointment?.place,
                )
            )
            // setPackage restricts the view intent to that package. resolveActivity therefore
            // returns null when no activity in that package handles the URI, and the install
            // dialog is shown instead.
            val webexIntent = Intent(Intent.ACTION_VIEW, uri)
                .setPackage("com.cisco.webex.meetings")
            if (webexIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(webexIntent)
            } else {
                showWebexInstallationDialog()
            }
        }
    }

    /**
     * The reminder is shown whenever at least one entry is non-null. The message depends on the
     * place code, and the documents are joined with ", " and closed with a dot.
     */
    private fun bindReminderDocumentContent(appointment: AppointmentsQuery.Appointment) {
        val documentReminderList = appointment.documents ?: emptyList()
        if (documentReminderList.any { it != null }) {
            // A place code that no branch matches gives null. That becomes an empty message, while
            // the document list is still shown.
            @StringRes val reminderMessage: Int? = when (appointment.place) {
                in AppointmentViewModel.Place.agency ->
                    R.string.appointment_bring_document

                "VI", "TL", "CC" -> R.string.appointment_prepare_document
                "AU" -> R.string.appointment_bring_document
                else -> null
            }
            documentReminderView.visibility = VISIBLE
            documentReminderView.setText(
                reminderMessage?.let(documentReminderView.context::getString) ?: "",
                "${documentReminderList.joinToString()}."
            )
        } else {
            documentReminderView.visibility = GONE
        }
    }

    /**
     * The branches are tried in order. An editable appointment always gets the editable layout,
     * whatever its comment. Otherwise a non-blank comment is shown read-only, and otherwise the
     * whole comment block is hidden; for example, canModifyAppointment null with a comment of only
     * spaces falls to the last branch.
     */
    private fun bindCommentContent(appointment: AppointmentsQuery.Appointment) {
        when {
            appointment.canModifyAppointment == true -> {
                bindCommentContentWithEditableAppointment(appointment)
            }
            appointment.clientComment.isNullOrBlank().not() -> {
                bindCommentContentWithClientComment(appointment)
            }
            else -> {
                bindCommentContentWithNoComment()
            }
        }
    }

    /**
     * The button label switches between modify and add depending on whether the comment is blank.
     * Its listener passes the current comment, possibly null, to the comment screen.
     */
    private fun bindCommentContentWithEditableAppointment(
        appointment: AppointmentsQuery.Appointment,
    ) {
        commentLabelTextView.visibility = VISIBLE
        editCommentButton.visibility = VISIBLE

        editCommentButton.setOnClickListener {
            onEditAppointmentComment(
                appointment.appointmentIndex,
                appointment.clientComment,
            )
        }
        if (appointment.clientComment.isNullOrBlank().not()) {
            commentTextView.visibility = VISIBLE
            commentTextView.text = appointment.clientComment
            editCommentButton.setText(R.string.appointment_modify_comment)
        } else {
            commentTextView.visibility = GONE
            editCommentButton.setText(R.string.appointment_add_comment)
        }
    }

    private fun bindCommentContentWithClientComment(
        appointment: AppointmentsQuery.Appointment,
    ) {
        commentLabelTextView.visibility = VISIBLE
        commentTextView.visibility = VISIBLE
        commentTextView.text = appointment.clientComment
        editCommentButton.visibility = GONE
        // The listener is cleared as well as hidden, so a listener set by an earlier bind of an
        // editable appointment cannot fire.
        editCommentButton.setOnClickListener(null)
    }

    private fun bindCommentContentWithNoComment() {
        commentLabelTextView.visibility = GONE
        commentTextView.visibility = GONE
        editCommentButton.visibility = GONE
        editCommentButton.setOnClickListener(null)
    }

    /**
     * Navigates to the comment screen with the same wsagdContext; orEmpty sends a null comment as
     * an empty string.
     */
    private fun onEditAppointmentComment(
        appointmentId: Int,
        appointmentComment: String?,
    ) {
        findNavController().navigate(
            AppointmentDetailsFragmentDirections
                .actionAppointmentDetailsFragmentToAppointmentDetailsCommentFragment(
                    args.wsagdContext,
                    appointmentId,
                    appointmentComment.orEmpty(),
                )
        )
    }

    /**
     * Copies the displayed fields into a new AppointmentModel with editAppointment = true and
     * starts TakeAppointmentActivity through modifyAppointmentLauncher, so the outcome returns to
     * that launcher's callback.
     */
    private fun onEditAppointment(appointment: AppointmentsQuery.Appointment) {
        val model = AppointmentModel().apply {
            reason = appointment.reasonLabel
            nature = appointment.natureLabel
            date = appointment.date
            startHour = appointment.startHour
            endHour = appointment.endHour
            place = appointment.place
            advisorName = displayName(appointment.advisor)
            phoneNumber = appointment.phoneNumber
            appointmentIndex = appointment.appointmentIndex
            editAppointment = true
            clientComment = appointment.clientComment
        }
        val intent = TakeAppointmentActivity.newIntent(requireContext(), args.wsagdContext, model)
        modifyAppointmentLauncher.launch(intent)
    }

    /**
     * Sends the popup page tracking, then shows a non-cancelable yes/no sheet. The confirmation is
     * handled in onClick under CANCEL_APPOINTMENT_ALERT_TAG.
     */
    private fun onCancelAppointment(appointment: AppointmentsQuery.Appointment) {
        xitiManager.sendPage(
            String.format(
                "Prendre_RdV::%1\$s::Popin_Annuler_RdV_Pris",
                appointment.place,
            )
        )
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_alert)
            .setTitle(getString(R.string.appointment_cancel))
            .setMessage(
                getString(
                    R.string.appointment_drawer_message_cancel,
                    viewModel.displayDate(appointment.date),
                    viewModel.displayTime(appointment.startHour),
                    viewModel.displayTime(appointment.endHour),
                )
            )
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .setCancelable(false)
            .create().apply {
                // Arguments already set by the builder are kept, and the appointment index is
                // added to them; onClick reads it back with the same key.
                arguments = (arguments ?: Bundle()).apply {
                    putInt(APPOINTMENT_INDEX_ARGUMENT, appointment.appointmentIndex)
                }
            }.show(childFragmentManager, CANCEL_APPOINTMENT_ALERT_TAG)
    }

    /**
     * The tracking string uses the cached appointment field, so the place is formatted as null
     * when no appointment is bound. In onClick, the positive button opens the store and the
     * neutral button is not acted on.
     */
    private fun showWebexInstallationDialog() {
        xitiManager.sendPage(
            String.format(
                "Prendre_RdV::%1\$s::Detail_RdV_Pris::Popin_Demarrer_Visio",
                appointment?.place,
            )
        )
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.appointment_drawer_title_in_video))
            .setMessage(getString(R.string.appointment_drawer_message_in_video))
            .setPositiveButton(getString(R.string.appointment_drawer_download_webex))
            .setNeutralButton(getString(R.string.appointment_drawer_download_webex_later))
            .setCancelable(false)
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .create()
            .show(childFragmentManager, WEBEX_DOWNLOAD_DIALOG_TAG)
    }

    /**
     * Handles the nested deletion state on every success emission. Loading shows the progress
     * dialog. An error hides it and shows a network error with the default message source. Success
     * hides it and pops this screen.
     */
    private fun handleUiState(state: AppointmentDeletionUiState?) {
        when (state) {
            null -> Unit
            AppointmentDeletionUiState.Loading -> showProgressDialog()
            is AppointmentDeletionUiState.Error -> {
                hideProgressDialog()
                showNetworkError(state.throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
            }
            AppointmentDeletionUiState.Success -> {
                hideProgressDialog()
                findNavController().popBackStack()
            }
        }

        // Runs after every branch, null included, so consumeAppointmentDeletion is called on each
        // pass through this method.
        viewModel.consumeAppointmentDeletion()
    }

    /**
     * Handles RESULT_OK from the modify screen. The list is invalidated with the returned access
     * model, which may be null, and only this screen is popped, unlike result code 3, which also
     * removes the listing.
     */
    private fun onModifyAppointmentResult(appointmentAccessModel: AppointmentAccessModel?) {
        viewModel.invalidateAppointmentList(appointmentAccessModel)
        findNavController().popBackStack()
    }
}
