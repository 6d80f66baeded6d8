/*
 * Holds the display-ready figures for a credit header (title, formatted amounts, a used or repaid
 * percentage, button visibility and eligibility messages) and carries them between Android
 * components as a Parcelable. Instances come from the static build overloads, each fed by a
 * different loan source: a revolving loan, loan details with a contract wrapper, instant-loan
 * details, or a loan contract. The loan-details overload dispatches on the credit type to one of
 * three fill methods, which reuse the static helpers further down for amounts, percentages and
 * account numbers. The numeric helpers that parse or divide catch failures, log them and return a
 * fixed fallback instead of throwing.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery;

/**
 * Public fields are written directly by the static builders. The getters return the same values,
 * and only isTopEchance and getAvailableAmountAsDouble derive something.
 */
public class CreditHeaderViewModel implements Parcelable {
    public String mCreditId;
    public String mTitle;
    public String mAvailableAmount;
    /**
     * Percentage on a 0-to-100 scale as the helpers compute it, so 60 means sixty percent.
     * Depending on the builder it is the used or the repaid share, and it stays 0 when it cannot
     * be computed.
     */
    public float mSpendingPercent;
    public boolean mShouldDisplayRepaymentButton;
    public boolean mShouldDisplayUseButton;
    /**
     * Styled text with mixed sizes. writeToParcel does not write it, so an instance rebuilt from a
     * Parcel has it null.
     */
    public SpannableString mPercentageRepaymentText;
    /**
     * Credit kind code. The revolving builder uses 2 and the loan-contract builder uses 6. The
     * loan-details builder takes the code from CreditWsHelper and routes 1 and 3 to their own fill
     * methods, and 4 changes the personal layout.
     */
    public int mCreditType;
    public String mAccountNumber;
    public String mCurrency;
    public String mUseEligibilityError;
    public String mRepaymentEligibilityError;
    public String mRepaymentText;
    public boolean mHasAmount;
    /**
     * Compared case-insensitively against "O" by isTopEchance.
     */
    public String mTopEcheance;
    /**
     * Boxed so that null can mean unknown; the Parcel round trip keeps null.
     */
    public Double mAvailableAmountAsDouble;
    public Double mBorrowedAmountAsDouble;
    public Double mDueAmountAsDouble;
    public String mDueAmountAsString;
    public boolean mTopDueDate;
    public String iban;
    public String agency, account, keyLetter;

    public CreditHeaderViewModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change on one side needs
     * the same change on the other, or values shift into the wrong fields. Booleans come back from
     * single bytes, where any non-zero byte means true.
     */
    public CreditHeaderViewModel(Parcel in) {
        mCreditId = in.readString();
        mTitle = in.readString();
        mAvailableAmount = in.readString();
        mSpendingPercent = in.readFloat();
        mShouldDisplayRepaymentButton = in.readByte() != 0;
        mShouldDisplayUseButton = in.readByte() != 0;
        mUseEligibilityError = in.readString();
        mRepaymentEligibilityError = in.readString();
        mRepaymentText = in.readString();
        mAccountNumber = in.readString();
        mCurrency = in.readString();
        mCreditType = in.readInt();
        mHasAmount = in.readByte() != 0;
        mTopEcheance = in.readString();
        mAvailableAmountAsDouble = (Double) in.readValue(Double.class.getClassLoader());
        mBorrowedAmountAsDouble = (Double) in.readValue(Double.class.getClassLoader());
        mDueAmountAsDouble = (Double) in.readValue(Double.class.getClassLoader());
        mDueAmountAsString = in.readString();
        mTopDueDate = in.readByte() != 0;
        iban = in.readString();
        agency = in.readString();
        account = in.readString();
        keyLetter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCreditId);
        dest.writeString(mTitle);
        dest.writeString(mAvailableAmount);
        dest.writeFloat(mSpendingPercent);
        dest.writeByte((byte) (mShouldDisplayRepaymentButton ? 1 : 0));
        dest.writeByte((byte) (mShouldDisplayUseButton ? 1 : 0));
        dest.writeString(mUseEligibilityError);
        dest.writeString(mRepaymentEligibilityError);
        dest.writeString(mRepaymentText);
        dest.writeString(mAccountNumber);
        dest.writeString(mCurrency);
        dest.writeInt(mCreditType);
        dest.writeByte((byte) (mHasAmount ? 1 : 0));
        dest.writeString(mTopEcheance);
        // writeValue keeps these three Double fields boxed, so a null value is written and read
        // back as null.
        dest.writeValue(mAvailableAmountAsDouble);
        dest.writeValue(mBorrowedAmountAsDouble);
        dest.writeValue(mDueAmountAsDouble);
        dest.writeString(mDueAmountAsString);
        dest.writeByte((byte) (mTopDueDate ? 1 : 0));
        dest.writeString(iban);
        dest.writeString(agency);
        dest.writeString(account);
        dest.writeString(keyLetter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Creator<CreditHeaderViewModel> CREATOR = new Creator<CreditHeaderViewModel>() {
        @Override
        public CreditHeaderViewModel createFromParcel(Parcel in) {
            return new CreditHeaderViewModel(in);
        }

        @Override
        public CreditHeaderViewModel[] newArray(int size) {
            return new CreditHeaderViewModel[size];
        }
    };

    /**
     * Builds a revolving-loan header with type fixed at 2 and euro currency. The spending percent
     * is the used part of the credit line over its total: an amount of 3000 with 1200 available
     * leaves 1800 used, which gives 60. Button visibility follows whether the available amount and
     * the outstanding capital are positive. The two eligibility messages come from the
     * access-right checks for use and for refund.
     */
    public static CreditHeaderViewModel build(Context context, AccessRightManager accessRightManager, RevolvingLoansQuery.RevolvingLoan revolvingLoan) {
        CreditHeaderViewModel creditHeaderViewModel = new CreditHeaderViewModel();
        creditHeaderViewModel.mTitle = context.getString(R.string.synthesis_credit_renewable_header_title_t3);
        creditHeaderViewModel.mCreditType = 2;
        creditHeaderViewModel.mCurrency = "EUR";
        creditHeaderViewModel.mAvailableAmount = buildAmount(String.valueOf(revolvingLoan.getAvailableAmount()), creditHeaderViewModel.mCurrency);
        creditHeaderViewModel.mSpendingPercent = buildSpendingPercent((revolvingLoan.getAmount() - revolvingLoan.getAvailableAmount()), revolvingLoan.getAmount());
        // The repayment text shows the full credit amount, not what remains.
        creditHeaderViewModel.mRepaymentText = AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(revolvingLoan.getAmount()), creditHeaderViewModel.mCurrency);
        creditHeaderViewModel.mPercentageRepaymentText = buildAmountRepaymentText(context, String.valueOf(revolvingLoan.getOutstandingCapital()), String.valueOf(revolvingLoan.getAmount()), "EUR");
        creditHeaderViewModel.mAccountNumber = buildAccountNumber(revolvingLoan);
        creditHeaderViewModel.mShouldDisplayUseButton = buildShouldDisplayRenewableUseButton(String.valueOf(revolvingLoan.getAvailableAmount()));
        creditHeaderViewModel.mShouldDisplayRepaymentButton = buildShouldDisplayRenewableRefundButton(String.valueOf(revolvingLoan.getOutstandingCapital()));
        creditHeaderViewModel.mUseEligibilityError = buildEligibilityError(accessRightManager, AccessRight.RENEWABLE_LOAN_USE);
        creditHeaderViewModel.mRepaymentEligibilityError = buildEligibilityError(accessRightManager, AccessRight.RENEWABLE_LOAN_REFUND);
        creditHeaderViewModel.mAvailableAmountAsDouble = revolvingLoan.getAvailableAmount();
        creditHeaderViewModel.mBorrowedAmountAsDouble = revolvingLoan.getAmount();
        creditHeaderViewModel.mDueAmountAsDouble = revolvingLoan.getOutstandingCapital();
        creditHeaderViewModel.agency = revolvingLoan.getBranch();
        creditHeaderViewModel.account = revolvingLoan.getAccount();
        creditHeaderViewModel.keyLetter = revolvingLoan.getKeyLetter();
        // Must run last, because buildDueAmountText reads mCreditType and mCurrency from the
        // partly filled model. With type 2 it formats the outstanding capital with the used-amount
        // string.
        creditHeaderViewModel.mDueAmountAsString = buildDueAmountText(creditHeaderViewModel, context, revolvingLoan);

        return creditHeaderViewModel;
    }

    /**
     * Picks the string and the amount by credit type. Type 3 shows amount minus available, type 2
     * shows outstanding capital with the same used-amount string, and every other type shows
     * outstanding capital with the reimbursed-amount string. Each amount is formatted in the
     * model's currency.
     */
    public static String buildDueAmountText(CreditHeaderViewModel creditHeaderViewModel, Context context, RevolvingLoansQuery.RevolvingLoan revolvingLoan) {
        if (creditHeaderViewModel.getCreditType() == 3) {
            return context.getString(R.string.credit_header_percentage_used, AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(revolvingLoan.getAmount() - revolvingLoan.getAvailableAmount()), creditHeaderViewModel.mCurrency));
        } else if (creditHeaderViewModel.getCreditType() == 2) {
            return context.getString(R.string.credit_header_percentage_used, AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(revolvingLoan.getOutstandingCapital()), creditHeaderViewModel.mCurrency));
        } else {
            return context.getString(R.string.credit_header_percentage_reimbursed, AmountHelper.formatAmountSpaceAndDecimals(Double.valueOf(revolvingLoan.getOutstandingCapital()), creditHeaderViewModel.mCurrency));
        }
    }

    /**
     * Returns the message carried by the result of the global access-right check for the given
     * right. The revolving builder stores it as the use or the refund eligibility error.
     */
    public static String buildEligibilityError(AccessRightManager accessRightManager, AccessRight accessRight) {
        return accessRightManager.checkGlobalAccessRight(accessRight).getMessage();
    }

    /**
     * Identity, type and currency are set first because the fill methods read the type and the
     * currency from the model. An empty or null contract currency becomes EUR.
     */
    public static CreditHeaderViewModel build(Context context, LoanDetailsQuery.GetLoanDetails loanDetailList, LoanContractWrapper loanContractWrapper) {
        CreditHeaderViewModel creditHeaderViewModel = new CreditHeaderViewModel();

        creditHeaderViewModel.mCreditId = loanContractWrapper.getId();
        creditHeaderViewModel.mCreditType = CreditWsHelper.getCreditType(loanContractWrapper);
        creditHeaderViewModel.mCurrency = TextUtils.isEmpty(loanContractWrapper.getCurrency()) ? "EUR" : loanContractWrapper.getCurrency();

        // Type 3 fills the pro layout, type 1 the overdraft layout, and any other value fills the
        // personal layout.
        switch (creditHeaderViewModel.getCreditType()) {
            default:
                fillPersonalHeaderViewModel(context, creditHeaderViewModel, loanDetailList, loanContractWrapper);
                break;
            case 3:
                fillProHeaderViewModel(context, creditHeaderViewModel, loanDetailList, loanContractWrapper);
                break;
            case 1:
                fillOverdraftHeaderViewModel(context, creditHeaderViewModel, loanDetailList, loanContractWrapper);

                break;
        }

        // Set after the switch for every type. The overdraft fill writes the same value earlier,
        // so the result does not change.
        creditHeaderViewModel.iban = loanDetailList.getIban();

        return creditHeaderViewModel;
    }

    /**
     * Builds an instant-loan header with euro currency. A null loan amount shows only the euro
     * sign in both the available amount and the repayment text; otherwise the amount is formatted
     * in EUR.
     */
    public static CreditHeaderViewModel build(Context context,
                                              InstantLoanDetailsQuery.GetInstantLoanDetails loanDetailList,
                                              LoanContractWrapper loanContractWrapper) {
        CreditHeaderViewModel creditHeaderViewModel = new CreditHeaderViewModel();

        creditHeaderViewModel.mCreditId = loanContractWrapper.getId();
        creditHeaderViewModel.mCreditType = CreditWsHelper.getCreditType(loanContractWrapper);
        creditHeaderViewModel.mCurrency = "EUR";
        creditHeaderViewModel.mAvailableAmount = loanDetailList.getAmount() == null ? "€" : AmountHelper.formatAmountSpaceAndDecimals(loanDetailList.getAmount(), "EUR");
        creditHeaderViewModel.mRepaymentText = loanDetailList.getAmount() == null ? "€" : AmountHelper.formatAmountSpaceAndDecimals(loanDetailList.getAmount(), "EUR");

        String creationDate = loanDetailList.getCreationDate();
        // Reformats a yyyy-MM-dd creation date into the day plus the full month name for the
        // title. An empty or null date puts an empty string into the title.
        String date = TextUtils.isEmpty(creationDate) ? "" : DateHelper.getDateStringFromToPattern(creationDate, "yyyy-MM-dd", "dd MMMM");

        creditHeaderViewModel.mTitle = context.getString(R.string.instant_loan_requested_at, date);

        Double repayedAmountRate = loanDetailList.getRepayedAmountRate();
        // The rate is a fraction, so 0.25 becomes 25; a null rate gives 0.
        creditHeaderViewModel.mSpendingPercent = repayedAmountRate == null ? 0f : repayedAmountRate.floatValue() * 100f;

        return creditHeaderViewModel;
    }

    /**
     * Builds a minimal header with type fixed at 6. Only the id, title and available amount are
     * set, so mCurrency stays null and the flags stay false. The available amount is the
     * outstanding capital, formatted with the V2 helper and its flag set to false, or null when no
     * capital is given.
     */
    public static CreditHeaderViewModel build(Context context, LoansQuery.Contract contract, LoanDetailsQuery.GetLoanDetails getLoanDetails) {
        CreditHeaderViewModel creditHeaderViewModel = new CreditHeaderViewModel();

        creditHeaderViewModel.mCreditId = contract.getId();
        creditHeaderViewModel.mCreditType = 6;
        creditHeaderViewModel.mTitle = context.getString(R.string.synthesis_credit_personal_header_title);
        creditHeaderViewModel.mAvailableAmount = getLoanDetails.getOutstandingCapital() != null ? AmountHelper.formatAmountSpaceAndDecimalsV2(getLoanDetails.getOutstandingCapital(), contract.getCurrency(), false) : null;

        return creditHeaderViewModel;
    }

    public static void fillProHeaderViewModel(@NonNull Context context, @NonNull CreditHeaderViewModel creditHeaderViewModel,
                                              @NonNull LoanDetailsQuery.GetLoanDetails loanDetails, @NonNull LoanContractWrapper loanContractWrapper) {
        creditHeaderViewModel.mTitle = context.getString(R.string.synthesis_credit_pro_header_title_t3);
        creditHeaderViewModel.mAvailableAmount = buildAmount(String.valueOf(loanDetails.getAvailableAmount()), loanContractWrapper.getCurrency());

        // Without an available amount the percent keeps its default of 0. The used part is the
        // details amount minus the available amount, divided by the contract amount: 10000 with
        // 4000 available over a contract amount of 10000 gives 60.
        if (loanDetails.getAvailableAmount() != null) {
            creditHeaderViewModel.mSpendingPercent = buildSpendingPercent(loanDetails.getAmount() - loanDetails.getAvailableAmount(), loanContractWrapper.getAmount());
        }
        // Truncates the percent to an int before adding the sign, so 42.7 shows as 42%. Because
        // this runs after the percent step, a missing available amount shows 0%.
        creditHeaderViewModel.mDueAmountAsString = context.getString(R.string.credit_header_percentage_used, (int) creditHeaderViewModel.mSpendingPercent + "%");

        if (loanContractWrapper.getAmount() != null) {
            creditHeaderViewModel.mRepaymentText = AmountHelper.formatAmountSpaceAndDecimals(loanContractWrapper.getAmount(), loanContractWrapper.getCurrency());
        }

        // Both values are required because toString is called on each; otherwise the styled text
        // stays null.
        if (loanDetails.getOutstandingCapital() != null && loanContractWrapper.getAmount() != null) {
            creditHeaderViewModel.mPercentageRepaymentText = buildAmountRepaymentText(context, loanDetails.getOutstandingCapital().toString(), loanContractWrapper.getAmount().toString(), loanContractWrapper.getCurrency());
        }
        creditHeaderViewModel.mAccountNumber = buildAccountNumber(loanContractWrapper);
        // The use button shows only when the top-due-date flag is explicitly false, so a null flag
        // hides it. mTopDueDate is true only when the flag is explicitly true, so a null flag
        // leaves both false. The repayment button is never shown for this layout.
        creditHeaderViewModel.mShouldDisplayUseButton = loanDetails.getTopDueDate() != null && !loanDetails.getTopDueDate();
        creditHeaderViewModel.mShouldDisplayRepaymentButton = false;
        creditHeaderViewModel.mTopDueDate = loanDetails.getTopDueDate() != null && loanDetails.getTopDueDate();
    }

    /**
     * Parses the cleaned amount and shows the button only for positive values, so "0" hides it. If
     * cleaning or parsing throws, the error is logged and the button is shown.
     */
    public static boolean buildShouldDisplayRenewableUseButton(String availableAmount) {
        try {
            return Double.valueOf(AmountHelper.cleanAmount(availableAmount)) > 0;
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return true;
    }

    /**
     * Applies the same rule to the outstanding capital: a positive value shows the button, zero or
     * a negative value hides it, and a parse failure is logged and shows it.
     */
    public static boolean buildShouldDisplayRenewableRefundButton(String dueAmount) {
        try {
            return Double.valueOf(AmountHelper.cleanAmount(dueAmount)) > 0;
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return true;
    }

    /**
     * The overdraft layout shows the contract amount as its main figure and copies the IBAN. The
     * percent, buttons and repayment text keep their defaults.
     */
    public static void fillOverdraftHeaderViewModel(@NonNull Context context, @NonNull CreditHeaderViewModel creditHeaderViewModel,
                                                    @NonNull LoanDetailsQuery.GetLoanDetails loanDetails, @NonNull LoanContractWrapper loanContractWrapper) {
        creditHeaderViewModel.mTitle = context.getString(R.string.synthesis_credit_overdraft_header_title);
        creditHeaderViewModel.mAvailableAmount = buildAmount(String.valueOf(loanContractWrapper.getAmount()), loanContractWrapper.getCurrency());
        creditHeaderViewModel.iban = loanDetails.getIban();
    }

    public static void fillPersonalHeaderViewModel(@NonNull Context context, @NonNull CreditHeaderViewModel creditHeaderViewModel,
                                                   @NonNull LoanDetailsQuery.GetLoanDetails loanDetails, @NonNull LoanContractWrapper loanContractWrapper) {

        // A null or zero available amount means nothing remains to unlock.
        creditHeaderViewModel.mHasAmount = buildHasAmount(loanDetails.getAvailableAmount());
        // With an amount still available and a type other than 4, the header shows the amount to
        // unlock and its expiration date. Otherwise it shows the outstanding capital and the
        // repaid share.
        if (creditHeaderViewModel.getCreditType() != 4 && creditHeaderViewModel.mHasAmount) {
            // %n inserts the platform line separator, so the title spans two lines.
            creditHeaderViewModel.mTitle = String.format("%s%n%s", context.getString(R.string.credit_amount_to_unlock),
                    context.getString(R.string.credit_amount_date_to_unlock, CreditWsHelper.getDateWithFormat(loanDetails.getExpirationDate())));
            creditHeaderViewModel.mAvailableAmount = buildAmount(String.valueOf(loanDetails.getAvailableAmount()), loanContractWrapper.getCurrency());
            creditHeaderViewModel.mRepaymentText = AmountHelper.formatAmountSpaceAndDecimals(loanContractWrapper.getAmount(), creditHeaderViewModel.mCurrency);
            // This branch calls toString on the contract amount, so that amount must be non-null
            // here. With 5000 borrowed and 2000 available the percent is 60.
            creditHeaderViewModel.mSpendingPercent = buildPersonalSpendingPercent(String.valueOf(loanDetails.getAvailableAmount()), loanContractWrapper.getAmount().toString());
            creditHeaderViewModel.mPercentageRepaymentText = buildAmountPersonalRepaymentText(context, String.valueOf(loanDetails.getAvailableAmount()), loanContractWrapper.getAmount().toString(), "EUR");
        } else {
            creditHeaderViewModel.mTitle = context.getString(R.string.synthesis_credit_personal_header_title);
            creditHeaderViewModel.mAvailableAmount = buildAmount(String.valueOf(loanDetails.getOutstandingCapital()), loanContractWrapper.getCurrency());
            // Here the outstanding capital takes the place of the available amount, so the result
            // is the repaid share: 10000 borrowed with 4000 outstanding gives 60. String.valueOf
            // passes a null contract amount as the text "null".
            float spendingPercent =  buildPersonalSpendingPercent(String.valueOf(loanDetails.getOutstandingCapital()), String.valueOf(loanContractWrapper.getAmount()));
            if (loanContractWrapper.getAmount() != null) {
                creditHeaderViewModel.mRepaymentText = AmountHelper.formatAmountSpaceAndDecimals(loanContractWrapper.getAmount(), creditHeaderViewModel.mCurrency);
            }
            creditHeaderViewModel.mSpendingPercent = spendingPercent;
            // The percent text comes from the same value, truncated, so 60.0 shows as "60%".
            creditHeaderViewModel.mPercentageRepaymentText = buildPercentageRepaymentText(spendingPercent);
        }
    }

    /**
     * The comparison unboxes the value, so 0.0 counts as no amount.
     */
    public static boolean buildHasAmount(Double availableAmount) {
        return availableAmount != null && availableAmount != 0;
    }

    /**
     * Converts both strings to Double and passes borrowed minus available as the repaid amount, so
     * 5000 and 2000 give 3000.0. If either conversion yields null, an empty styled string is
     * returned.
     */
    public static SpannableString buildAmountPersonalRepaymentText(Context context, String availableAmount, String borrowedAmount, String currency) {
        Double availableAmountDouble = AmountHelper.convertAmountToDouble(availableAmount);
        Double borrowedAmountDouble = AmountHelper.convertAmountToDouble(borrowedAmount);

        if (availableAmountDouble != null && borrowedAmountDouble != null) {
            return buildAmountRepaymentText(context, String.valueOf(borrowedAmountDouble - availableAmountDouble), borrowedAmount, currency);
        }
        return new SpannableString("");
    }

    /**
     * Joins the formatted repaid amount, a connecting word and the formatted borrowed amount.
     * Everything after the repaid amount is drawn at 75 percent size in translucent white.
     */
    public static SpannableString buildAmountRepaymentText(Context context, String repaidAmount, String borrowedAmount, String currency) {
        String amountPaid = AmountHelper.formatAmountSpaceAndDecimals(repaidAmount, currency, true);
        String possibleAmount = context.getString(R.string.credit_on) + AmountHelper.formatAmountSpaceAndDecimals(borrowedAmount, currency, true);

        SpannableString amountRepaymentText = new SpannableString(String.format("%s%s", amountPaid, possibleAmount));
        // The span starts at the end of the repaid amount. If that amount formatted to null, the
        // start is the end of the text and the span is empty. EXCLUSIVE_INCLUSIVE makes text
        // appended at the end take the same styling.
        amountRepaymentText.setSpan(new RelativeSizeSpan(0.75f), amountPaid != null ? amountPaid.length() : amountRepaymentText.length(), amountRepaymentText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        amountRepaymentText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white_trans30)), amountPaid != null ? amountPaid.length() : amountRepaymentText.length(), amountRepaymentText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return amountRepaymentText;
    }

    /**
     * Truncates toward zero, so 59.9 shows as "59%". The percent sign is shrunk to 55 percent
     * size.
     */
    public static SpannableString buildPercentageRepaymentText(float spendingPercent) {
        String amountPaidPercentage = String.valueOf((int)spendingPercent);
        String percentageSymbol = "%";

        SpannableString amountRepaymentText = new SpannableString(String.format("%s%s", amountPaidPercentage, percentageSymbol));
        amountRepaymentText.setSpan(new RelativeSizeSpan(0.55f), amountPaidPercentage.length(), amountRepaymentText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return amountRepaymentText;
    }

    /**
     * Returns borrowed minus available over borrowed, as a percent. Any exception while cleaning
     * or parsing either string is logged and gives 0.
     */
    public static float buildPersonalSpendingPercent(String availableAmount, String borrowedAmount) {
        try {
            Double availableAmountDouble = Double.valueOf(AmountHelper.cleanAmount(availableAmount));
            Double borrowedAmountDouble = Double.valueOf(AmountHelper.cleanAmount(borrowedAmount));

            return buildSpendingPercent(borrowedAmountDouble - availableAmountDouble, borrowedAmountDouble);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return 0f;
    }

    /**
     * A ratio is computed only when both amounts are positive; zero or negative inputs return 0,
     * so there is no division by zero. A null argument throws on unboxing, which is caught, logged
     * and turned into 0. The ratio is cast to float before the multiplication by 100, so 1800 over
     * 3000 gives 60.
     */
    public static float buildSpendingPercent(Double spendingAmount, Double borrowedAmount) {
        try {
            return spendingAmount > 0 && borrowedAmount > 0 ? (float) (spendingAmount / borrowedAmount) * 100 : 0f;
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return 0f;
    }

    /**
     * Reads the branch, account and key letter and hands them to the three-string form; the
     * revolving-loan overload below does the same.
     */
    @NonNull
    public static String buildAccountNumber(@NonNull LoanContractWrapper loanContractWrapper) {
        return buildAccountNumber(loanContractWrapper.getBranch(), loanContractWrapper.getAccount(), loanContractWrapper.getKeyLetter());
    }

    @NonNull
    public static String buildAccountNumber(@NonNull RevolvingLoansQuery.RevolvingLoan revolvingLoan) {
        return buildAccountNumber(revolvingLoan.getBranch(), revolvingLoan.getAccount(), revolvingLoan.getKeyLetter());
    }

    /**
     * Writes the branch, a space, then the account and key letter joined, so 123, 45678 and A give
     * "123 45678A". String.format writes a null part as the text "null", so the result is never
     * null.
     */
    @NonNull
    public static String buildAccountNumber(@Nullable String codeB, @Nullable String accountNumberD, @Nullable String keyLetterF) {
        return String.format("%s %s%s", codeB, accountNumberD, keyLetterF);
    }

    /**
     * Only a null or empty amount string returns null. An empty or null currency falls back to
     * EUR.
     */
    public static String buildAmount(String amount, String currency) {
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        return AmountHelper.formatAmountSpaceAndDecimals(amount, TextUtils.isEmpty(currency) ? "EUR" : currency);
    }

    public String getCreditId() {
        return mCreditId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAvailableAmount() {
        return mAvailableAmount;
    }

    public float getSpendingPercent() {
        return mSpendingPercent;
    }

    public boolean shouldDisplayRepaymentButton() {
        return mShouldDisplayRepaymentButton;
    }

    public boolean shouldDisplayUseButton() {
        return mShouldDisplayUseButton;
    }

    public SpannableString getPercentageRepaymentText() {
        return mPercentageRepaymentText;
    }

    public int getCreditType() {
        return mCreditType;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getUseEligibilityError() {
        return mUseEligibilityError;
    }

    public String getRepaymentEligibilityError() {
        return mRepaymentEligibilityError;
    }

    public String getRepaymentText() {
        return mRepaymentText;
    }

    public boolean hasAmount() {
        return mHasAmount;
    }

    /**
     * Null, or any value other than O in either case, gives false.
     */
    public boolean isTopEchance() {
        return "O".equalsIgnoreCase(mTopEcheance);
    }

    /**
     * Parses the display amount on first use and caches the result. After unparcelling, the field
     * is null only if it was null when parcelled.
     */
    public Double getAvailableAmountAsDouble() {
        if (mAvailableAmountAsDouble == null) {
            mAvailableAmountAsDouble = AmountHelper.convertAmountToDouble(mAvailableAmount);
        }
        return mAvailableAmountAsDouble;
    }

    public Double getBorrowedAmountAsDouble() {
        return mBorrowedAmountAsDouble;
    }

    public Double getDueAmountAsDouble() {
        return mDueAmountAsDouble;
    }

    public String getDueAmountAsString() {
        return mDueAmountAsString;
    }

    public boolean isTopDueDate() {
        return mTopDueDate;
    }

    public String getIban() {
        return iban;
    }


    public String getAgency() {
        return agency;
    }

    public String getAccount() {
        return account;
    }

    public String getKeyLetter() {
        return keyLetter;
    }
}
