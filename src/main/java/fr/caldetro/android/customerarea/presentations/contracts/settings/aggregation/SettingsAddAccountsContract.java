/*
 * Declares the add-accounts flow for one bank held as a BankViewModel. The presenter takes an
 * authorisation id, synchronises and loads accounts, handles each AggregResourceConnection step or
 * network error against a view passed in, and adds the chosen AggregProductViewModel list. The
 * view extends AggregationSynchroView, so it also carries every synchronisation display method.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;
import fr.caldetro.android.customerarea.viewmodels.banks.AggregProductViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import java.util.List;

public interface SettingsAddAccountsContract {

    interface Presenter {
        void defineAuthorisationId(String authentificationId);

        void synchronizeAndLoadBankAccounts();

        void handleGetSynchroStep(SettingsAddAccountsContract.View view, AggregResourceConnection connection);

        void handleNetworkError(SettingsAddAccountsContract.View view, Throwable t);

        void addBankAccounts(List<AggregProductViewModel> accountViewModels);

        BankViewModel getBankViewModel();

        void setBankViewModel(BankViewModel bankViewModel);
    }

    /**
     * Because this view extends AggregationSynchroView, it can also be passed to
     * ManualSynchroPollingContract's handleGetSynchroStep.
     */
    interface View extends AggregationSynchroContract.AggregationSynchroView {
        void displayPlaceholderWSError(Throwable error);

        void displayAddAccountsSuccess(int nbAddedAccountsConnection);

        void displayAddAccountsError(int nbAddedAccountsConnection);

        /**
         * Same signature as the inherited declaration, so Java treats both as one method and an
         * implementation provides it once.
         */
        void displayStrongAuthentRequired(AggregSynchroLastEvent synchroLastEvent);
    }
}
