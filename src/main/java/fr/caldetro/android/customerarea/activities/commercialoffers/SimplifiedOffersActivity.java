/*
 * A carousel showing a main commercial offer card and its related cards, built on the base offers
 * screen. The main card id from the intent and the cached CMS product cards give the list through
 * CommercialAnimHelper, and each item becomes a SimplifiedOfferFragment page. The details button
 * is labelled once in initViews and shown only for items that have a detailed offer id. A click
 * tags the action, resolves the detailed offer from the same cache, and opens
 * DetailedOfferActivity with the current fragment's transition options. Each selected page sends a
 * page tag with the item's title.
 */
package fr.caldetro.android.customerarea.activities.commercialoffers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.PagerAdapter;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;
import fr.caldetro.android.customerarea.fragments.commercialoffers.SimplifiedOfferFragment;
import fr.caldetro.android.customerarea.helpers.CommercialAnimHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class used to display the main commercial offer card (already filled) and all cross-selling cards related to it.
 * On each card, user can go to the detail screen of the offer.
 */
public class SimplifiedOffersActivity extends BaseOffersActivity<SimplifiedOffer> {
    public static final String DEEPLINK_ID_KEY = "ID";

    public SimplifiedOffersActivity() {
        super();
    }

    /**
     * Create an Intent with the needed datas.
     *
     * @param context should be a context related to this app
     * @param mainCardId id of the main card
     * @return an Intent to open this activity
     */
    public static Intent createIntent(Context context, String mainCardId) {
        Intent intent = new Intent(context, SimplifiedOffersActivity.class);
        intent.putExtra(DEEPLINK_ID_KEY, mainCardId);
        return intent;
    }

    @NonNull
    @Override
    public List<SimplifiedOffer> setList(@NonNull Bundle extras) {
        String mainCardId = extras.getString(DEEPLINK_ID_KEY);
        return CommercialAnimHelper.getSimplifiedOffers(
            mainCardId,
            getPresenter().getCachesProvider().getCMSCache().getProductCards());
    }

    public void initViews() {
        super.initViews();

        // Set once here because setDetailsButtonTitle does nothing, so every page shares this
        // label.
        mDetailsButton.setText(R.string.commercial_offer_details);
    }

    @Override
    public boolean showDetailsButton(SimplifiedOffer item) {
        return !TextUtils.isEmpty(item.getDetailedOfferId());
    }

    @Override
    public PagerAdapter getAdapter() {
        List<Fragment> fragments = new ArrayList<>();

        if (mItems != null) {
            for (SimplifiedOffer item : mItems) {
                // Builds one fragment per item in the same order. This lets onDetailsButtonClick
                // cast the adapter item at a given position to SimplifiedOfferFragment.
                fragments.add(SimplifiedOfferFragment.newInstance(item));
            }
        }

        return new PagerAdapter(getSupportFragmentManager(), fragments);
    }

    public void onDetailsButtonClick() {
        int position = mViewPager.getCurrentItem();

        if (position < mItems.size() && position < mAdapter.getCount()) {
            SimplifiedOffer item = mItems.get(position);
            // The click is tagged before the detailed offer is resolved. The tag is therefore sent
            // even when no detailed offer is found and nothing opens.
            tagDetailsClick(item);
            SimplifiedOfferFragment fragment = (SimplifiedOfferFragment) mAdapter.getItem(position);

            // The bundle stays empty when the fragment gives no transition options, and the
            // activity then starts without them.
            Bundle animationBundle = new Bundle();

            ActivityOptionsCompat animationOptions = fragment.getTransitionOptions();

            if (animationOptions != null) {
                animationBundle = animationOptions.toBundle();
            }

            DetailedOffer detailedOffer =
                item.getDetailedOffer(getPresenter().getCachesProvider().getCMSCache().getProductCards());
            // A null detailed offer, for example one missing from the cache, leaves the click
            // without any navigation.
            if (detailedOffer != null) {
                startActivity(DetailedOfferActivity.createIntent(this, detailedOffer), animationBundle);
            }
        }
    }

    public final void tagDetailsClick(SimplifiedOffer item) {
        // Example: an item titled "Plan" gives the tag
        // "Animation_Offre::Plan::Fiche_Produit::Clic_Voir_Detail".
        String tag = String.format("Animation_Offre::%s::Fiche_Produit::Clic_Voir_Detail", item.getTitle());
        getXitiManager().sendAction(tag);
    }

    @Override
    public void tagPageSelected(SimplifiedOffer item) {
        String tag = String.format(
            "Animation_Offre::%s::Fiche_Produit",
            item.getTitle());
        // Sent on every page selection, including the direct call for page 0 at startup. Returning
        // to a card sends its tag again.
        getXitiManager().sendPage(tag);
    }

    public void setDetailsButtonTitle(int position) {
        // nothing to do
    }

}
