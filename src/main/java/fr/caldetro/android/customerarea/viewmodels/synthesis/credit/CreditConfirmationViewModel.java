/*
 * Builds the recap texts for confirming a use or a refund of credit funds from a
 * CreditFundsAction. build fills every field once, and the getters only read them back. The action
 * type picks refund or use wording, and the credit type picks whether the account line shows an
 * agency and account number or an IBAN.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;

/**
 * Recap of a use or repayment of credit funds before it is confirmed: what is done, on which
 * credit, the amount and the account concerned (account number of a revolving credit, IBAN
 * otherwise).
 */
public class CreditConfirmationViewModel {

    public String mTitle;
    public String mCreditLabel;
    public String mAmount;
    public String mAccountTitle;
    public String mAccount;

    @NonNull
    public static CreditConfirmationViewModel build(@NonNull Context context, @NonNull CreditFundsAction action) {
        CreditConfirmationViewModel viewModel = new CreditConfirmationViewModel();
        // Any action type other than REFUND, a null one included, gets the use wording.
        boolean isRefund = action.getFundsAction() == CreditFundsActionType.REFUND;
        viewModel.mTitle = context.getString(isRefund ? R.string.accounts_credit_funds_confirmation_refund : R.string.accounts_credit_funds_confirmation_use);
        viewModel.mCreditLabel = action.getTitle();
        // A null or empty currency falls back to EUR before the amount is formatted.
        String currency = TextUtils.isEmpty(action.getCurrency()) ? "EUR" : action.getCurrency();
        viewModel.mAmount = AmountHelper.formatAmountSpaceAndDecimals(action.getAmount(), currency);
        // The credit type is compared with == against the revolving constant; any other type goes
        // to the IBAN branch.
        if (action.getCreditType() == CreditFundsAction.REVOLVING_CREDIT_TYPE) {
            viewModel.mAccountTitle = context.getString(R.string.accounts_credit_funds_confirmation_account);
            // Agency, a space, then account number and key letter joined with no space: agency
            // 00123, account 0012345 and key K give "00123 0012345K".
            viewModel.mAccount = action.getAgency() + " " + action.getAccount() + action.getKeyLetter();
        } else {
            viewModel.mAccountTitle = context.getString(R.string.accounts_credit_funds_confirmation_iban);
            viewModel.mAccount = action.getIban();
        }
        return viewModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCreditLabel() {
        return mCreditLabel;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getAccountTitle() {
        return mAccountTitle;
    }

    public String getAccount() {
        return mAccount;
    }
}
