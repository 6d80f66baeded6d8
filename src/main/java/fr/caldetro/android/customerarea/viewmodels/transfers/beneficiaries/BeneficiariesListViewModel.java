/*
 * Splits the IBANs of a ListIBANsQuery answer into usable beneficiaries and ones still being
 * secured, and records whether deleting a beneficiary is allowed. build reads each IBAN once, in
 * answer order. For each unsecured IBAN it looks up the effective date in the TransferCache by the
 * IBAN text. A null answer, a null list or null entries give empty lists, and the no-beneficiaries
 * view is shown when both lists are empty.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's beneficiaries: those that can receive a transfer, and those whose IBAN is still
 * being secured (added lately: not secure yet), shown with the date they can be used from.
 */
public class BeneficiariesListViewModel {

    @NonNull
    private final List<BeneficiaryViewModel> mBeneficiaries = new ArrayList<>();
    @NonNull
    private final List<BeneficiaryViewModel> mBeneficiariesInProgress = new ArrayList<>();
    /**
     * Starts as a result built with true, and build replaces it with the access-right manager's
     * answer.
     */
    @NonNull
    private AccessRightCheckResult mDeleteBeneficiaryAccess = new AccessRightCheckResult(true);

    private BeneficiariesListViewModel() {
    }

    /**
     * The effective date of an IBAN being secured comes from the transfer cache, where the add
     * confirmation stored it.
     */
    @NonNull
    public static BeneficiariesListViewModel build(@NonNull Context context,
                                                   @NonNull AccessRightManager accessRightManager,
                                                   @Nullable ListIBANsQuery.Data response,
                                                   @NonNull TransferCache transferCache) {
        BeneficiariesListViewModel viewModel = new BeneficiariesListViewModel();
        viewModel.mDeleteBeneficiaryAccess = accessRightManager.checkGlobalAccessRight(AccessRight.DELETE_BENEFICIARY);
        // The answer and its getIBANs payload can both be null; either one leaves both lists
        // empty.
        ListIBANsQuery.GetIBANs getIBANs = response != null ? response.getGetIBANs() : null;
        if (getIBANs != null && getIBANs.getIbans() != null) {
            for (ListIBANsQuery.Iban iban : getIBANs.getIbans()) {
                if (iban == null) {
                    continue;
                }
                // Secured IBANs are added as usable; any other IBAN goes to the in-progress list
                // with the date that the cache holds for that IBAN text.
                if (iban.isIbanSecure()) {
                    viewModel.mBeneficiaries.add(BeneficiaryViewModel.build(context, iban));
                } else {
                    viewModel.mBeneficiariesInProgress.add(BeneficiaryViewModel.buildInProgressValidation(
                            context, iban, transferCache.getIbanEffectiveDate(iban.getIban())));
                }
            }
        }
        return viewModel;
    }

    @NonNull
    public List<BeneficiaryViewModel> getBeneficiaries() {
        return mBeneficiaries;
    }

    @NonNull
    public List<BeneficiaryViewModel> getBeneficiariesInProgress() {
        return mBeneficiariesInProgress;
    }

    @NonNull
    public AccessRightCheckResult getDeleteBeneficiaryAccess() {
        return mDeleteBeneficiaryAccess;
    }

    /**
     * Also true when the answer was null.
     */
    public boolean shouldShowNoBeneficiariesView() {
        return mBeneficiaries.isEmpty() && mBeneficiariesInProgress.isEmpty();
    }
}
