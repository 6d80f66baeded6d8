/*
 * Describes one transfer as the service returns it: a modifiable flag, beneficiary and issuer
 * accounts nested in TransferAccountWrapper, the type and frequency as enums, two amounts, a
 * comment and several dates and schedule parts kept as raw strings. Jackson fills the fields from
 * their JSON keys. The getters return them unchanged, except isModifiable, which turns the flag
 * string into a boolean. The Parcelable methods write and read every field in one fixed order,
 * with enums stored by ordinal.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class TransferWS extends BaseResponseWithError implements Parcelable {
	/**
	 * Only this exact flag value makes isModifiable return true.
	 */
	private static final String MODIFIABLE_VALUE = "O";

	@JsonProperty("modifiable")
	private String mModifiable;

	@JsonProperty("compteDestinataire")
	private TransferAccountWrapper mBeneficiaryAccountWrapper;

	@JsonProperty("compteEmetteur")
	private TransferAccountWrapper mIssuerAccountWrapper;

	@JsonProperty("typeVirement")
	private TransferTypeOld mTransferType;

	/**
	 * Whole-number amount as sent under its key, kept apart from the double displayed amount; no
	 * code here converts between the two.
	 */
	@JsonProperty("montant")
	private long mAmount;

	@JsonProperty("montantAffiche")
	private double mDisplayedAmount;

	@JsonProperty("dateOperation")
	private String mOperationDate;

	@JsonProperty("motifVirement")
	private String mTransferComment;

	@JsonProperty("motifVirementFiltre")
	private String mTransferCommentFilter;

	@JsonProperty("numeroVirement")
	private String mTransferNumber;

	@JsonProperty("dateCreation")
	private String mCreationDate;

	@JsonProperty("frequence")
	private TransferFrequencyEnum mFrequency;

	@JsonProperty("dateProgramme")
	private String mScheduledDate;

	@JsonProperty("dateFinVirement")
	private String mEndDate;

	@JsonProperty("jourExecution")
	private String mExecutionDate;

	@JsonProperty("moisDebutVirement")
	private String mStartMonth;

	@JsonProperty("anneeDebutVirement")
	private String mStartYear;

	@JsonProperty("dateFinVirementDefinie")
	private String mEndDateDefined;

	public TransferWS() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them. Each nested account goes through
	 * TransferAccountWrapper's own parcel code.
	 */
	public TransferWS(Parcel in) {
		mModifiable = in.readString();
		mBeneficiaryAccountWrapper = ParcelCompat.readParcelable(in, TransferAccountWrapper.class.getClassLoader(), TransferAccountWrapper.class);
        mIssuerAccountWrapper = ParcelCompat.readParcelable(in, TransferAccountWrapper.class.getClassLoader(), TransferAccountWrapper.class);
		int tmpTypeTransfer = in.readInt();
		// -1 marks a null type, and any other int is an ordinal: a type written as ordinal 2 is
		// restored by values()[2]. This works only while the enum constants keep the same order on
		// both sides of the parcel.
		mTransferType = tmpTypeTransfer == -1 ? null : TransferTypeOld.values()[tmpTypeTransfer];
		mAmount = in.readLong();
		mDisplayedAmount = in.readDouble();
		mOperationDate = in.readString();
		mTransferComment = in.readString();
		mTransferCommentFilter = in.readString();
		mTransferNumber = in.readString();
		mCreationDate = in.readString();
		int tmpFrequency = in.readInt();
		// Applies the same -1-for-null scheme as the transfer type to the frequency.
		mFrequency = tmpFrequency != -1 ? TransferFrequencyEnum.values()[tmpFrequency] : null;
		mScheduledDate = in.readString();
		mEndDate = in.readString();
		mExecutionDate = in.readString();
		mStartMonth = in.readString();
		mStartYear = in.readString();
		mEndDateDefined = in.readString();
	}

	public boolean isModifiable() {
		// A null or empty flag gives false. Otherwise the string must equal MODIFIABLE_VALUE
		// exactly, including case.
		return !TextUtils.isEmpty(mModifiable) && mModifiable.equals(MODIFIABLE_VALUE);
	}

	public TransferAccountWrapper getBeneficiaryAccountWrapper() {
		return mBeneficiaryAccountWrapper;
	}

	public TransferAccountWrapper getIssuerAccountWrapper() {
		return mIssuerAccountWrapper;
	}

	public TransferTypeOld getTransferType() {
		return mTransferType;
	}

	public long getAmount() {
		return mAmount;
	}

	public double getDisplayedAmount() {
		return mDisplayedAmount;
	}

	public String getOperationDate() {
		return mOperationDate;
	}

	public String getTransferComment() {
		return mTransferComment;
	}

	public String getTransferCommentFilter() {
		return mTransferCommentFilter;
	}

	public String getTransferNumber() {
		return mTransferNumber;
	}

	public String getCreationDate() {
		return mCreationDate;
	}

	public TransferFrequencyEnum getFrequency() {
		return mFrequency;
	}

	public String getScheduledDate() {
		return mScheduledDate;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public String getExecutionDate() {
		return mExecutionDate;
	}

	public String getStartMonth() {
		return mStartMonth;
	}

	public String getStartYear() {
		return mStartYear;
	}

	public String getEndDateDefined() {
		return mEndDateDefined;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mModifiable);
		// writeParcelable stores each wrapper's class name before its fields, which is the layout
		// ParcelCompat.readParcelable in the constructor expects.
		dest.writeParcelable(mBeneficiaryAccountWrapper, flags);
		dest.writeParcelable(mIssuerAccountWrapper, flags);
		// The enum is stored as an int, its ordinal or -1 when null, so the reader can index
		// values() with it.
		dest.writeInt(mTransferType == null ? -1 : mTransferType.ordinal());
		dest.writeLong(mAmount);
		dest.writeDouble(mDisplayedAmount);
		dest.writeString(mOperationDate);
		dest.writeString(mTransferComment);
		dest.writeString(mTransferCommentFilter);
		dest.writeString(mTransferNumber);
		dest.writeString(mCreationDate);
		dest.writeInt(mFrequency != null ? mFrequency.ordinal() : -1);
		dest.writeString(mScheduledDate);
		dest.writeString(mEndDate);
		dest.writeString(mExecutionDate);
		dest.writeString(mStartMonth);
		dest.writeString(mStartYear);
		dest.writeString(mEndDateDefined);
	}

	/**
	 * Rebuilds instances through the Parcel constructor when Android unparcels this type.
	 */
	public static final Parcelable.Creator<TransferWS> CREATOR = new Parcelable.Creator<TransferWS>() {
		public TransferWS createFromParcel(Parcel in) {
			return new TransferWS(in);
		}

		public TransferWS[] newArray(int size) {
			return new TransferWS[size];
		}
	};
}
