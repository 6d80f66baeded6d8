/*
 * Reacts to synchronization events while a bank is being added, on top of AggregSynchroPresenter,
 * which handles every event type not listed here. When two authentication modes were selected and
 * the current one is redirect, a finished step, whether success or fail, leads on to the embedded
 * credential screen. Otherwise the session synthesis and cards caches are cleared and the final
 * result is shown. The current mode comes from the view, with a missing type counted as embedded.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroCanaux;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroCanauxKt;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroContract;

public class AggregSynchroAddBankPresenter extends AggregSynchroPresenter<AggregationSynchroContract.AggregationSynchroView> {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void defineAuthorisationId(@NonNull String authorisationId) {
        // Nothing to do
    }

    @Override
    public void handleGetSynchroStep(@NonNull AggregationSynchroContract.AggregationSynchroView view, @NonNull AggregResourceConnection aggregResourceConnection) {

        AggregSynchroLastEvent lastEvent = aggregResourceConnection.getLastEvent();

        switch (lastEvent.getType()) {
            case GLOBAL_SYNCHRO_SUCCESS:
            case ACCOUNTS_SYNCHRO_SUCCESS:
                // Both conditions mean the redirect step of a two-mode setup has ended, so the
                // embedded step comes next instead of a result.
                if (isInDoubleWaysRedirectAndEmbedded(view) && isRedirectMode(view)) {
                    view.navigateToCredentialAuthentificationEmbedded();
                } else {
                    cachesProvider.getSessionCache().getAggregationCache().clearSynthesisCache();
                    cachesProvider.getSessionCache().getCardsSynthesisCache().clearCache();
                    view.displaySynchronizationSuccess();
                }

                break;

            case GLOBAL_SYNCHRO_FAIL:
            case ACCOUNTS_SYNCHRO_FAIL:

                if (isInDoubleWaysRedirectAndEmbedded(view) && isRedirectMode(view)) {
                    view.navigateToCredentialAuthentificationEmbedded();
                } else {
                    cachesProvider.getSessionCache().getAggregationCache().clearSynthesisCache();
                    cachesProvider.getSessionCache().getCardsSynthesisCache().clearCache();

                    AggregSynchroCanaux synchroCanaux;

                    // The error status is taken from the channel of the mode in use; when no such
                    // channel is found, FAIL_AUTHENTICATION is shown.
                    if (isEmbeddedMode(view)) {
                        synchroCanaux = AggregSynchroCanauxKt.getEmbedded(aggregResourceConnection.getCanaux());
                    } else {
                        synchroCanaux = AggregSynchroCanauxKt.getRedirect(aggregResourceConnection.getCanaux());
                    }

                    view.displaySynchronizationError(synchroCanaux != null ? synchroCanaux.getStatutSynchro() : AggregSynchroStatusEnum.FAIL_AUTHENTICATION);
                }

                break;

            case GLOBAL_SYNCHRO_FAIL_ID:
            case ACCOUNTS_SYNCHRO_FAIL_ID:
                // Failed identification events pass the event itself to the view to request strong
                // authentication.
                view.displayStrongAuthentRequired(lastEvent);
                break;

            default:
                // Other event types are left to the parent presenter.
                super.handleGetSynchroStep(view, aggregResourceConnection);
                break;
        }
    }

    public final boolean isInDoubleWaysRedirectAndEmbedded(@NonNull AggregationSynchroContract.AggregationSynchroView view) {
        // Only the count is checked: any two selected modes count as the two-way case.
        return view.getAuthenticationModesSelected().size() == 2;
    }

    public final boolean isRedirectMode(@NonNull AggregationSynchroContract.AggregationSynchroView view) {
        return !isEmbeddedMode(view);
    }

    public final boolean isEmbeddedMode(@NonNull AggregationSynchroContract.AggregationSynchroView view) {
        AuthenticationTypeEnum authenticationType = view.getAuthenticationType();
        // A null type counts as embedded, and the type string is compared ignoring case;
        // isRedirectMode is the negation of this, so a null type is never redirect.
        return authenticationType == null || AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.getType().equalsIgnoreCase(authenticationType.getType());
    }
}
