/*
 * Mutable holder for a transfer being prepared or edited: issuer and beneficiary accounts, amount,
 * type, schedule dates, comment, and beneficiary identity and address details. The static build
 * methods create it either from an existing TransferWS, copying its amount, type, dates and
 * accounts, or from an issuer account manager, giving a new immediate transfer dated now. clone
 * copies every m-prefixed field plus dateOperationTransfer. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order, with -1 standing for a null enum or Date.
 * equals and hashCode cover every field, so any new field belongs in all four places.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TempTransferInfo implements Parcelable {
    /**
     * Pattern used by buildNullableDate to parse the date strings of a TransferWS: two-digit day,
     * two-digit month, four-digit year, separated by slashes.
     */
    public static final String DATE_DISPLAY_PATTERN = "dd/MM/yyyy";

    private TransferAccountWS mIssuerAccount;
    private TransferAccountWS mBeneficiaryAccount;

    private String mBeneficiaryName;
    private String mTransferNumber;
    private double mAmount;
    private String mComment;
    private TransferTypeEnum mTransferType;
    private boolean mModifiable;
    /**
     * Position passed to build(TransferWS, index); it is only set when the TransferWS is non-null,
     * and stays 0 otherwise.
     */
    private int mIndex;
    /**
     * Kept as a string: build copies it raw from TransferWS, while setExecutionDay zero-pads an
     * int to two digits.
     */
    private String mExecutionDay;
    private TransferFrequencyEnum mFrequency;
    /**
     * A null expiration date means no end date is set, which is why build uses buildNullableDate
     * here and not buildDate.
     */
    private Date mExpirationDate;
    private Date mOperationDate;
    /**
     * Stays 0 when no issuer data was available to either build method.
     */
    private double mIssuerMaxAmount;

    /**
     * These public fields start as empty strings, but the Parcel constructor can set them to null
     * if null was written.
     */
    public String referenceTransfer = "";
    public String referenceOperationTransfer = "";
    /**
     * Defaults to the creation time; a parcel holding -1 restores it as null.
     */
    public Date dateOperationTransfer = new Date();

    //The beneficiary account
    public BeneficiaryArea beneficiaryArea = BeneficiaryArea.FRANCE_MONACO;
    /**
     * Starts as NONE until a caller assigns a distribution.
     */
    public TransferCostDistributionType costDistributionType = TransferCostDistributionType.NONE;
    public String beneficiaryIban = "";
    public String beneficiaryBic = "";
    public String beneficiaryName = "";
    public String beneficiaryCountry = "";
    public String beneficiaryAddressLine1 = "";
    public String beneficiaryAddressLine2 = "";
    public String beneficiaryAddressLocality = "";
    /**
     * Starts as an empty mutable list; the Parcel constructor replaces it with the list created
     * from the parcel.
     */
    public List<String> beneficiaryBlackList = new ArrayList<>();

    /**
     * Leaves every m-prefixed field at its Java default: null references, 0 numbers, false for
     * mModifiable.
     */
    public TempTransferInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change in order, or any
     * added field, must be made on both sides, or every later value is read from the wrong
     * position.
     */
    private TempTransferInfo(@NonNull Parcel in) {
        // Enums written with writeSerializable are read back with readSerializable and cast to
        // their type.
        beneficiaryArea = (BeneficiaryArea) in.readSerializable();
        costDistributionType = (TransferCostDistributionType) in.readSerializable();
        beneficiaryIban = in.readString();
        beneficiaryBic = in.readString();
        beneficiaryName = in.readString();
        beneficiaryCountry = in.readString();
        beneficiaryAddressLine1 = in.readString();
        beneficiaryAddressLine2 = in.readString();
        beneficiaryAddressLocality = in.readString();
        beneficiaryBlackList = in.createStringArrayList();
        mIssuerAccount = in.readParcelable(TransferAccountWS.class.getClassLoader());
        mBeneficiaryAccount = in.readParcelable(TransferAccountWS.class.getClassLoader());
        mBeneficiaryName = in.readString();
        mTransferNumber = in.readString();
        mAmount = in.readDouble();
        mComment = in.readString();
        // -1 marks a null type; any other value is an ordinal used to index values(), so this
        // encoding depends on the declaration order of TransferTypeEnum, e.g. 2 gives values()[2].
        int tmpMTransferType = in.readInt();
        this.mTransferType = tmpMTransferType == -1 ? null : TransferTypeEnum.values()[tmpMTransferType];
        // The boolean was written as a byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        mModifiable = in.readByte() != 0;
        mIndex = in.readInt();
        mExecutionDay = in.readString();
        int tmpMFrequency = in.readInt();
        this.mFrequency = tmpMFrequency == -1 ? null : TransferFrequencyEnum.values()[tmpMFrequency];
        // Dates travel as epoch milliseconds, with -1 standing for null.
        long tmpMExpirationDate = in.readLong();
        this.mExpirationDate = tmpMExpirationDate == -1 ? null : new Date(tmpMExpirationDate);
        long tmpMOperationDate = in.readLong();
        this.mOperationDate = tmpMOperationDate == -1 ? null : new Date(tmpMOperationDate);
        mIssuerMaxAmount = in.readDouble();
        this.referenceTransfer = in.readString();
        this.referenceOperationTransfer = in.readString();
        long tmpDate = in.readLong();
        this.dateOperationTransfer = tmpDate == -1 ? null : new Date(tmpDate);
    }

    /**
     * Accounts and maximum amount are derived null-safely for any input; the remaining fields are
     * copied only for a non-null transferWS. With null, the result has null accounts, a maximum of
     * 0, a null operation date and default values elsewhere.
     */
    public static TempTransferInfo build(@Nullable TransferWS transferWS, int index) {
        TempTransferInfo info = new TempTransferInfo();
        info.mBeneficiaryAccount = buildBeneficiary(transferWS);
        info.mIssuerAccount = buildIssuer(transferWS);
        info.mIssuerMaxAmount = buildMaxAmount(transferWS);
        if (transferWS != null) {
            // Uses the displayed amount of the transfer, not a separate raw value.
            info.mAmount = transferWS.getDisplayedAmount();
            // The REST transfer types (TransferTypeOld) share their constant names with TransferTypeEnum.
            info.mTransferType = transferWS.getTransferType() != null ? TransferTypeEnum.valueOf(transferWS.getTransferType().name()) : null;
            info.mModifiable = transferWS.isModifiable();
            info.mTransferNumber = transferWS.getTransferNumber();
            info.mIndex = index;
            // Operation date falls back to the current time when the helper returns no date,
            // whereas the end date below stays null in that case.
            info.mOperationDate = buildDate(transferWS.getOperationDate());
            info.mExecutionDay = transferWS.getExecutionDate();
            info.mFrequency = transferWS.getFrequency();
            info.mExpirationDate = buildNullableDate(transferWS.getEndDate());
            // Whitespace is stripped from both ends of the comment; null and empty pass through
            // unchanged.
            info.mComment = trim(transferWS.getTransferComment());
        }
        return info;
    }

    @Nullable
    public static String trim(@Nullable String stringToTrim) {
        // Null and empty strings are returned as they are, so "" stays "" and null stays null,
        // while "  rent " becomes "rent".
        if (stringToTrim == null || stringToTrim.isEmpty()) {
            return stringToTrim;
        }
        return stringToTrim.trim();
    }

    /**
     * Wraps buildNullableDate and replaces a null result with the current time, so the result is
     * never null.
     */
    private static Date buildDate(String dateStr) {
        Date result = buildNullableDate(dateStr);
        return result != null ? result : Calendar.getInstance().getTime();
    }

    /**
     * Delegates parsing to DateHelper with the display pattern; what happens on null or malformed
     * input is up to that helper.
     */
    private static Date buildNullableDate(String dateStr) {
        return DateHelper.getDateFromPattern(dateStr, TempTransferInfo.DATE_DISPLAY_PATTERN);
    }

    /**
     * Shortcut that starts a new transfer from the account manager of the list; the manager
     * overload below treats a null manager as a maximum of 0.
     */
    public static TempTransferInfo build(@NonNull TransferAccountListWS transferAccountListWS) {
        return TempTransferInfo.build(transferAccountListWS.getAccountManager());
    }

    /**
     * Starts a new transfer: accounts stay null, the type is IMMEDIATE, and the ceiling for RIB
     * transfers becomes the issuer maximum.
     */
    public static TempTransferInfo build(@NonNull TransferAccountManagerWS issuerManager) {
        TempTransferInfo info = new TempTransferInfo();
        info.mIssuerMaxAmount = buildMaxAmount(issuerManager);
        info.mTransferType = TransferTypeEnum.IMMEDIATE;
        // Passing null reaches buildDate's current-time fallback whenever DateHelper returns null
        // for it.
        info.mOperationDate = buildDate(null);
        return info;
    }

    @Nullable
    private static TransferAccountWS buildBeneficiary(@Nullable TransferWS transferWS) {
        if (transferWS != null) {
            if (transferWS.getBeneficiaryAccountWrapper() != null && transferWS.getBeneficiaryAccountWrapper().getTransferAccount() != null) {
                return transferWS.getBeneficiaryAccountWrapper().getTransferAccount();
            }
        }
        return null;
    }

    @Nullable
    private static TransferAccountWS buildIssuer(@Nullable TransferWS transferWS) {
        if (transferWS != null) {
            if (transferWS.getIssuerAccountWrapper() != null && transferWS.getIssuerAccountWrapper().getTransferAccount() != null) {
                return transferWS.getIssuerAccountWrapper().getTransferAccount();
            }
        }
        return null;
    }

    /**
     * Maximum for a new transfer comes from the manager's ceiling for RIB transfers, or 0 when
     * there is no manager.
     */
    private static double buildMaxAmount(@Nullable TransferAccountManagerWS transferWS) {
        return transferWS != null ? transferWS.getAuthorizedCeilingForRibTransfer() : 0;
    }

    /**
     * Maximum for an existing transfer comes from the issuer account's authorized maximum; it is 0
     * if the transfer, the wrapper or the account is null.
     */
    private static double buildMaxAmount(@Nullable TransferWS transferWS) {
        if (transferWS != null) {
            if (transferWS.getIssuerAccountWrapper() != null && transferWS.getIssuerAccountWrapper().getTransferAccount() != null) {
                return transferWS.getIssuerAccountWrapper().getTransferAccount().getMaxAmountAuthorized();
            }
        }
        return 0;
    }

    /**
     * Shallow copy: accounts and Date objects are shared with the original, so changing one of
     * those objects through either instance shows in both. The beneficiary detail fields and both
     * reference strings are not copied and keep their defaults. A null original gives a fresh
     * default instance.
     */
    public static TempTransferInfo clone(@Nullable TempTransferInfo originalInfo) {
        TempTransferInfo clonedInfo = new TempTransferInfo();
        if (originalInfo != null) {
            clonedInfo.mBeneficiaryAccount = originalInfo.getBeneficiary();
            clonedInfo.mIssuerAccount = originalInfo.getIssuer();
            clonedInfo.mBeneficiaryName = originalInfo.getBeneficiaryName();
            clonedInfo.mTransferNumber = originalInfo.getTransferNumber();
            clonedInfo.mAmount = originalInfo.getAmount();
            clonedInfo.mComment = originalInfo.getComment();
            clonedInfo.mTransferType = originalInfo.getTransferType();
            clonedInfo.mModifiable = originalInfo.isModifiable();
            clonedInfo.mIndex = originalInfo.getIndex();
            clonedInfo.mIssuerMaxAmount = originalInfo.getIssuerMaxAmount();
            clonedInfo.mExecutionDay = originalInfo.getExecutionDay();
            clonedInfo.mFrequency = originalInfo.getFrequency();
            clonedInfo.mExpirationDate = originalInfo.getExpirationDate();
            clonedInfo.mOperationDate = originalInfo.getOperationDate();
            // Copied from the public field directly, since only a getter exists and it returns the
            // same reference.
            clonedInfo.dateOperationTransfer = originalInfo.dateOperationTransfer;
        }
        return clonedInfo;
    }

    public TransferAccountWS getBeneficiary() {
        return mBeneficiaryAccount;
    }

    public TransferAccountWS getIssuer() {
        return mIssuerAccount;
    }

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        this.mAmount = amount;
    }

    public TransferTypeEnum getTransferType() {
        return mTransferType;
    }

    public void setTransferType(TransferTypeEnum transferType) {
        this.mTransferType = transferType;
    }

    public boolean isModifiable() {
        return mModifiable;
    }

    public String getTransferNumber() {
        return mTransferNumber;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        this.mComment = comment;
    }

    public void setIssuerAccount(TransferAccountWS issuerAccount) {
        mIssuerAccount = issuerAccount;
    }

    public void setBeneficiaryAccount(TransferAccountWS beneficiaryAccount) {
        mBeneficiaryAccount = beneficiaryAccount;
    }

    public void setIssuerMaxAmount(double issuerMaxAmount) {
        mIssuerMaxAmount = issuerMaxAmount;
    }

    public String getExecutionDay() {
        return mExecutionDay;
    }

    /**
     * Zero-pads to at least two digits, e.g. 5 becomes "05" and 15 stays "15".
     */
    public void setExecutionDay(int executionDay) {
        this.mExecutionDay = String.format(Locale.FRANCE, "%02d", executionDay);
    }

    public TransferFrequencyEnum getFrequency() {
        return mFrequency;
    }

    public void setFrequency(TransferFrequencyEnum frequency) {
        this.mFrequency = frequency;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.mExpirationDate = expirationDate;
    }

    public Date getOperationDate() {
        return mOperationDate;
    }

    public Date getDateOperationTransfer() {
        return this.dateOperationTransfer;
    }

    public void setOperationDate(Date operationDate) {
        this.mOperationDate = operationDate;
    }

    /**
     * Unlike the other clear methods, this one does not null the field: it resets the operation
     * date to now through buildDate.
     */
    public void clearOperationDate() {
        this.mOperationDate = buildDate(null);
    }

    /**
     * Null here means the transfer has no end date.
     */
    public void clearExpirationDate() {
        this.mExpirationDate = null;
    }

    public void clearExecutionDay() {
        this.mExecutionDay = null;
    }

    public void clearFrequency() {
        this.mFrequency = null;
    }

    public double getIssuerMaxAmount() {
        return mIssuerMaxAmount;
    }

    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        mBeneficiaryName = beneficiaryName;
    }

    /**
     * Hashes the same fields that equals compares; the doubles and the boolean are boxed by
     * Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(beneficiaryArea,
                costDistributionType,
                beneficiaryIban,
                beneficiaryBic,
                beneficiaryName,
                beneficiaryCountry,
                beneficiaryAddressLine1,
                beneficiaryAddressLine2,
                beneficiaryAddressLocality,
                beneficiaryBlackList,
                mIssuerAccount,
                mBeneficiaryAccount,
                mBeneficiaryName,
                mTransferNumber,
                mAmount,
                mComment,
                mTransferType,
                mModifiable,
                mIndex,
                mExecutionDay,
                mFrequency,
                mExpirationDate,
                mOperationDate,
                mIssuerMaxAmount,
                referenceTransfer,
                referenceOperationTransfer,
                dateOperationTransfer);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares every field that hashCode uses.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TempTransferInfo)) {
            return false;
        }
        TempTransferInfo other = (TempTransferInfo) obj;
        // Enums are compared by identity. Doubles go through Double.compare, so two NaN amounts
        // count as equal while 0.0 and -0.0 do not.
        return beneficiaryArea == other.beneficiaryArea
                && costDistributionType == other.costDistributionType
                && Objects.equals(beneficiaryIban, other.beneficiaryIban)
                && Objects.equals(beneficiaryBic, other.beneficiaryBic)
                && Objects.equals(beneficiaryName, other.beneficiaryName)
                && Objects.equals(beneficiaryCountry, other.beneficiaryCountry)
                && Objects.equals(beneficiaryAddressLine1, other.beneficiaryAddressLine1)
                && Objects.equals(beneficiaryAddressLine2, other.beneficiaryAddressLine2)
                && Objects.equals(beneficiaryAddressLocality, other.beneficiaryAddressLocality)
                && Objects.equals(beneficiaryBlackList, other.beneficiaryBlackList)
                && Objects.equals(mIssuerAccount, other.mIssuerAccount)
                && Objects.equals(mBeneficiaryAccount, other.mBeneficiaryAccount)
                && Objects.equals(mBeneficiaryName, other.mBeneficiaryName)
                && Objects.equals(mTransferNumber, other.mTransferNumber)
                && Double.compare(mAmount, other.mAmount) == 0
                && Objects.equals(mComment, other.mComment)
                && mTransferType == other.mTransferType
                && mModifiable == other.mModifiable
                && mIndex == other.mIndex
                && Objects.equals(mExecutionDay, other.mExecutionDay)
                && mFrequency == other.mFrequency
                && Objects.equals(mExpirationDate, other.mExpirationDate)
                && Objects.equals(mOperationDate, other.mOperationDate)
                && Double.compare(mIssuerMaxAmount, other.mIssuerMaxAmount) == 0
                && Objects.equals(referenceTransfer, other.referenceTransfer)
                && Objects.equals(referenceOperationTransfer, other.referenceOperationTransfer)
                && Objects.equals(dateOperationTransfer, other.dateOperationTransfer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.beneficiaryArea);
        dest.writeSerializable(this.costDistributionType);
        dest.writeString(this.beneficiaryIban);
        dest.writeString(this.beneficiaryBic);
        dest.writeString(this.beneficiaryName);
        dest.writeString(this.beneficiaryCountry);
        dest.writeString(this.beneficiaryAddressLine1);
        dest.writeString(this.beneficiaryAddressLine2);
        dest.writeString(this.beneficiaryAddressLocality);
        dest.writeStringList(this.beneficiaryBlackList);
        dest.writeParcelable(this.mIssuerAccount, flags);
        dest.writeParcelable(this.mBeneficiaryAccount, flags);
        dest.writeString(this.mBeneficiaryName);
        dest.writeString(this.mTransferNumber);
        dest.writeDouble(this.mAmount);
        dest.writeString(this.mComment);
        // Writes the ordinal, or -1 for null, which the constructor maps back through values().
        dest.writeInt(this.mTransferType == null ? -1 : this.mTransferType.ordinal());
        dest.writeByte(this.mModifiable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mIndex);
        dest.writeString(this.mExecutionDay);
        dest.writeInt(this.mFrequency == null ? -1 : this.mFrequency.ordinal());
        // Null dates are written as -1; others are written as epoch milliseconds.
        dest.writeLong(this.mExpirationDate != null ? this.mExpirationDate.getTime() : -1);
        dest.writeLong(this.mOperationDate != null ? this.mOperationDate.getTime() : -1);
        dest.writeDouble(this.mIssuerMaxAmount);
        dest.writeString(this.referenceTransfer);
        dest.writeString(this.referenceOperationTransfer);
        dest.writeLong(this.dateOperationTransfer != null ? this.dateOperationTransfer.getTime() : -1);
    }

    /**
     * Required by Parcelable so that Android can rebuild instances; each one is created by the
     * private Parcel constructor.
     */
    public static final Creator<TempTransferInfo> CREATOR = new Creator<TempTransferInfo>() {
        @Override
        public TempTransferInfo createFromParcel(Parcel source) {
            return new TempTransferInfo(source);
        }

        @Override
        public TempTransferInfo[] newArray(int size) {
            return new TempTransferInfo[size];
        }
    };

    /**
     * Written with writeSerializable, and Java serializes enum constants by name, so reordering
     * these constants does not change how a parcel decodes them, unlike the ordinal-encoded enums.
     */
    public enum BeneficiaryArea {
        FRANCE_MONACO, INSIDE_SEPA, OUTSIDE_SEPA, PAYLIB
    }

}
