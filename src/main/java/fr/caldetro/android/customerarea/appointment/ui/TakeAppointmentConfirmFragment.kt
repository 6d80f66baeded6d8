/*
 * Shows the confirmation screen for a booked appointment, using the booking and related values
 * taken from navigation arguments. onCreate asks the view model whether Webex is installed, and
 * onViewCreated starts collecting the view model's UI state. A Success state fills in the date
 * text, picks a layout from the place code ("AG" or "TL" versus "VI") and wires the end and
 * calendar buttons. It then passes its nested terminate state on, which drives the progress dialog
 * and tells the navigation listener that the flow is finished. Adding the appointment to the
 * calendar checks permissions first and requests them through a launcher registered when the
 * fragment is constructed.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.AppointmentHelper
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.utils.AppTextUtils
import fr.caldetro.android.customerarea.utils.CalendarUtils
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.utils.DateTimeUtils
import fr.caldetro.android.customerarea.utils.DialogUtils

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class TakeAppointmentConfirmFragment : BaseFragmentNoPresenter() {

    private lateinit var dateTimeView: TextView
    private lateinit var reminderNoticeView: TextView
    private lateinit var reminderCardView: CardView
    private lateinit var reminderBringOrPrepareView: TextView
    private lateinit var documentListView: TextView
    private lateinit var webexNoticeView: TextView
    private lateinit var webexButton: Button
    private lateinit var endButton: Button
    private lateinit var calendarButton: Button

    private val viewModel by viewModels<TakeAppointmentConfirmViewModel>()

    private val args by navArgs<TakeAppointmentConfirmFragmentArgs>()
    /**
     * These are read lazily because the navigation arguments bundle is only available after the
     * fragment has been instantiated, so reading args during field initialisation would fail.
     */
    private val bookedAppointment by lazy { args.bookedAppointment }
    private val wsagdContext by lazy { args.wsagdContext }
    private val oldAppointmentId by lazy { args.oldAppointmentId }
    private val reason by lazy { args.reason }

    /**
     * The launcher is registered as a field initialiser because registerForActivityResult must be
     * called before the fragment reaches the created state; registering it later throws.
     */
    private val calendarPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCalendarPermissionResult(it)
        }

    /**
     * This stays null when the host activity does not implement the interface, and then completion
     * calls are skipped.
     */
    private var listener: TakeAppointmentNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TakeAppointmentNavigationListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_appointment_confirm, container, false)

        dateTimeView = view.findViewById(R.id.appointment_confirm_date_time)
        reminderNoticeView = view.findViewById(R.id.appointment_confirm_reminder_notice)
        reminderCardView = view.findViewById(R.id.appointment_confirm_reminder_documents)
        reminderBringOrPrepareView = view.findViewById(R.id.appointment_confirm_reminder_bring_or_prepare)
        documentListView = view.findViewById(R.id.appointment_confirm_reminder_documents_list)
        webexNoticeView = view.findViewById(R.id.appointment_confirm_webex_notice)
        webexButton = view.findViewById(R.id.appointment_confirm_download_webex_button)
        endButton = view.findViewById(R.id.appointment_confirm_end_button)
        calendarButton = view.findViewById(R.id.appointment_confirm_add_to_calendar_button)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle owner because the handlers write to views that
        // are inflated in onCreateView and replaced whenever the view is recreated.
        viewModel.uiState.collectWith(viewLifecycleOwner, ::handleUiState)
        xitiManager.sendPage("Prendre_RdV::Confirmation_${bookedAppointment.place}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check is started here rather than in onViewCreated so that it runs once per fragment
        // instance, not again each time the view is rebuilt.
        viewModel.isWebexInstalled()
    }

    /**
     * Every Success emission renders the whole screen again, including the click listeners, and
     * then hands the nested terminate state to the overload below.
     */
    private fun handleUiState(uiState: TakeAppointmentConfirmUiState) {
        when (uiState) {
            is TakeAppointmentConfirmUiState.Loading -> showProgressDialog()
            is TakeAppointmentConfirmUiState.Success -> {
                handleSuccessState(uiState.webexIsInstalled)
                handleUiState(uiState.terminateConfirmUiState)
            }
        }
    }

    private fun handleSuccessState(webexIsInstalled: Boolean) {
        hideProgressDialog()
        // The date is formatted with full day and month names, and its first character is
        // uppercased with Locale.ROOT. Each hour has its colon replaced, so "09:30" becomes
        // "09h30".
        dateTimeView.text = getString(
            R.string.appointment_confirm_date_time,
            DateTimeUtils.getFormattedDateTime(bookedAppointment.date, DateTimeFormat.forPattern("EEEEE dd MMMMM"))
                .replaceFirstChar { it.uppercase(Locale.ROOT) },
            bookedAppointment.startHour.replace(":", "h"),
            bookedAppointment.endHour.replace(":", "h")
        )
        // The Webex download button is hidden by default, and only the visio branch without Webex
        // shows it again. A place code other than "AG", "TL" or "VI" leaves the rest of the layout
        // at its XML defaults.
        webexButton.isGone = true
        when (bookedAppointment.place) {
            "AG", "TL" -> initForPhoneOrAgencyAppointment()
            "VI" -> initForVisioAppointment(webexIsInstalled)
        }
        endButton.setOnClickListener {
            xitiManager.sendAction("Prendre_RdV::Confirmation_${bookedAppointment.place}::Clic_Terminer")
            viewModel.terminateWithGettingAppointmentAccess()
        }
        calendarButton.setOnClickListener {
            xitiManager.sendAction("Prendre_RdV::Confirmation_${bookedAppointment.place}::Clic_Ajouter_Agenda")
            onAddToAgendaWhenGranted()
        }
    }

    /**
     * A null state means termination has not started yet. Error and Success both hide the dialog
     * and end the flow, but only Success passes an appointment access model to the listener.
     */
    private fun handleUiState(uiState: TerminateConfirmUiState?) {
        if (uiState == null) return
        when (uiState) {
            TerminateConfirmUiState.Loading -> showProgressDialog()
            is TerminateConfirmUiState.Error -> {
                hideProgressDialog()
                listener?.onAppointmentCompleted()
            }
            is TerminateConfirmUiState.Success -> {
                hideProgressDialog()
                listener?.onAppointmentCompleted(uiState.appointmentAccessModel)
            }
        }
    }

    /**
     * The map goes from permission name to whether it was granted, so a single refusal is enough
     * to show the rationale dialog. When every permission is granted, this callback takes no
     * further action.
     */
    private fun onCalendarPermissionResult(results: Map<String, Boolean>) {
        if (results.values.any { !it }) {
            showCalendarPermissionReason()
        }
    }

    private fun showCalendarPermissionReason() {
        DialogUtils.showAlertDialog(
            object : AlertDialogListener {
                // The positive button opens the calendar settings screen built by
                // AppointmentHelper, where the user can grant the permission by hand.
                override fun onClickPositive() {
                    startActivity(
                        AppointmentHelper.getCalendarSettingIntent(
                            requireActivity()
                        )
                    )
                }

                override fun onClickNegative() = Unit
            },
            requireContext(),
            R.string.permission_appointment_calendar_title,
            R.string.permission_appointment_agenda,
            R.string.permission_dialog_denied_button_param,
            R.string.permission_dialog_denied_button_cancel
        )
    }

    private fun onAddToAgendaWhenGranted() {
        if (CalendarUtils(requireContext()).allPermissionsForCalendarGranted()) {
            addToAgenda()
        } else {
            calendarPermissionLauncher.launch(CalendarUtils.CALENDAR_PERMISSIONS)
        }
    }

    /**
     * With Webex installed, the reminder notice is shown, and either the documents card or the
     * HTML Webex notice appears, depending on whether documents exist. Without Webex, the Webex
     * notice is shown, the reminder notice is hidden only when documents exist, and the download
     * button appears.
     */
    private fun initForVisioAppointment(webexIsInstalled: Boolean) {
        if (webexIsInstalled) {
            reminderNoticeView.isVisible = true
            if (!bookedAppointment.documents.isNullOrEmpty()) {
                webexNoticeView.isGone = true
                initDocumentsView()
            } else {
                webexNoticeView.isVisible = true
                webexNoticeView.text = AppTextUtils.fromHtml(getString(R.string.appointment_confirm_consult_appointment_webex))
            }
            // The end button gets the inverse style only when Webex is installed. When it is not,
            // the end button keeps its default look beside the visible download button.
            endButton.setTextAppearance(R.style.Widget_App_Button_Primary_Inverse)
            endButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.simba_white))
        } else {
            webexNoticeView.isVisible = true
            if (!bookedAppointment.documents.isNullOrEmpty()) {
                reminderNoticeView.isGone = true
                initDocumentsView()
            } else {
                reminderNoticeView.isVisible = true
            }

            webexButton.isVisible = true
            webexButton.setOnClickListener {
                xitiManager.sendAction("Prendre_RdV::Confirmation_${bookedAppointment.place}::Clic_Telecharger_Webex")
                // This opens the store listing for the Webex Meetings package name.
                IntentHelper.launchPlayStore(requireContext(), "com.cisco.webex.meetings")
            }
        }
    }

    /**
     * The appointment date is parsed as a DateTime, and its hour and minute are replaced from each
     * time string. For example, a startHour of "09:30" gives hourOfDay 9 and minuteOfHour 30. The
     * zone and any seconds come from the parsed date string.
     */
    private fun addToAgenda() {
        val advisor = bookedAppointment.advisor
        val date = DateTime.parse(bookedAppointment.date)
        val startHour = LocalTime.parse(bookedAppointment.startHour)
        val startDate = date
            .withHourOfDay(startHour.hourOfDay)
            .withMinuteOfHour(startHour.minuteOfHour)
        val endHour = LocalTime.parse(bookedAppointment.endHour)
        val endDate = date
            .withHourOfDay(endHour.hourOfDay)
            .withMinuteOfHour(endHour.minuteOfHour)
        val place = bookedAppointment.placeInformation
        val documents = bookedAppointment.documents

        val intent = AppointmentHelper.getCalendarIntent(
            advisor,
            place,
            documents?.let { getString(R.string.appointment_documents_reminder, it) } ?: "",
            startDate.millis,
            endDate.millis
        )
        startActivity(intent)
    }

    private fun initForPhoneOrAgencyAppointment() {
        reminderNoticeView.isVisible = true
        webexNoticeView.isGone = true
        if (!bookedAppointment.documents.isNullOrEmpty()) {
            initDocumentsView()
        }
        // Phone and agency appointments always get the inverse end-button style, the same as a
        // visio appointment with Webex installed.
        endButton.setTextAppearance(R.style.Widget_App_Button_Primary_Inverse)
        endButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.simba_white))
    }

    private fun initDocumentsView() {
        reminderCardView.isVisible = true
        // Only "AG" uses the "bring documents" wording; every other place that reaches here, "TL"
        // or "VI", uses the "prepare documents" wording.
        reminderBringOrPrepareView.text = if (bookedAppointment.place == "AG")
            getString(R.string.appointment_bring_document)
        else {
            getString(R.string.appointment_prepare_document)
        }
        // The documents value is shown exactly as received, as a single block of text.
        documentListView.text = bookedAppointment.documents
    }

}
