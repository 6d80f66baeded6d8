/*
 * Reacts to the last event of the polled connection when credentials are being updated. On a
 * global success it clears the aggregation synthesis and cards synthesis caches, shows success and
 * sends a page tag built from the connection label. On a global or accounts failure it shows the
 * synchro status of the current canal. On an identification failure it makes sure the synchro
 * cache holds an authentication id before asking the view for strong authentication. Every other
 * event goes to the base handler, which polls again.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.helpers.AggregConnectionHelper;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;

public class AggregSynchroCredentialsPresenter extends AggregSynchroPresenter<AggregationSynchroContract.AggregationSynchroView> {
    /**
     * Set through defineAuthorisationId and copied into the synchro cache only when that cache has
     * no authentication id yet; if it was never set, null is what gets copied.
     */
    public String authorisationId = null;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void handleGetSynchroStep(@NonNull AggregationSynchroContract.AggregationSynchroView aggregationSynchroView, @NonNull AggregResourceConnection connectionCache) {
        AggregSynchroLastEvent lastEvent = connectionCache.getLastEvent();
        switch (lastEvent.getType()) {
            case GLOBAL_SYNCHRO_SUCCESS:
                // Both synthesis caches are cleared before success is shown, so later screens do
                // not reuse data loaded before the credentials changed.
                cachesProvider.getSessionCache().getAggregationCache().clearSynthesisCache();
                cachesProvider.getSessionCache().getCardsSynthesisCache().clearCache();
                aggregationSynchroView.displaySynchronizationSuccess();
                getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::OK", connectionCache.getLabel()));
                break;
            case GLOBAL_SYNCHRO_FAIL:
            case ACCOUNTS_SYNCHRO_FAIL:
                // The error shown is the synchro status of the canal that the helper picks as
                // current among the connection's canaux.
                aggregationSynchroView.displaySynchronizationError(AggregConnectionHelper.getCurrentCanal(connectionCache.getCanaux()).getStatutSynchro());
                break;
            case GLOBAL_SYNCHRO_FAIL_ID:
            case ACCOUNTS_SYNCHRO_FAIL_ID:
                // Runs before the view is told, so the cache id is already in place when strong
                // authentication is displayed.
                defineAuthentificationIdForrequest();
                aggregationSynchroView.displayStrongAuthentRequired(lastEvent);
                break;
            default:
                super.handleGetSynchroStep(aggregationSynchroView, connectionCache);
        }
    }

    @Override
    public void defineAuthorisationId(@NonNull String authorisationId){
        this.authorisationId=authorisationId;
    }

    public final void defineAuthentificationIdForrequest(){
        // An id already in the cache wins, for example one seeded by the four-argument
        // loadSynchronisationStatus; only a null or empty id is replaced.
        if (TextUtils.isEmpty(synchroCache.getAuthentificationId())){
            synchroCache.setAuthentificationId(authorisationId);
        }
    }
}
