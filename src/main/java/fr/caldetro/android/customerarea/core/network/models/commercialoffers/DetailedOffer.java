/*
 * Extends a commercial offer with a list of buttons and a flash message. Its parcel layout is the
 * parent's six values, then the button list, then the message.
 */
package fr.caldetro.android.customerarea.core.network.models.commercialoffers;

import android.os.Parcel;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class DetailedOffer extends CommercialOffer {

    @JsonProperty("boutons")
    private List<ProductCardButton> mButtons;

    @JsonProperty("message")
    private String mMessage; // Message flash

    public DetailedOffer() {

    }

    public DetailedOffer(final String id, final String title, final String text, final String startDate, final String endDate, int icon, final List<ProductCardButton> buttons) {
        super(id, title, text, startDate, endDate, icon);
        mButtons = buttons;
    }

    /**
     * super(parcel) reads the parent fields first. The buttons then go into a new list through
     * ParcelCompat.readList with ProductCardButton's class loader, and the message comes last,
     * mirroring writeToParcel.
     */
    public DetailedOffer(final Parcel parcel) {
        super(parcel);
        mButtons = new ArrayList<>();
        ParcelCompat.readList(parcel, mButtons, ProductCardButton.class.getClassLoader(), ProductCardButton.class);
        mMessage = parcel.readString();
    }

    public List<ProductCardButton> getButtons() {
        return mButtons;
    }

    public void setButtons(List<ProductCardButton> buttons) {
        mButtons = buttons;
    }

    /**
     * The message has no setter; Jackson sets it directly from the "message" key, and the full
     * constructor leaves it null.
     */
    public String getMessage() {
        return mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(mButtons);
        dest.writeString(mMessage);
    }

    /**
     * This CREATOR goes through the DetailedOffer parcel constructor, so the buttons and message
     * are read back along with the parent's fields.
     */
    public static final Creator<DetailedOffer> CREATOR = new Creator<DetailedOffer>() {
        @Override
        public DetailedOffer createFromParcel(Parcel source) {
            return new DetailedOffer(source);
        }

        @Override
        public DetailedOffer[] newArray(int size) {
            return new DetailedOffer[size];
        }
    };
}
