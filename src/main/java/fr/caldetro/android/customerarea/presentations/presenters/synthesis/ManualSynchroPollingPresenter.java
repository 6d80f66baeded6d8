/*
 * Handles the result of each polling step of a manual aggregation synchronisation by reading the
 * connection's last event and turning it into a view outcome. A global success clears the
 * synthesis and card-synthesis caches, then tells the view and sends a tracking page. Failure
 * events show either the current canal's synchro status or a strong-authentication prompt, and any
 * other event type goes to the inherited handler. Loading by authentication id first stores that
 * id in the shared synchroCache and then starts the inherited status load.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.helpers.AggregConnectionHelper;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.ManualSynchroPollingContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSynchroPresenter;

public class ManualSynchroPollingPresenter extends AggregSynchroPresenter<AggregationSynchroContract.AggregationSynchroView>
        implements ManualSynchroPollingContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void handleGetSynchroStep(@NonNull AggregationSynchroContract.AggregationSynchroView view,
                                     @NonNull AggregResourceConnection aggregResourceConnection) {
        final AggregSynchroLastEvent lastEvent = aggregResourceConnection.getLastEvent();
        // Each failure comes in a plain and an _ID form: the two plain fail events share one
        // branch and the two _ID events share another.
        switch (lastEvent.getType()) {
            // The tracking page embeds the connection label, so a label of Main gives
            // Agregation::Main::Mise_a_jour_Identifiant::OK, and a null label prints as null.
            case GLOBAL_SYNCHRO_SUCCESS:
                // Clean cache and in-memory data for synthesis
                getCachesProvider().getSessionCache().getAggregationCache().clearSynthesisCache();
                getCachesProvider().getSessionCache().getCardsSynthesisCache().clearCache();

                // The caches are cleared before the view is notified, so anything the view loads
                // in response finds them empty.
                view.displaySynchronizationSuccess();
                // XITI
                getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::OK", aggregResourceConnection.getLabel()));
                break;
            case GLOBAL_SYNCHRO_FAIL:
            case ACCOUNTS_SYNCHRO_FAIL:
                // getCurrentCanal picks one entry from the connection's canaux, and that entry's
                // synchro status is what the error display receives.
                view.displaySynchronizationError(AggregConnectionHelper.getCurrentCanal(aggregResourceConnection.getCanaux()).getStatutSynchro());
                break;
            case GLOBAL_SYNCHRO_FAIL_ID:
            case ACCOUNTS_SYNCHRO_FAIL_ID:
                // The whole last event is passed on, so the view gets the event data for the
                // strong-authentication step.
                view.displayStrongAuthentRequired(lastEvent);
                break;
            default:
                // Event types not matched above are left to the parent's step handling.
                super.handleGetSynchroStep(view, aggregResourceConnection);
        }
    }

    @Override
    public void defineAuthorisationId(@NonNull String authorisationId) {
        // Not used by this implementation
    }

    @Override
    public void loadSynchronisationStatus(@NonNull String authentificationId) {
        // The id is written to the shared synchroCache before the inherited no-argument load
        // starts, so anything that load reads from this cache already carries it.
        synchroCache.setAuthentificationId(authentificationId);

        loadSynchronisationStatus();
    }
}
