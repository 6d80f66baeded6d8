/*
 * Describes one button on a detailed offer card: a label, a deeplink and an int icon value taken
 * from the JSON "picto" key. Jackson sets the fields directly. The parcel constructor and
 * writeToParcel carry the values in the order label, deeplink, icon.
 */
package fr.caldetro.android.customerarea.core.network.models.commercialoffers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductCardButton implements Parcelable {

    @JsonProperty("libelle")
    private String mLabel;

    @JsonProperty("deeplink")
    private String mDeeplink;

    @JsonProperty("picto")
    private int mIconId;

    public ProductCardButton() {

    }

    /**
     * Must read in the same order that writeToParcel writes. DetailedOffer stores its buttons with
     * writeList, so each button's parcel passes through this pair.
     */
    public ProductCardButton(final Parcel parcel) {
        mLabel = parcel.readString();
        mDeeplink = parcel.readString();
        mIconId = parcel.readInt();
    }

    public String getLabel() {
        return mLabel;
    }

    public String getDeeplink() {
        return mDeeplink;
    }

    public int getIconId() {
        return mIconId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabel);
        dest.writeString(mDeeplink);
        dest.writeInt(mIconId);
    }

    public static final Creator<ProductCardButton> CREATOR = new Creator<ProductCardButton>() {
        @Override
        public ProductCardButton createFromParcel(Parcel source) {
            return new ProductCardButton(source);
        }

        @Override
        public ProductCardButton[] newArray(int size) {
            return new ProductCardButton[size];
        }
    };
}
