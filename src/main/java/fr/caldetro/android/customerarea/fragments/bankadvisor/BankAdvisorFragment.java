/*
 * Shows the client's advisor and agency contact card, with a map, and offers dial, add-to-contact
 * and SOS card shortcuts. When the view is created it binds the views, wires the click listeners
 * and prepares the map, then shows flipper child 0 and asks the presenter for the contact data.
 * The contract callbacks displayContactInfo (child 1) and displayNetworkErrorPlaceHolder (child 2,
 * whose retry reloads) end that wait. Valid top-agency data makes the presenter load a location,
 * which returns through showAgencyLocation to place a marker. The fragment forwards its lifecycle
 * callbacks to mMapView, which it nulls in onDestroyView.
 */
package fr.caldetro.android.customerarea.fragments.bankadvisor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.soscards.SOSActivity;
import fr.caldetro.android.customerarea.core.network.models.advisor.AgencyInfo;
import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.presentations.contracts.bankadvisor.BankAdvisorContract;
import fr.caldetro.android.customerarea.presentations.presenters.bankadvisor.BankAdvisorPresenter;
import fr.caldetro.android.customerarea.utils.TelephonyUtils;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.Locale;

import org.apache.commons.text.WordUtils;

/**
 * Fragment subclass which displays bank advisor information.
 */
public class BankAdvisorFragment extends BaseFragment<BankAdvisorPresenter> implements BankAdvisorContract.View, View.OnClickListener {

	public static final String TAG = BankAdvisorFragment.class.getSimpleName();

	/**
	 * Initial camera target, used at zoom 4 until an agency location arrives and moves the camera
	 * to zoom 15.
	 */
	private static final LatLng FRANCE_CENTER = new LatLng(46.830134, 2.526855);

	private TextView mTextAdvisorPhone;
	private TextView mTextAgencyPhone;
	private TextView mTextAgencyName;
	private TextView mTextAdvisorName;
	private MapView mMapView;
	private TextView mTextAgencyAddress;
	private TextView mTextYourAdvisor;
	private View mAgencyBlock;
	private ToggleButton mToggleIsOpen;
	private TextView mTextScheduleSummary;
	private View mContainerScheduleSummary;

	private ViewFlipper mViewFlipper;
	private WSErrorPlaceHolderView mErrorPlaceHolderView;

	public static BankAdvisorFragment newInstance() {
		return new BankAdvisorFragment();
	}

	@NonNull
	@Override
	protected BankAdvisorPresenter instantiatePresenter() {
		return new BankAdvisorPresenter();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sent from onStart, so the page tag goes out every time the fragment starts, not once per
		// creation.
		getPresenter().getXitiManager().sendPage(getActivity(), "CONSEILLER + ::Coordonnees_Conseiller");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_bank_advisor, container, false);
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mViewFlipper = (ViewFlipper) view.findViewById(R.id.bank_advisor_flipperView);
		mErrorPlaceHolderView = (WSErrorPlaceHolderView) view.findViewById(R.id.bank_advisor_errorPlaceholder);

		mTextAdvisorName = (TextView) view.findViewById(R.id.tv_advisor_name);
		mTextAdvisorPhone = (TextView) view.findViewById(R.id.tv_advisor_phone);
		mTextYourAdvisor = (TextView) view.findViewById(R.id.tv_your_advisor);
		mTextAgencyPhone = (TextView) view.findViewById(R.id.tv_agency_phone);
		mTextAgencyName = (TextView) view.findViewById(R.id.tv_agency_name);
		mTextAgencyAddress = (TextView) view.findViewById(R.id.tv_agency_address);
		mTextScheduleSummary = (TextView) view.findViewById(R.id.container_opening_schedule_summary);
		mToggleIsOpen = (ToggleButton) view.findViewById(R.id.container_opening_is_open);

		mAgencyBlock = view.findViewById(R.id.container_agency);
		mContainerScheduleSummary = view.findViewById(R.id.container_opening_schedule);

		// Without the GSM feature the phone texts get no listener, so tapping them never reaches
		// the dial branch of onClick.
		if (TelephonyUtils.hasGsmFeature(view.getContext())) {
			mTextAdvisorPhone.setOnClickListener(this);
			mTextAgencyPhone.setOnClickListener(this);
		}
		view.findViewById(R.id.tv_sos_card).setOnClickListener(this);
		view.findViewById(R.id.ib_add_to_contacts).setOnClickListener(this);

		// The map is set up before loading starts, because the load callbacks call
		// hideAgencyMapView and showAgencyLocation, which both use mMapView.
		initMapView(view, savedInstanceState);
		loadContactInfo();
	}

	private void initMapView(View view, Bundle savedInstanceState) {
		if (view == null) {
			return;
		}
		mMapView = (MapView) view.findViewById(R.id.bank_advisor_mapView);
		// The MapView must get onCreate with the saved state before getMapAsync is called.
		mMapView.onCreate(savedInstanceState);

		MapsInitializer.initialize(view.getContext());

		mMapView.getMapAsync(map -> {
			UiSettings mapSettings = map.getUiSettings();
			mapSettings.setMyLocationButtonEnabled(true);
			MapsInitializer.initialize(view.getContext());
			// The agency location is read from the presenter at click time, so a tap uses the last
			// loaded location. Returning false keeps the default marker behaviour as well.
			map.setOnMarkerClickListener(marker -> {
				IntentHelper.launchMap(getBaseActivity(), getPresenter().getAgencyLocation());
				return false;
			});
			map.setOnMapClickListener(latLng -> IntentHelper.launchMap(getBaseActivity(), getPresenter().getAgencyLocation()));
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(FRANCE_CENTER, 4));
		});
	}

	private void loadContactInfo() {
		// Child 0 is shown while the request runs. The error placeholder's retry also comes back
		// here.
		showFlipView(0);
		getPresenter().loadBankContactInfo();
	}

	@Override
	public void displayContactInfo(ContactResponse contactResponse) {
		// Both sections are filled before flipping to child 1, so the content is complete when it
		// becomes visible.
		showAdvisorInfo(contactResponse);
		showAgencyInfo(contactResponse);
		showFlipView(1);
	}

	@Override
	public void displayNetworkErrorPlaceHolder(Throwable throwable) {
		mErrorPlaceHolderView.setNetworkError(throwable, this::loadContactInfo);
		showFlipView(2);
	}

	/**
	 * Indices 0, 1 and 2 depend on the order of the flipper's children in the layout.
	 */
	private void showFlipView(int viewId) {
		mViewFlipper.setDisplayedChild(viewId);
	}

	/**
	 * Builds "first last" from the two name fields, adding the separating space only when both are
	 * present. A null or blank field is skipped. If both are skipped, the generic online advisor
	 * name and default phone are shown and the "your advisor" label is hidden.
	 */
	private void showAdvisorInfo(ContactResponse contactResponse) {
		final StringBuilder advisorTextBuilder = new StringBuilder();
		if(isNoEmptyText(contactResponse.getClientConseillerPrenom())){
			advisorTextBuilder.append(formatSpaceText(contactResponse.getClientConseillerPrenom()));
		}
		if(isNoEmptyText(contactResponse.getClientConseillerNom())) {
			if(!TextUtils.isEmpty(advisorTextBuilder)){
				advisorTextBuilder.append(" ");
			}
			advisorTextBuilder.append(formatSpaceText(contactResponse.getClientConseillerNom()));
		}
		if(TextUtils.isEmpty(advisorTextBuilder)) {
			showAdvisorDefaultInfo();
		} else {
			displayName(advisorTextBuilder.toString());
			// A private-bank client with no advisor number gets the Indigo number. Otherwise the
			// advisor's own number is used, and an empty one hides the phone view.
			if(contactResponse.getClientTopClientBanquePrivee() && TextUtils.isEmpty(contactResponse.getClientConseillerNumeroConseiller())){
				displayAdvisorPhone(contactResponse.getNumeroIndigoConseiller());
			} else {
				displayAdvisorPhone(contactResponse.getClientConseillerNumeroConseiller());
			}
		}
	}

	/**
	 * Show agency information if available
	 *
	 * @param contactResponse contact response holding the agency information
	 */
	private void showAgencyInfo(@NonNull ContactResponse contactResponse) {
		// Hidden first so that only the top-agency branch, through fillViewOpeningSchedules, makes
		// the schedules visible again.
		mContainerScheduleSummary.setVisibility(View.GONE);
		final AgencyInfo agencyInfo = contactResponse.getAgenceInfo();
		// With no agency info only the map is hidden; the agency block keeps its layout state.
		if (agencyInfo == null) {
			hideAgencyMapView();
			return;
		}
		
		// Full details, with address, schedules and a location request, are shown only for a
		// non-ELCL response with a valid top agency. Otherwise a generic agency or private-bank
		// label with one phone is shown and the map is hidden. When neither phone applies, the
		// whole block is hidden.
		if(!contactResponse.isElcl() && agencyInfo.isTopAgencyValid()) {
			displayAgencyName(contactResponse.getAgencyName());
			displayAgencyAddress(contactResponse.getAgencyAddress(true));
			// Private-bank clients get the LclBp number; all others get the Indigo number.
			if(contactResponse.getClientTopClientBanquePrivee()) {
				displayAgencyPhone(contactResponse.getClientConseillerNumeroLclBp());
			}else{
				displayAgencyPhone(contactResponse.getNumeroIndigoConseiller());
			}
			fillViewOpeningSchedules(contactResponse.isHorairesEmpty(), agencyInfo);
			// The map's visibility is decided later, in showAgencyLocation, once the location
			// arrives.
			getPresenter().loadAgencyLocation(contactResponse);
		} else if(!contactResponse.getClientTopClientBanquePrivee() && agencyInfo.isNotTopAgencyValid() && !TextUtils.isEmpty(contactResponse.getNumeroIndigoConseiller())) {
			hideAgencyMapView();
			displayAgencyName(getString(R.string.your_agency));
			displayAgencyPhone(contactResponse.getNumeroIndigoConseiller());
		} else if(contactResponse.getClientTopClientBanquePrivee() && agencyInfo.isNotTopAgencyValid() && !TextUtils.isEmpty(contactResponse.getClientConseillerNumeroLclBp())) {
			hideAgencyMapView();
			displayAgencyName(getString(R.string.your_private_bank_pole));
			displayAgencyPhone(contactResponse.getClientConseillerNumeroLclBp());
		} else{
			hideAgencyInfoView();
		}
	}

	@Override
	public void showAgencyLocation(LatLng location) {
		// A null location hides the map. Otherwise the map is shown only if Play services are
		// available, and a marker is added once the map is ready.
		if (location == null) {
			hideAgencyMapView();
		} else {
			showAgencyMapView();
			mMapView.getMapAsync(map -> {
				map.addMarker(new MarkerOptions()
						.position(location)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_agence_localisation)));
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude), 15));
			});
		}
	}

	@Override
	public void onClick(View v) {
		// The two phone ids share one branch, which picks the TextView to dial from the clicked
		// id.
		switch (v.getId()) {
			case R.id.ib_add_to_contacts:
				// The contact is built from whatever text the advisor views currently hold. This
				// includes the default online advisor values, or stale text if the phone view is
				// hidden.
				startAddToContactIntent(mTextAdvisorName.getText().toString(), mTextAdvisorPhone.getText().toString());
				getPresenter().getXitiManager().sendAction(v.getContext(), "Conseiller::Clic_Ajout_Contact_SIM");
				break;
			case R.id.tv_agency_phone:
			case R.id.tv_advisor_phone:
				IntentHelper.launchActionDial(v.getContext(), (v.getId() == R.id.tv_advisor_phone ? mTextAdvisorPhone : mTextAgencyPhone).getText().toString());
				break;
			case R.id.tv_sos_card:
				getPresenter().getXitiManager().sendAction(v.getContext(), "Conseiller::Coordonnees_Conseiller:: Clic_SOS_Carte");
				SOSActivity.startActivity(v.getContext());
				break;
			default:
				break;
		}
	}

	/**
	 * A null or empty number hides the view but leaves its previous text in place.
	 */
	private void displayAdvisorPhone(final String advisorPhone) {
		if (!TextUtils.isEmpty(advisorPhone)) {
			mTextAdvisorPhone.setText(advisorPhone);
			mTextAdvisorPhone.setVisibility(TextView.VISIBLE);
		} else {
			mTextAdvisorPhone.setVisibility(TextView.GONE);
		}
	}

	private void showAdvisorDefaultInfo(){
		displayName(getString(R.string.online_advisor));
		displayAdvisorPhone(getString(R.string.default_advisor_phone));
		hideYourAdvisor();
	}

	private void displayAgencyName(final String agencyName) {
		mTextAgencyName.setText(agencyName);
	}

	private void displayAgencyAddress(final String agencyAddress) {
		// Lowercased in the default locale, then each word capitalised, e.g. "10 GRANDE RUE"
		// becomes "10 Grande Rue".
		mTextAgencyAddress.setText(WordUtils.capitalize(agencyAddress.toLowerCase(Locale.getDefault())));
	}

	private void hideAgencyInfoView() {
		// Also hides the schedules, which sit outside the agency block.
		mAgencyBlock.setVisibility(View.GONE);
		mContainerScheduleSummary.setVisibility(View.GONE);
	}

	private void displayAgencyPhone(final String agencyPhone) {
		if (!TextUtils.isEmpty(agencyPhone)) {
			mTextAgencyPhone.setText(agencyPhone);
			mTextAgencyPhone.setVisibility(TextView.VISIBLE);
		} else {
			mTextAgencyPhone.setVisibility(TextView.GONE);
		}
	}

	private boolean isNoEmptyText(final String text){
		// False for null, empty or whitespace-only text, so a name made only of spaces counts as
		// missing.
		return text != null && !TextUtils.isEmpty(text.trim());
	}

	private String formatSpaceText(final String text){
		// Collapses runs of spaces into one without trimming or touching tabs, e.g. "A   B "
		// becomes "A B ".
		return text.replaceAll(" +", " ");
	}

	private void hideAgencyMapView() {
		mMapView.setVisibility(View.GONE);
	}

	private void showAgencyMapView() {
		// The map is shown only when Play services report SUCCESS; any other result keeps it
		// hidden.
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getBaseActivity()) != ConnectionResult.SUCCESS) {
			hideAgencyMapView();
		} else {
			mMapView.setVisibility(View.VISIBLE);
		}
	}

	private void hideYourAdvisor() {
		mTextYourAdvisor.setVisibility(View.GONE);
	}

	private void displayName(final String clientName) {
		mTextAdvisorName.setText(clientName);
	}

	private void fillViewOpeningSchedules(boolean isEmpty, @NonNull final AgencyInfo agencyInfo) {
		// Emptiness comes from the response flag, not from agencyInfo. The open toggle shows the
		// isOpen state at display time and is not refreshed afterwards.
		mContainerScheduleSummary.setVisibility(View.VISIBLE);
		if (isEmpty) {
			mToggleIsOpen.setVisibility(View.GONE);
			mTextScheduleSummary.setText(getString(R.string.unavailable_schedules));
		} else {
			mToggleIsOpen.setVisibility(View.VISIBLE);
			final String scheduleSummary = agencyInfo.getScheduleString();
			mTextScheduleSummary.setText(scheduleSummary);
			mToggleIsOpen.setChecked(agencyInfo.isOpen());
		}
	}

	/**
	 * Start an intent to add current contact to phone
	 *
	 * @param name  current contact name
	 * @param phone contact phone number
	 */
	private void startAddToContactIntent(final String name, final String phone) {
		// ACTION_INSERT on the contacts URI opens the contacts app's new-contact editor, prefilled
		// with the name and phone.
		final Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// mMapView is null after onDestroyView, so these forwards are skipped when the fragment
		// outlives its view.
		if (mMapView != null) {
			mMapView.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mMapView != null) {
			mMapView.onPause();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mMapView != null) {
			// Nulling after destroy keeps later onResume, onPause and onLowMemory calls from
			// reaching a destroyed MapView.
			mMapView.onDestroy();
			mMapView = null;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mMapView != null) {
			mMapView.onLowMemory();
		}
	}
}
