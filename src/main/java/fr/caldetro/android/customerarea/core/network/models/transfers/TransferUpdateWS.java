/*
 * Maps a transfer update response into an operation reference and a next operation date. Jackson
 * calls the annotated setters rather than writing the fields, because two keys can both supply the
 * reference and the date sits inside a nested object. The result is parcelled as two strings.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class TransferUpdateWS extends BaseResponseWithError implements Parcelable {

    private String mOperationRef;
    private String mNextOperationDate;

    public TransferUpdateWS() {}

    public TransferUpdateWS(Parcel in) {
        mOperationRef = in.readString();
        mNextOperationDate = in.readString();
    }

    public String getOperationRef() {
        return mOperationRef;
    }

    public String getNextOperationDate() {
        return mNextOperationDate;
    }

    @JsonProperty("monVirement")
    public void setNextOperationDate(TransferNextOperationDate transferNextOperationDate) {
        // A missing nested object keeps the date that was there before.
        if (transferNextOperationDate != null) {
            mNextOperationDate = transferNextOperationDate.getNextOperationDate();
        }
    }

    @JsonProperty("refOpe")
    public void setOperationRef(String operationRef) {
        // Keeps a reference that is already set. If "ret" was read first with a non-empty value,
        // "refOpe" is ignored. If "refOpe" comes first, a later "ret" overwrites it. Either way
        // the "ret" value wins.
        if(TextUtils.isEmpty(mOperationRef)) {
            mOperationRef = operationRef;
        }
    }

    @JsonProperty("ret")
    public void setOperationRefFromRet(OperationRef transferUpdatedOperation) {
        // A null nested object leaves the current reference as it is. A non-null one replaces the
        // reference with its value, even when that value is empty.
        if (transferUpdatedOperation != null) {
            mOperationRef = transferUpdatedOperation.getValue();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperationRef);
        dest.writeString(mNextOperationDate);
    }

    public static final Parcelable.Creator<TransferUpdateWS> CREATOR = new Parcelable.Creator<TransferUpdateWS>() {
        public TransferUpdateWS createFromParcel(Parcel in) {
            return new TransferUpdateWS(in);
        }

        public TransferUpdateWS[] newArray(int size) {
            return new TransferUpdateWS[size];
        }
    };
}
