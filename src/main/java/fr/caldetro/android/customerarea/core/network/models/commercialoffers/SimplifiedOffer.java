/*
 * Adds to a commercial offer the id of its linked detailed offer, read from "fiche_detaillee". The
 * link is not stored as an object: getDetailedOffer looks the id up in a CMSProductCards passed by
 * the caller. In a parcel the id follows the parent's six values.
 */
package fr.caldetro.android.customerarea.core.network.models.commercialoffers;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.cms.CMSProductCards;

public class SimplifiedOffer extends CommercialOffer
{

    @JsonProperty("fiche_detaillee")
    private String mDetailedOfferId;

    public SimplifiedOffer()
    {

    }

    public SimplifiedOffer(final String id, final String title, final String text, final String startDate, final String endDate, int icon, final String detailedOfferId)
    {
        super(id, title, text, startDate, endDate, icon);
        mDetailedOfferId = detailedOfferId;
    }

    /**
     * Private, so only CREATOR rebuilds an offer from a parcel. The parent values are read first,
     * then the detailed offer id.
     */
    private SimplifiedOffer(final Parcel parcel)
    {
        super(parcel);
        mDetailedOfferId = parcel.readString();
    }

    public String getDetailedOfferId()
    {
        return mDetailedOfferId;
    }

    /**
     * Accès à l'offre détaillée associée
     *
     * @return l'offre détaillée ou {@code null}
     */
    public DetailedOffer getDetailedOffer(CMSProductCards mCardsContainer)
    {
        // Stays null when no container is given. Otherwise CMSProductCards returns null for a null
        // or empty id, or for an id it does not hold.
        DetailedOffer detailedOffer = null;

        if(mCardsContainer != null)
        {
            detailedOffer = mCardsContainer.getDetailedOffer(mDetailedOfferId);
        }

        return detailedOffer;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(mDetailedOfferId);
    }

    public static final Creator<SimplifiedOffer> CREATOR = new Creator<SimplifiedOffer>()
    {
        @Override
        public SimplifiedOffer createFromParcel(Parcel source)
        {
            return new SimplifiedOffer(source);
        }

        @Override
        public SimplifiedOffer[] newArray(int size)
        {
            return new SimplifiedOffer[size];
        }
    };
}
