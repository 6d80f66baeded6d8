/*
 * Turns a TempTransferInfo into display-ready values for a transfer recap screen: account labels,
 * amounts, dates, comment, reference and capability flags. One of three static factories creates a
 * private instance and fills only the fields that its kind of transfer uses. Private static
 * helpers put placeholder strings or defaults in place of missing input. Fields a factory does not
 * set keep Java defaults (null, 0 or false). Getters delegate account details to the issuer and
 * beneficiary TransferAccountViewModel and return null or 0 when that account is absent, while
 * three setters let the caller replace the reference, cost or phone number after building.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Instances come only from build, buildInternational or buildPaylib, because the constructor is
 * private.
 */
public class TransferRecapViewModel {
    @Nullable
    private TransferAccountViewModel mIssuerAccount;
    @Nullable
    private TransferAccountViewModel mBeneficiaryAccount;
    /**
     * Raw amount kept next to its formatted form so callers can use the numeric value directly.
     */
    private double mAmount;
    /**
     * Starts as "0" and is replaced by an EUR-formatted string in every factory.
     */
    @NonNull
    private String mFormattedAmount = "0";
    /**
     * After any factory this holds either the user's comment or the add_comment placeholder, so it
     * is never empty.
     */
    private String mComment;
    /**
     * Set only by the international and Paylib factories, either to the entered reference or to
     * the add_reference placeholder; setReference may later set it to null.
     */
    @Nullable
    private String mReference;
    @Nullable
    private TempTransferInfo.BeneficiaryArea mArea;
    @Nullable
    private TransferCostDistributionType mCost;

    /**
     * Never null after a factory, because a missing date becomes the current time.
     */
    private Date mOperationDate;
    private Date mExpirationDate;
    private TransferFrequencyWrapper mFrequency;
    /**
     * Parsed execution day, with 1 when the input is missing or not a number; only build fills it.
     */
    private int mExecutionDay;
    /**
     * Label text whose part from the first newline onward is coloured; built only by build.
     */
    private SpannableString mFormattedExecutionDay;
    private SpannableString mFormattedExpirationDate;
    /**
     * Both flags are true only when issuer and beneficiary exist and both allow that transfer
     * type; other factories leave them false.
     */
    private boolean mCanDoPermanentTransfer;
    private boolean mCanDoDeferredTransfer;
    private String mInternationalBeneficiaryName;
    /**
     * Filled only by buildPaylib, from the beneficiaryIban field of the input.
     */
    private String mPaylibPhoneNumber;



    /* Builders */

    /**
     * Default constructor
     */
    private TransferRecapViewModel() {
    }

    /**
     * Instantiate the view model for transfer recap by default
     *
     * @param context           the {@link Context}
     * @param tempTransferInfo define all the data
     * @return the {@link TransferRecapViewModel} model
     */
    public static TransferRecapViewModel build(Context context,
                                               @NonNull TempTransferInfo tempTransferInfo) {
        // Standard transfer path: fills accounts, amount, comment, dates, frequency, execution day
        // and capability flags, but leaves reference, area and cost null.
        TransferRecapViewModel transferRecapViewModel = new TransferRecapViewModel();
        transferRecapViewModel.mIssuerAccount = buildIssuerdAccount(context, tempTransferInfo.getIssuer());
        transferRecapViewModel.mBeneficiaryAccount = buildBeneficiaryAccount(context, tempTransferInfo.getBeneficiary(), tempTransferInfo);
        transferRecapViewModel.mAmount = tempTransferInfo.getAmount();
        transferRecapViewModel.mFormattedAmount = buildFormattedAmount(tempTransferInfo.getAmount());
        transferRecapViewModel.mComment = buildComment(context, tempTransferInfo.getComment());
        transferRecapViewModel.mOperationDate = buildOperationDate(tempTransferInfo.getOperationDate());
        transferRecapViewModel.mFrequency = buildFrequency(tempTransferInfo.getFrequency());
        // The execution day string is parsed twice, here inside the formatter and on the next line
        // for the int field, so both use the same default of 1.
        transferRecapViewModel.mFormattedExecutionDay = buildPermanentFormattedExecutionDay(context, tempTransferInfo.getExecutionDay());
        transferRecapViewModel.mExecutionDay = buildPermanentExecutionDay(tempTransferInfo.getExecutionDay());
        transferRecapViewModel.mFormattedExpirationDate = buildFormattedExpirationDate(context, tempTransferInfo.getExpirationDate());
        // The raw expiration date is stored as is and may be null, while the formatted version
        // above shows a placeholder in that case.
        transferRecapViewModel.mExpirationDate = tempTransferInfo.getExpirationDate();
        // Both capability flags read the raw TransferAccountWS objects, not the built view models.
        transferRecapViewModel.mCanDoPermanentTransfer = buildCanDoPermanentTransfer(tempTransferInfo.getIssuer(), tempTransferInfo.getBeneficiary());
        transferRecapViewModel.mCanDoDeferredTransfer = buildCanDoDeferredTransfer(tempTransferInfo.getIssuer(), tempTransferInfo.getBeneficiary());
        return transferRecapViewModel;
    }

    /**
     * Instantiate the view model for an international transfer recap
     *
     * @param context           the {@link Context}
     * @param tempTransferInfo define all the data
     * @return the {@link TransferRecapViewModel} model
     */
    public static TransferRecapViewModel buildInternational(Context context,
                                               @NonNull TempTransferInfo tempTransferInfo) {
        // International path: adds area, cost, reference and beneficiary name, but leaves
        // frequency, execution day, expiration and both capability flags unset (null, 0 or false).
        TransferRecapViewModel transferRecapViewModel = new TransferRecapViewModel();
        transferRecapViewModel.mIssuerAccount = buildIssuerdAccount(context, tempTransferInfo.getIssuer());
        // The beneficiary comes from the whole TempTransferInfo rather than from getBeneficiary,
        // so its details are taken from the beneficiary fields of the input.
        transferRecapViewModel.mBeneficiaryAccount = buildInternationalBeneficiaryAccount(tempTransferInfo);
        transferRecapViewModel.mInternationalBeneficiaryName = tempTransferInfo.beneficiaryName;
        transferRecapViewModel.mAmount = tempTransferInfo.getAmount();
        transferRecapViewModel.mFormattedAmount = buildFormattedAmount(tempTransferInfo.getAmount());
        transferRecapViewModel.mComment = buildComment(context, tempTransferInfo.getComment());
        transferRecapViewModel.mOperationDate = buildOperationDate(tempTransferInfo.getOperationDate());
        transferRecapViewModel.mArea = tempTransferInfo.beneficiaryArea;
        transferRecapViewModel.mCost = tempTransferInfo.costDistributionType;
        transferRecapViewModel.mReference = buildReference(context, tempTransferInfo.referenceTransfer);
        return transferRecapViewModel;
    }

    public static TransferRecapViewModel buildPaylib(Context context,
                                                     @NonNull TempTransferInfo tempTransferInfo) {
        // Same steps as buildInternational, plus the phone number.
        TransferRecapViewModel transferRecapViewModel = new TransferRecapViewModel();
        transferRecapViewModel.mIssuerAccount = buildIssuerdAccount(context, tempTransferInfo.getIssuer());
        transferRecapViewModel.mBeneficiaryAccount = buildInternationalBeneficiaryAccount(tempTransferInfo);
        transferRecapViewModel.mInternationalBeneficiaryName = tempTransferInfo.beneficiaryName;
        transferRecapViewModel.mAmount = tempTransferInfo.getAmount();
        transferRecapViewModel.mFormattedAmount = buildFormattedAmount(tempTransferInfo.getAmount());
        transferRecapViewModel.mComment = buildComment(context, tempTransferInfo.getComment());
        transferRecapViewModel.mOperationDate = buildOperationDate(tempTransferInfo.getOperationDate());
        transferRecapViewModel.mArea = tempTransferInfo.beneficiaryArea;
        transferRecapViewModel.mCost = tempTransferInfo.costDistributionType;
        transferRecapViewModel.mReference = buildReference(context, tempTransferInfo.referenceTransfer);
        // The phone number is read from the beneficiaryIban field of the input.
        transferRecapViewModel.mPaylibPhoneNumber = tempTransferInfo.beneficiaryIban;
        return transferRecapViewModel;
    }

    /**
     * A null or empty comment becomes the add_comment resource text, so the screen always shows
     * something. A non-empty comment is returned unchanged.
     */
    private static String buildComment(Context context, String comment) {
        if (TextUtils.isEmpty(comment)) {
            return context.getString(R.string.add_comment);
        }
        return comment;
    }

    /**
     * Same rule as buildComment: a null or empty reference becomes the add_reference resource
     * text.
     */
    private static String buildReference(Context context, String reference) {
        if (TextUtils.isEmpty(reference)) {
            return context.getString(R.string.add_reference);
        }
        return reference;
    }

    /**
     * The null checks come before the method calls, so a missing account gives false instead of an
     * exception.
     */
    private static boolean buildCanDoDeferredTransfer(TransferAccountWS issuer, TransferAccountWS beneficiary) {
        return issuer != null && issuer.isAllowedForDefer() && beneficiary != null && beneficiary.isAllowedForDefer();
    }

    private static boolean buildCanDoPermanentTransfer(@Nullable TransferAccountWS issuer, @Nullable TransferAccountWS beneficiary) {
        return beneficiary != null && issuer != null && beneficiary.isAllowedForPermanent() && issuer.isAllowedForPermanent();
    }

    /**
     * This method build the issuer account view model
     *
     * @param issuerInfo the issuer account data
     * @return the {@link TransferAccountViewModel} model
     */
    @Nullable
    private static TransferAccountViewModel buildIssuerdAccount(@NonNull Context context,
                                                                @Nullable TransferAccountWS issuerInfo) {
        // A null issuer gives a null view model, and the issuer getters then return null or 0.
        return issuerInfo != null ? TransferAccountViewModel.buildWithIban(context, issuerInfo) : null;
    }


    /**
     * This method build the beneficiary account view model
     *
     * @param beneficiaryInfo the beneficiary account data
     * @param tempTransferInfo contains all informations for transfer
     * @return the {@link TransferAccountViewModel} model
     */
    @Nullable
    private static TransferAccountViewModel buildBeneficiaryAccount(@NonNull Context context,
                                                                    @Nullable TransferAccountWS beneficiaryInfo,
                                                                    @NonNull TempTransferInfo tempTransferInfo) {
        // A null beneficiary gives null. Otherwise an external account may have its label replaced
        // below.
        if (beneficiaryInfo != null) {
            TransferAccountViewModel beneficiaryAccount = TransferAccountViewModel.buildWithIban(context, beneficiaryInfo);
            if (beneficiaryAccount.isExternalAccount()) {
                String beneficiaryName = tempTransferInfo.getBeneficiaryName();
                String label = beneficiaryAccount.getLabel();

                // The label is overwritten only when both the entered name and the label are
                // non-empty and differ. For example, label "X" and name "Y" give "Y", while an
                // empty name keeps "X".
                if (!TextUtils.isEmpty(beneficiaryName) && !TextUtils.isEmpty(label) && !beneficiaryName.equals(label)) {
                    beneficiaryAccount.setLabel(beneficiaryName);
                }
            }
            return beneficiaryAccount;
        }
        return null;
    }

    @Nullable
    private static TransferAccountViewModel buildInternationalBeneficiaryAccount(@NonNull TempTransferInfo tempTransferInfo) {
        // Always returns a new view model, never null. The label is set to the entered beneficiary
        // name even when that name is empty.
        TransferAccountViewModel beneficiaryAccount = TransferAccountViewModel.buildWithInternationalIban(tempTransferInfo);
        beneficiaryAccount.setLabel(tempTransferInfo.getBeneficiaryName());
        beneficiaryAccount.setBeneficiaryCountry(tempTransferInfo.beneficiaryCountry);
        beneficiaryAccount.setAddressLine1(tempTransferInfo.beneficiaryAddressLine1);
        beneficiaryAccount.setAddressLine2(tempTransferInfo.beneficiaryAddressLine2);
        beneficiaryAccount.setAddressLocality(tempTransferInfo.beneficiaryAddressLocality);
        return beneficiaryAccount;
    }

    @NonNull
    private static String buildFormattedAmount(double amount) {
        // The currency code is fixed to "EUR" whatever the transfer kind.
        return AmountHelper.formatAmountSpaceAndDecimals(amount, "EUR");
    }

    @NonNull
    private static TransferFrequencyWrapper buildFrequency(@Nullable TransferFrequencyEnum frequency) {
        return TransferFrequencyWrapper.build(frequency);
    }

    @NonNull
    private static Date buildOperationDate(@Nullable Date operationDate) {
        // A null date is replaced by the time at build, so getOperationDate then shows the "today"
        // text.
        return operationDate == null ? Calendar.getInstance().getTime() : operationDate;
    }

    @NonNull
    private static SpannableString buildFormattedExpirationDate(@NonNull Context context,
                                                                @Nullable Date expirationDate) {
        // With no expiration date the placeholder is returned as plain text with no coloured span.
        if (expirationDate == null) {
            return new SpannableString(context.getString(R.string.add_transfer_expiration_date));
        }

        String date;
        // DateUtils.isToday compares against the device's current date in its default time zone.
        if (DateUtils.isToday(expirationDate.getTime())) {
            date = context.getString(R.string.today);
        } else {
            date = context.getString(R.string.the_, DateHelper.getDateString(expirationDate, "dd/MM/yyyy"));
            // Upper-cases the first character with the default locale so the formatted "the_" text
            // starts with a capital. This relies on the string being non-empty.
            date = date.substring(0, 1).toUpperCase(Locale.getDefault()) + date.substring(1);
        }

        String formattedString = context.getString(R.string.transfer_expiration_date_recap_label, date);
        // The colour span runs from the first newline to the end, so the newline and the value
        // line after it are coloured and the label line before it is not. For example,
        // "Label\nToday" has the newline at 5, so the span covers 5 to 11. When the text has no
        // newline, nothing is coloured.
        int firstCharIndex = formattedString.indexOf("\n");
        SpannableString formattedExpirationDate = new SpannableString(formattedString);
        if (firstCharIndex != -1) {
            formattedExpirationDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_saint_patrick)),
                    firstCharIndex,
                    formattedExpirationDate.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return formattedExpirationDate;
    }

    @NonNull
    private static SpannableString buildPermanentFormattedExecutionDay(@NonNull Context context,
                                                                              @Nullable String executionDay) {
        // Parses the string with the same default rule as the int field, then formats through the
        // int overload.
        return buildPermanentFormattedExecutionDay(context, buildPermanentExecutionDay(executionDay));
    }

    private static int buildPermanentExecutionDay(@Nullable String executionDay) {
        // Defaults to 1. Null, empty or non-numeric input such as "abc" keeps 1, "15" gives 15,
        // and any other integer string is used as is without range checking.
        int day = 1;
        if (!TextUtils.isEmpty(executionDay)) {
            try {
                day = Integer.parseInt(executionDay);
            } catch (NumberFormatException ignored) {
            }
        }
        return day;
    }

    @NonNull
    private static SpannableString buildPermanentFormattedExecutionDay(@NonNull Context context,
                                                                       @IntRange(from = 1, to = 31)
                                                                               int executionDay) {
        // The day is passed as a format argument to the string resource.
        String formattedString = context.getString(R.string.transfer_execution_day_recap_label, executionDay);
        SpannableString permanentFormattedExecutionDay = new SpannableString(formattedString);
        // Same colouring rule as the expiration label: from the first newline to the end, and
        // nothing when there is no newline.
        int firstCharIndex = formattedString.indexOf("\n");
        if (firstCharIndex != -1) {
            permanentFormattedExecutionDay.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_saint_patrick)),
                    firstCharIndex,
                    permanentFormattedExecutionDay.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return permanentFormattedExecutionDay;
    }


    /* GETTERS */

    @Nullable
    public String getIssuerAccountName() {
        // Issuer getters all return null (or 0 for the colour) when no issuer was built.
        return mIssuerAccount != null ? mIssuerAccount.getLabel() : null;
    }

    @Nullable
    public String getIssuerAccountIban() {
        return mIssuerAccount != null ? mIssuerAccount.getIban() : null;
    }

    @Nullable
    public GradientDrawable getIssuerSideColor() {
        return mIssuerAccount != null ? mIssuerAccount.getSideColor() : null;
    }

    @Nullable
    public String getIssuerAmount() {
        return mIssuerAccount != null ? mIssuerAccount.getAmount() : null;
    }

    @ColorInt
    public int getIssuerAmountColor() {
        // 0 as a colour int is fully transparent, so a missing issuer shows no balance colour.
        return mIssuerAccount != null ? mIssuerAccount.getBalanceColor() : 0;
    }

    @Nullable
    public String getBeneficiaryAccountName() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getLabel() : null;
    }

    @Nullable
    public String getBeneficiaryAccountIban() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getIban() : null;
    }

    @Nullable
    public GradientDrawable getBeneficiarySideColor() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getSideColor() : null;
    }

    @Nullable
    public TempTransferInfo.BeneficiaryArea getArea() {
        return mArea;
    }

    @Nullable
    public String getBeneficiaryAmount() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getAmount() : null;
    }

    @Nullable
    public String getBeneficiaryCountry() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getBeneficiaryCountry() : null;
    }

    @Nullable
    public String getBeneficiaryBic() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getBeneficiaryBic() : null;
    }

    @Nullable
    public String getBeneficiaryAddress(Context context) {
        if (mBeneficiaryAccount != null) {
            // The add_address placeholder is shown when there is no beneficiary or its full
            // address is empty. Otherwise the address is assembled line by line.
            return mBeneficiaryAccount.getFullAddress().isEmpty() ?
                    context.getString(R.string.add_address) :
                    buildAddress(mBeneficiaryAccount);
        }
        return context.getString(R.string.add_address);
    }

    private static String buildAddress(@NonNull TransferAccountViewModel beneficiaryAccount) {
        // Joins the non-empty parts with the system line separator and adds a separator only when
        // a later part follows. For example, line1 "A", empty line2 and locality "B" give "A" +
        // separator + "B".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(beneficiaryAccount.getAddressLine1())) {
            builder.append(beneficiaryAccount.getAddressLine1());
            if (!TextUtils.isEmpty(beneficiaryAccount.getAddressLine2()) || !TextUtils.isEmpty(beneficiaryAccount.getAddressLocality())) {
                builder.append(System.getProperty("line.separator"));
            }
        }
        if (!TextUtils.isEmpty(beneficiaryAccount.getAddressLine2())) {
            builder.append(beneficiaryAccount.getAddressLine2());
            if (!TextUtils.isEmpty(beneficiaryAccount.getAddressLocality())) {
                builder.append(System.getProperty("line.separator"));
            }
        }
        if (!TextUtils.isEmpty(beneficiaryAccount.getAddressLocality())) builder.append(beneficiaryAccount.getAddressLocality());
        return builder.toString();
    }

    public boolean isBeneficiaryExternal() {
        // A missing beneficiary counts as external.
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.isExternalAccount() : true;
    }

    @ColorInt
    public int getBeneficiaryAmountColor() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getBalanceColor() : 0;
    }

    @Nullable
    public String getReference() {
        return mReference;
    }

    /**
     * Replaces the stored reference, including the placeholder text set at build; null is
     * accepted.
     */
    public void setReference(@Nullable String reference) {
        this.mReference = reference;
    }

    public double getAmount() {
        return mAmount;
    }

    @NonNull
    public String getFormattedAmount() {
        return mFormattedAmount;
    }

    public String getComment() {
        return mComment;
    }

    @Nullable
    public TransferCostDistributionType getCost() {
        return mCost;
    }

    /**
     * Replaces the cost distribution chosen at build; null is accepted.
     */
    public void setCost(@Nullable TransferCostDistributionType cost) {
        this.mCost = cost;
    }

    @NonNull
    public TransferFrequencyWrapper getFrequency() {
        // Only build sets this, so it is null for international and Paylib recaps.
        return mFrequency;
    }

    public SpannableString getFormattedExecutionDay() {
        return mFormattedExecutionDay;
    }

    public int getExecutionDay() {
        return mExecutionDay;
    }

    public SpannableString getFormattedExpirationDate() {
        return mFormattedExpirationDate;
    }

    public String getOperationDate(@NonNull Context context) {
        // Returns the "today" text or the "the_" text with dd/MM/yyyy. Unlike the expiration
        // label, the first letter is not capitalised. mOperationDate is set by every factory, so
        // it is not null here.
        return DateUtils.isToday(mOperationDate.getTime()) ? context.getString(R.string.today) : context.getString(R.string.the_, DateHelper.getDateString(mOperationDate, "dd/MM/yyyy"));
    }

    /**
     * Always false for international and Paylib recaps, because their factories do not compute it.
     */
    public boolean canDoPermanentTransfer() {
        return mCanDoPermanentTransfer;
    }

    public boolean canDoDeferredTransfer() {
        return mCanDoDeferredTransfer;
    }

    /**
     * The raw expiration date, null when none was entered or for recaps other than the standard
     * one.
     */
    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public String getInternationalBeneficiaryName() {
        return mInternationalBeneficiaryName;
    }

    public String getPaylibPhoneNumber() {
        return mPaylibPhoneNumber;
    }

    /**
     * Overwrites the number copied from beneficiaryIban by buildPaylib.
     */
    public void setPaylibPhoneNumber(String paylibPhoneNumber) {
        mPaylibPhoneNumber = paylibPhoneNumber;
    }
}
