/*
 * Base presenter that polls the synchronisation status of a bank-aggregation connection and passes
 * each result to handleGetSynchroStep. Polling keeps an event-id cursor in the session aggregation
 * cache. Each poll fetches the current statuses, delays them two seconds, and picks the connection
 * whose id matches the current connexion id in the synchro cache, moving the cursor to that
 * connection's last event. The base step handler just starts another poll, so subclasses end the
 * loop by handling terminal events themselves. The error status enum keeps the last error shown.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache;
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationSynchroCache;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroEventTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.helpers.AggregConnectionHelper;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.SettingAddAccountListViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AggregSynchroPresenter<V extends AggregationSynchroContract.AggregationSynchroView> extends BasePresenter<V> implements AggregationSynchroContract.AggregationSynchroPresenter {

    // PRESENTER's DATA
    @NonNull
    public AggregSynchroStatusEnum mErrorStatusEnum = AggregSynchroStatusEnum.UNTREATED;

    public AggregRequest aggregationRequest = getWsRequestManager().getAggregationRequest();

    /**
     * Session cache holding the current bank, queue, connexion and authentication ids; the
     * connexion id decides which connection each poll picks.
     */
    protected AggregationSynchroCache synchroCache = getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache();

    //GETTERS & SETTERS
    @NonNull
    public AggregSynchroStatusEnum getErrorStatusEnum() {
        return mErrorStatusEnum;
    }

    public void setErrorStatusEnum(@NonNull AggregSynchroStatusEnum errorStatusEnum) {
        this.mErrorStatusEnum = errorStatusEnum;
    }

    @Override
    public void loadSynchronisationStatus() {
        startSynchronisationStatus(getSynchronizationStatusSingle());
    }

    @Override
    public void loadSynchronisationStatus(String bankId, String authentificationId, String queueId, String connexionId) {
        // The ids are seeded before polling starts because getSynchronizationStatusSingle reads
        // the current connexion id back from this cache.
        synchroCache.setCurrentBankId(bankId);
        synchroCache.setAuthentificationId(authentificationId);
        synchroCache.setCurrentQueueId(queueId);
        synchroCache.setCurrentConnexionId(connexionId);
        startSynchronisationStatus(getSynchronizationStatusSingle());
    }

    @Override
    public void synchronizeAndLoadSynchronisationStatus() {
        // The status poll only starts after the synchronisation request completes; if that request
        // fails, the error reaches handleNetworkError and no poll runs.
        startSynchronisationStatus(getSynchronizeCurrentConnectionCompletable()
                .andThen(getSynchronizationStatusSingle()));
    }

    public void startSynchronisationStatus(@NonNull Single<AggregResourceConnection> synchronisationSingle){
        // The same key is cancelled and then started, so a new poll replaces any earlier one held
        // under that key.
        cancel("load_aggreg_synchronization");
        start("load_aggreg_synchronization",
                synchronisationSingle,
                this::handleGetSynchroStep,
                this::handleNetworkError);
    }

    /* Network response step handling */
    public void handleGetSynchroStep(@NonNull V view, @NonNull AggregResourceConnection connectionCache) {
        // Default step: poll again. Subclasses override this to handle terminal events and fall
        // back here for the rest.
        loadSynchronisationStatus();
    }

    public void handleNetworkError(@NonNull V view, @NonNull final Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public final Completable getSynchronizeCurrentConnectionCompletable(){
        return aggregationRequest.synchronizeCurrentConnection();
    }

    public Single<AggregResourceConnection> getSynchronizationStatusSingle() {
        final AggregationCache aggregationCache = getCachesProvider().getSessionCache().getAggregationCache();
        // The cursor lives in the session cache across polls and is reset only when null, so each
        // later call continues from the event id stored below.
        if (aggregationCache.getIdEvenement() == null) {
            aggregationCache.setIdEvenement("0");
        }
        // Cleared on every poll, so afterwards it holds only a connection that isFinished recorded
        // from this poll's list.
        connectionCache = null;
        // delay before emitting each synchro status
        long dt = 2;
        TimeUnit unit = TimeUnit.SECONDS;
        // The status list is emitted two seconds after it arrives; takeUntil runs isFinished on
        // it, which may record connectionCache.
        return Single.fromObservable(aggregationRequest
                .getCurrentSynchroStatus(aggregationCache.getIdEvenement())
                .toObservable()
                .delay(dt, unit)
                .takeUntil(this::isFinished))
                .flatMap(connections ->
                {
                    String currentConnexionId = aggregationCache.getSynchroCache().getCurrentConnexionId();
                    for(AggregResourceConnection connection : connections){
                        // A match needs the current connexion id, a last event, and the helper not
                        // reporting canaux and canal definition id as null. The first match moves
                        // the cursor to its event id.
                        if(connection.getId().equals(currentConnexionId) && connection.getLastEvent() != null && !AggregConnectionHelper.isCanauxAndCanalDefinitionIdNull(connection.getCanaux(), connection.getCanalDefinitionId())){
                            // keep the last event id for the next status request
                            aggregationCache.setIdEvenement(connection.getLastEvent().getId());
                            return Single.just(connection);
                        }
                    }
                    // no matching connection: return an empty one
                    AggregResourceConnection emptyConnection = new AggregResourceConnection();
                    emptyConnection.setLastEvent(new AggregSynchroLastEvent());
                    return Single.just(emptyConnection);
                });
    }

    public final boolean isFinished(@NonNull  final List<AggregResourceConnection> connections){
        for (int i = 0; i < connections.size(); i++) {
            AggregResourceConnection connection = connections.get(i);
            // Connections without a last event are skipped, so an empty list, or one where none
            // qualifies, gives false.
            if (connection.getLastEvent() == null) { continue; }
            AggregSynchroEventTypeEnum eventType = connection.getLastEvent().getType();
            boolean isInProgress = AggregConnectionHelper.isStatusSynchroIsInProgress(connection.getCanaux());
            // Together with the next line, a connection is finished when it is not in progress and
            // its event is neither ACCOUNTS_SYNCHRO_FAIL nor ACCOUNTS_SYNCHRO_FAIL_ID. For
            // example, accounts success while not in progress is finished, but accounts failure
            // while not in progress is not.
            boolean result = !isInProgress
                    && AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL != eventType
                    && AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL_ID != eventType
                    && AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_SUCCESS != eventType;
            result = result || (AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_SUCCESS == eventType && !isInProgress);
            if(result){
                return true;
            }
            // An accounts success still in progress is recorded; a later one in the list
            // overwrites an earlier one unless a finished connection returns first.
            if(isInProgress && AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_SUCCESS == eventType){
                connectionCache = connection;
            }
        }
        return false;
    }

    // AUXILIARIES
    public void onLoadBankAccountsSuccess(V view, List<AggregProduct> bankAccounts) {
        // Build account list (name + bank name)
        CMSBank bank = getCachesProvider().getCMSCache().getAgregation().getBankById(synchroCache.getCurrentBankId());
        SettingAddAccountListViewModel accountListViewModel = SettingAddAccountListViewModel.build(getContext(), bankAccounts, bank);
        // display loaded account list
        view.displaySynchronizationSuccess();
        // Success is shown first in both branches; an empty product list then shows a
        // no-new-accounts message with the bank name instead of the list.
        if(accountListViewModel.getProductViewModels().isEmpty()){
           view.displayNoNewBankAccounts(accountListViewModel.getBankName());
        } else {
            view.displayBankAccounts(accountListViewModel);
        }
    }

    public void onLoadBankAccountsError(V view, AggregSynchroStatusEnum synchroStatusEnum) {
        view.hideProgressDialog();
        // Kept so that getErrorStatusEnum returns the last error the view displayed.
        this.mErrorStatusEnum = synchroStatusEnum;
        view.displaySynchronizationError(this.mErrorStatusEnum);
    }

    /**
     * Reset to null at the start of each status poll and set only by isFinished.
     */
    public AggregResourceConnection connectionCache;

    public AggregResourceConnection getConnectionCache() {
        return connectionCache;
    }
}
