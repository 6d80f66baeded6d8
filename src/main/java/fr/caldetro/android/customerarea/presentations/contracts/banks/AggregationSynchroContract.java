/*
 * Declares the presenter and view pair for a synchronisation-status flow. Every presenter method
 * except getErrorStatusEnum returns void, so results have to come back through the view's display
 * and navigate methods. AggregSynchroStatusEnum is both what getErrorStatusEnum returns and what
 * displaySynchronizationError receives. Both nested interfaces are implicitly public and static,
 * so other contracts can extend AggregationSynchroView directly, as SettingsAddAccountsContract
 * does.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface AggregationSynchroContract {

    interface AggregationSynchroPresenter {
        AggregSynchroStatusEnum getErrorStatusEnum();

        void loadSynchronisationStatus();

        /**
         * Java picks between this overload and the no-argument one by argument count. This form
         * takes four separate string identifiers, and the no-argument form takes none.
         */
        void loadSynchronisationStatus(String bankId, String authentificationId, String queueId, String connexionId);

        void synchronizeAndLoadSynchronisationStatus();

        void defineAuthorisationId(String authorisationId);
    }

    interface AggregationSynchroView extends BaseContract.BaseView {
        void displaySynchronizationSuccess();

        void displaySynchronizationError(AggregSynchroStatusEnum synchroStatusEnum);

        void displayStrongAuthentRequired(AggregSynchroLastEvent model);

        void displayBankAccounts(SettingAddAccountListViewModel accountListViewModel);

        void displayNoNewBankAccounts(String bankName);

        void navigateToCredentialAuthentificationEmbedded();

        /**
         * These two getters run in the opposite direction to the display methods. The presenter
         * can read the selected authentication modes and the authentication type from the view.
         */
        List<AggregModeAuthentification> getAuthenticationModesSelected();

        AuthenticationTypeEnum getAuthenticationType();
    }
}
