/*
 * Shows a summary of an appointment received through navigation arguments and lets the user add or
 * modify a comment or confirm the booking. onCreateView binds the views, and onViewCreated fills
 * them once from the model and starts collecting the view model's uiState. Confirming calls
 * bookAppointment on the view model. The fragment then shows a progress dialog on Loading. On
 * Success it hides the dialog and hands the booked appointment to the hosting listener, and on
 * Error it shows a network error. The current client comment is also written into the previous
 * back stack entry's saved state.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.google.android.material.chip.Chip

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.utils.DateTimeUtils
import fr.caldetro.android.customerarea.widget.BottomStickyButton

import java.util.Locale

import org.joda.time.format.DateTimeFormat

class TakeAppointmentSummaryFragment : BaseFragmentNoPresenter() {

    companion object {
        /**
         * Builds a bundle keyed by the same two names the fragment reads from args, so a test can
         * start the fragment with a given model and context without going through navigation.
         */
        @VisibleForTesting
        fun createArguments(
            appointmentModel: AppointmentModel,
            wsagdContext: String
        ): Bundle {
            return bundleOf(
                "appointmentModel" to appointmentModel,
                "wsagdContext" to wsagdContext
            )
        }
    }

    private val viewModel: TakeAppointmentSummaryViewModel by viewModels()
    private val args: TakeAppointmentSummaryFragmentArgs by navArgs()

    /**
     * Read on first use, which happens from onViewCreated onward, once the arguments bundle is
     * attached to the fragment.
     */
    private val appointmentModel: AppointmentModel by lazy { args.appointmentModel }
    private val wsagdContext: String by lazy { args.wsagdContext }

    private lateinit var dateTextView: TextView
    private lateinit var timeTextView: TextView
    private lateinit var placeChip: Chip

    private lateinit var advisorTextView: TextView
    private lateinit var phoneNumberView: View
    private lateinit var phoneNumberTextView: TextView
    private lateinit var placeView: View
    private lateinit var placeTextView: TextView
    private lateinit var reasonTextView: TextView
    private lateinit var commentTextView: TextView
    private lateinit var addOrModifyCommentTextView: TextView
    private lateinit var bookAppointmentButton: BottomStickyButton
    /**
     * Set only when the hosting context implements TakeAppointmentNavigationListener. Otherwise it
     * stays null, and the comment and confirmation callbacks do nothing.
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
        // Every lateinit view is bound here, so initView and the ui state handlers must not run
        // before onCreateView has returned.
        return inflater.inflate(R.layout.fragment_appointment_summary, container, false).also { view ->
            dateTextView = view.findViewById(R.id.appointment_summary_date)
            timeTextView = view.findViewById(R.id.appointment_summary_time)
            placeChip = view.findViewById(R.id.appointment_summary_chip_place)
            advisorTextView = view.findViewById(R.id.appointment_summary_advisor_value)
            phoneNumberView = view.findViewById(R.id.appointment_summary_phone_number_data)
            phoneNumberTextView = view.findViewById(R.id.appointment_summary_phone_number_value)
            placeView = view.findViewById(R.id.appointment_summary_place_data)
            placeTextView = view.findViewById(R.id.appointment_summary_place_value)
            reasonTextView = view.findViewById(R.id.appointment_summary_reason_value)
            commentTextView = view.findViewById(R.id.appointment_summary_comment_value)
            addOrModifyCommentTextView = view.findViewById(R.id.appointment_summary_advisor_comment_add_modify_text)
            bookAppointmentButton = view.findViewById(R.id.appointment_summary_book_appointment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Collection is tied to the view's lifecycle owner because the handlers touch views that
        // exist only as long as the fragment's view.
        viewModel.uiState.collectWith(viewLifecycleOwner, ::handleUiState)

        setBackNavResult()

        // The analytics page name embeds the place code, e.g. place "TL" gives
        // "Prendre_RdV::Recap_TL".
        val xitiNameLabel = "Prendre_RdV::Recap_%1\$s".format(args.appointmentModel.place)
        xitiManager.sendPage(xitiNameLabel)
    }

    private fun initView() {
        // date
        appointmentModel.date?.let {
            // Five E's and five M's request the full weekday and month names around a two-digit
            // day. The result is capitalized in the default locale so the weekday starts
            // uppercase. A null date leaves the view with its layout text.
            val formatter = DateTimeFormat.forPattern("EEEEE dd MMMMM")
            val dateString = DateTimeUtils.getFormattedDateTime(it, formatter)
            dateTextView.text = dateString.capitalize(Locale.getDefault())
        }

        // time
        val startHour = appointmentModel.startHour?.replace(":", "h") ?: ""
        // Hours such as "09:30" become "09h30". A null hour becomes an empty string, so the format
        // string still receives both arguments.
        val endHour = appointmentModel.endHour?.replace(":", "h") ?: ""
        timeTextView.text = requireContext().getString(R.string.appointment_summary_time, startHour, endHour)

        // place
        placeChip.text = requireContext().getString(
            when (appointmentModel.place) {
                "AB", "AG", "GP" -> R.string.appointment_list_item_place_agency
                "CC" -> R.string.appointment_list_item_place_at_home
                "TL" -> R.string.appointment_list_item_place_phone
                "VI" -> R.string.appointment_list_item_place_visio
                else -> R.string.appointment_list_item_place_outside
            }
        )

        // advisor name
        advisorTextView.text = appointmentModel.advisorName

        // Only the phone code and the three agency codes reveal an extra detail row, matching the
        // same groups used for the chip label. Any other place, including null, leaves both rows
        // as the layout set them.
        when (appointmentModel.place) {
            "TL" -> {
                phoneNumberView.isVisible = true

                phoneNumberTextView.text = appointmentModel.phoneNumber
            }

            // place
            "AB", "AG", "GP" -> {
                placeView.isVisible = true

                placeTextView.text = String.format(
                    "%s\n%s", appointmentModel.agencyName,
                    appointmentModel.agencyAddress
                )
            }
            else -> {}
        }

        // reason
        reasonTextView.text = requireContext().getString(
            R.string.appointment_summary_reason_value,
            appointmentModel.nature, appointmentModel.reason
        )

        // comment
        if (appointmentModel.clientComment.isNullOrEmpty()) {
            // A null or empty comment offers the add label and hides the comment text. Otherwise
            // the modify label is shown with the comment visible.
            addOrModifyCommentTextView.text = requireContext().getString(R.string.app_add)
            commentTextView.visibility = View.GONE
        } else {
            addOrModifyCommentTextView.text = requireContext().getString(R.string.app_modify)
            commentTextView.text = appointmentModel.clientComment
            commentTextView.visibility = View.VISIBLE
        }

        addOrModifyCommentTextView.setOnClickListener {
            listener?.addOrModifyComment(appointmentModel)
        }

        bookAppointmentButton.setOnClickListener {
            val xitiNameLabel =
                "Prendre_RdV::Recap_%1\$s::Clic_Confirmer_RdV".format(args.appointmentModel.place)

            xitiManager.sendAction(xitiNameLabel)

            // The booking request uses wsagdContext from the arguments, while the success path
            // passes the model's own wsagdContext field to the listener.
            viewModel.bookAppointment(wsagdContext, appointmentModel)
        }
    }

    /**
     * Any state other than Loading, Success or Error is ignored and leaves the progress dialog as
     * it is.
     */
    private fun handleUiState(uiState: BookAppointmentUiState) {
        when (uiState) {
            is BookAppointmentUiState.Loading -> showProgressDialog()
            is BookAppointmentUiState.Success -> handleSuccessUiState(uiState.appointmentResponse)
            is BookAppointmentUiState.Error -> handleErrorUiState(uiState.throwable)
            else -> {}
        }
    }

    private fun handleSuccessUiState(bookedAppointmentModel: BookedAppointmentModel) {
        // Closes the dialog opened on Loading before leaving for the confirmation step. The booked
        // result is passed along with the model's context, index and reason.
        hideProgressDialog()

        listener?.continueToConfirmAppointment(
            bookedAppointmentModel,
            appointmentModel.wsagdContext,
            appointmentModel.appointmentIndex, appointmentModel.reason
        )
    }

    private fun handleErrorUiState(throwable: Throwable) {
        hideProgressDialog()

        showNetworkError(throwable)
    }

    private fun setBackNavResult() {
        // With no previous back stack entry the handle is null and nothing is written. Because
        // this runs on every onViewCreated, the stored value is always the comment from the
        // arguments.
        val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
        savedStateHandle?.set("comment", appointmentModel.clientComment)
    }
}
