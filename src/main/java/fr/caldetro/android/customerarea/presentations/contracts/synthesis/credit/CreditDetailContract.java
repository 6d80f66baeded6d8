package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditDetailsViewModel;

public interface CreditDetailContract {
    interface View extends BaseContract.BaseView {
        void displayCreditDetails(CreditDetailsViewModel viewModel);
        void displayPlaceholderWSError(Throwable throwable);
        void showInstantCreditRetraction();
    }

    interface Presenter {
        /**
         * creditType is a plain int, so this interface sets no range for it; creditId and
         * loanContractWrapper carry no nullability annotation.
         */
        void loadCreditDetails(String creditId, int creditType, boolean isLcl, LoanContractWrapper loanContractWrapper);
        /**
         * The id of the credit to cancel must be non-null and is given as a String.
         */
        void cancelInstantCredit(@NonNull String creditId);
    }
}
