/*
 * Holds one promotion card: an id, a title, a message, an int image value, a deeplink and its
 * label. There are getters but no setters, so Jackson fills the fields directly from their JSON
 * keys. The class is passed between components as a Parcelable, and getId is the key that
 * CMSProductCards uses to index promotions.
 */
package fr.caldetro.android.customerarea.core.network.models.commercialoffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FeaturePromotion implements Parcelable {
    @JsonProperty("id")
    private String mId;

    @JsonProperty("titre")
    private String mTitle;

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("imageActu")
    private int mImage;

    @JsonProperty("deeplink")
    private String mDeeplink;

    @JsonProperty("libelle_deeplink")
    private String mDeeplinkLabel;

    /**
     * Jackson needs this empty constructor to create the object before it sets the fields.
     */
    public FeaturePromotion() {

    }

    /**
     * Private, so it is reached only through CREATOR. It reads the six values in the order
     * writeToParcel writes them, with the image int fourth, between the strings.
     */
    private FeaturePromotion(final Parcel parcel) {
        mId = parcel.readString();
        mTitle = parcel.readString();
        mMessage = parcel.readString();
        mImage = parcel.readInt();
        mDeeplink = parcel.readString();
        mDeeplinkLabel = parcel.readString();
    }

    public String getMessage() {
        return mMessage;
    }

    public int getImage() {
        return mImage;
    }

    public String getDeeplink() {
        return mDeeplink;
    }

    public String getDeeplinkLabel() {
        return mDeeplinkLabel;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mMessage);
        dest.writeInt(mImage);
        dest.writeString(mDeeplink);
        dest.writeString(mDeeplinkLabel);
    }

    public static final Creator<FeaturePromotion> CREATOR = new Creator<FeaturePromotion>() {
        @Override
        public FeaturePromotion createFromParcel(Parcel source) {
            return new FeaturePromotion(source);
        }

        @Override
        public FeaturePromotion[] newArray(int size) {
            return new FeaturePromotion[size];
        }
    };
}
