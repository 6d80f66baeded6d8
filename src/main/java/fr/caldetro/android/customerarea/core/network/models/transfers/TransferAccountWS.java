/*
 * Holds one account as the transfer service describes it: bank identification parts (RIB and IBAN
 * pieces), a commercial label, a maximum amount and a signed balance, plus flags and an index that
 * have setters. Jackson fills the annotated fields from their JSON keys, and the Parcelable
 * methods carry the whole object between Android components. writeToParcel and the Parcel
 * constructor must keep exactly the same field order and types, because a parcel stores no field
 * names. equals and hashCode use the same set of fields, which leaves out mAllowedForPermanent and
 * mKeyIndex.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.utils.StringUtils;

import java.util.Objects;

public class TransferAccountWS implements Parcelable {

	/**
	 * Value of mGrpCodeFilter that isExternal treats the same way as a missing filter code.
	 */
	public static final String ACCOUNT_BENEFICIARY_PRE_REGISTERED = "CEX";

	private String mId;

	@JsonProperty("cleRIB")
	private String mRibKey;

	@JsonProperty("codeAgence")
	private String mAgencyCode;

	@JsonProperty("codeBanque")
	private String mBankCode;

	@JsonProperty("lettreCle")
	private String mKeyLetter;

	@JsonProperty("numeroCompte")
	private String mAccountNumber;

	@JsonProperty("codePays")
	private String mCountryCode;

	@JsonProperty("cleIBAN")
	private String mIbanKey;

	@JsonProperty("codeIBAN")
	private String mIbanCode;

	@JsonProperty("triCodeGRP")
	private String mGrpCodeFilter;

	@JsonProperty("libelleCommercialDeLaNatureDeCompte")
	private String mLabel;

	@JsonProperty("montantMaxRIB")
	private double mMaxAmountAuthorized;

	private boolean mAllowedForDefer;

	private boolean mAllowedForPermanent;

	@JsonProperty("signeSoldeExtrait")
	private String mAmountSign;

	@JsonProperty("montantSoldeExtrait")
	private double mAmountAbsoluteValue;

	private int mIndex;

	private String mKeyIndex;

	public TransferAccountWS() {
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them, and turns each boolean byte
	 * back into a flag, with any nonzero byte meaning true. A field added at one position here
	 * must be added at the same position there. Otherwise every later read picks up the wrong
	 * bytes.
	 */
	public TransferAccountWS(final Parcel in) {
		mId = in.readString();
		mRibKey = in.readString();
		mAgencyCode = in.readString();
		mBankCode = in.readString();
		mKeyLetter = in.readString();
		mAccountNumber = in.readString();
		mCountryCode = in.readString();
		mIbanKey = in.readString();
		mIbanCode = in.readString();
		mGrpCodeFilter = in.readString();
		mLabel = in.readString();
		mMaxAmountAuthorized = in.readDouble();
		mAllowedForDefer = in.readByte() != 0;
		mAllowedForPermanent = in.readByte() != 0;
		mAmountSign = in.readString();
		mAmountAbsoluteValue = in.readDouble();
		mIndex = in.readInt();
		mKeyIndex = in.readString();
	}

	public String getId() {
		return mId;

	}

	public void setId(final String id) {
		mId = id;
	}

	public String getRibKey() {
		return mRibKey;
	}

	public String getAgencyCode() {
		return mAgencyCode;
	}

	public String getBankCode() {
		return mBankCode;
	}

	public String getKeyLetter() {
		return mKeyLetter;
	}

	public String getAccountNumber() {
		return mAccountNumber;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public String getIbanKey() {
		return mIbanKey;
	}

	public String getIbanCode() {
		return mIbanCode;
	}

	public String getGrpCodeFilter() {
		return mGrpCodeFilter;
	}

	@Nullable
	public String getLabel() {
		// Returns null when the label is null or zero-length, and otherwise returns the trimmed
		// label. A label of only spaces is not empty for TextUtils.isEmpty, so "   " yields ""
		// rather than null, while " Savings " yields "Savings".
		return !TextUtils.isEmpty(mLabel) ? mLabel.trim() : null;
	}

	public double getMaxAmountAuthorized() {
		return mMaxAmountAuthorized;
	}

	@SuppressWarnings("unused")
	public String getAmountSign() {
		return mAmountSign;
	}

	@SuppressWarnings("unused")
	public double getAmountAbsoluteValue() {
		return mAmountAbsoluteValue;
	}

	public boolean isAllowedForDefer() {
		return mAllowedForDefer;
	}

	public void setAllowedForDefer(boolean allowedForDefer) {
		this.mAllowedForDefer = allowedForDefer;
	}

	public boolean isAllowedForPermanent() {
		return mAllowedForPermanent;
	}

	public void setAllowedForPermanent(boolean allowedForPermanent) {
		this.mAllowedForPermanent = allowedForPermanent;
	}

	public boolean isExternal() {
		// True when the filter code is null, empty, or exactly equal to
		// ACCOUNT_BENEFICIARY_PRE_REGISTERED. Any other value gives false, including one that
		// differs only in letter case.
		return TextUtils.isEmpty(mGrpCodeFilter) || ACCOUNT_BENEFICIARY_PRE_REGISTERED.equals(mGrpCodeFilter);
	}

	public void setRibKey(String mRibKey) {
		this.mRibKey = mRibKey;
	}

	public void setCountryCode(String mCountryCode) {
		this.mCountryCode = mCountryCode;
	}

	public void setIbanKey(String mIbanKey) {
		this.mIbanKey = mIbanKey;
	}

	public void setIbanCode(String mIbanCode) {
		this.mIbanCode = mIbanCode;
	}

	public void setMaxAmountAuthorized(double mMaxAmountAuthorized) {
		this.mMaxAmountAuthorized = mMaxAmountAuthorized;
	}

	public void setAmountSign(String mAmountSign) {
		this.mAmountSign = mAmountSign;
	}

	public void setAmountAbsoluteValue(double mAmountAbsoluteValue) {
		this.mAmountAbsoluteValue = mAmountAbsoluteValue;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		mIndex = index;
	}

	public String getKeyIndex() {
		return mKeyIndex;
	}

	public void setKeyIndex(String keyIndex) {
		this.mKeyIndex = keyIndex;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		TransferAccountWS that = (TransferAccountWS) o;
		// Double.compare is used for the two amounts so that NaN matches NaN and 0.0 differs from
		// -0.0, which agrees with the Double hash codes used in hashCode. Two accounts that differ
		// only in mAllowedForPermanent or mKeyIndex compare equal.
		return mIndex == that.mIndex &&
						mAllowedForDefer == that.mAllowedForDefer &&
						Double.compare(that.mMaxAmountAuthorized, mMaxAmountAuthorized) == 0 &&
						Double.compare(that.mAmountAbsoluteValue, mAmountAbsoluteValue) == 0 &&
						StringUtils.equals(mId, that.mId) &&
						StringUtils.equals(mRibKey, that.mRibKey) &&
						StringUtils.equals(mAgencyCode, that.mAgencyCode) &&
						StringUtils.equals(mBankCode, that.mBankCode) &&
						StringUtils.equals(mKeyLetter, that.mKeyLetter) &&
						StringUtils.equals(mAccountNumber, that.mAccountNumber) &&
						StringUtils.equals(mCountryCode, that.mCountryCode) &&
						StringUtils.equals(mIbanKey, that.mIbanKey) &&
						StringUtils.equals(mIbanCode, that.mIbanCode) &&
						StringUtils.equals(mGrpCodeFilter, that.mGrpCodeFilter) &&
						StringUtils.equals(mLabel, that.mLabel) &&
						StringUtils.equals(mAmountSign, that.mAmountSign);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal objects get equal hash codes. A
		// field added to one of the two methods has to be added to the other.
		return Objects.hash(mId, mIndex, mAllowedForDefer, mRibKey, mAgencyCode, mBankCode,
						mKeyLetter, mAccountNumber, mCountryCode, mIbanKey, mIbanCode,
						mGrpCodeFilter, mLabel, mMaxAmountAuthorized,
						mAmountSign, mAmountAbsoluteValue);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mId);
		dest.writeString(mRibKey);
		dest.writeString(mAgencyCode);
		dest.writeString(mBankCode);
		dest.writeString(mKeyLetter);
		dest.writeString(mAccountNumber);
		dest.writeString(mCountryCode);
		dest.writeString(mIbanKey);
		dest.writeString(mIbanCode);
		dest.writeString(mGrpCodeFilter);
		dest.writeString(mLabel);
		dest.writeDouble(mMaxAmountAuthorized);
		// Each boolean takes one byte, 1 or 0, which the Parcel constructor reads back.
		dest.writeByte(mAllowedForDefer ? (byte) 1 : (byte) 0);
		dest.writeByte(mAllowedForPermanent ? (byte) 1 : (byte) 0);
		dest.writeString(mAmountSign);
		dest.writeDouble(mAmountAbsoluteValue);
		dest.writeInt(mIndex);
		dest.writeString(mKeyIndex);
	}

	/**
	 * Lets Android rebuild instances from a parcel, including when TransferAccountWrapper reads
	 * this type by class.
	 */
	public static final Creator<TransferAccountWS> CREATOR = new Creator<TransferAccountWS>() {
		public TransferAccountWS createFromParcel(final Parcel in) {
			return new TransferAccountWS(in);
		}

		public TransferAccountWS[] newArray(final int size) {
			return new TransferAccountWS[size];
		}
	};
}
