package fr.caldetro.android.customerarea.presentations.contracts.commercialoffers;

import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

/**
 * List screen for commercial offers. The offer id string picks what loadCommercialsOffers
 * fetches before displayCommercialOffers receives the list.
 */
public interface CommercialOffersContract {

    interface Presenter {
        /**
         * @param offerIds ids of the offers to load.
         */
        void loadCommercialsOffers(String offerIds);
    }

    interface View extends BaseContract.BaseView {
        /**
         * @param commercialsOffer list of Commercial Offers.
         */
        void displayCommercialOffers(List<SimplifiedOffer> commercialsOffer);
    }
}
