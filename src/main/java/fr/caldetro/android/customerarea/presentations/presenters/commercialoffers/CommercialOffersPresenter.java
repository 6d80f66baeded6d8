/*
 * Loads the commercial offers named by an id string from the CMS product cards cache, keeps those
 * that pass validation, and shows them as a list. The loaded list is stored in mOffers so that
 * getOfferAtPosition can map a list position back to its offer.
 */
package fr.caldetro.android.customerarea.presentations.presenters.commercialoffers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;
import fr.caldetro.android.customerarea.helpers.CommercialAnimHelper;
import fr.caldetro.android.customerarea.presentations.contracts.commercialoffers.CommercialOffersContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CommercialOffersPresenter extends BasePresenter<CommercialOffersContract.View> implements CommercialOffersContract.Presenter {
    public List<SimplifiedOffer> mOffers;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadCommercialsOffers(String offerIds) {
        // On failure the view is shown an empty list, and mOffers keeps its earlier value.
        start("loadCommercialsOffersTask", getValidCommercialsOffersSingle(offerIds), (view, offers) ->
        {
            setOffers(offers);
            view.displayCommercialOffers(offers);
        }, (view, throwable) -> view.displayCommercialOffers(new ArrayList<>()));
    }

    public final Single<List<SimplifiedOffer>> getValidCommercialsOffersSingle(String offerIds) {
        return Single.fromCallable(() -> {
            // CommercialAnimHelper splits and formats the id string; the cache lookup result is
            // then passed through its validity filter.
            final String[] ids = CommercialAnimHelper.formatIds(offerIds);
            return CommercialAnimHelper.getValidSimplifiedOffers(getCachesProvider().getCMSCache().getProductCards().getSimplifiedOffers(ids));
        });
    }

    public SimplifiedOffer getOfferAtPosition(int position) {
        // Out-of-range positions give null. With three offers, positions 0 to 2 return an offer,
        // while -1 or 3 return null.
        return (position < 0 || position >= mOffers.size()) ? null : mOffers.get(position);
    }

    public final void setOffers(List<SimplifiedOffer> offers) {
        this.mOffers = offers;
    }

}
