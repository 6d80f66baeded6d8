/*
 * Runs the appointment step where the customer picks a channel, an advisor and a time slot,
 * whether booking a new appointment or changing one. onCreate starts the view model's fetch from
 * the navigation arguments, and onViewCreated collects its uiState. Each state is drawn into a
 * three-child ViewFlipper and a RecyclerView built from three stacked adapters: modality,
 * availabilities and footer. Clicks in those adapters call back into the listener methods here,
 * which send an analytics tag and forward to the view model, or, on a slot click, fill in the
 * appointment model and hand it to the activity's navigation listener.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.advisor.ui.MessagesDeeplinkActivity
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAdvisorModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAvailabilityModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel.Channel.AGENCY
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel.Channel.PHONE
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel.Channel.VIDEO
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentSlotModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.dialogs.ItemSelectionDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.utils.DateTimeUtils
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import org.joda.time.format.DateTimeFormat

/**
 * Implements the adapters' listener interfaces so the adapters it builds can call back into it,
 * since each one is constructed with this.
 */
class ChooseAppointmentScheduleFragment :
    BaseFragmentNoPresenter(), AppointmentModalityAdapter.Listener,
    ItemSelectionDialogFragment.OnCheckedChangeListener, AppointmentAvailabilityFooterAdapter.Listener,
    AppointmentAvailabilityAdapter.Listener {

    /**
     * appointmentModel from these arguments is changed in place by onSlotClick, and that same
     * instance is passed to the next step.
     */
    private val args: ChooseAppointmentScheduleFragmentArgs by navArgs()
    private val viewModel: ChooseAppointmentScheduleViewModel by viewModels()

    private lateinit var viewFlipper: ViewFlipper
    private lateinit var scheduleRecyclerView: RecyclerView
    private lateinit var wsErrorPlaceHolderView: WSErrorPlaceHolderView
    /**
     * The adapters are nullable because onDestroyView clears them. When they are null, the next
     * Success state builds new adapters and attaches a new ConcatAdapter to the recreated
     * RecyclerView.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var modalityAdapter: AppointmentModalityAdapter? = null
    private var availabilityAdapter: AppointmentAvailabilityAdapter? = null
    private var footerAdapter: AppointmentAvailabilityFooterAdapter? = null

    /**
     * Null when the host activity does not implement the interface, and then onSlotClick fills the
     * model but navigates nowhere.
     */
    private val navigationListener: TakeAppointmentNavigationListener?
        get() = activity as? TakeAppointmentNavigationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. It resets the activity's channel to
        // AGENCY before popping, so a channel chosen here is not left set on the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as? TakeAppointmentActivity)?.channel = AGENCY
            findNavController().popBackStack()
        }
        viewModel.isModification = args.appointmentModel.editAppointment
        // Started in onCreate rather than onViewCreated, so a view recreated from the back stack
        // only collects uiState again and does not start a new fetch. The same call is repeated by
        // the error placeholder's retry.
        viewModel.fetchContent(
            wsagdContext = args.wsagdContext,
            reasonCode = args.appointmentModel.reasonCode.toDouble(),
            natureCode = args.appointmentModel.natureCode.toDouble(),
            duration = args.duration,
            appointment = args.appointmentModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_appointment_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        // The reason fills the %1$s slot. For example, a reason "X" gives
        // "Prendre_RdV::X::Choix_Preference_Disponibilite". The other tags in this class follow
        // the same pattern.
        xitiManager.sendPage(
            String.format(
                "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite",
                args.appointmentModel.reason
            )
        )
        // Collection is tied to viewLifecycleOwner and not to the fragment, because handleUiState
        // touches views and adapters that only exist while the view does.
        viewModel.uiState.collectWith(viewLifecycleOwner, ::handleUiState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these makes the next Success state rebuild every adapter, because handleUiState
        // only creates the ConcatAdapter when concatAdapter is null.
        concatAdapter = null
        modalityAdapter = null
        availabilityAdapter = null
        footerAdapter = null
    }

    override fun onAdvisorSelectionClick(
        advisors: List<AppointmentAdvisorModel>,
        selectedAdvisorIndex: Double,
    ) {
        xitiManager.sendAction(
            String.format(
                "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite::Clic_Voir_Disponibilites_Autres_Conseillers",
                args.appointmentModel.reason
            )
        )
        val dialogTitle = getString(R.string.appointment_choose_advisor)
        // Builds one dialog item per advisor. The first advisor in the list gets the "my advisor"
        // hint and the rest get "other advisor", each picked by isMale. The id is the advisor's
        // own index, not its list position. For example, advisors with index 3.0 and 7.0 and a
        // selected index of 7.0 give a checked second item.
        val items = advisors.mapIndexed { index, model ->
            ItemSelectionDialogFragment.Item(
                id = model.index,
                text = "${model.civility} ${model.firstName} ${model.lastName}",
                hint = if (index == 0) {
                    getString(
                        if (model.isMale) {
                            R.string.appointment_my_advisor_male
                        } else {
                            R.string.appointment_my_advisor_female
                        }
                    )
                } else {
                    getString(
                        if (model.isMale) {
                            R.string.appointment_other_advisor_male
                        } else {
                            R.string.appointment_other_advisor_female
                        }
                    )
                },
                checked = model.index == selectedAdvisorIndex
            )
        }
        ItemSelectionDialogFragment.newInstance(
            title = dialogTitle,
            items = items
        ).show(childFragmentManager, "TAG_DIALOG_SELECT_ADVISOR")
    }

    override fun onCheckedChanged(
        dialog: ItemSelectionDialogFragment,
        item: ItemSelectionDialogFragment.Item,
        checkedPosition: Int
    ) {
        // Forwards item.id, the advisor's index, rather than checkedPosition, together with the
        // reason and nature codes from the arguments.
        viewModel.setSelectedAdvisorIndex(
            index = item.id,
            args.appointmentModel.reasonCode.toDouble(),
            args.appointmentModel.natureCode.toDouble()
        )
    }

    override fun onChannelClick(channel: AppointmentModalityChannelModel.Channel) {
        (activity as? TakeAppointmentActivity)?.channel = channel
        sendXitiTagClickOnChannel(channel)
        viewModel.setSelectedChannel(
            channel = channel,
            args.appointmentModel.reasonCode.toDouble(),
            args.appointmentModel.natureCode.toDouble()
        )
    }

    private fun sendXitiTagClickOnChannel(channel: AppointmentModalityChannelModel.Channel) {
        // The when covers all three channels with no else branch, so adding a channel will not
        // compile until it gets a tag here.
        val xitiTag = when (channel) {
            AGENCY -> "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite::Clic_Par_Agence"
            PHONE -> "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite::Clic_Par_Telephone"
            VIDEO -> "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite::Clic_Par_Visio"
        }
        xitiManager.sendAction(String.format(xitiTag, args.appointmentModel.reason))
    }

    override fun onRetryFetchingAvailabilitiesClick() {
        // Only the availabilities are fetched again, not the whole screen content.
        viewModel.fetchAvailabilities(
            reasonCode = args.appointmentModel.reasonCode.toDouble(),
            natureCode = args.appointmentModel.natureCode.toDouble()
        )
    }

    override fun onContactAdvisorClick() {
        xitiManager.sendAction(
            String.format(
                "Prendre_RdV::%1\$s::Choix_Preference_Disponibilite::Clic_Contacter_Votre_Conseiller",
                args.appointmentModel.reason
            )
        )
        startActivity(MessagesDeeplinkActivity.newIntentMessages(requireContext()))
    }

    override fun onOtherAdvisorsAvailabilityClick() {
        // Does nothing until a Success state has created the modality adapter. Reuses the
        // adapter's current advisors and selection to open the same dialog as
        // onAdvisorSelectionClick.
        modalityAdapter?.let {
            onAdvisorSelectionClick(
                advisors = it.model.advisors,
                selectedAdvisorIndex = it.selectedAdvisorIndex
            )
        }
    }

    override fun onKeepAppointmentClick() {
        // Finishes the whole activity, leaving the existing appointment unchanged.
        requireActivity().finish()
    }

    override fun onCancelAppointmentClick() {
        // The message formats the date with full day and month names, and each hour from HH:mm to
        // H'h'mm, so "09:30" becomes "9h30". A missing date is passed as "" and a missing hour as
        // null.
        val dialog = RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_alert)
            .setTitle(getString(R.string.appointment_cancel))
            .setMessage(
                getString(
                    R.string.appointment_drawer_message_cancel,
                    DateTimeUtils.getFormattedDateTime(
                        args.appointmentModel.date ?: "",
                        DateTimeFormat.forPattern("EEEEE dd MMMMM")
                    ),
                    args.appointmentModel.startHour?.let {
                        DateTimeUtils.getFormattedTime(
                            timeString = it,
                            inputFormat = "HH:mm",
                            outputFormat = "H'h'mm"
                        )
                    },
                    args.appointmentModel.endHour?.let {
                        DateTimeUtils.getFormattedTime(
                            timeString = it,
                            inputFormat = "HH:mm",
                            outputFormat = "H'h'mm"
                        )
                    }
                )
            )
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .setCancelable(false)
            .create()
        // Adds the appointment index to whatever arguments create() already set, rather than
        // replacing that bundle.
        val dialogArguments = dialog.arguments ?: Bundle()
        dialogArguments.putInt(
            ARG_DIALOG_APPOINTMENT_INDEX,
            args.appointmentModel.appointmentIndex
        )
        dialog.arguments = dialogArguments
        dialog.show(childFragmentManager, TAG_DIALOG_CANCEL_APPOINTMENT)
    }

    override fun onSlotClick(
        slot: AppointmentSlotModel,
        availability: AppointmentAvailabilityModel
    ) {
        // The click is ignored until a Success state has created the modality adapter.
        val modalityContent = modalityAdapter?.model ?: return
        // Fills the arguments' appointment model with the chosen advisor, channel, agency, date
        // and slot. advisorName stays null if no advisor's index matches the selected one, and
        // agencyCode falls back to 0f when the availability has none.
        args.appointmentModel.apply {
            advisorIndex = modalityContent.selectedAdvisorIndex.toFloat()
            advisorName = modalityContent.advisors.find {
                it.index == modalityContent.selectedAdvisorIndex
            }?.let {
                "${it.civility} ${it.firstName} ${it.lastName}"
            }
            place = modalityContent.selectedChannel.code
            agencyCode = availability.agencyCode?.toFloat() ?: 0f
            agencyName = availability.agencyName
            agencyAddress = availability.agencyAddress
            date = availability.date
            startHour = slot.startHour
            endHour = slot.endHour
            wsagdContext = modalityContent.wsagdContext
        }
        // The phone channel goes through the phone-number step with the fetched numbers. Every
        // other channel goes straight to the comment step.
        if (modalityContent.selectedChannel == PHONE) {
            navigationListener?.continueToPhoneNumbers(
                phoneNumbers = modalityContent.phoneNumbers,
                appointmentModel = args.appointmentModel
            )
        } else {
            navigationListener?.continueFromScheduleToAppointmentComment(args.appointmentModel)
        }
    }

    private fun initViews(view: View) {
        viewFlipper = view.findViewById(R.id.view_flipper)
        scheduleRecyclerView = view.findViewById(R.id.schedule_recycler_view)
        wsErrorPlaceHolderView = view.findViewById(R.id.ws_error_placeholder)
    }

    private fun handleUiState(uiState: ChooseAppointmentScheduleUiState) {
        // Children 0, 1 and 2 of the ViewFlipper are the loading, error and content views, so
        // these indices depend on the child order in the layout.
        when (uiState) {
            is ChooseAppointmentScheduleUiState.Loading -> {
                showProgressDialog()
                viewFlipper.displayedChild = 0
            }

            is ChooseAppointmentScheduleUiState.Error -> {
                hideProgressDialog()
                viewFlipper.displayedChild = 1
                // The retry lambda repeats the exact fetchContent call from onCreate, reloading
                // the whole screen rather than only the availabilities.
                wsErrorPlaceHolderView.setNetworkError(
                    throwable = uiState.throwable,
                    errorMsgSource = WSErrorMsgSource.CMS_WS_DEFAULT
                ) {
                    viewModel.fetchContent(
                        wsagdContext = args.wsagdContext,
                        reasonCode = args.appointmentModel.reasonCode.toDouble(),
                        natureCode = args.appointmentModel.natureCode.toDouble(),
                        duration = args.duration,
                        appointment = args.appointmentModel
                    )
                }
            }

            is ChooseAppointmentScheduleUiState.Success -> {
                hideProgressDialog()
                viewFlipper.displayedChild = 2
                // Not recursion. The smart cast makes Kotlin pick the more specific overload that
                // takes ChooseAppointmentScheduleUiState.Success.
                handleUiState(uiState)
            }
        }
    }

    private fun handleUiState(uiState: ChooseAppointmentScheduleUiState.Success) {
        // Order matters. The modality, slot and footer handlers each create their adapter if it is
        // missing, so all three exist before the ConcatAdapter is built. Later Success states only
        // update the existing adapters.
        bindAppointmentModalityContent(uiState.modalityModel)
        handleUiState(uiState.slotsUiState)
        handleUiState(uiState.footerUiState)
        if (concatAdapter == null) {
            concatAdapter = ConcatAdapter(modalityAdapter, availabilityAdapter, footerAdapter)
            scheduleRecyclerView.adapter = concatAdapter
        }
    }

    private fun bindAppointmentModalityContent(model: AppointmentModalityModel) {
        // Keeps the same adapter and swaps in the new model. The selected advisor and channel are
        // copied from the model on every update.
        if (modalityAdapter == null) {
            modalityAdapter = AppointmentModalityAdapter(model, this)
        } else {
            modalityAdapter?.model = model
        }
        modalityAdapter?.selectedAdvisorIndex = model.selectedAdvisorIndex
        modalityAdapter?.selectedChannel = model.selectedChannel
    }

    private fun handleUiState(uiState: AppointmentSlotsUiState) {
        if (availabilityAdapter == null) {
            availabilityAdapter = AppointmentAvailabilityAdapter(this)
        }
        // While slots load, the list is emptied and the progress dialog is shown. An error also
        // empties the list and leaves the footer state to say what went wrong.
        when (uiState) {
            is AppointmentSlotsUiState.Loading -> {
                showProgressDialog()
                availabilityAdapter?.items = emptyList()
            }

            is AppointmentSlotsUiState.Error -> {
                hideProgressDialog()
                availabilityAdapter?.items = emptyList()
            }

            is AppointmentSlotsUiState.Success -> {
                hideProgressDialog()
                availabilityAdapter?.items = uiState.availabilities
            }
        }
    }

    private fun handleUiState(uiState: AppointmentSlotsFooterUiState) {
        if (footerAdapter == null) {
            footerAdapter = AppointmentAvailabilityFooterAdapter(this)
        }
        // Exactly one footer state is applied per update, and Empty clears the footer.
        when (uiState) {
            is AppointmentSlotsFooterUiState.Error -> footerAdapter?.setError(uiState.throwable)
            is AppointmentSlotsFooterUiState.NoRegisteredPhone -> footerAdapter?.setNoRegisteredPhone()
            is AppointmentSlotsFooterUiState.Creation -> footerAdapter?.setAdvisorLinks(uiState.model)
            is AppointmentSlotsFooterUiState.Modification -> footerAdapter?.setModificationLinks(uiState.message)
            is AppointmentSlotsFooterUiState.Empty -> footerAdapter?.clear()
        }
    }

    companion object {
        private const val ARG_DIALOG_APPOINTMENT_INDEX = "ARG_DIALOG_APPOINTMENT_INDEX"
        private const val TAG_DIALOG_CANCEL_APPOINTMENT = "TAG_DIALOG_CANCEL_APPOINTMENT"

        /**
         * The keys match the names read through navArgs (wsagdContext, appointmentModel,
         * duration), so the bundle built here can be read back as this fragment's args.
         */
        fun createArguments(
            wsagdContext: String,
            appointmentModel: AppointmentModel,
            duration: AppointmentDurationModel
        ): Bundle {
            return bundleOf(
                "wsagdContext" to wsagdContext,
                "appointmentModel" to appointmentModel,
                "duration" to duration
            )
        }
    }
}
