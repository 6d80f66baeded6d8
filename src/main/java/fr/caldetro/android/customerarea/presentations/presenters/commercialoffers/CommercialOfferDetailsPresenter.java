/*
 * Loads one detailed commercial offer from the CMS product cards cache and shows it, keeping the
 * loaded offer in mOfferDetails for later reads. The lookup runs as a named task through start,
 * and the offer is stored before the view is told to display it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.commercialoffers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.helpers.CommercialAnimHelper;
import fr.caldetro.android.customerarea.presentations.contracts.commercialoffers.CommercialOfferDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class CommercialOfferDetailsPresenter extends BasePresenter<CommercialOfferDetailsContract.View> implements CommercialOfferDetailsContract.Presenter {
    public DetailedOffer mOfferDetails;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadCommercialsOffer(String offerIds) {
        start("loadCommercialOfferDetailsTask", getCommercialOfferSingle(offerIds), (view, offer) ->
        {
            setOfferDetails(offer);
            view.displayCommercialOffer(offer);
        }, (view, throwable) -> {
        });
    }

    public final Single<DetailedOffer> getCommercialOfferSingle(String offerId) {
        // The raw id is normalised by CommercialAnimHelper.formatId before the lookup, and the
        // cache is read only when the Single is subscribed.
        return Single.fromCallable(() -> getCachesProvider().getCMSCache().getProductCards().getDetailedOffer(CommercialAnimHelper.formatId(offerId)));
    }

    public DetailedOffer getOfferDetails() {
        return mOfferDetails;
    }

    public final void setOfferDetails(DetailedOffer mOfferDetails) {
        this.mOfferDetails = mOfferDetails;
    }

}
