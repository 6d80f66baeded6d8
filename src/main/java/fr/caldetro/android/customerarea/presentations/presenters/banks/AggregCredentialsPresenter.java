/*
 * Drives the credential form for one bank connection: it loads the bank's credential definitions,
 * sends the user's values to create or update a connection, and then opens the synchronization
 * page. connectionViewModel must be set before loadCredentials, which fetches the bank by its id
 * and stores the built model in bankViewModel. validateCredentials and callConnectionsWS both read
 * bankViewModel, so a load must have succeeded first. synchronizationType, set by the caller,
 * picks creation (0) or update (2). The update path also records authorisationId, which
 * displaySynchronizationPage hands to the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregConnexionParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest;
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCredentialsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class AggregCredentialsPresenter extends BasePresenter<AggregationCredentialsContract.View> implements AggregationCredentialsContract.Presenter {

    public BankViewModel bankViewModel;
    /**
     * Stays null until an update through getConnectionActionCompletable sets it; passed to the
     * view on the synchronization page.
     */
    public String authorisationId = null;
    /**
     * Any value other than 0 or 2 makes validateCredentials fail with GeneralErrorException.
     */
    public int synchronizationType;

    /**
     * Existing connection: its bank id drives the credential load, and its connection id is used
     * for updates.
     */
    public BankViewModel connectionViewModel;

    public AggregRequest aggregationRequest;

    public AggregCredentialsPresenter() {
        aggregationRequest = getWsRequestManager().getAggregationRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadCredentials() {
        // The result goes to onLoadCredentialsSuccess, which keeps the loaded model for the later
        // validation calls.
        start("loadBankCredentialsTask", getLoadBankCredentials(connectionViewModel), this::onLoadCredentialsSuccess, this::onLoadCredentialsError);
    }

    public final void onLoadCredentialsError(AggregationCredentialsContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.displayPlaceholderWSError(throwable);
    }

    public final void onLoadCredentialsSuccess(AggregationCredentialsContract.View view, BankViewModel bankViewModel) {

        // Stored first so validation, connection updates and error tracking use the freshly loaded
        // model.
        setBankViewModel(bankViewModel);

        view.hideProgressDialog();
        // If there is more than one credentials, we display the authentification mode
        if (bankViewModel.getCredentialsMap() != null
                && bankViewModel.getCredentialsMap().size() > 1) {

            // With several credential sets the embedded mode is recorded. A bank whose redirect
            // sync succeeded but whose embedded one did not goes straight to the credential form;
            // otherwise the user picks the product first.
            bankViewModel.setEmbeddedAuthenticationMode(BankViewModel.getEmbeddedAuthenticationMode(bankViewModel));

            if (isOnlyOneOnError(bankViewModel)) {
                view.displayCredentials(bankViewModel);
            } else {
                view.displaySelectAccountProductView(bankViewModel);
            }

        } else {
            view.displayCredentials(bankViewModel);
        }
    }

    /**
     * True only for a SynthesisBankViewModel whose redirect status is SUCCES and whose embedded
     * status is anything else; for example, redirect SUCCES with embedded failing gives true, both
     * SUCCES gives false, and a plain BankViewModel gives false.
     */
    public final boolean isOnlyOneOnError(BankViewModel bankViewModel) {

        if (bankViewModel instanceof SynthesisBankViewModel) {
            SynthesisBankViewModel synthesisBankViewModel = (SynthesisBankViewModel) bankViewModel;
            return ChannelSyncStatus.SUCCES == synthesisBankViewModel.getRedirectStatus() && ChannelSyncStatus.SUCCES != synthesisBankViewModel.getEmbeddedStatus();
        }

        return false;
    }

    public final Single<BankViewModel> getLoadBankCredentials(BankViewModel connectionBankViewModel) {

        // Looks up the CMS entry for the same bank id, then maps the fetched bank into a
        // BankViewModel built from the bank, the existing connection model and that CMS entry.
        CMSBank popularBank = getCachesProvider().getCMSCache().getAgregation().getBankById(connectionBankViewModel.getBankId());

        return aggregationRequest.getBank(connectionBankViewModel.getBankId()).map(aggregBank -> BankViewModel.build(aggregBank, connectionBankViewModel, popularBank));
    }

    @Override
    public void validateCredentials(@NonNull List<Pair<CredentialViewModel, String>> userValues, AuthenticationTypeEnum authenticationType) {

        Completable connectionAction = getConnectionActionCompletable(userValues, authenticationType);

        // For this Completable, the error handler is passed before the success handler.
        start("validateCredentialsTask", connectionAction, this::onValidateCredentialsError, this::onValidateCredentialsSuccess);
    }

    @Override
    public void callConnectionsWS(final @NonNull String connectionId, final @NonNull List<Pair<CredentialViewModel, String>> userValues) {
        // Same handler order as validateCredentials; success also opens the synchronization page.
        start("putConnectionsTask", putConnectionsCompletable(connectionId, userValues), this::onPutConnectionsError, this::onPutConnectionsSuccess);
    }

    @VisibleForTesting
    public void onPutConnectionsSuccess(final @NonNull AggregationCredentialsContract.View view) {
        displaySynchronizationPage(view);
    }

    @VisibleForTesting
    public void onPutConnectionsError(final @NonNull AggregationCredentialsContract.View view, final @NonNull Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    @VisibleForTesting
    public void onValidateCredentialsSuccess(final @NonNull AggregationCredentialsContract.View view) {
        displaySynchronizationPage(view);
    }

    public final void displaySynchronizationPage(final @NonNull AggregationCredentialsContract.View view) {
        view.hideProgressDialog();
        view.displaySynchronizationPage(synchronizationType, authorisationId);
    }

    @VisibleForTesting
    public void onValidateCredentialsError(final @NonNull AggregationCredentialsContract.View view, final @NonNull Throwable throwable) {
        // Send error to xiti
        String bankLabel = bankViewModel.getLabel();
        // The tracking page is sent only when a label exists; bankViewModel itself must already be
        // set, since it is dereferenced here.
        if (bankLabel != null) {
            getXitiManager().sendPage(String.format("Agregation::%s::Mise_a_jour_Identifiant::Erreur_Synchro", bankLabel));
        }

        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public final Completable getConnectionActionCompletable(@NonNull List<Pair<CredentialViewModel, String>> userValues, AuthenticationTypeEnum authenticationType) {

        // Build params
        List<AggregCanaux> canauxList = new ArrayList<>();
        List<AggregCredentialsParams> credentialsParamsList = new ArrayList<>();

        // Each pair becomes one credential parameter made of the credential id and the entered
        // value, in list order.
        for (Pair<CredentialViewModel, String> executor : userValues) {
            credentialsParamsList.add(new AggregCredentialsParams(executor.first.getId(), executor.second));
        }

        // Only the embedded authentication type is handled here
        if (AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType().equals(authenticationType.getType())) {
            // Without an embedded mode on the loaded bank, the method falls through to the
            // GeneralErrorException at the end.
            AggregModeAuthentification embeddedAuth = BankViewModel.getEmbeddedAuthenticationMode(bankViewModel);

            if (embeddedAuth != null) {
                canauxList.add(new AggregCanaux(embeddedAuth.getNom(), credentialsParamsList));

                AggregConnexionParams aggregConnexionParams = new AggregConnexionParams(bankViewModel.getBankId(), canauxList);

                // Type 0 creates a new connection, type 2 updates the existing one
                if (synchronizationType == 0) {
                    return aggregationRequest.createQueueAndCreateConnection(aggregConnexionParams);
                } else if (synchronizationType == 2) {

                    // The update uses the id of the single channel just built as the authorisation
                    // id, keeping it in the field for displaySynchronizationPage and in the
                    // session synchro cache.
                    authorisationId = aggregConnexionParams.getCanaux().get(0).getId();

                    getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache().setAuthentificationId(authorisationId);

                    return aggregationRequest.createQueueAndUpdateConnection(connectionViewModel.getConnectionId(), authorisationId, aggregConnexionParams.getCanaux().get(0));
                }
            }
        }

        // Reached for a non-embedded type, a missing embedded mode, or a synchronization type
        // other than 0 and 2; the error is returned inside the Completable, not thrown.
        return Completable.error(new GeneralErrorException());
    }

    public final Completable putConnectionsCompletable(final @NonNull String connectionId, final @NonNull List<Pair<CredentialViewModel, String>> userValues) {

        // Uses the first embedded mode of the loaded bank: the credentials go into one channel
        // named after it, which updates connectionId. Unlike the update in
        // getConnectionActionCompletable, authorisationId is not set here, only the synchro cache.
        if (bankViewModel.getAuthenticationModes() != null) {

            for (AggregModeAuthentification mode : bankViewModel.getAuthenticationModes()) {
                if (AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType().equals(mode.getType())) {
                    List<AggregCanaux> canauxList = new ArrayList<>();
                    List<AggregCredentialsParams> credentialsParamsList = new ArrayList<>();

                    for (Pair<CredentialViewModel, String> executor : userValues) {
                        credentialsParamsList.add(new AggregCredentialsParams(executor.first.getId(), executor.second));
                    }

                    canauxList.add(new AggregCanaux(mode.getNom(), credentialsParamsList));
                    final AggregConnexionParams aggregConnexionParams = new AggregConnexionParams(bankViewModel.getBankId(), canauxList);

                    // Stores the new channel's id in the session synchro cache before the request
                    // is built.
                    getCachesProvider().getSessionCache().getAggregationCache().getSynchroCache().setAuthentificationId(aggregConnexionParams.getCanaux().get(0).getId());

                    return aggregationRequest.getUpdateConnexionSingle(connectionId, mode.getNom(), aggregConnexionParams.getCanaux().get(0));
                }
            }

            // A bank with no embedded mode and one with a null mode list both end in
            // GeneralErrorException.
            return Completable.error(new GeneralErrorException());
        }

        return Completable.error(new GeneralErrorException());
    }

    public BankViewModel getBankViewModel() {
        return bankViewModel;
    }

    public void setBankViewModel(BankViewModel bankViewModel) {
        this.bankViewModel = bankViewModel;
    }

    public void setSynchronizationType(int synchronizationType) {
        this.synchronizationType = synchronizationType;
    }

    public BankViewModel getConnectionViewModel() {
        return connectionViewModel;
    }

    public void setConnectionViewModel(BankViewModel connectionViewModel) {
        this.connectionViewModel = connectionViewModel;
    }
}
