/*
 * Posts an evaluation, made of a note, a checked-comment list and free text, through the request
 * object obtained at construction. The progress dialog is hidden on every outcome. A success popup
 * appears only when the response flag getEnregistrDonnees is true, otherwise an evaluation error
 * message is shown, and a failed call shows a network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.evaluation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.EfficientBilanResponse;
import fr.caldetro.android.customerarea.core.network.requests.evaluation.EvaluationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.evaluation.EfficientEvaluationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public class EfficientEvaluationPresenter extends BasePresenter<EfficientEvaluationContract.view> implements EfficientEvaluationContract.presenter {

    public EvaluationRequest mEvaluationRequest;

    public EfficientEvaluationPresenter() {
        // Fetched once and reused by every postEvaluation call.
        mEvaluationRequest = getWsRequestManager().getEvaluationBilanRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void postEvaluation(int note, String commentCheckedList, String comment) {
        start("efficientBilanTask", mEvaluationRequest.postEvaluation(note, commentCheckedList, comment),
                (view, contactUsResponse) -> onPostEvaluationSuccess(view, contactUsResponse),
                (view, contactUsError) -> onPostEvaluationError(view, contactUsError));
    }

    public final void onPostEvaluationSuccess(@NonNull EfficientEvaluationContract.view view, EfficientBilanResponse efficientBilanResponse) {
        view.hideProgressDialog();
        // A successful response can still report that nothing was stored through this flag, so
        // both branches are needed.
        if (efficientBilanResponse.getEnregistrDonnees()) {
            view.displaySuccessPopup();
        } else {
            view.displayEvaluationErrorMessage();
        }
    }

    public final void onPostEvaluationError(@NonNull EfficientEvaluationContract.view view, Throwable contactUsError) {
        view.hideProgressDialog();
        view.showNetworkError(contactUsError);
    }
}
