/*
 * Holds the fields shared by simplified and detailed offers: id, title, text, validity start and
 * end dates kept as raw strings, and an int image value. Jackson fills them by JSON key through
 * the no-arg constructor. The six-argument constructor builds an offer in code, and the Parcel
 * constructor with writeToParcel carries it between components. Subclasses call super(parcel) and
 * super.writeToParcel first, so these six values lead a subclass's parcel and the subclass appends
 * its own after them.
 */
package fr.caldetro.android.customerarea.core.network.models.commercialoffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model contenant les informations d'une offre commerciale
 *
 */
public class CommercialOffer implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("titre")
    private String mTitle;

    @JsonProperty("texte")
    private String mText;

    @JsonProperty("date_debut_validite")
    private String mStartDate;

    @JsonProperty("date_fin_validite")
    private String mEndDate;

    @JsonProperty("image")
    private int mIcon;

    /**
     * Jackson needs this constructor to create the object empty before setting the annotated
     * fields.
     */
    public CommercialOffer() {

    }

    public CommercialOffer(final String id, final String title, final String text, final String startDate, final String endDate, int icon) {
        mId = id;
        mTitle = title;
        mText = text;
        mStartDate = startDate;
        mEndDate = endDate;
        mIcon = icon;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then the image int. Changing
     * only one side shifts every later value, including the subclass fields.
     */
    public CommercialOffer(final Parcel parcel) {
        mId = parcel.readString();
        mTitle = parcel.readString();
        mText = parcel.readString();
        mStartDate = parcel.readString();
        mEndDate = parcel.readString();
        mIcon = parcel.readInt();
    }

    public String getText() {
        return mText;
    }

    public void setText(final String text) {
        mText = text;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(final String startDate) {
        mStartDate = startDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(final String endDate) {
        mEndDate = endDate;
    }

    /**
     * The icon has no setter; it comes only from JSON, the full constructor or a parcel.
     */
    public int getIcon() {
        return mIcon;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mText);
        dest.writeString(mStartDate);
        dest.writeString(mEndDate);
        dest.writeInt(mIcon);
    }

    public static final Creator<CommercialOffer> CREATOR = new Creator<CommercialOffer>() {
        @Override
        public CommercialOffer createFromParcel(Parcel source) {
            return new CommercialOffer(source);
        }

        @Override
        public CommercialOffer[] newArray(int size) {
            return new CommercialOffer[size];
        }
    };
}
