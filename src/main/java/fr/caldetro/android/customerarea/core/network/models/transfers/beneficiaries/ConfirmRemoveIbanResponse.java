/*
 * Carries the one account read from the ibanToDelete JSON key and sends it through a Parcel as a
 * nested ExternalTransferAccountWS.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * @brief ConfirmRemoveIban response base
 */
public class ConfirmRemoveIbanResponse extends BaseResponseWithError implements Parcelable {

    @JsonProperty("ibanToDelete")
    private ExternalTransferAccountWS mIbanToDelete;

    public ExternalTransferAccountWS getIbanToDelete() {
        return mIbanToDelete;
    }

    public ConfirmRemoveIbanResponse() {
    }

    public ConfirmRemoveIbanResponse( Parcel in ) {
        // Passing the expected class lets ParcelCompat check the type on newer Android versions. A
        // null written by writeToParcel comes back as null.
        mIbanToDelete = ParcelCompat.readParcelable(in, ExternalTransferAccountWS.class.getClassLoader(), ExternalTransferAccountWS.class);
    }

    public static final Creator<ConfirmRemoveIbanResponse> CREATOR = new Creator<ConfirmRemoveIbanResponse>() {
        @Override
        public ConfirmRemoveIbanResponse createFromParcel( Parcel in ) {
            return new ConfirmRemoveIbanResponse(in);
        }

        @Override
        public ConfirmRemoveIbanResponse[] newArray( int size ) {
            return new ConfirmRemoveIbanResponse[size];
        }
    };

    @Override
    public void writeToParcel( @NonNull Parcel dest, int flags ) {
        // writeParcelable records the object's class before its content, which lets the
        // constructor's readParcelable rebuild an ExternalTransferAccountWS.
        dest.writeParcelable(mIbanToDelete, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
