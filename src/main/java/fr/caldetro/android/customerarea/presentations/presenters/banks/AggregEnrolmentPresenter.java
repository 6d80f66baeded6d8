/*
 * Checks whether the current profile is enrolled in aggregation and sends the user either to the
 * bank search or to the aggregation tutorial. checkEnrolmentStatus runs the query built by
 * getCheckEnrolmentSingle through start, which reports to the success or error handler.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCheckEnrolmentContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class AggregEnrolmentPresenter extends BasePresenter<AggregationCheckEnrolmentContract.View> implements AggregationCheckEnrolmentContract.Presenter {
    public AggregationRequest mAggregationRequestApollo;

    public AggregEnrolmentPresenter() {
        mAggregationRequestApollo = getWsRequestManager().getAggregationRequestApollo();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void checkEnrolmentStatus() {
        start("check_aggreg_enrolment", getCheckEnrolmentSingle(), this::handleCheckEnrolmentSuccess, this::handleCheckEnrolmentError);
    }

    public final Single<AccountEnrollmentStatusQuery.Data> getCheckEnrolmentSingle() {
        // The contract number of the current session profile is the query key.
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        return mAggregationRequestApollo.getAccountEnrollmentStatus(contractNumber);
    }

    public void handleCheckEnrolmentError(AggregationCheckEnrolmentContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        // Errors are shown as a network error, and no screen is opened.
        view.showNetworkError(throwable);
    }

    public void handleCheckEnrolmentSuccess(AggregationCheckEnrolmentContract.View view, AccountEnrollmentStatusQuery.Data data) {

        // A missing enrolment status is treated like not enrolled: both show the tutorial, and
        // only an enrolled result opens the bank search. Every branch hides the progress dialog
        // first.
        if (data.getGetAccountEnrollmentStatus() != null) {
            if (data.getGetAccountEnrollmentStatus().isEnrolled()) {
                view.hideProgressDialog();
                view.displayBankSearch();
            } else {
                view.hideProgressDialog();
                view.displayAggregationTutorial();
            }
        } else {
            view.hideProgressDialog();
            view.displayAggregationTutorial();
        }
    }
}
