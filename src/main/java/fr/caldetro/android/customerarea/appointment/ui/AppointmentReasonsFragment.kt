/*
 * Shows a selectable list of appointment reasons in one of two modes, chosen by whether the
 * appointmentNature argument is blank: top-level reason labels, or the detailed ReasonModel
 * entries for one nature. onCreate asks the screen's own view model for the matching list.
 * onViewCreated sets the title, sends a page tag and collects UI states, which toggle the progress
 * dialog and build the list adapter. A tap sends an action tag and hands off to the host's
 * navigation listener: a top-level pick continues to the precise-reason step, while a precise pick
 * builds an appointment through the activity-scoped shared view model and continues to scheduling.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import fr.caldetro.android.customerarea.appointment.domain.ReasonModel
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView
import fr.caldetro.android.customerarea.widget.SelectionAdapter
import fr.caldetro.android.customerarea.widget.TitleSeparator
import fr.caldetro.simba.view.SelectionItem

class AppointmentReasonsFragment : BaseFragmentNoPresenter(), SelectionAdapter.ItemSelectListener {
    /**
     * Set only in onAttach, and only when the host context implements the interface; otherwise it
     * stays null and the navigation calls in onItemSelected do nothing.
     */
    private var listener: TakeAppointmentNavigationListener? = null

    private lateinit var reasonsTitleSeparator: TitleSeparator
    private lateinit var reasonsRecyclerView: CustomRecyclerView
    private lateinit var reasonsAdapter: SelectionAdapter

    private val sharedViewModel: TakeAppointmentViewModel by activityViewModels()
    private val viewModel: AppointmentReasonsViewModel by viewModels()

    private val args: AppointmentReasonsFragmentArgs by navArgs()

    /**
     * True only for a nature that is neither null nor blank; createArguments stores a null nature
     * as "", so calling it without a nature gives false and the top-level list.
     */
    private val isPreciseReason by lazy { args.appointmentNature.isNullOrBlank().not() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetching in onCreate rather than onViewCreated means the list is not requested again
        // when only the view is recreated, such as on return from the back stack.
        when {
            isPreciseReason -> viewModel.fetchPreciseReasonList(
                args.appointmentReasons,
                args.appointmentNature
            )

            else -> viewModel.fetchReasonList(args.appointmentReasons)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appointment_reasons, container, false).apply {
            reasonsTitleSeparator = this.findViewById(R.id.take_appointment_reasons_title)
            reasonsRecyclerView = this.findViewById(R.id.take_appointment_reasons_recycler_view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = when {
            isPreciseReason -> {
                // The nature fills the single placeholder of the page tag; the top-level branch
                // below sends a fixed tag instead.
                if (args.appointmentNature.isNotEmpty()) {
                    xitiManager.sendPage(
                        String.format(
                            "Prendre_RdV::Selection_Univers::%1\$s::Choix_Sous_univers",
                            args.appointmentNature
                        )
                    )
                }
                getString(R.string.take_appointment_precise_reason_title)
            }
            else -> {
                xitiManager.sendPage("Prendre_RdV::Selection_Univers")
                getString(R.string.take_appointment_reasons_title)
            }
        }

        reasonsTitleSeparator.title = title

        val uiState = viewModel.uiState

        // States are delivered to handleUiState with the view lifecycle owner, so updates are tied
        // to the current view and not the fragment.
        uiState.collectWith(viewLifecycleOwner, ::handleUiState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TakeAppointmentNavigationListener) {
            listener = context
        }
    }

    private fun handleUiState(uiState: AppointmentReasonsUiState) {
        when (uiState) {
            is AppointmentReasonsUiState.Loading -> handleLoadingState()
            is AppointmentReasonsUiState.SuccessReason -> handleSuccessReasonState(uiState.reasons)
            is AppointmentReasonsUiState.SuccessPreciseReason -> handleSuccessPreciseReasonState(
                uiState.reasons
            )
        }
    }

    private fun handleLoadingState() {
        showProgressDialog()
    }

    /**
     * Items carry only their label and no payload, so the top-level branch of onItemSelected can
     * rely on the text alone.
     */
    private fun handleSuccessReasonState(reasons: List<String>) {
        hideProgressDialog()
        val selectionItems =
            reasons.map { SelectionItem(it, null, 17, false) }
        bindRecyclerView(selectionItems)
    }

    private fun handleSuccessPreciseReasonState(reasons: List<ReasonModel>) {
        hideProgressDialog()
        // Each ReasonModel is attached as the item payload so that onItemSelected can cast it back
        // and read its durations.
        val selectionItems =
            reasons.map { SelectionItem(it.reasonLabel, null, 17, false, it) }
        bindRecyclerView(selectionItems)
    }

    private fun bindRecyclerView(selectionItems: List<SelectionItem>) {
        // A fresh adapter is built for every success state, replacing the previous one together
        // with any selection it held.
        reasonsAdapter = SelectionAdapter(itemSelectListener = this).apply {
            setItems(selectionItems)
        }
        reasonsRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            adapter = reasonsAdapter
        }
    }

    /**
     * Branches on the same flag that chose the list, so the item payload is a ReasonModel exactly
     * when isPreciseReason is true.
     */
    override fun onItemSelected(selectedItem: SelectionItem) {
        if (isPreciseReason) {
            xitiManager.sendAction(
                String.format(
                    "Prendre_RdV::Selection_Univers::%1\$s::Clic_%2\$s",
                    args.appointmentNature,
                    selectedItem.text.toString()
                )
            )

            val wsagdContext = args.wsagdContext
            // The cast depends on handleSuccessPreciseReasonState having set the payload; an item
            // without a ReasonModel would throw here.
            val appointmentModel =
                sharedViewModel.createAppointment(wsagdContext, selectedItem.item as ReasonModel)

            val itemModel = selectedItem.item as ReasonModel
            // The three durations are copied from the chosen reason so the scheduling step
            // receives them separately from the appointment model.
            val takeAppointmentDurationModel = AppointmentDurationModel(
                agencyDuration = itemModel.agencyDuration,
                phoneDuration = itemModel.phoneDuration,
                visioDuration = itemModel.visioDuration
            )

            listener?.continueToAppointmentSchedule(
                appointmentModel,
                takeAppointmentDurationModel
            )
        } else {
            xitiManager.sendAction(
                String.format(
                    "Prendre_RdV::Selection_Univers::Clic_%1\$s",
                    selectedItem.text.toString()
                )
            )

            // Passes the tapped label on together with the original reasons model and the place
            // argument, unchanged.
            listener?.continueToPreciseReason(
                args.appointmentReasons,
                selectedItem.text.toString(),
                args.appointmentPlace
            )
        }
    }

    /**
     * Navigation happens on selection, so clearing a selection needs no action.
     */
    override fun onItemUnselected() {
        //NOOP
    }

    companion object {
        private const val ARG_NATURE = "appointmentNature"
        internal const val ARG_PLACE = "appointmentPlace"

        /**
         * The string keys must match the navArgs names read above; null nature and place become
         * "", which keeps isPreciseReason false, and wsagdContext is copied out of the reasons
         * model.
         */
        fun createArguments(
            appointmentReasons: AppointmentReasonsModel,
            nature: String? = null,
            place: String? = null
        ): Bundle {
            return bundleOf(
                "appointmentReasons" to appointmentReasons,
                ARG_NATURE to (nature ?: ""),
                ARG_PLACE to (place ?: ""),
                "wsagdContext" to appointmentReasons.wsagdContext
            )
        }
    }
}
