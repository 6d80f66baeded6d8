/*
 * Declares the accounts tab of the synthesis screen. The view extends
 * AbstractSynthesisContract.View, so it also has the content, no-content, error, progress and
 * drawer methods. The presenter loads accounts and bank withdrawals and triggers synchronisation
 * for all banks or one connection id. It also prepares polling and keeps one
 * SynthesisBankViewModel aside for a later credential update. The view receives lists, errors,
 * refresh events, the start of a manual synchronisation with its authorisation id, and reloaded
 * credentials as a BankViewModel.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account;

import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.account.MinorOpeningAccountAccessQuery;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountListViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;
import java.util.List;

public interface AccountsContract {

    interface Presenter {
        void loadAccounts();

        void synchroAllBanksAccounts();

        void synchroBankAccounts(String connectionId);

        void checkMinorOpeningAccountAccess();

        void accountAggregatedClosed(List<SynthesisAccountViewModel> viewModelsClosed);

        void preparePolling(SynthesisBankViewModel accountBalanceViewModel);

        /**
         * Stores a view model that the getter below returns later. The getter reads back whatever
         * was last saved here.
         */
        void saveSynthesisBankViewModelToUpdateWebviewCredentials(SynthesisBankViewModel viewModel);

        SynthesisBankViewModel getSynthesisBankViewModelSavedToUpdateWebviewCredentials();

        void loadCredentialsForSynchroRedirect(SynthesisBankViewModel viewModel);

        /**
         * Returns the withdrawals synchronously, separately from displayBankWithdrawalsView, which
         * receives the whole SynthesisAccountListViewModel.
         */
        List<BankWithdrawal> getBankWithdrawals();
    }

    interface View extends AbstractSynthesisContract.View {

        void displayAccounts(SynthesisAccountListViewModel viewModel);

        void displayBankWithdrawalsView(SynthesisAccountListViewModel viewModel);

        void displayFeatureNotAvailable(String message);

        void displayGetInTouch(MinorOpeningAccountAccessQuery.Data data);

        void displayGetInTouchOnError(Throwable throwable);

        void displayNoAccounts(SynthesisAccountListViewModel viewModel);

        /**
         * Repeats the signature inherited from AbstractSynthesisContract.View, so it is the same
         * method with one implementation.
         */
        void displayPlaceholderWSErrorView(Throwable e);

        void displayWithdrawalsErrorToast();

        /**
         * Refers to ManualSynchroEvent by its fully qualified name instead of an import.
         */
        void notifyRefreshAccounts(fr.caldetro.android.customerarea.models.ManualSynchroEvent event);

        /**
         * Receives the bank view model together with the authorisation id, the same id the
         * presenter contracts set through defineAuthorisationId.
         */
        void startManualSynchronizationAfterQueueCreated(SynthesisBankViewModel accountBalanceViewModel, String authorisationId);

        void newCredentialsForRedirectAuthentificationLoaded(BankViewModel bankViewModel);
    }
}
