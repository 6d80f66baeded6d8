/*
 * Declares the view and presenter pair for the bank advisor contact screen. The presenter has one
 * entry point, and the view receives the contact data, an error placeholder or a map position.
 */
package fr.caldetro.android.customerarea.presentations.contracts.bankadvisor;

import com.google.android.gms.maps.model.LatLng;

import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface BankAdvisorContract {


    interface View extends BaseContract.BaseView {
        void displayContactInfo(ContactResponse contactResponse);

        void displayNetworkErrorPlaceHolder(Throwable throwable);

        /**
         * The agency position comes as a Google Maps LatLng (latitude and longitude), not as an
         * address.
         */
        void showAgencyLocation(LatLng agencyLatLng);

    }


    @SuppressWarnings("EmptyMethod")
    interface Presenter {

        void loadBankContactInfo();

    }

}
