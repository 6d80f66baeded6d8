/*
 * Loads the bank advisor's contact details and the map position of the advisor's agency, and sends
 * each result to the view. loadBankContactInfo runs the contact request. loadAgencyLocation takes
 * a ContactResponse and resolves that contact's agency, first from the session cache and otherwise
 * from the CMS agency list, by address. A position that has both coordinates is kept for
 * getAgencyLocation.
 */
package fr.caldetro.android.customerarea.presentations.presenters.bankadvisor;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.cache.session.BankAdvisorCache;
import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgencyInfo;
import fr.caldetro.android.customerarea.core.network.requests.bankadvisor.BankAdvisorRequest;
import fr.caldetro.android.customerarea.presentations.contracts.bankadvisor.BankAdvisorContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class BankAdvisorPresenter extends BasePresenter<BankAdvisorContract.View> implements BankAdvisorContract.Presenter {

    private static final String AGENCY_LOCATION_TASK = "agency_location_task";
    private static final String CONTACT_TASK = "contact_task";

    /**
     * Holds the last position found with both coordinates present. It stays null until such a load
     * succeeds, and a later load without coordinates leaves the old value unchanged.
     */
    private LatLng mAgencyLocation;
    private BankAdvisorRequest mBankAdvisorRequest;


    /**
     * The request object is taken once here and reused by every loadBankContactInfo call.
     */
    public BankAdvisorPresenter() {
        mBankAdvisorRequest = getWsRequestManager().getBankAdvisorRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadBankContactInfo() {
        // If the request fails, the progress dialog is hidden and a network error placeholder is
        // shown instead of the contact info.
        start(CONTACT_TASK, mBankAdvisorRequest.getBankContact(), this::handleLoadBankContactSuccessResponse,
                (OnError<BankAdvisorContract.View>) (view, e) -> {
                    view.hideProgressDialog();
                    view.displayNetworkErrorPlaceHolder(e);
                });
    }

    private void handleLoadBankContactSuccessResponse(BankAdvisorContract.View view, ContactResponse response) {
        view.displayContactInfo(response);
    }

    public void loadAgencyLocation(@NonNull ContactResponse contactResponse) {
        // Both a failed lookup and a lookup without coordinates end with the view receiving null.
        start(AGENCY_LOCATION_TASK, getLoadBankLocationSingle(contactResponse), this::onLoadLocationSuccess, (OnError<BankAdvisorContract.View>) (view, e) -> onLoadLocationError(view));
    }

    private void onLoadLocationSuccess(BankAdvisorContract.View view, CMSAgencyInfo info) {
        Double lat = info.getLatDouble();
        Double lng = info.getLngDouble();
        // If either coordinate is missing, the view gets null instead of a partial LatLng.
        if (lat != null && lng != null) {
            mAgencyLocation = new LatLng(lat, lng);
            view.showAgencyLocation(mAgencyLocation);
        } else {
            view.showAgencyLocation(null);
        }
    }

    private void onLoadLocationError(BankAdvisorContract.View view) {
        view.showAgencyLocation(null);
    }

    private Single<CMSAgencyInfo> getLoadBankLocationSingle(@NonNull ContactResponse contactResponse) {
        // fromCallable waits to run the cache and CMS lookup until the Single is subscribed, so
        // nothing happens when this method returns.
        return Single.fromCallable(() -> {
            BankAdvisorCache cache = getCachesProvider().getSessionCache().getBankAdvisorCache();
            CMSAgencyInfo agencyInfo = cache.getAgencyInfo();
            if (agencyInfo != null) {
                return cache.getAgencyInfo();
            }

            // Runs only when the session cache holds no agency; the lookup uses the contact's
            // agency address, obtained with getAgencyAddress(false).
            agencyInfo = getCachesProvider().getCMSCache().getAgencies().getAgencyByAddress(contactResponse.getAgencyAddress(false));
            // RxJava rejects a null returned from fromCallable, so an address with no match
            // produces an empty CMSAgencyInfo. Caching that object also means later calls in the
            // same session skip the address lookup.
            agencyInfo = agencyInfo != null ? agencyInfo : new CMSAgencyInfo();

            cache.setAgencyInfo(agencyInfo);

            return agencyInfo;
        });
    }

    public LatLng getAgencyLocation() {
        return mAgencyLocation;
    }

}
