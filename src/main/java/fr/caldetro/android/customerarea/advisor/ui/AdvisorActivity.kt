/*
 * Shows an advisor and their agency by turning states from AdvisorViewModel into view visibility,
 * button enablement, click listeners and a map. onCreate inflates and wires the views, subscribes
 * to four state streams and then asks the view model for messaging pre-access and for the content.
 * Each resume passes the intent's appointment access to the view model. A content success binds
 * the advisor header and the agency block, and an error shows a placeholder with a retry. A
 * messaging click asks the view model to init access; its success starts the messaging screen for
 * a result, and on return the unread count is refreshed from cache.
 */
package fr.caldetro.android.customerarea.advisor.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity
import fr.caldetro.android.customerarea.advisor.domain.AdvisorAgencyModel
import fr.caldetro.android.customerarea.advisor.domain.AdvisorModel
import fr.caldetro.android.customerarea.advisor.domain.AgencyModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.ui.AppointmentActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.extensions.UiExtension
import fr.caldetro.android.customerarea.fragments.SynthesisClainWebActivity
import fr.caldetro.android.customerarea.fragments.messaging.MessagingWltiActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity
import fr.caldetro.android.customerarea.utils.AppTextUtils
import fr.caldetro.android.customerarea.utils.BitmapUtils
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.button.BadgeButton

/**
 * Every view property below is lazy, so its findViewById lookup runs on first access. That access
 * must come after initViews has inflated activity_advisor into mContentView, or the lookup finds
 * nothing.
 */
class AdvisorActivity : BaseDrawerActivity<EmptyPresenter>() {
    val scrollView: NestedScrollView by lazy { findViewById(R.id.scroll_view) }
    val advisorHeaderBackground: View by lazy { findViewById(R.id.advisor_header_background) }
    val headerViewFlipper: ViewFlipper by lazy { findViewById(R.id.view_flipper_header) }
    val progressBar: LottieAnimationView by lazy { findViewById(R.id.progress_bar) }
    val wsErrorPlaceHolderView: WSErrorPlaceHolderView by lazy { findViewById(R.id.ws_error_placeholder) }
    val appointmentProgressBar: View by lazy { findViewById(R.id.progress_bar_appointment) }
    val appointmentButton: Button by lazy { findViewById(R.id.button_appointment) }
    val messagingProgressBar: View by lazy { findViewById(R.id.progress_bar_messaging) }
    val messagingButton: BadgeButton by lazy { findViewById(R.id.button_messaging) }
    val advisorNameTextView: TextView by lazy { findViewById(R.id.tv_advisor_name) }
    val advisorPhoneButton: Button by lazy { findViewById(R.id.btn_advisor_phone) }
    val advisorAddContactButton: ImageButton by lazy { findViewById(R.id.button_add_contact) }
    val agencyContainer: View by lazy { findViewById(R.id.agency_container) }
    /**
     * Built on first use from the agency container and the support fragment manager. It holds the
     * agency views used by bindAgencyContent, bindAgencyAddressContent and the setup methods.
     */
    val agencyViewHolder: AdvisorAgencyViewHolder by lazy { AdvisorAgencyViewHolder(agencyContainer, supportFragmentManager) }

    /**
     * Read from the current intent on each access rather than cached. It is filled by createIntent
     * under the same "appointmentAccess" key and may be null.
     */
    val extraAppointmentAccess: AppointmentAccessModel?
        get() = IntentCompat.getParcelableExtra(intent, "appointmentAccess", AppointmentAccessModel::class.java)

    /**
     * Registered at construction, because AndroidX requires result launchers to be registered
     * before the activity starts. Whatever the result, returning from messaging only triggers the
     * cached unread-count refresh.
     */
    val messagingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onMessagingActivityResult()
    }

    /**
     * Also registered at construction. Only the boolean grant result is forwarded, and
     * onContactPermissionResult reacts only to a denial.
     */
    val contactPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onContactPermissionResult(isGranted)
        }

    /**
     * A getter, so each access creates a new listener. Positive opens the app's permission
     * settings through IntentHelper; negative does nothing.
     */
    val permissionDialogListener: AlertDialogListener
        get() = object : AlertDialogListener {
            override fun onClickPositive() = this@AdvisorActivity.startActivity(IntentHelper.getPermissionSetting(this@AdvisorActivity))

            override fun onClickNegative() {}
        }

    val viewModel: AdvisorViewModel by viewModels()

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override fun getNavigationItemType(): Int = 3

    /**
     * Order matters: the views are inflated and wired first, then the four streams are collected,
     * and only then are messaging pre-access and content fetched. The last call reports the page
     * name to xitiManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(savedInstanceState)
        viewModel.uiState.collectWith(this, ::handleState)
        viewModel.appointmentButtonUiState.collectWith(this, ::handleAppointmentState)
        viewModel.messagingButtonUiState.collectWith(this, ::handleMessagingState)
        // This stream uses the second handleMessagingState overload, which takes
        // InitMessagingAccessUiState, not the button state.
        viewModel.initMessagingAccessUiState.collectWith(this, ::handleMessagingState)
        viewModel.fetchMessagingPreAccess()
        viewModel.fetchContent()
        xitiManager.sendPage("Conseiller::Accueil")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation. The extra may be null when the screen was
        // started without one, for example through backToActivity.
        viewModel.setAppointmentAccess(extraAppointmentAccess)
    }

    /**
     * Retries are chosen by the dialog tag. Only the positive button of "errorClientPreAccess"
     * re-fetches messaging pre-access, and only that of "errorAppointment" re-fetches appointment
     * access. Other tags and buttons fall through to the superclass handling alone.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            "errorClientPreAccess" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.fetchMessagingPreAccess()
                }
            }

            "errorAppointment" -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.fetchAppointmentAccess()
                }
            }
        }
    }

    /**
     * Both recycler adapters are attached before any content arrives, because bindAgencyContent
     * later casts them and fills their items. If the cast fails, nothing is filled. The SOS card
     * action is reachable from two places: the error placeholder's secondary button and the agency
     * action view.
     */
    fun initViews(savedInstanceState: Bundle?) {
        View.inflate(this, R.layout.activity_advisor, mContentView)
        initBackground(R.id.activity_advisor_main_layout)
        initToolbar(R.id.activity_advisor_toolbar, 1, R.string.title_advisor)

        wsErrorPlaceHolderView.setSecondaryButton(getString(R.string.sos_cartes)) {
            onSosCardClick()
        }

        agencyViewHolder.agencyScheduleRecyclerView.adapter = AgencyScheduleAdapter()
        initMap(savedInstanceState)

        agencyViewHolder.agencyServicesRecyclerView.adapter = AgencyServiceAdapter()
        agencyViewHolder.sosCardActionView.setActionListener {
            onSosCardClick()
        }
        agencyViewHolder.complaintActionView.setActionListener {
            onAccessComplaintFormClick()
        }
        setupAgencyCopyAddressButton()
        setupAgencyScheduleToggle()
    }

    /**
     * Only onCreate is forwarded to the MapView here. The map callback is set up once for the
     * camera listeners, and bindAgencyAddressContent later requests the map again to place the
     * marker.
     */
    fun initMap(savedInstanceState: Bundle?) {
        agencyViewHolder.agencyMap.run {
            onCreate(savedInstanceState)
            getMapAsync { map ->
                map.uiSettings.setMyLocationButtonEnabled(true)

                // While the camera is moving, the NestedScrollView is told not to intercept
                // touches, so drag gestures pan the map instead of scrolling the page.
                // Interception is restored once the camera goes idle.
                map.setOnCameraMoveStartedListener {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                }
                map.setOnCameraIdleListener {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * setAppointmentButtonLoading always forces the button VISIBLE first. For that reason the
     * NoAccess branch sets visibility after it; reversing the two calls would show a button meant
     * to be hidden. In the Error and Success branches the button stays visible, and only the click
     * target changes.
     */
    fun handleAppointmentState(uiState: AppointmentButtonUiState) {
        when (uiState) {
            AppointmentButtonUiState.Loading -> {
                setAppointmentButtonLoading(true)
                // Clearing the listener, together with the disabled state, means taps during
                // loading do nothing.
                appointmentButton.setOnClickListener(null)
            }

            is AppointmentButtonUiState.NoAccess -> {
                setAppointmentButtonLoading(false)
                appointmentButton.visibility = if (uiState.visible) View.VISIBLE else View.GONE
                appointmentButton.setOnClickListener { showAppointmentBloop(uiState.message) }
            }

            is AppointmentButtonUiState.Error -> {
                GlobalLogger.log(uiState.throwable)
                setAppointmentButtonLoading(false)
                appointmentButton.setOnClickListener { showAppointmentError() }
            }

            is AppointmentButtonUiState.Success -> {
                setAppointmentButtonLoading(false)
                appointmentButton.setOnClickListener { showAppointments(uiState.model) }
            }
        }
    }

    /**
     * Follows the same pattern as the appointment button. The loading call forces the button
     * visible, so any visibility decision comes after it, and every branch except Success resets
     * the badge to 0.
     */
    fun handleMessagingState(uiState: MessagingButtonUiState) {
        when (uiState) {
            MessagingButtonUiState.Loading -> {
                setMessagingButtonLoading(true)
                messagingButton.setOnClickListener(null)
                messagingButton.badgeNumber(0)
            }

            is MessagingButtonUiState.NoAccess -> {
                setMessagingButtonLoading(false)
                messagingButton.visibility = if (uiState.visible) View.VISIBLE else View.GONE
                messagingButton.setOnClickListener {
                    showMessagingBloop(uiState.msg)
                }
                messagingButton.badgeNumber(0)
            }

            is MessagingButtonUiState.Error -> {
                setMessagingButtonLoading(false)
                messagingButton.setOnClickListener { showMessagingPreAccessError() }
                messagingButton.badgeNumber(0)
            }

            is MessagingButtonUiState.Success -> {
                setMessagingButtonLoading(false)
                // In Success the button is hidden when the model has no permission, even though
                // loading just made it visible.
                messagingButton.visibility = if (uiState.model.hasPermission) View.VISIBLE else View.GONE
                // Update badge number.
                val unreadConversationCount = uiState.model.unreadConversationsCount
                // Counts of zero or below show no badge, and larger counts are capped. For
                // example, 5 shows 5, 1500 shows 999, and -1 shows 0.
                messagingButton.badgeNumber(if (unreadConversationCount > 0) formatBadgeNumber(unreadConversationCount) else 0)
                messagingButton.setOnClickListener {
                    showMessaging()
                }
                // The drawer is refreshed only after a successful messaging state, not on loading
                // or error.
                this@AdvisorActivity.refreshDrawer()
            }
        }
    }

    /**
     * A progress dialog covers the access request. Success launches the messaging screen through
     * messagingLauncher with the received url and token, so its return goes to
     * onMessagingActivityResult. An error shows a network error tagged CMS_WS_DEFAULT.
     */
    fun handleMessagingState(uiState: InitMessagingAccessUiState) {
        when (uiState) {
            InitMessagingAccessUiState.Loading -> {
                showProgressDialog()
            }

            is InitMessagingAccessUiState.Error -> {
                hideProgressDialog()
                showNetworkError(uiState.throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
            }

            is InitMessagingAccessUiState.Success -> {
                hideProgressDialog()
                messagingLauncher.launch(MessagingWltiActivity.newIntent(this, uiState.url, uiState.token))
            }
        }
    }

    /**
     * Loading shows the header with its flipper on the progress child and hides the agency block.
     * Success leaves header visibility to bindAdvisorContent, which depends on the advisor name.
     * Error hides everything except the placeholder.
     */
    fun handleState(advisorUiState: AdvisorUiState) {
        when (advisorUiState) {
            AdvisorUiState.Loading -> {
                advisorHeaderBackground.visibility = View.VISIBLE
                wsErrorPlaceHolderView.visibility = View.GONE
                headerViewFlipper.visibility = View.VISIBLE
                agencyContainer.visibility = View.GONE
                setLoadingStateVisible(true)
            }

            is AdvisorUiState.Success -> {
                wsErrorPlaceHolderView.visibility = View.GONE
                agencyContainer.visibility = View.VISIBLE
                setLoadingStateVisible(false)
                bindContent(advisorUiState.model)
            }

            is AdvisorUiState.Error -> {
                advisorHeaderBackground.visibility = View.GONE
                wsErrorPlaceHolderView.visibility = View.VISIBLE
                headerViewFlipper.visibility = View.GONE
                agencyContainer.visibility = View.GONE
                setLoadingStateVisible(false)
                bindContentError(advisorUiState.throwable)
            }
        }
    }

    /**
     * The header flipper's child 0 is shown with the Lottie animation while loading, and child 1
     * otherwise. The animation is cancelled as well as hidden when loading ends.
     */
    fun setLoadingStateVisible(isLoading: Boolean) {
        if (isLoading) {
            headerViewFlipper.displayedChild = 0
            progressBar.playAnimation()
            progressBar.visibility = View.VISIBLE
        } else {
            headerViewFlipper.displayedChild = 1
            progressBar.cancelAnimation()
            progressBar.visibility = View.GONE
        }
    }

    fun bindContent(advisorAgency: AdvisorAgencyModel) {
        bindAdvisorContent(advisorAgency.advisor)
        bindAgencyContent(advisorAgency.agency)
    }

    /**
     * Reports the error page and hands the throwable to the placeholder. Its retry calls
     * fetchContent again, the same entry point used in onCreate.
     */
    fun bindContentError(throwable: Throwable) {
        xitiManager.sendPage("Conseiller::Erreur_Page_Coordonnees_Conseiller")
        wsErrorPlaceHolderView.setNetworkError(
            throwable,
            retryListener = {
                viewModel.fetchContent()
            },
        )
    }

    /**
     * The header depends only on the name. For example, a null, empty or "  " name hides both the
     * background and the flipper, while any other name shows them.
     */
    fun bindAdvisorContent(model: AdvisorModel) {
        // Visibility of header depends on existence or not of advisor data
        advisorHeaderBackground.visibility = if (model.name.isNullOrBlank()) View.GONE else View.VISIBLE
        headerViewFlipper.visibility = when (advisorHeaderBackground.visibility) {
            View.VISIBLE -> View.VISIBLE
            else -> View.GONE
        }

        advisorNameTextView.text = model.name

        // A null or blank number hides the call button. Otherwise the button text is the
        // HTML-formatted string resource with the number inserted.
        model.phoneNumber.let { phoneNumber ->
            if (phoneNumber.isNullOrBlank()) {
                advisorPhoneButton.visibility = View.GONE
            } else {
                advisorPhoneButton.visibility = View.VISIBLE
                advisorPhoneButton.text = AppTextUtils.fromHtml(
                    getString(R.string.advisor_tel_underline, phoneNumber),
                )
            }
        }
        // The listener is set whatever the number is. It reports the tap and dials only when the
        // number is non-null. A blank number cannot be tapped anyway, because the button is then
        // hidden.
        advisorPhoneButton.setOnClickListener {
            xitiManager.sendAction("Conseiller::Accueil::Clic_Telephone_Appeler_Conseiller")
            model.phoneNumber?.let { onCall(it) }
        }

        // Visibility follows addContactEnabled alone, but a click does nothing unless the advisor
        // has a non-null phone number.
        advisorAddContactButton.visibility = when {
            !model.addContactEnabled -> View.GONE
            else -> View.VISIBLE
        }
        advisorAddContactButton.setOnClickListener {
            xitiManager.sendAction("Conseiller::Accueil::Clic_Ajouter_Conseiller_Dans_Contacts_Du_Telephone")
            model.phoneNumber?.let { onAddAdvisorContactWhenGranted(model) }
        }
    }

    /**
     * Binds the agency name, the phone button, the opening status, the schedules, the address with
     * its map, and the services. A null openingStatus leaves the status text null. The time prefix
     * string is passed to getText to build the status text.
     */
    fun bindAgencyContent(model: AgencyModel) {
        agencyViewHolder.run {
            // Agency Name
            nameTextView.text = model.name
            // Agency Phone Number
            phoneButton.run {
                // Same rule as the advisor phone: a null or blank number hides the button.
                // Otherwise the text is decorated by decorateAgencyPhoneNumber, and a click dials
                // only a non-null number.
                model.phoneNumber.let {
                    if (it.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = decorateAgencyPhoneNumber(it)
                    }
                }
                setOnClickListener {
                    xitiManager.sendAction("Conseiller::Accueil::Clic_Telephone_Appeler_Agence")
                    model.phoneNumber?.let { onCall(it) }
                }
            }
            // Agency Opening Status
            agencyOpenStatusTextView.text = model.openingStatus?.getText(getString(R.string.time_prefix_at))
            // Agency Schedules
            (agencyScheduleRecyclerView.adapter as? AgencyScheduleAdapter)
                ?.items = model.schedules
            // Agency address
            bindAgencyAddressContent(this, model)
            // Agency Available Services
            if (model.services.isEmpty()) {
                // With no services, the whole section is hidden and the services adapter is not
                // given new items.
                agencyAvailableServicesContainer.visibility = View.GONE
            } else {
                agencyAvailableServicesContainer.visibility = View.VISIBLE
                (agencyServicesRecyclerView.adapter as? AgencyServiceAdapter)
                    ?.items = model.services
            }
        }
    }

    /**
     * The copied text is whatever agencyAddressTextView shows at click time, as set last by
     * bindAgencyAddressContent. The clip label and the confirmation toast both come from string
     * resources.
     */
    fun setupAgencyCopyAddressButton() {
        agencyViewHolder.run {
            agencyCopyAddressButton.setOnClickListener {
                xitiManager.sendAction("Conseiller::Accueil::Clic_Copier_Adresse_Agence")
                val clipboard = this@AdvisorActivity.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    this@AdvisorActivity.context.getString(R.string.clipboard_advisor_lcl_agency),
                    agencyAddressTextView.text,
                )
                clipboard.setPrimaryClip(clip)
                UiExtension.toast(R.string.clipboard_advisor_lcl_agency_copyed, this@AdvisorActivity.context, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * No separate flag is kept; the schedule list's own visibility is the toggle state. Any state
     * other than VISIBLE counts as collapsed, so the first tap expands the list, and only
     * expanding is reported to xitiManager.
     */
    fun setupAgencyScheduleToggle() {
        agencyViewHolder.run {
            agencyScheduleToggleButton.setOnClickListener {
                if (agencyScheduleRecyclerView.visibility != View.VISIBLE) {
                    xitiManager.sendAction("Conseiller::Accueil::Clic_Afficher_Horaires_Agence")
                    agencyScheduleRecyclerView.visibility = View.VISIBLE
                    agencyScheduleToggleButton.run {
                        setText(R.string.advisor_agency_hide_schedule)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_collapse_more, 0)
                    }
                } else {
                    agencyScheduleRecyclerView.visibility = View.GONE
                    agencyScheduleToggleButton.run {
                        setText(R.string.advisor_agency_see_schedule)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0)
                    }
                }
            }
        }
    }

    /**
     * A null or blank address hides the address container, and the map logic below is then skipped
     * entirely. The map is shown only when Play Services reports SUCCESS and the agency has
     * coordinates.
     */
    fun bindAgencyAddressContent(viewHolder: AdvisorAgencyViewHolder, model: AgencyModel) {
        val addressTextView = viewHolder.agencyAddressTextView
        val addressContainer = viewHolder.agencyAddressContainer
        val mapContainer = viewHolder.agencyMapContainer
        model.address.let { address ->
            if (address.isNullOrBlank()) {
                addressContainer.visibility = View.GONE
            } else {
                addressContainer.visibility = View.VISIBLE
                addressTextView.text = model.address
            }
        }
        // Visibility of map depends on existence of address and Play Services.
        if (addressContainer.visibility == View.VISIBLE) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mapContainer.context) == ConnectionResult.SUCCESS && model.latLng != null) {
                mapContainer.visibility = View.VISIBLE
                viewHolder.agencyMap.getMapAsync { map ->
                    val latLng = LatLng(model.latLng.first.toDouble(), model.latLng.second.toDouble())
                    map.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .icon(BitmapUtils.bitmapDescriptorFromVector(mapContainer.context, R.drawable.ic_pin_lcl)),
                    )
                    // Animates to zoom level 15 centred on the agency marker.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    // Returning false keeps the Maps default marker behaviour after onMapClick
                    // runs. A tap on the marker or on the map both hand the agency LatLng to
                    // IntentHelper.launchMap.
                    map.setOnMarkerClickListener {
                        onMapClick(latLng)
                        false
                    }
                    map.setOnMapClickListener { onMapClick(latLng) }
                }
            } else {
                mapContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Only a denial is handled, by showing a dialog whose positive action opens the permission
     * settings. A grant does not open the contact screen by itself; the user has to tap add
     * contact again.
     */
    fun onContactPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            DialogUtils.showAlertDialog(
                permissionDialogListener,
                this,
                R.string.permission_dialog_denied_contacts_title,
                R.string.permission_dialog_denied_contacts_description,
                R.string.permission_dialog_denied_button_param,
                R.string.permission_dialog_denied_button_cancel,
            )
        }
    }

    /**
     * With READ_CONTACTS granted, an insert-contact intent is prefilled with the advisor's name
     * and phone. If no app can handle the intent, nothing happens. Without the permission, the
     * request is launched and its answer goes to onContactPermissionResult.
     */
    fun onAddAdvisorContactWhenGranted(model: AdvisorModel) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.NAME, model.name)
                .putExtra(ContactsContract.Intents.Insert.PHONE, model.phoneNumber)
                .takeIf { it.resolveActivity(packageManager) != null }
                ?.let(::startActivity)
        } else {
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved. For example, "0102" becomes the URI tel:0102. When no dialer resolves, the tap is
     * silently ignored.
     */
    fun onCall(phone: String) {
        Intent(Intent.ACTION_DIAL)
            .apply {
                data = Uri.parse("tel:$phone")
            }
            .takeIf { it.resolveActivity(packageManager) != null }
            ?.let(::startActivity)
    }

    fun onSosCardClick() {
        xitiManager.sendAction("Conseiller::Accueil::Clic_SOS_Carte")
        SOSCardsActivity.startActivity(this)
    }

    fun onAccessComplaintFormClick() {
        xitiManager.sendAction("Conseiller::Accueil::Clic_Acceder_Formulaire_Reclamation")
        startActivity(SynthesisClainWebActivity.newInstance(this))
    }

    fun onMapClick(latLng: LatLng) {
        IntentHelper.launchMap(this, latLng)
    }

    /**
     * Builds "<prefix> <number>", with the prefix taken from R.string.advisor_tel. Only the first
     * start.length characters get the light text color, so the number keeps the button's default
     * color.
     */
    fun decorateAgencyPhoneNumber(number: String?): SpannableString {
        val start = getString(R.string.advisor_tel)
        val spannableString = SpannableString("$start $number")
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.simba_light_text))
        spannableString.setSpan(foregroundColorSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun setAppointmentButtonLoading(isLoading: Boolean) = this.setProgressOnButtonLoading(appointmentButton, appointmentProgressBar, isLoading)

    fun setMessagingButtonLoading(isLoading: Boolean) = this.setProgressOnButtonLoading(messagingButton, messagingProgressBar, isLoading)

    /**
     * Used by both feature buttons. The button is always made VISIBLE first, then either shows the
     * progress view, disables the button and applies the alpha (0.5 by default), or hides the
     * progress view and restores full opacity and enablement.
     */
    fun setProgressOnButtonLoading(button: View, progress: View, isLoading: Boolean, alpha: Float = 0.5f) {
        if (button.visibility != View.VISIBLE) {
            button.visibility = View.VISIBLE
        }
        if (isLoading) {
            progress.visibility = View.VISIBLE
            button.isEnabled = false
            button.alpha = alpha
        } else {
            progress.visibility = View.GONE
            button.isEnabled = true
            button.alpha = 1.0f
        }
    }

    fun showAppointmentError() = DialogManager().showErrorAppointment(this, this.supportFragmentManager)

    fun showAppointmentBloop(message: String) {
        DialogManager().showErrorAccessAppointment(
            this,
            this.supportFragmentManager,
            message,
            getString(R.string.ok),
            false,
        )
    }

    /**
     * Reports the tap and opens appointments with the context, the create flag and the permission
     * taken from the access model. The last argument is always false.
     */
    fun showAppointments(model: AppointmentAccessModel) {
        xitiManager.sendAction("Conseiller::Accueil::Clic_Rendez_Vous")
        startActivity(
            AppointmentActivity.newIntent(
                this,
                model.wsagdContext,
                model.canCreate,
                model.permission,
                false,
            ),
        )
    }

    fun showMessagingBloop(msg: String) {
        DialogManager().showErrorMessagingAccessRight(this, this.supportFragmentManager, msg)
    }

    fun showMessagingPreAccessError() {
        DialogManager().showErrorMessagingClientPreAccess(this, this.supportFragmentManager)
    }

    /**
     * Does not open messaging directly. The view model's initMessagingAccess result reaches the
     * InitMessagingAccessUiState overload of handleMessagingState, which launches the screen.
     */
    fun showMessaging() {
        xitiManager.sendAction("Conseiller::Accueil::Clic_Messagerie")
        viewModel.initMessagingAccess()
    }

    fun onMessagingActivityResult() {
        viewModel.updateUnreadMailCountFromCache()
    }

    /**
     * Caps the badge at 999; any value up to 999 passes through unchanged.
     */
    fun formatBadgeNumber(badgeNumber: Int): Int = if (badgeNumber > 999) 999 else badgeNumber

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, contactPage: Int, clearTop: Boolean, appointmentAccessModel: AppointmentAccessModel? = null) = Intent(context, AdvisorActivity::class.java)
            .apply {
                if (clearTop) {
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                putExtra("targetPage", contactPage)
                putExtra("appointmentAccess", appointmentAccessModel)
            }

        @JvmStatic
        fun startActivity(context: Context, contactPage: Int, clearTop: Boolean) {
            context.startActivity(
                createIntent(context, contactPage, clearTop),
            )
        }

        @JvmStatic
        fun backToActivity(context: Context) {
            context.startActivity(
                Intent(context, AdvisorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            )
        }
    }
}
