/*
 * Response wrapper whose own field is the account manager read from "managerCptes". It can also be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step: one parcelable is written and one is read back.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class TransferAccountListWS extends BaseResponseWithError implements Parcelable {

	@JsonProperty("managerCptes")
	private TransferAccountManagerWS mAccountManager;
	
	/**
	 * The no-argument constructor is what Jackson uses, since a Parcel constructor is also
	 * declared.
	 */
	public TransferAccountListWS() {
		
	}
	
	public TransferAccountManagerWS getAccountManager() {
		return mAccountManager;
	}

	public static final Creator<TransferAccountListWS> CREATOR = new Creator<TransferAccountListWS>() {
		public TransferAccountListWS createFromParcel(Parcel source) {
			return new TransferAccountListWS(source);
		}

		public TransferAccountListWS[] newArray(int size) {
			return new TransferAccountListWS[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only mAccountManager is written, so anything inherited from BaseResponseWithError does
		// not travel in the parcel.
		dest.writeParcelable(mAccountManager, flags);
	}

	public TransferAccountListWS(Parcel parcel) {
		// TransferAccountManagerWS's class loader is passed so that the nested object can be
		// rebuilt. It must be read back in the same position it was written.
		mAccountManager = ParcelCompat.readParcelable(parcel, TransferAccountManagerWS.class.getClassLoader(), TransferAccountManagerWS.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
