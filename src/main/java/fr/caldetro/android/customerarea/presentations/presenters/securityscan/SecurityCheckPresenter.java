/*
 * Turns malware-scan states into view states and runs a two-minute timeout for a manual check.
 * State changes are deferred through startOnViewAttached, so onHandleStateChange always receives
 * the attached view. Only the DONE_KO state makes use of the detected malware list. The scan
 * manager is field-injected and exposed through getSecurityScanManager.
 */
package fr.caldetro.android.customerarea.presentations.presenters.securityscan;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager;
import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;
import fr.caldetro.android.customerarea.presentations.contracts.securityscan.SecurityCheckContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SecurityCheckPresenter extends BasePresenter<SecurityCheckContract.View> implements SecurityCheckContract.Presenter {

    @Inject
    public SecurityScanManager mSecurityScanManager;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void handleStateChange(TalratiaMalwareCheckState talratiaMalwareCheckState) {
        // Passes a null list. That only matters for DONE_KO, where showFinishedKoState would then
        // receive null.
        handleStateChange(talratiaMalwareCheckState, null);
    }

    @Override
    public void handleStateChange(TalratiaMalwareCheckState talratiaMalwareCheckState, List<Malware> detectedMalwares) {
        // The state and list are captured in the lambda and applied when a view is attached, all
        // under the single "handleStateChange" tag.
        startOnViewAttached("handleStateChange", (view) -> onHandleStateChange(view, talratiaMalwareCheckState, detectedMalwares));
    }

    @Override
    public void startTimeOutForManualCheck() {
        // Completable.complete().delay(2, MINUTES) finishes two minutes after it is subscribed.
        // The first handler, whose parameters are named view and throwable, has an empty body, and
        // View::onTimeOutReached is the other handler given to start.
        start("timeout_reached", Completable.complete().delay(2, TimeUnit.MINUTES), (view, throwable) -> {
        }, SecurityCheckContract.View::onTimeOutReached);
    }

    public void onHandleStateChange(@NonNull SecurityCheckContract.View securityCheckView, TalratiaMalwareCheckState talratiaMalwareCheckState, List<Malware> detectedMalwares) {

        // A null state throws NullPointerException at this switch, as any switch on an enum does;
        // a constant not listed below falls to the start state.
        switch (talratiaMalwareCheckState) {
            case IN_PROGRESS:
                securityCheckView.showInProgressState();
                break;
            case DONE_OK:
                securityCheckView.showFinishedOkState();
                break;
            case DONE_KO:
                // The only branch that uses detectedMalwares; with the one-argument
                // handleStateChange it receives null.
                securityCheckView.showFinishedKoState(detectedMalwares);
                break;
            case DONE_ERROR:
                securityCheckView.showFinishedErrorState();
                break;
            default:
                securityCheckView.showStartState();
                break;
        }

    }

    /**
     * Returns null until injectMembers has run on this presenter.
     */
    public SecurityScanManager getSecurityScanManager() {
        return mSecurityScanManager;
    }
}
