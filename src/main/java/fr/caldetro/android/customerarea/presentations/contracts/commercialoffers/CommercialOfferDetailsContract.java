/*
 * Pairs a presenter that loads one commercial offer, picked by its product code, with a view that
 * receives the detailed offer to show.
 */
package fr.caldetro.android.customerarea.presentations.contracts.commercialoffers;

import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CommercialOfferDetailsContract {

    /**
     * The product code is the only input the details load takes.
     */
    interface Presenter {
        /**
         * @param productCode product code.
         */
        void loadCommercialsOffer(String productCode);
    }

    interface View extends BaseContract.BaseView {
        /**
         * @param commercialOffer commercial offer details.
         */
        void displayCommercialOffer(DetailedOffer commercialOffer);
    }
}
