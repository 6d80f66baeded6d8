/*
 * Declares a presenter with no view interface of its own. Synchronisation steps are handled
 * against any AggregationSynchroView passed in, after an authorisation id has been defined and a
 * status load started from an authentification id.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;

public interface ManualSynchroPollingContract {

    interface Presenter {
        /**
         * Any subtype of AggregationSynchroView fits here, including
         * SettingsAddAccountsContract.View.
         */
        void handleGetSynchroStep(AggregationSynchroContract.AggregationSynchroView view, AggregResourceConnection aggregResourceConnection);

        void defineAuthorisationId(String authorisationId);

        void loadSynchronisationStatus(String authentificationId);
    }
}
