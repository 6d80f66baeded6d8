/*
 * Collects and sends a bank's credentials, each CredentialViewModel paired with the value the user
 * entered. The presenter holds a bank view model, a connection view model and a synchronization
 * type set through its setters. The view shows product selection, the credentials form, a
 * placeholder error, or the synchronization page with its type and initial connection id.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks;

import android.util.Pair;

import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel;
import java.util.List;

public interface AggregationCredentialsContract {

    interface Presenter {
        void loadCredentials();

        /**
         * Sends the credential pairs for the given authentication type.
         */
        void validateCredentials(List<Pair<CredentialViewModel, String>> userValues, AuthenticationTypeEnum authenticationType);

        /**
         * Sends the pairs against an existing connection, identified by its id.
         */
        void callConnectionsWS(String connectionId, List<Pair<CredentialViewModel, String>> userValues);

        public BankViewModel getBankViewModel();

        public void setBankViewModel(BankViewModel bankViewModel);

        public void setSynchronizationType(int synchronizationType);

        public BankViewModel getConnectionViewModel();

        public void setConnectionViewModel(BankViewModel connectionViewModel);
    }

    interface View extends BaseContract.BaseView {
        /**
         * A view-side loadCredentials, separate from the presenter's method of the same name.
         */
        void loadCredentials();

        void displaySelectAccountProductView(BankViewModel bank);

        void displayCredentials(BankViewModel bank);

        void displayPlaceholderWSError(Throwable networkError);

        void displaySynchronizationPage(int synchroType, String initialConnectionId);
    }
}
