/*
 * Shows and deletes the accounts of an aggregated bank. The presenter loads them for a
 * BankViewModel with an AuthenticationTypeEnum, deletes selected LightAccountViewModel entries or
 * the whole bank, and keeps the AggregAccountListViewModel it shows. After a deletion or a failed
 * synchronization, the view receives a SynthesisPageType telling which synthesis page comes next.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import java.util.List;

public interface AggregationBankAccountsContract {

    interface Presenter {
        void loadBankAccounts(BankViewModel bankViewModel, AuthenticationTypeEnum authentication);

        void deleteBankAccounts(List<LightAccountViewModel> accountsToDelete);

        void deleteBank();

        /**
         * Chooses the next synthesis page from four counts of ids: accounts, loans, savings and
         * insurance.
         */
        public SynthesisPageType getSynthesisNextPage(int listAccountsIdSize, int listLoansIdSize, int listSavingsIdSize, int listInsuranceIdSize);

        public AggregAccountListViewModel getAccountListViewModel();
    }

    interface View extends BaseContract.BaseView {
        /**
         * The flag tells whether this display follows the deletion of a new account.
         */
        void displayBankAccounts(AggregAccountListViewModel viewModel, boolean isNewAccountDeleted);

        void displayPlaceholderWSError(Throwable throwable);

        void displayDeleteAccountsSuccess(SynthesisPageType synthesisPageType);

        void displayDeleteBankSuccess();

        void displaySynchroAddAccountsError(SynthesisPageType synthesisPageType);

        void goToSynthesis();
    }
}
