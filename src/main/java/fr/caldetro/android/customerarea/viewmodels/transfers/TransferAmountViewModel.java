/*
 * Holds the transfer amount and the issuer's maximum amount, both as numbers and as display
 * strings, and records whether the beneficiary counts as external. Everything is derived once in
 * build from a TempTransferInfo. Afterwards only the formatted amount can be replaced.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;

public class TransferAmountViewModel {

    private double mAmount;
    private String mFormattedAmount;

    private double mIssuerMaxAmount;
    private String mFormattedIssuerMaxAmount;
    private boolean mIsBeneficiaryExternal;

    private TransferAmountViewModel() {
    }

    public static TransferAmountViewModel build(@NonNull final TempTransferInfo transferInfo) {
        final TransferAmountViewModel viewModel = new TransferAmountViewModel();
        viewModel.mAmount = transferInfo.getAmount();
        viewModel.mFormattedAmount = buildFormattedAmount(transferInfo.getAmount());

        viewModel.mIssuerMaxAmount = transferInfo.getIssuerMaxAmount();
        viewModel.mFormattedIssuerMaxAmount = buildFormattedIssuerMaxAmount(transferInfo);
        // Taken together with the next line, the beneficiary counts as external when the account
        // is flagged external or the area is not FRANCE_MONACO; a null area also counts as
        // external.
        viewModel.mIsBeneficiaryExternal = transferInfo.getBeneficiary() != null && transferInfo.getBeneficiary().isExternal();
        // The compound OR keeps a true result from the line above, so this line can only turn the
        // flag on.
        viewModel.mIsBeneficiaryExternal |= transferInfo.beneficiaryArea != TempTransferInfo.BeneficiaryArea.FRANCE_MONACO;

        return viewModel;
    }

    @NonNull
    private static String buildFormattedAmount(final double amount) {
       // This overload takes no currency argument, unlike the issuer maximum below, which passes
       // "EUR" and true.
       return AmountHelper.formatAmountSpaceAndDecimals(amount);
    }

    @Nullable
    private static String buildFormattedIssuerMaxAmount(TempTransferInfo tempTransferInfo) {
        // A maximum of zero or less is treated as no cap, which leaves the formatted value null.
        if (tempTransferInfo.getIssuerMaxAmount() > 0) {
            return AmountHelper.formatAmountSpaceAndDecimals(tempTransferInfo.getIssuerMaxAmount(), "EUR", true);
        }
        return null;
    }

    public double getAmount() {
        return mAmount;
    }

    @NonNull
    public String getFormattedAmount() {
        return mFormattedAmount;
    }

    /**
     * Only the display text changes here; mAmount stays as built, so the two can differ after this
     * call.
     */
    public void setFormattedAmount(@NonNull String formattedAmount) {
       this.mFormattedAmount = formattedAmount;
    }

    public double getIssuerMaxAmount() {
        return mIssuerMaxAmount;
    }

    @NonNull
    public String getFormattedIssuerMaxAmount() {
        return mFormattedIssuerMaxAmount;
    }

    public boolean isBeneficiaryExternal() {
        return mIsBeneficiaryExternal;
    }
}
