/*
 * Deletes a saved transfer beneficiary by its IBAN and reports the outcome to a confirmation view.
 * deleteBeneficiary builds the request through getBeneficiaryDeleteObservable, which pairs the
 * current profile's contract number with the beneficiary's IBAN. It hands that request to the base
 * presenter's start under a task name, and the success and failure callbacks update the view.
 * showBeneficiaryDeletedOnList only sets a flag in the session transfer cache, and nothing in this
 * class calls it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRequestApollo;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.DeleteBeneficiaryConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

import io.reactivex.Single;

public class DeleteBeneficiaryConfirmationPresenter extends BasePresenter<DeleteBeneficiaryConfirmationContract.View> implements DeleteBeneficiaryConfirmationContract.Presenter {

    /**
     * Set when the presenter is constructed, not in injectComponent. This is the IBAN request
     * object that sends the delete mutation.
     */
    public IbanRequestApollo mIbanRequest = getWsRequestManager().getIbanRequestApollo();
    /**
     * Session transfer cache that receives the deleted flag from showBeneficiaryDeletedOnList.
     */
    public TransferCache mTransferCache = getCachesProvider().getSessionCache().getTransferCache();

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void deleteBeneficiary(BeneficiaryViewModel beneficiaryViewModel) {
        // On success the mutation response is dropped and only the view is passed on.
        start("BeneficiaryDeleteTask",
                getBeneficiaryDeleteObservable(beneficiaryViewModel),
                (view, response) -> onLoadDeleteBeneficiarySuccessApollo(view),
                this::onLoadDeleteBeneficiaryFailed);
    }

    public final Single<DeleteIBANMutation.Data> getBeneficiaryDeleteObservable(@NonNull BeneficiaryViewModel beneficiaryViewModel) {
        // The contract number comes from the profile currently in the user session, not from the
        // beneficiary.
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        return mIbanRequest.deleteIban(contractNumber, beneficiaryViewModel.getIban());
    }

    public void onLoadDeleteBeneficiarySuccessApollo(@NonNull DeleteBeneficiaryConfirmationContract.View view) {
        // An empty string is passed as the message, and nothing from the mutation data reaches the
        // view.
        view.displayDeleteBeneficiarySuccess("");
    }

    public void showBeneficiaryDeletedOnList() {
        mTransferCache.setShowBeneficiaryDeleted(true);
    }

    public void onLoadDeleteBeneficiaryFailed(DeleteBeneficiaryConfirmationContract.View view, Throwable t) {
        // The throwable is forwarded unchanged, and the view decides how to present it.
        view.displayDeleteBeneficiaryError(t);
    }
}
