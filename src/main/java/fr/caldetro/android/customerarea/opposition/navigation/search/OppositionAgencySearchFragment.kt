/*
 * Lets the user find agencies either from typed text or from the device location, then shows the
 * results as a list and as map markers, and passes the chosen agency's id to the host activity.
 * The locate button starts updates on a LocationHelper, which calls back into this fragment to ask
 * for permission or for location to be switched on; both result launchers end in onReady, which
 * restarts the updates. The first location fix stops the updates and asks the view model to search
 * by coordinates, while the search button sends the typed text instead. Search outcomes come back
 * through the view model's LiveData and are routed to the result, empty and error handlers, each
 * of which re-enables the locate button.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.opposition.OppositionNavigationListener
import fr.caldetro.android.customerarea.opposition.navigation.search.wrapper.LocationHelper
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.BitmapUtils
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.utils.PermissionUtils
import fr.caldetro.simba.edittext.EditTextView

/**
 * Acts both as the LocationHelper's callback target, for permission, activation, readiness and
 * errors, and as the list adapter's click listener, for centring the map or choosing an agency.
 */
class OppositionAgencySearchFragment : BaseFragmentNoPresenter(), LocationHelper.RequestLocationListener,
    ResultAgenciesListAdapter.AgencyClickListener {

    private val viewModel: OppositionAgencySearchViewModel by viewModels()
    private lateinit var locationWrapper: LocationHelper
    /**
     * Set only when the host activity implements OppositionNavigationListener; otherwise choosing
     * an agency has no effect.
     */
    private var listener: OppositionNavigationListener? = null
    private lateinit var locateButton: Button
    private lateinit var searchButton: Button
    private lateinit var searchField: EditTextView
    private lateinit var saturdayCheckBox: CheckBox
    private lateinit var resultTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var scrollView: NestedScrollView
    private lateinit var mapContainer: FrameLayout

    /**
     * Used only for the rationale check after a denial; requestLocationPermission builds its own
     * array with the same two permissions.
     */
    private val askedPermission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    /**
     * Both launchers are registered in onViewCreated, which the Activity Result API allows because
     * that happens before the fragment is started.
     */
    private lateinit var permissionLaunch: ActivityResultLauncher<Array<String>>
    private lateinit var activateLocationLaunch: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Created with the fragment instance rather than the view, so the same adapter and its items
     * are reattached when the view is recreated.
     */
    private val adapter = ResultAgenciesListAdapter(this)

    /**
     * A tap on a list row only moves the camera to that agency's pin; choosing the agency goes
     * through onAgencySelected.
     */
    override fun onAgencyClick(item: AgencyViewModel) {
        mapFragment.getMapAsync { maps ->
            focusPin(maps, item)
        }
    }

    private fun focusPin(maps: GoogleMap, item: AgencyViewModel) {
        // Agencies without both coordinates cannot be shown on the map, so the camera is left
        // where it is.
        if (item.latitude == null || item.longitude == null) return

        // Zoom 15 is used both for a tapped row and for the first result after a search.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(
            LatLng(item.latitude!!, item.longitude!!),
            15f
        )
        maps.animateCamera(cameraPosition)
    }

    override fun onStart() {
        super.onStart()
        sendTag()
    }

    /**
     * Clearing first removes markers left by a previous search, so repeated searches don't pile up
     * pins.
     */
    private fun setupMap(map: GoogleMap, items: List<AgencyViewModel>) {
        map.clear()
        items.forEach { item ->
            if (item.latitude == null || item.longitude == null) return@forEach

            // These settings are applied inside the loop, so they are set only when at least one
            // item has coordinates.
            map.uiSettings.apply {
                isMyLocationButtonEnabled = true
                isZoomControlsEnabled = true
                isZoomGesturesEnabled = true
            }

            val markerOptions = MarkerOptions()
                .position(LatLng(item.latitude!!, item.longitude!!))
                .icon(
                    BitmapUtils.bitmapDescriptorFromVector(
                        requireContext(),
                        item.iconPin
                    )
                )

            map.addMarker(markerOptions)
        }
        // Keep the scroll view from intercepting touches while the map camera moves
        map.setOnCameraMoveStartedListener {
            scrollView.requestDisallowInterceptTouchEvent(true)
        }
        map.setOnCameraIdleListener {
            scrollView.requestDisallowInterceptTouchEvent(false)
        }
        // Because getInfoWindow returns null, the Maps SDK draws its default window frame and
        // places the view from getInfoContents inside it.
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View {
                val inflater = layoutInflater
                val v = inflater.inflate(R.layout.info_windows_map_opposition_agencies, null)

                // The agency is found by exact equality of the marker's coordinates, so if two
                // agencies share one position the info window shows the first of them in the list.
                val selectedItem =
                    items.find {
                        it.latitude == marker.position.latitude &&
                            it.longitude == marker.position.longitude
                    }
                v.findViewById<TextView>(R.id.info_windows_map_opposition_title)?.text =
                    selectedItem?.name

                // The address block is shown only when address, postal code and a non-empty town
                // are all present, as two lines: the address, then "postalCode town"; otherwise
                // the field is cleared.
                v.findViewById<TextView>(R.id.info_windows_map_opposition_address)?.text =
                    if (selectedItem?.address != null && selectedItem.postalCode != null && !selectedItem.town.isNullOrEmpty()) {
                        "${selectedItem.address}\n${selectedItem.postalCode} ${selectedItem.town}"
                    } else {
                        null
                    }

                v.findViewById<TextView>(R.id.info_windows_map_opposition_phone)?.text =
                    getString(
                        R.string.listitem_card_opposition_search_phone,
                        selectedItem?.phoneNumber
                    )

                return v
            }

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_opposition_agencies_search, container, false)

        locateButton = v.findViewById(R.id.oppo_agencies_search_locate_button)
        searchButton = v.findViewById(R.id.oppo_agencies_search_button)
        searchField = v.findViewById(R.id.oppo_agencies_search_edit_text)
        scrollView = v.findViewById(R.id.oppo_agencies_search_scroll_view)
        saturdayCheckBox = v.findViewById(R.id.oppo_agencies_search_check)
        resultTitle = v.findViewById(R.id.oppo_agencies_search_size_result)
        recyclerView = v.findViewById(R.id.oppo_agencies_search_result)
        mapContainer = v.findViewById(R.id.oppo_agencies_search_map_container)

        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter
        // Turning off nested scrolling makes the list scroll together with the enclosing
        // NestedScrollView instead of on its own.
        recyclerView.isNestedScrollingEnabled = false

        // The map fragment is found through childFragmentManager, which is where a map declared in
        // this fragment's layout lives.
        mapFragment = childFragmentManager
            .findFragmentById(R.id.oppo_agencies_search_map_fragment) as SupportMapFragment

        return v
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each location delivered to the update listener is passed on to onResultDistance, which
        // starts a search by coordinates.
        locationWrapper = LocationHelper(
            requireContext(),
            this,
            object : LocationHelper.LocationUpdateListener {
                override fun onLocationResult(
                    locationResult: Location
                ) {
                    onResultDistance(locationResult.latitude, locationResult.longitude)
                }
            },
            100
        )

        // When every permission is granted, location updates restart. When a permission is refused
        // and the system will no longer show a rationale, a dialog offers to open the app
        // settings.
        permissionLaunch =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.values.all { it }) {
                    onReady()
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            requireActivity(), askedPermission
                        )
                    ) {
                        DialogUtils.showAlertDialog(
                            dialogListener,
                            requireActivity(),
                            R.string.permission_dialog_denied_location_title,
                            R.string.permission_dialog_denied_location_description,
                            R.string.permission_dialog_denied_button_param,
                            R.string.permission_dialog_denied_button_cancel
                        )
                    }
                }
            }

        // Only RESULT_OK from the location-activation screen restarts the updates.
        activateLocationLaunch =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onReady()
                }
            }
        onBindViewModel()
        initViews()
        mapFragment.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OppositionNavigationListener) {
            listener = context
        }
    }

    /**
     * Stopping updates here means no location fix arrives while the fragment is paused; the locate
     * button is re-enabled so the user can try again on return.
     */
    override fun onPause() {
        locationWrapper.stopLocationUpdate()
        locateButton.isEnabled = true
        super.onPause()
    }


    private fun onBindViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view doesn't get duplicate callbacks.
        viewModel.searchViewState.observe(viewLifecycleOwner) {
            when (it) {
                is OppositionAgencySearchViewModel.SearchViewState.Success ->
                    onSearchResult(it.totalItem, it.items)

                is OppositionAgencySearchViewModel.SearchViewState.Error ->
                    onSearchError(it.error)

                is OppositionAgencySearchViewModel.SearchViewState.SuccessEmpty ->
                    onNoSearchResult()
            }
        }

        // Other Loader values leave the progress dialog unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                is BaseViewModel.Loader.Show -> showProgressDialog()
                is BaseViewModel.Loader.Hide -> hideProgressDialog()
                else -> Unit
            }
        }
    }

    /**
     * Each wrapped item must hold an AgencyViewModel, because the map code casts every item to
     * that type.
     */
    private fun onSearchResult(itemsNumber: Int, items: List<ItemWrapper<*>>) {
        locateButton.isEnabled = true

        mapContainer.isVisible = true

        resultTitle.isVisible = true
        // The count shown is the state's totalItem, which is not necessarily items.size.
        resultTitle.text = getString(
            R.string.card_opposition_search_size,
            itemsNumber
        )

        recyclerView.isVisible = true
        adapter.items = items

        // Once the map is ready, the markers are replaced and the camera moves to the first
        // result, so items must hold at least one element here.
        mapFragment.getMapAsync { maps ->
            setupMap(maps, items.map { it.item as AgencyViewModel })
            focusPin(maps, items[0].item as AgencyViewModel)
        }
    }

    /**
     * With no results, the map and the list are hidden and only the title, holding the no-result
     * message, remains visible.
     */
    private fun onNoSearchResult() {
        locateButton.isEnabled = true

        resultTitle.isVisible = true
        mapContainer.isVisible = false
        recyclerView.isVisible = false
        resultTitle.text = getString(R.string.card_opposition_search_no_result)
    }

    /**
     * Web-service errors and every other failure are shown through separate error displays.
     */
    private fun onSearchError(error: Throwable) {
        locateButton.isEnabled = true
         when (error) {
            is WSException -> showWsError(error)
            else -> showNetworkError(error)
        }
    }

    /**
     * Updates are stopped before searching, so one location fix leads to only one search request.
     */
    private fun onResultDistance(latitude: Double, longitude: Double) {
        locationWrapper.stopLocationUpdate()
        viewModel.searchAgencyByLocation(latitude, longitude, saturdayCheckBox.isChecked)
    }

    private fun initViews() {

        locateButton.setOnClickListener { v ->
            hideKeyboard(v)
            viewModel.xitiManager.sendAction(
                "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence::Clic_Me_Localiser"
            )
            // Disabled until a search result, an empty result, an error, a dialog choice or
            // onPause re-enables it, so location requests cannot overlap.
            locateButton.isEnabled = false

            locationWrapper.startLocationUpdate(requireContext())
        }

        searchButton.setOnClickListener { v ->
            hideKeyboard(v)
            viewModel.xitiManager.sendAction(
                "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence::Clic_Rechercher_Agences"
            )
            // The Saturday checkbox is read when the button is tapped, in the same way as for the
            // location search.
            viewModel.searchAgency(searchField.text, saturdayCheckBox.isChecked)
        }

        initEditText()
    }

    private fun hideKeyboard(v: View) {
        KeyboardHelper.hideSoftInputFromWindow(requireActivity(), v)
    }

    private fun initEditText() {
        // The initial state covers text already in the field; after that, validate keeps the
        // button in step with each edit and returns true whatever the text is.
        searchButton.isEnabled = searchField.text.isNotEmpty()

        searchField.listener = object : EditTextView.Listener {
            override fun validate(text: String): Boolean {
                searchButton.isEnabled = text.isNotEmpty()
                return true
            }

            override fun closeButtonClicked() {
            }
        }
    }

    /**
     * Called by LocationHelper when location permission is missing; the result is handled by the
     * permissionLaunch callback.
     */
    override fun requestLocationPermission() {
        permissionLaunch.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Called by LocationHelper with a resolution request to switch location on; the result is
     * handled by the activateLocationLaunch callback.
     */
    override fun requestActivateLocation(
        intent: IntentSenderRequest
    ) {
        activateLocationLaunch.launch(intent)
    }

    /**
     * Reached from both launcher callbacks; it restarts the updates with the activity as context.
     */
    override fun onReady() = locationWrapper.startLocationUpdate(requireActivity())
    /**
     * A location failure re-enables the locate button, tags the service-unavailable page and shows
     * the network error.
     */
    override fun onError(error: Exception) {
        locateButton.isEnabled = true
        viewModel.xitiManager.sendPage(
            "Synthese_Comptes_et_Cartes::SOS_Carte::Erreur_Service_Indisponible"
        )
        showNetworkError(error)
    }

    private fun sendTag() {
        viewModel.xitiManager.sendPage(
            "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence"
        )
    }

    /**
     * A getter, so each access builds a new listener. Both buttons re-enable the locate button,
     * and the positive one also opens the app's permission settings.
     */
    private val dialogListener: AlertDialogListener
        get() = object : AlertDialogListener {
            override fun onClickPositive() {
                locateButton.isEnabled = true
                startActivity(IntentHelper.getPermissionSetting(requireActivity()))
            }

            override fun onClickNegative() {
                locateButton.isEnabled = true
            }
        }

    /**
     * Called when the user chooses an agency in the list; only the agency id is passed on to the
     * host activity.
     */
    override fun onAgencySelected(item: AgencyViewModel) {
        viewModel.xitiManager.sendAction(
            "Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence::Clic_Choisir_Cette_Agence"
        )
        listener?.onAgencySelected(item.id)
    }

    companion object {
        fun newInstance() = OppositionAgencySearchFragment()
    }
}
