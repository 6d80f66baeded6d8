package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AggregationSynchroContract {

    interface AggregationSynchroPresenter {
        AggregSynchroStatusEnum getErrorStatusEnum();

        void loadSynchronisationStatus();

        void loadSynchronisationStatus(String bankId, String authentificationId, String queueId, String connexionId);

        void synchronizeAndLoadSynchronisationStatus();
    }

    interface AggregationSynchroView extends BaseContract.BaseView {
        void displaySynchronizationSuccess();

        void displaySynchronizationError(AggregSynchroStatusEnum synchroStatusEnum);

        void displayStrongAuthentRequired(AggregSynchroLastEvent model);

        void displayBankAccounts(SettingAddAccountListViewModel accountListViewModel);

        void displayNoNewBankAccounts(String bankName);

        void navigateToCredentialAuthentificationEmbedded();

        void getAuthenticationModesSelected();

        void getAuthenticationType();
    }
}
