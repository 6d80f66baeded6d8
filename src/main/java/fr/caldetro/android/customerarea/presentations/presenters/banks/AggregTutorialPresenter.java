/*
 * Presenter for the aggregation tutorial. It activates account enrolment for the current profile's
 * contract and picks which terms document to open. Activation runs a completable request. Only
 * when it completes are the cached enrolment status cleared and the synthesis refresh flag set,
 * after which the view hides progress and moves to bank search. On failure the view hides progress
 * and shows the network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationTutorialContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Completable;

public class AggregTutorialPresenter extends BasePresenter<AggregationTutorialContract.View> implements AggregationTutorialContract.Presenter {
    public static final String AGGREGATION_CGU_URL_PART = "https://bank.example/docs/terms-personal.pdf";
    public static final String AGGREGATION_CGU_URL_PRO = "https://bank.example/docs/terms-pro.pdf";

    public AggregationRequest mAggregationRequest;

    //  CONSTRUCTOR
    public AggregTutorialPresenter() {
        // Uses getAggregationRequestApollo, a different request object from the one the synchro
        // presenters take from the same manager.
        this.mAggregationRequest = getWsRequestManager().getAggregationRequestApollo();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void activateEnrolment() {
        start("loadAggregTuto",
                getPostActivateEnrolmentCompletable(),
                this::handleActivateEnrolmentError,
                this::handleActivateEnrolmentSuccess);
    }

    public final Completable getPostActivateEnrolmentCompletable() {
        // The contract number comes from the current profile; true asks for enrolment to be
        // switched on.
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        return mAggregationRequest.setAccountEnrollmentStatus(contractNumber, true)
                .doOnComplete(() -> {
                    cachesProvider.getSessionCache().getAggregationCache().clearAccountEnrollmentStatus();
                    cachesProvider.getSessionCache().getAggregationCache().setRefreshSynthesisNeeded(true);
                });
    }

    public void handleActivateEnrolmentError(AggregationTutorialContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public void handleActivateEnrolmentSuccess(AggregationTutorialContract.View view) {
        view.hideProgressDialog();
        view.displayBankSearch();
    }

    public String getPdfUrl() {
        MarketTypeEnum marketChoice =
                getUserSession().getCurrentProfile() != null ? getUserSession().getCurrentProfile().getMarketChoice() : MarketTypeEnum.CLI;
        // Only CLA maps to the PRO document; CLI and every other market type fall through to the
        // PART one.
        switch (marketChoice) {
            case CLA:
                return AGGREGATION_CGU_URL_PRO;
            default:
            case CLI:
                return AGGREGATION_CGU_URL_PART;
        }
    }
}
