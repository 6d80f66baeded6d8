/*
 * Indexes three CMS lists of offer cards by id so they can be fetched by key. During parsing
 * Jackson calls the three annotated setters, and each one builds a fresh HashMap from its JSON
 * list. The lookup methods then read only those maps. Simplified offers point to a detailed offer
 * by id, and SimplifiedOffer resolves that id through getDetailedOffer here.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.FeaturePromotion;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CMSProductCards {

    private HashMap<String, SimplifiedOffer> mSimplifiedOffers;
    private HashMap<String, DetailedOffer> mDetailedOffers;
    private HashMap<String, FeaturePromotion> mPromotions;

    /**
     * Starting with empty maps means a lookup returns an empty list or null when a JSON key is
     * absent and its setter never runs.
     */
    public CMSProductCards() {
        mSimplifiedOffers = new HashMap<>();
        mDetailedOffers = new HashMap<>();
        mPromotions = new HashMap<>();
    }

    @JsonProperty("fiches-simplifiees")
    public void setSimplifiedOffers(final List<SimplifiedOffer> offers) {
        // Replaces any earlier map instead of merging into it. The list must not be null, and when
        // two offers share an id the later one in the list wins.
        mSimplifiedOffers = new HashMap<>();

        for(SimplifiedOffer simplifiedOffer: offers) {
            mSimplifiedOffers.put(simplifiedOffer.getId(), simplifiedOffer);
        }
    }

    @JsonProperty("fiches_detaillees")
    public void setDetailedOffers(final List<DetailedOffer> offers) {
        mDetailedOffers = new HashMap<>();

        for(DetailedOffer detailedOffer: offers) {
            mDetailedOffers.put(detailedOffer.getId(), detailedOffer);
        }
    }

    @JsonProperty("fiches_promotion")
    public void setPromotions(final List<FeaturePromotion> promotions) {
        mPromotions = new HashMap<>();

        for(FeaturePromotion promotion: promotions) {
            mPromotions.put(promotion.getId(), promotion);
        }
    }

    /**
     * Récupère les offres simplifiées
     *
     * @param offerIds les ids des offres (null possible si aucune offre ne doit être affichée)
     * @return les offres
     */
    public List<SimplifiedOffer> getSimplifiedOffers(@Nullable String[] offerIds) {
        // Results follow the order of offerIds, and ids missing from the map are skipped, so
        // {"a","x","a"} with only "a" stored gives [a, a]; a null array gives an empty list.
        List<SimplifiedOffer> offers = new ArrayList<>();

        if (offerIds != null) {
            for(String id: offerIds)
            {
                if (mSimplifiedOffers.containsKey(id)) {
                    offers.add(mSimplifiedOffers.get(id));
                }
            }
        }

        return offers;
    }

    /**
     * Récupère une offre détaillée par son id
     *
     * @param detailedOfferId l'id
     *
     * @return l'offre détaillée (null si n'existe pas)
     */
    @Nullable
    public DetailedOffer getDetailedOffer(@Nullable final String detailedOfferId) {
        // TextUtils.isEmpty is true for both null and "", so neither value reaches the map.
        if (!TextUtils.isEmpty(detailedOfferId)) {
            return mDetailedOffers.get(detailedOfferId);
        }

        return null;
    }

    /** Récupère les promotions de fonction
     * @param promotionIds les ids des promotions
     * @return les promotions pour les ids
     */
    @NonNull
    public List<FeaturePromotion> getFeaturePromotions(String[] promotionIds) {
        // Uses the same rule as getSimplifiedOffers: the caller's order is kept, unknown ids are
        // dropped, and the result is never null.
        List<FeaturePromotion> promotions = new ArrayList<>();
        if (promotionIds != null) {
            for(String id: promotionIds)
            {
                if (mPromotions.containsKey(id)) {
                    promotions.add(mPromotions.get(id));
                }
            }
        }
        return promotions;
    }
}
