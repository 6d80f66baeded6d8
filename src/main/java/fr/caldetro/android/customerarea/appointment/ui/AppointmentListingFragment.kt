/*
 * Shows the customer's appointments in a ViewFlipper whose children are loading (0), empty (1),
 * list (2) and error (3). It does this by collecting a UI state flow from a view model shared
 * across the navigation graph. onViewCreated asks the view model to load the list for
 * args.wsagdContext, and each state then sets the flipper page, the take-appointment button, the
 * info card and the progress dialog. Taking an appointment either opens a blocking bottom sheet
 * when the maximum is reached or launches TakeAppointmentActivity. An OK result carrying an access
 * model restarts AppointmentActivity with its values and finishes the current activity.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.widget.InfoCardView

/**
 * Fragment displaying list of appointments
 */
class AppointmentListingFragment : BaseFragmentNoPresenter(), AppointmentAdapter.OnClickAppointmentListener {

    /**
     * Scoped to the appointment navigation graph, so the details fragment gets this same instance
     * and can read the appointment stored by setAppointment.
     */
    private val viewModel by navGraphViewModels<AppointmentViewModel>(R.id.nav_graph_appointment_listing_detail)

    private val args: AppointmentListingFragmentArgs by navArgs()

    private lateinit var viewFlipper: ViewFlipper
    private lateinit var appointmentListView: RecyclerView
    private lateinit var appointmentInfoView: InfoCardView
    private lateinit var appointmentButton: Button
    private lateinit var appointmentError: WSErrorPlaceHolderView
    /**
     * Starts from args.reload. Only while it is false does the first EmptyList or AppointmentList
     * state send a page view; the flag then turns true, so later emissions send nothing. If
     * args.reload is true, neither page view is ever sent.
     */
    private var isReload: Boolean? = null

    /**
     * Registered as a property initializer because launchers must be registered while the fragment
     * is being created. Results other than RESULT_OK are ignored. An OK result without the extra
     * passes null, which handleInvalidListState turns into a retry.
     */
    private val takeAppointmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onTakeAppointmentResult(
                result.data?.let {
                    IntentCompat.getParcelableExtra(
                        it,
                        "EXTRA_RESULT_APPOINTMENT_ACCESS",
                        AppointmentAccessModel::class.java
                    )
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appointment_listing, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, so a recreated view, for example after coming back from
        // details, keeps the flag and does not resend analytics.
        isReload = args.reload
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return from the details screen.
        viewModel.getAppointmentList(args.wsagdContext)

        initViews(view)

        // Collection follows the view lifecycle and starts after initViews, because handleUiState
        // touches the lateinit views.
        viewModel.appointmentListingUiState.collectWith(viewLifecycleOwner, ::handleUiState)
    }

    private fun initViews(view: View) {
        viewFlipper = view.findViewById(R.id.activity_appointment_view_flipper)
        appointmentListView = view.findViewById(R.id.activity_appointment_list)
        appointmentInfoView = view.findViewById(R.id.appointment_list_warning)
        appointmentButton = view.findViewById(R.id.appoitment_list_take_appointment_button)
        appointmentError = view.findViewById(R.id.activity_appointment_errorPlaceHolder)
        // The error placeholder only gets a secondary take-appointment button when the main button
        // would be shown too.
        if (isAppointmentButtonVisible()) {
            appointmentError.setSecondaryButton(getString(R.string.appointment_take_appointment_button)) {
                takeAppointment()
            }
        }

        appointmentButton.setOnClickListener {
            takeAppointment()
        }
    }

    /**
     * Example: canCreate = false with permission "APPOINTMENT_MAX_SCHEDULED_REACHED" gives true.
     * The button stays visible, but a tap opens the dialog instead of the activity.
     */
    private val isMaxAppointmentReached: Boolean
    get() = !args.canCreate && args.permission == "APPOINTMENT_MAX_SCHEDULED_REACHED"

    /**
     * Example: canCreate = false with any other permission gives false, so the button is never
     * made visible.
     */
    private fun isAppointmentButtonVisible(): Boolean {
        return args.canCreate || isMaxAppointmentReached
    }

    private fun showMaxScheduledReached() {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.appointment_max_scheduled_reached_title))
            .setMessage(getString(R.string.appointment_max_scheduled_reached_desc))
            .setPositiveButton(getString(R.string.app_ok))
            .setCancelable(false)
            .create()
            .show(parentFragmentManager, "APPOINTMENT_MAX_SCHEDULED_REACHED_DIALOG")
    }

    private fun takeAppointment() {
        // The maximum check comes first. When canCreate is false and the maximum is not reached, a
        // tap does nothing.
        if (isMaxAppointmentReached) {
            showMaxScheduledReached()
        } else if (args.canCreate) {
            takeAppointmentLauncher.launch(TakeAppointmentActivity.newIntent(baseActivity, args.wsagdContext))
        }
    }

    private fun handleUiState(uiState: AppointmentListingUiState) {
        when (uiState) {
            is AppointmentListingUiState.Loading -> handleLoadingState()
            is AppointmentListingUiState.EmptyList -> {
                if (isReload == false) {
                    isReload = true
                    xitiManager.sendPage("Prendre_RdV::Accueil::Aucun_RdV")
                }
                handleEmptyState(uiState.infoMessage)
            }
            is AppointmentListingUiState.AppointmentList -> {
                if (isReload == false) {
                    isReload = true
                    xitiManager.sendPage("Prendre_RdV::Accueil::RdV_Existant")
                }
                handleAppointmentListState(uiState.appointments, uiState.infoMessage)
            }
            is AppointmentListingUiState.Error -> handleErrorState(uiState.error)
            is AppointmentListingUiState.InvalidList -> handleInvalidListState(uiState.appointmentAccessModel)
        }
    }

    private fun handleLoadingState() {
        // Page 0 sits behind the progress dialog. The button and info card are hidden until a
        // result state decides their visibility.
        viewFlipper.displayedChild = 0
        appointmentButton.visibility = View.GONE
        appointmentInfoView.visibility = View.GONE
        showProgressDialog()
    }

    private fun handleEmptyState(infoMessage: String?) {
        viewFlipper.displayedChild = 1
        // This only ever sets VISIBLE. When the button is not allowed, it keeps the GONE set by
        // the loading state.
        if (isAppointmentButtonVisible()) {
            appointmentButton.visibility = View.VISIBLE
        }

        // A null message hides the card, so a card from an earlier emission does not linger.
        if (infoMessage != null) {
            appointmentInfoView.descriptionText = infoMessage
            appointmentInfoView.visibility = View.VISIBLE
        } else {
            appointmentInfoView.visibility = View.GONE
        }

        hideProgressDialog()
    }

    private fun handleAppointmentListState(appointments: List<AppointmentsQuery.Appointment>, infoMessage: String?) {
        viewFlipper.displayedChild = 2
        if (isAppointmentButtonVisible()) {
            appointmentButton.visibility = View.VISIBLE
        }
        if (infoMessage != null) {
            appointmentInfoView.descriptionText = infoMessage
            appointmentInfoView.visibility = View.VISIBLE
        } else {
            appointmentInfoView.visibility = View.GONE
        }

        // A new adapter and layout manager are attached on each list emission, replacing any
        // earlier ones.
        val adapter = AppointmentAdapter(this).apply {
            appointmentListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            appointmentListView.adapter = this

            setAppointments(appointments)
        }

        hideProgressDialog()
    }

    private fun handleErrorState(error: java.lang.Exception) {
        // Unlike the other page views, this one is sent on every error emission, whatever isReload
        // holds.
        xitiManager.sendPage("Prendre_RdV::Accueil::Erreur_Chargement")
        appointmentButton.visibility = View.GONE
        appointmentInfoView.visibility = View.GONE
        viewFlipper.displayedChild = 3
        // The placeholder's retry action reloads through the view model with the same context.
        appointmentError.setNetworkError(throwable = error) {
            viewModel.retry(args.wsagdContext)
        }

        hideProgressDialog()
    }

    override fun onAppointmentClicked(appointment: AppointmentsQuery.Appointment) {
        // Stored in the shared view model before navigating, so the details screen can read it on
        // arrival.
        viewModel.setAppointment(appointment)
        findNavController().navigate(AppointmentListingFragmentDirections.actionAppointmentListingFragmentToAppointmentDetailsFragment(args.wsagdContext))
    }

    private fun handleInvalidListState(appointmentAccessModel: AppointmentAccessModel?) {
        hideProgressDialog()
        // Falls back to the loading page while either a retry runs or the activity is replaced.
        viewFlipper.displayedChild = 0

        // Null means no usable access data, so the list is simply requested again. Otherwise the
        // whole activity is restarted with the new context, canCreate and permission, and reload
        // set to false.
        if (appointmentAccessModel == null) {
            viewModel.retry(args.wsagdContext)
        } else {
            val activity = requireActivity()
            val context = requireContext()
            activity.startActivity(
                AppointmentActivity.newIntent(
                    context,
                    appointmentAccessModel.wsagdContext,
                    appointmentAccessModel.canCreate,
                    appointmentAccessModel.permission,
                    false
                )
            )
            // Must follow startActivity so the fade replaces the default transition before
            // finish() closes this activity.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            activity.finish()
        }
    }

    private fun onTakeAppointmentResult(appointmentAccessModel: AppointmentAccessModel?) {
        // A taken appointment is handled the same way as an invalid list: the returned access
        // model restarts the activity.
        handleInvalidListState(appointmentAccessModel)
    }

    companion object {

        /**
         * Keys come from the generated Args property names, so the bundle matches what navArgs
         * reads in this fragment.
         */
        fun createArguments(wsagdContext: String, canCreate: Boolean, permission: String, reload: Boolean): Bundle {
            return bundleOf(
                AppointmentListingFragmentArgs::wsagdContext.name to wsagdContext,
                AppointmentListingFragmentArgs::canCreate.name to canCreate,
                AppointmentListingFragmentArgs::permission.name to permission,
                AppointmentListingFragmentArgs::reload.name to reload,
            )
        }
    }
}
