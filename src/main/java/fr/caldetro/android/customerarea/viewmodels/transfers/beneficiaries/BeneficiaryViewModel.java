/*
 * Turns beneficiary data from three source types into one Parcelable display model. The model
 * holds a title, a raw and a spaced IBAN, a bank label, a background color, a deletable flag and
 * an optional effective-date label. Each static build method fills its own subset of fields
 * through the shared static helpers, so any field it skips stays null or false. The model is
 * carried across components by writeToParcel and the Parcel constructor, which must write and read
 * the fields in the same order.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries.ExternalTransferAccountWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban;
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery;
import fr.caldetro.android.customerarea.utils.AppTextUtils;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * The view model of a beneficiary to display data
 */
public class BeneficiaryViewModel implements Parcelable {

    public String mTitle;
    public String mIban;
    public String mIbanFormatted;
    public String mBankLabel;
    /**
     * Set only by buildInProgressValidation or setDate; every other builder leaves it null.
     */
    public String mDate;

    @ColorInt
    public int mBackgroundLabelBankColor;

    /**
     * Defaults to false; only the ListIBANsQuery.Iban builders set it.
     */
    public boolean isDeletable;

    public BeneficiaryViewModel() {
    }

    /**
     * Leaves mIbanFormatted, mDate and isDeletable unset. The bank label is always empty here
     * because buildBankLabel receives an empty string.
     */
    public static BeneficiaryViewModel build(Context context, @NonNull ExternalTransferAccountWS externalTransferAccountWS) {
        BeneficiaryViewModel viewModel = new BeneficiaryViewModel();
        viewModel.mTitle = buildTrimmedLabel(externalTransferAccountWS.getLabel());
        viewModel.mBackgroundLabelBankColor = buildBackgroundLabelBankColor(context);
        viewModel.mBankLabel = buildBankLabel("");
        viewModel.mIban = buildTrimmedLabel(externalTransferAccountWS.getFormattedIbanValue());
        return viewModel;
    }

    public static BeneficiaryViewModel build(Context context, @NonNull ListIBANsQuery.Iban iban) {
        BeneficiaryViewModel viewModel = new BeneficiaryViewModel();
        viewModel.mTitle = buildTrimmedLabel(iban.getName());
        viewModel.mBackgroundLabelBankColor = buildBackgroundLabelBankColor(context);
        viewModel.mBankLabel = buildBankLabel(iban.getBankLabel());
        // The raw IBAN is kept here, while the spaced form goes to mIbanFormatted; a null IBAN
        // makes formatIban throw.
        viewModel.mIban = iban.getIban();
        viewModel.mIbanFormatted = formatIban(iban.getIban());
        // Boolean.TRUE.equals maps a null flag from the source to false.
        viewModel.isDeletable = Boolean.TRUE.equals(iban.isDeletable());
        return viewModel;
    }

    /**
     * Same mapping as the plain Iban builder, plus an effective-date label; mDate ends up null
     * when the date is empty or cannot be parsed.
     */
    public static BeneficiaryViewModel buildInProgressValidation(Context context, @NonNull ListIBANsQuery.Iban iban, String effectiveDate) {
        BeneficiaryViewModel viewModel = new BeneficiaryViewModel();
        viewModel.mTitle = buildTrimmedLabel(iban.getName());
        viewModel.mBackgroundLabelBankColor = buildBackgroundLabelBankColor(context);
        viewModel.mBankLabel = buildBankLabel(iban.getBankLabel());
        viewModel.mIban = iban.getIban();
        viewModel.mIbanFormatted = formatIban(iban.getIban());
        viewModel.isDeletable = Boolean.TRUE.equals(iban.isDeletable());
        viewModel.mDate = buildDate(context, effectiveDate);
        return viewModel;
    }

    /**
     * Build the view model from an iban
     *
     * @param context context to resolve the colors
     * @param iban    iban data
     * @return the view model
     */
    public static BeneficiaryViewModel build(Context context, @NonNull NewIban iban) {
        BeneficiaryViewModel viewModel = new BeneficiaryViewModel();
        viewModel.mTitle = buildTrimmedLabel(iban.getLabel());
        viewModel.mBackgroundLabelBankColor = buildBackgroundLabelBankColor(context);
        viewModel.mBankLabel = buildBankLabel("");
        // Both IBAN fields derive from getIbanFormatted, so that value is spaced a second time for
        // mIbanFormatted.
        viewModel.mIban = buildTrimmedLabel(iban.getIbanFormatted());
        viewModel.mIbanFormatted = formatIban(iban.getIbanFormatted());
        return viewModel;
    }

    public static String buildTrimmedLabel(@Nullable String originalString) {
        return AppTextUtils.trim(originalString);
    }

    /**
     * Null or empty yields an empty string; otherwise surrounding whitespace is removed, e.g. "
     * Label  " becomes "Label".
     */
    public static String buildBankLabel(@Nullable String originalBankLabel) {
        if (originalBankLabel == null || originalBankLabel.isEmpty()) {
            return "";
        } else {
            return originalBankLabel.trim();
        }
    }

    /**
     * Inserts a space after every run of four characters, then passes the result through
     * buildTrimmedLabel; e.g. FR7612345 becomes "FR76 1234 5". The argument must not be null.
     */
    public static String formatIban(String iban) {
        return buildTrimmedLabel(iban.replaceAll("(.{4})", "$1 "));
    }

    public static int buildBackgroundLabelBankColor(Context context) {
        return ContextCompat.getColor(context, R.color.very_light_grey);
    }

    public static String buildDate(Context context, String effectiveDate) {
        return formatEffectiveDate(context, effectiveDate);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIban() {
        return mIban;
    }

    public String getBankLabel() {
        return mBankLabel;
    }

    @ColorInt
    public int getBackgroundLabelBankColor() {
        return mBackgroundLabelBankColor;
    }


    /**
     * A model counts as usable only when both the raw IBAN and the title are non-null and
     * non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mIban) && !TextUtils.isEmpty(mTitle);
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getIbanFormatted() {
        return mIbanFormatted;
    }

    /**
     * Null or empty input returns null. Otherwise the date is inserted into the
     * beneficiaries_add_date string and the whole text is upper-cased.
     */
    public static String formatEffectiveDate(Context context, String effectiveDate) {
        if (TextUtils.isEmpty(effectiveDate)) return null;
        // Two digits, slash, two digits, slash, then two or more digits: the text is used
        // unchanged, e.g. 05/03/24.
        if (effectiveDate.matches("\\d{2}/\\d{2}/\\d{2,}")) {
            return context.getString(R.string.beneficiaries_add_date, effectiveDate).toUpperCase();
        } else {
            try {
                // Any other shape goes through Joda's dd/MM/yyyy parser. On success the
                // LocalDate's ISO yyyy-MM-dd form is inserted; on any exception the error is
                // logged and null is returned.
                return context.getString(R.string.beneficiaries_add_date, LocalDate.parse(effectiveDate, DateTimeFormat.forPattern("dd/MM/yyyy")).toString()).toUpperCase();
            } catch (Exception e) {
                GlobalLogger.log(e);
                return null;
            }
        }
    }

    /******************************/
    /*    Parcelable overrides    */
    /******************************/

    public static final Creator<BeneficiaryViewModel> CREATOR = new Creator<BeneficiaryViewModel>() {
        @Override
        public BeneficiaryViewModel createFromParcel(Parcel in) {
            return new BeneficiaryViewModel(in);
        }

        @Override
        public BeneficiaryViewModel[] newArray(int size) {
            return new BeneficiaryViewModel[size];
        }
    };


    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * scrambles the restored values.
     */
    public BeneficiaryViewModel(Parcel in) {
        mTitle = in.readString();
        mIban = in.readString();
        mBankLabel = in.readString();
        mBackgroundLabelBankColor = in.readInt();
        // The deletable flag travels as a single byte, 1 for true.
        isDeletable = in.readByte() != 0;
        mDate = in.readString();
        mIbanFormatted = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mIban);
        dest.writeString(mBankLabel);
        dest.writeInt(mBackgroundLabelBankColor);
        dest.writeByte((byte) (isDeletable ? 1 : 0));
        dest.writeString(mDate);
        dest.writeString(mIbanFormatted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BeneficiaryViewModel that = (BeneficiaryViewModel) o;

        if (mBackgroundLabelBankColor != that.mBackgroundLabelBankColor) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mIban != null ? !mIban.equals(that.mIban) : that.mIban != null) return false;
        return mBankLabel != null ? mBankLabel.equals(that.mBankLabel) : that.mBankLabel == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, using the usual 31 multiplier, so
        // equal models get equal hashes.
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mIban != null ? mIban.hashCode() : 0);
        result = 31 * result + (mBankLabel != null ? mBankLabel.hashCode() : 0);
        result = 31 * result + mBackgroundLabelBankColor;
        return result;
    }
}
