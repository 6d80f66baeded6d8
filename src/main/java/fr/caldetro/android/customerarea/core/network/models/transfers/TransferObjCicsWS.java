/*
 * Holds an account's bank identification (RIB parts, IBAN parts, a group filter code and a
 * commercial label) as strings that Jackson reads from fixed JSON keys. The class has getters but
 * no setters, so it is filled only by Jackson or by the Parcel constructor. Parcelling writes the
 * ten strings and reads them back in the same order.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransferObjCicsWS implements Parcelable {

	@JsonProperty("cleRIB")
	private String mCleRIB;

	@JsonProperty("codeAgency")
	private String mCodeAgency;

	@JsonProperty("codeBanque")
	private String mCodeBank;

	@JsonProperty("lettreCle")
	private String mLetterKey;

	@JsonProperty("numeroCompte")
	private String mAccountNumber;

	@JsonProperty("codePays")
	private String mCodePays;

	@JsonProperty("cleIBAN")
	private String mCleIBAN;

	@JsonProperty("codeIBAN")
	private String mCodeIBAN;

	@JsonProperty("triCodeGRP")
	private String mTriCodeGRP;

	@JsonProperty("libelleCommercialDeLaNatureDeCompte")
	private String mLibelleCommercialDeLaNatureDeCompte;

	public TransferObjCicsWS() {
	}

	/**
	 * Reads the ten strings in the order writeToParcel writes them. If a field is moved or
	 * inserted on one side only, every later value lands in the wrong member.
	 */
	public TransferObjCicsWS(Parcel in) {
		mCleRIB = in.readString();
		mCodeAgency = in.readString();
		mCodeBank = in.readString();
		mLetterKey = in.readString();
		mAccountNumber = in.readString();
		mCodePays = in.readString();
		mCleIBAN = in.readString();
		mCodeIBAN = in.readString();
		mTriCodeGRP = in.readString();
		mLibelleCommercialDeLaNatureDeCompte = in.readString();
	}

	public String getCleRIB() {
		return mCleRIB;
	}

	public String getCodeAgency() {
		return mCodeAgency;
	}

	public String getCodeBank() {
		return mCodeBank;
	}

	public String getLetterKey() {
		return mLetterKey;
	}

	public String getAccountNumber() {
		return mAccountNumber;
	}

	public String getCodePays() {
		return mCodePays;
	}

	public String getCleIBAN() {
		return mCleIBAN;
	}

	public String getCodeIBAN() {
		return mCodeIBAN;
	}

	public String getTriCodeGRP() {
		return mTriCodeGRP;
	}

	public String getLibelleCommercialDeLaNatureDeCompte() {
		return mLibelleCommercialDeLaNatureDeCompte;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the parcel format and must stay in step with the Parcel constructor.
		dest.writeString(mCleRIB);
		dest.writeString(mCodeAgency);
		dest.writeString(mCodeBank);
		dest.writeString(mLetterKey);
		dest.writeString(mAccountNumber);
		dest.writeString(mCodePays);
		dest.writeString(mCleIBAN);
		dest.writeString(mCodeIBAN);
		dest.writeString(mTriCodeGRP);
		dest.writeString(mLibelleCommercialDeLaNatureDeCompte);
	}

	/**
	 * Rebuilds instances through the Parcel constructor when Android unparcels this type.
	 */
	public static final Parcelable.Creator<TransferObjCicsWS> CREATOR = new Parcelable.Creator<TransferObjCicsWS>() {
		public TransferObjCicsWS createFromParcel(Parcel in) {
			return new TransferObjCicsWS(in);
		}

		public TransferObjCicsWS[] newArray(int size) {
			return new TransferObjCicsWS[size];
		}
	};
}
