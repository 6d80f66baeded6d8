/*
 * Prepares the amount picker for using or refunding credit funds through two build overloads, both
 * of which start from buildCommon. buildCommon sets the titles, the credit type and the maximum,
 * which it parses from the action's total amount. The revolving simulation overload then adds the
 * minimum, the multiple and a limits description. The instalments overload instead fills the list
 * of formatted instalment amounts. Fields that a path does not set stay null, and the increments
 * list stays empty, so callers read the fields that match the credit type.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.ProfessionalRevolvingLoanInstalmentsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoanSimulationQuery;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;

/**
 * What the amount picker offers for a use or a repayment of credit funds. A revolving credit
 * (type 2) takes a free amount between the minimum of the simulation and the total amount of the
 * action, by multiples the simulation gives; the other credits pick one of the instalments.
 */
public class CreditFundsIncrementsViewModel {

    private static final String DEFAULT_CURRENCY = "EUR";

    public String mTitle;
    public String mAmountPickerTitle;
    public String mAmountPickerDescription;
    public String mTotalTitle;
    public String mTotalAmount;
    /**
     * Parsed from the action's total; it is null when that total is empty or not a number, and
     * then mTotalAmount and the limits description are null too.
     */
    public Double mMaximumAmount;
    public Double mMinimumIncrement;
    public Double mMultiple;
    public int mCreditType;
    /**
     * Formatted instalment amounts, filled only by the instalments build; the simulation path
     * leaves the list empty.
     */
    public List<String> mIncrements = new ArrayList<>();

    @NonNull
    public static String buildTitle(@NonNull Context context, @Nullable CreditFundsAction action) {
        // A null action counts as a use, so the use title is returned.
        boolean isRefund = action != null && action.getFundsAction() == CreditFundsActionType.REFUND;
        return context.getString(isRefund ? R.string.accounts_credit_funds_refund_title : R.string.accounts_credit_funds_use_title);
    }

    /**
     * Revolving credit: the simulation's way and means of the action (its type is the action id;
     * the first one when none matches) gives the minimum and the multiple.
     */
    @NonNull
    public static CreditFundsIncrementsViewModel build(@NonNull Context context, @NonNull CreditFundsAction action, @NonNull RevolvingLoanSimulationQuery.Data data) {
        CreditFundsIncrementsViewModel viewModel = buildCommon(context, action);
        RevolvingLoanSimulationQuery.WaysAndMean wayAndMean = null;
        if (data.getGetRevolvingLoanSimulation() != null && data.getGetRevolvingLoanSimulation().getWaysAndMeans() != null) {
            for (RevolvingLoanSimulationQuery.WaysAndMean item : data.getGetRevolvingLoanSimulation().getWaysAndMeans()) {
                if (item == null) {
                    continue;
                }
                // The first non-null entry is taken, then replaced by any later entry whose type
                // equals the action's id, so the last match wins: types [A, B, C] with id B give
                // B, and with id D give A.
                if (wayAndMean == null || (action.getFundsAction() != null && action.getFundsAction().getId().equals(item.getType()))) {
                    wayAndMean = item;
                }
            }
        }
        // With no usable entry, the minimum and the multiple stay null, and so the description
        // below is null.
        if (wayAndMean != null) {
            viewModel.mMinimumIncrement = wayAndMean.getMinimumAmount();
            viewModel.mMultiple = wayAndMean.getMultipleOf();
        }
        // Needs both bounds; both figures are formatted in DEFAULT_CURRENCY, not in the action's
        // currency.
        viewModel.mAmountPickerDescription = viewModel.mMinimumIncrement == null || viewModel.mMaximumAmount == null ? null
                : context.getString(R.string.accounts_credit_funds_amount_limits,
                AmountHelper.formatAmountSpaceAndDecimals(viewModel.mMinimumIncrement, DEFAULT_CURRENCY),
                AmountHelper.formatAmountSpaceAndDecimals(viewModel.mMaximumAmount, DEFAULT_CURRENCY));
        return viewModel;
    }

    /**
     * Other credits: one increment per instalment the credit allows.
     */
    @NonNull
    public static CreditFundsIncrementsViewModel build(@NonNull Context context, @NonNull CreditFundsAction action, @NonNull ProfessionalRevolvingLoanInstalmentsQuery.Data data) {
        CreditFundsIncrementsViewModel viewModel = buildCommon(context, action);
        // With no instalments payload, the increments list stays empty.
        if (data.getGetProfessionalRevolvingLoanInstalments() != null) {
            for (ProfessionalRevolvingLoanInstalmentsQuery.Instalment instalment : data.getGetProfessionalRevolvingLoanInstalments().getInstalments()) {
                viewModel.mIncrements.add(AmountHelper.formatAmountSpaceAndDecimals(instalment.getAmount(), DEFAULT_CURRENCY));
            }
        }
        return viewModel;
    }

    @NonNull
    private static CreditFundsIncrementsViewModel buildCommon(@NonNull Context context, @NonNull CreditFundsAction action) {
        CreditFundsIncrementsViewModel viewModel = new CreditFundsIncrementsViewModel();
        // Any action type other than REFUND, a null one included, gets the use question and the
        // use total wording.
        boolean isRefund = action.getFundsAction() == CreditFundsActionType.REFUND;
        viewModel.mCreditType = action.getCreditType();
        viewModel.mTitle = buildTitle(context, action);
        viewModel.mAmountPickerTitle = context.getString(isRefund ? R.string.accounts_credit_funds_refund_question : R.string.accounts_credit_funds_use_question);
        viewModel.mTotalTitle = context.getString(isRefund ? R.string.accounts_credit_funds_refund_total : R.string.accounts_credit_funds_use_total);
        // The maximum is set before the total text because that text is formatted from it, in the
        // action's currency or EUR when that currency is empty.
        viewModel.mMaximumAmount = parseAmount(action.getTotalAmount());
        String currency = TextUtils.isEmpty(action.getCurrency()) ? DEFAULT_CURRENCY : action.getCurrency();
        viewModel.mTotalAmount = viewModel.mMaximumAmount == null ? null : AmountHelper.formatAmountSpaceAndDecimals(viewModel.mMaximumAmount, currency);
        return viewModel;
    }

    @Nullable
    private static Double parseAmount(@Nullable String amount) {
        // Null or empty input gives null without trying to parse.
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        // The text goes through AmountHelper.cleanAmount first; anything that Double.parseDouble
        // then rejects gives null instead of an exception.
        try {
            return Double.parseDouble(AmountHelper.cleanAmount(amount));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAmountPickerTitle() {
        return mAmountPickerTitle;
    }

    public String getAmountPickerDescription() {
        return mAmountPickerDescription;
    }

    public String getTotalTitle() {
        return mTotalTitle;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public Double getMaximumAmount() {
        return mMaximumAmount;
    }

    public Double getMinimumIncrement() {
        return mMinimumIncrement;
    }

    public Double getMultiple() {
        return mMultiple;
    }

    public int getCreditType() {
        return mCreditType;
    }

    public List<String> getIncrements() {
        return mIncrements;
    }
}
