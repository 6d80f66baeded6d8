/*
 * Wraps one TransferAccountWS that the JSON nests under a single key, so TransferWS can map its
 * beneficiary and issuer accounts; parcelling carries only that inner account.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransferAccountWrapper implements Parcelable {

	@JsonProperty("objCics")
	private TransferAccountWS mTransferAccountWS;

	public TransferAccountWrapper() { }

	public TransferAccountWrapper(Parcel parcel) {
		// Reads the account with a class loader and type that match the writeParcelable call in
		// writeToParcel, which writes the class name before the fields; a null account written
		// there comes back as null.
		this.mTransferAccountWS = ParcelCompat.readParcelable(parcel, TransferAccountWS.class.getClassLoader(), TransferAccountWS.class);
	}

    public TransferAccountWS getTransferAccount() {
        return mTransferAccountWS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mTransferAccountWS, flags);
    }

	public static final Creator<TransferAccountWrapper> CREATOR = new Creator<TransferAccountWrapper>() {
		@Override
		public TransferAccountWrapper createFromParcel(Parcel source) {
			return new TransferAccountWrapper(source);
		}

		@Override
		public TransferAccountWrapper[] newArray(int size) {
			return new TransferAccountWrapper[size];
		}
	};
}
