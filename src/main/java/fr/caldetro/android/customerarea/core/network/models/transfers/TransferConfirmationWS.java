/*
 * Response holding one operation reference, which Jackson maps from its JSON key, on top of what
 * BaseResponseWithError holds; it can be passed between Android components as a Parcelable.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class TransferConfirmationWS extends BaseResponseWithError implements Parcelable {

	@JsonProperty("refOperation") private String mOperationRef;

	public TransferConfirmationWS() {
	}

	public TransferConfirmationWS(Parcel in) {
		mOperationRef = in.readString();
	}

	public String getOperationRef() {
		return mOperationRef;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the operation reference goes into the parcel, and nothing inherited from
		// BaseResponseWithError is written. The Parcel constructor therefore reads back that
		// single string.
		dest.writeString(mOperationRef);
	}

	public static final Parcelable.Creator<TransferConfirmationWS> CREATOR = new Parcelable.Creator<TransferConfirmationWS>() {
		public TransferConfirmationWS createFromParcel(Parcel in) {
			return new TransferConfirmationWS(in);
		}

		public TransferConfirmationWS[] newArray(int size) {
			return new TransferConfirmationWS[size];
		}
	};
}
