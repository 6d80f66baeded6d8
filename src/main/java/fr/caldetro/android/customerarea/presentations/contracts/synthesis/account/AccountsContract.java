package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account;

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import java.util.List;

public interface AccountsContract {

    interface Presenter {
        void loadAccounts();

        void synchroAllBanksAccounts();

        void synchroBankAccounts(String bankId);

        void checkMinorOpeningAccountAccess();

        void accountAggregatedClosed(List<SynthesisAccountViewModel> viewModelsClosed);

        void preparePolling(SynthesisBankViewModel accountBalanceViewModel);

        void saveSynthesisBankViewModelToUpdateWebviewCredentials(SynthesisBankViewModel viewModel);

        SynthesisBankViewModel getSynthesisBankViewModelSavedToUpdateWebviewCredentials();

        void loadCredentialsForSynchroRedirect(SynthesisBankViewModel viewModel);

        List<BankWithdrawal> getBankWithdrawals();
    }

    interface View extends BaseContract.BaseView {

    }
}
