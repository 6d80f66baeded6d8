package fr.caldetro.android.customerarea.core.network.models.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Model of card ceiling
 */
public class CardCeilingWS implements Serializable, Parcelable {

    /**
     * Both Serializable and Parcelable. Without a serialVersionUID, changing the fields changes
     * the default serial id. A missing "montant" leaves the amount at 0.
     */
    @JsonProperty("code")
    private String mCode;
    @JsonProperty("montant")
    private int mAmount;

    /**
     * Constructor.
     *
     * @param code   the code
     * @param amount the amount
     */
    public CardCeilingWS(String code, int amount) {
        mCode = code;
        mAmount = amount;
    }

    /**
     * Constructor mandatory by jackson
     */
    public CardCeilingWS() {
        //Mandatory empty constructor for the fields to be parsed by jackson
    }

    /**
     * Constructor to implement parcelable
     * @param in the parcel to read from
     */
    private CardCeilingWS(Parcel in) {
        // Reads code, then amount, the same order writeToParcel writes them.
        mCode = in.readString();
        mAmount = in.readInt();
    }

    public String getCode() {
        return mCode;
    }

    public int getAmount() {
        return mAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        dest.writeInt(mAmount);
    }

    /**
     * Uses the private Parcel constructor, so parcels are only rebuilt through this creator.
     */
    public static final Parcelable.Creator<CardCeilingWS> CREATOR = new Parcelable.Creator<CardCeilingWS>() {
        @Override
        public CardCeilingWS createFromParcel(Parcel in) {
            return new CardCeilingWS(in);
        }

        @Override
        public CardCeilingWS[] newArray(int size) {
            return new CardCeilingWS[size];
        }
    };
}
