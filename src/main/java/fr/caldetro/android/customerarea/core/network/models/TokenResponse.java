package fr.caldetro.android.customerarea.core.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <div class='contract'>
 * <p>contract: Classe permettant la sérialisation des reponses du login.</p>
 * </div>
 */
public class TokenResponse extends BaseResponseWithError implements Parcelable
{
    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur du token.</p>
     * </div>
     */
    @JsonProperty("access_token")
    private String mAccessToken;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur de date d'expiration.</p>
     * </div>
     */
    @JsonProperty("dateTimeExpir")
    private String mExpirationDate;

    /**
     * <div class='contract'>
     * <p>raison: Stocke la valeur de date de la réponse.</p>
     * </div>
     */
    @JsonProperty("datetime")
    private String mDate;

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: instance un nouveau TokenResponse.</p>
     * </div>
     */
    public TokenResponse()
    {
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: instance un nouveau TokenResponse.</p>
     * </div>
     */
    public TokenResponse(String expirationDate, String accessToken)
    {
        mExpirationDate = expirationDate;
        mAccessToken = accessToken;
        // A token built locally has no response date; it stays null, and null is kept across
        // parceling.
        mDate = null;
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: instance un nouveau TokenResponse.</p>
     * </div>
     */
    private TokenResponse(@NonNull Parcel in)
    {
        // Read order must match writeToParcel: expiration date, access token, then date.
        mExpirationDate = in.readString();
        mAccessToken = in.readString();
        mDate = in.readString();
    }

    public String getExpirationDate()
    {
        return mExpirationDate;
    }

    public String getAccessToken()
    {
        return mAccessToken;
    }

    public String getDate()
    {
        return mDate;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only these three fields are parceled; the inherited error fields are lost once the
        // object passes through a parcel.
        dest.writeString(mExpirationDate);
        dest.writeString(mAccessToken);
        dest.writeString(mDate);
    }

    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>()
    {
        @Override
        public TokenResponse createFromParcel(Parcel in)
        {
            return new TokenResponse(in);
        }

        @Override
        public TokenResponse[] newArray(int size)
        {
            // Elements of the new array start null.
            return new TokenResponse[size];
        }
    };
}
