/*
 * Holds the outcome of removing an IBAN: the removed account, an operation reference, an effective
 * date kept as an unparsed string, and a success flag. Jackson fills it from JSON. It goes through
 * a Parcel and back, with the constructor reading fields in the order that writeToParcel writes
 * them.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @brief ExecuteRemoveIban response object
 */
public class ExecuteRemoveIbanWS implements Parcelable {

    @JsonProperty("ibanToDelete")
    private ExternalTransferAccountWS mIbanToDelete;

    @JsonProperty("refOperation")
    private String mOperationRef;

    @JsonProperty("dateEffet")
    private String mEffectiveDate;

    /**
     * This is a primitive, so it is false rather than null when the result key is missing.
     */
    @JsonProperty("result")
    private boolean mResultOK;

    public ExecuteRemoveIbanWS() {
    }

    /**
     * Reads the nested account first, then the reference and date strings, then one byte for the
     * flag, matching writeToParcel.
     */
    public ExecuteRemoveIbanWS( Parcel in ) {
        mIbanToDelete = ParcelCompat.readParcelable(in, ExternalTransferAccountWS.class.getClassLoader(), ExternalTransferAccountWS.class);
        mOperationRef = in.readString();
        mEffectiveDate = in.readString();
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        mResultOK = in.readByte() != 0;
    }

    public static final Creator<ExecuteRemoveIbanWS> CREATOR = new Creator<ExecuteRemoveIbanWS>() {
        @Override
        public ExecuteRemoveIbanWS createFromParcel( Parcel in ) {
            return new ExecuteRemoveIbanWS(in);
        }

        @Override
        public ExecuteRemoveIbanWS[] newArray( int size ) {
            return new ExecuteRemoveIbanWS[size];
        }
    };

    public ExternalTransferAccountWS getIbanToDelete() {
        return mIbanToDelete;
    }

    public String getOperationRef() {
        return mOperationRef;
    }

    public String getEffectiveDate() {
        return mEffectiveDate;
    }

    public boolean isResultOK() {
        return mResultOK;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( @NonNull Parcel dest, int flags ) {
        dest.writeParcelable(mIbanToDelete, flags);
        dest.writeString(mOperationRef);
        dest.writeString(mEffectiveDate);
        // The flag is stored as a single byte, 1 for true and 0 for false, and the constructor
        // decodes it with its != 0 test.
        dest.writeByte( (byte) (mResultOK ? 1 : 0));
    }
}
