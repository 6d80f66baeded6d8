package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Account lists for transfers, filled from JSON and passed between components through Parcel. The
 * maps are LinkedHashMaps, so iteration follows the order in which entries were inserted.
 */
public class TransferAccountManagerWS implements Parcelable {

	@JsonProperty("lstCptDebitablesVO")
	private LinkedHashMap<String, TransferAccountWS> mIssuers;

	@JsonProperty("lstCptCreditablesVO")
	private LinkedHashMap<String, TransferAccountWS> mBeneficiaries;

	@JsonProperty("lstCptDebitablesVIPSet")
	private List<String> mIssuersAllowedForPermanent;

	@JsonProperty("lstCptCreditablesVIPSet")
	private List<String> mBeneficiariesAllowedForPermanent;
	private LinkedHashMap<String, TransferAccountWS> mExternalBeneficiaries = new LinkedHashMap<>();

	/**
	 * A primitive double, so a missing "montantMaxRIB" key reads as 0.0 rather than null.
	 */
	@JsonProperty("montantMaxRIB")
	private double mAuthorizedCeilingForRibTransfer;

	@JsonProperty("lstCptDebitablesVODSet")
	private List<String> mIssuersAllowedForDiffer;

	@JsonProperty("lstCptCreditablesVODSet")
	private List<String> mBeneficiariesAllowedForDiffer;

	/**
	 * Filled only by setExternalBeneficiariesAllowedForDiffer, as a list of IBAN codes.
	 */
	private List<String> mExternalBeneficiariesAllowedForDiffer;

	public TransferAccountManagerWS()
	{
	}

	public LinkedHashMap<String, TransferAccountWS> getIssuers()
	{
		return mIssuers;
	}

	public LinkedHashMap<String, TransferAccountWS> getBeneficiaries()
	{
		return mBeneficiaries;
	}

	public LinkedHashMap<String, TransferAccountWS> getExternalBeneficiaries() {
		return mExternalBeneficiaries;
	}

	public double getAuthorizedCeilingForRibTransfer() {
		return mAuthorizedCeilingForRibTransfer;
	}

	/**
	 * Return the code list of the issuers which can make transfer to deferred mode
	 */
	public List<String> getIssuersAllowedForDefer() {
		return mIssuersAllowedForDiffer;
	}

	/**
	 * Return the code list of the beneficiaries which can receive transfer when made in deferred mode
	 */
	public List<String> getBeneficiariesAllowedForDefer() {
		return mBeneficiariesAllowedForDiffer;
	}

	/**
	 * Return the code list of the external beneficiaries which can receive transfer when made in deferred mode
	 */
	public List<String> getExternalBeneficiariesAllowedForDefer() {
		return mExternalBeneficiariesAllowedForDiffer;
	}

	/**
	 * Return the code list of the issuers which can make transfer in permanent mode
	 */
	public List<String> getIssuersAllowedForPermanent() {
		return mIssuersAllowedForPermanent;
	}

	/**
	 * Return the code list of the beneficiaries which can receive transfer in permanent mode
	 */
	public List<String> getBeneficiariesAllowedForPermanent() {
		return mBeneficiariesAllowedForPermanent;
	}

	/**
	 * Replaces the map on every call and keys each entry by its IBAN code. A null list gives an
	 * empty map. With two entries sharing an IBAN, the later value wins but keeps the first
	 * position. The field stays an empty map if the JSON never contains this key.
	 */
	@JsonSetter("lstCptRibPreEnrVIPVO")
	public void setExternalBeneficiaries(List<TransferAccountWS> iban) {
		mExternalBeneficiaries = new LinkedHashMap<>();
		if(iban != null) {
			for (TransferAccountWS transfer : iban) {
				mExternalBeneficiaries.put(transfer.getIbanCode(), transfer);
			}
		}
	}

	/**
	 * Keeps only the IBAN codes, in list order. A null list gives an empty list.
	 */
	@JsonSetter("lstCptRibPreEnrVD")
	public void setExternalBeneficiariesAllowedForDiffer(List<TransferAccountWS> iban) {
		mExternalBeneficiariesAllowedForDiffer = new LinkedList<>();
		if(iban != null) {
			for (TransferAccountWS transfer : iban) {
				mExternalBeneficiariesAllowedForDiffer.add(transfer.getIbanCode());
			}
		}
	}

	public static final Creator<TransferAccountManagerWS> CREATOR = new Creator<TransferAccountManagerWS>() {
		public TransferAccountManagerWS createFromParcel(Parcel source) {
			return new TransferAccountManagerWS(source);
		}

		public TransferAccountManagerWS[] newArray(int size) {
			return new TransferAccountManagerWS[size];
		}
	};

	/**
	 * The order of these writes is the format that the Parcel constructor reads back. Each map is
	 * written as a count followed by key/value pairs, so all three maps must be non-null when this
	 * runs.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mIssuers.size());
		Set<Map.Entry<String, TransferAccountWS>> set = mIssuers.entrySet();
		for (Map.Entry<String, TransferAccountWS> me : set) {
			dest.writeString(me.getKey());
			dest.writeParcelable(me.getValue(), flags);
		}

		dest.writeInt(mBeneficiaries.size());
		set = mBeneficiaries.entrySet();
		for (Map.Entry<String, TransferAccountWS> me : set) {
			dest.writeString(me.getKey());
			dest.writeParcelable(me.getValue(), flags);
		}

		dest.writeInt(mExternalBeneficiaries.size());
		set = mExternalBeneficiaries.entrySet();
		for (Map.Entry<String, TransferAccountWS> me : set) {
			dest.writeString(me.getKey());
			dest.writeParcelable(me.getValue(), flags);
		}

		dest.writeDouble(mAuthorizedCeilingForRibTransfer);

		// writeStringList accepts null and createStringArrayList returns null for it, so a null
		// list comes back as null. A non-null list comes back as an ArrayList.
		dest.writeStringList(mIssuersAllowedForDiffer);
		dest.writeStringList(mBeneficiariesAllowedForDiffer);
		dest.writeStringList(mExternalBeneficiariesAllowedForDiffer);
		dest.writeStringList(mIssuersAllowedForPermanent);
		dest.writeStringList(mBeneficiariesAllowedForPermanent);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A change on either side
	 * must be mirrored on the other, or every later read is misaligned.
	 */
	public TransferAccountManagerWS(Parcel parcel) {
		int size = parcel.readInt();
		// The size serves as the initial capacity. Entries are reinserted in the order they were
		// written, so the map order survives the round trip.
		mIssuers = new LinkedHashMap<String, TransferAccountWS>(size);
		for (int i = 0; i < size; i++) {
			mIssuers.put(parcel.readString(), ParcelCompat.readParcelable(parcel, TransferAccountWS.class.getClassLoader(), TransferAccountWS.class));
		}

		size = parcel.readInt();
		mBeneficiaries = new LinkedHashMap<String, TransferAccountWS>(size);
		for (int i = 0; i < size; i++) {
			mBeneficiaries.put(parcel.readString(), ParcelCompat.readParcelable(parcel, TransferAccountWS.class.getClassLoader(), TransferAccountWS.class));
		}

		size = parcel.readInt();
		mExternalBeneficiaries = new LinkedHashMap<String, TransferAccountWS>(size);
		for (int i = 0; i < size; i++) {
			String key = parcel.readString();
			TransferAccountWS beneficiary = ParcelCompat.readParcelable(parcel, TransferAccountWS.class.getClassLoader(), TransferAccountWS.class);
			mExternalBeneficiaries.put(key, beneficiary);
		}

		// Read between the maps and the string lists, matching the position of writeDouble.
		mAuthorizedCeilingForRibTransfer = parcel.readDouble();

		mIssuersAllowedForDiffer = parcel.createStringArrayList();
		mBeneficiariesAllowedForDiffer = parcel.createStringArrayList();
		mExternalBeneficiariesAllowedForDiffer = parcel.createStringArrayList();
		mIssuersAllowedForPermanent = parcel.createStringArrayList();
		mBeneficiariesAllowedForPermanent = parcel.createStringArrayList();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
