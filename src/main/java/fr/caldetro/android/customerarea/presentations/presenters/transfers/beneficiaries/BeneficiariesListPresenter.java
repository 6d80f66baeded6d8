package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRequestApollo;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.BeneficiariesListContract;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiariesListViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

import io.reactivex.Single;

/**
 * Presentation layer to manage the beneficiaries list page.
 */
public class BeneficiariesListPresenter extends CloudCardPresenter<BeneficiariesListContract.View> implements BeneficiariesListContract.Presenter {

    public IbanRequestApollo mIbanRequestApollo;

    /**
     * Constructor.
     */
    public BeneficiariesListPresenter() {
        mIbanRequestApollo = getWsRequestManager().getIbanRequestApollo();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadBeneficiaries() {
        start("BeneficiariesListTask", getBeneficiariesListObservable(),
                this::onLoadBeneficiariesListSuccess, this::onLoadBeneficiariesListFailed);
    }

    public final Single<BeneficiariesListViewModel> getBeneficiariesListObservable() {
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        // The view model is built from the response, the access rights and the transfer cache
        // together.
        return mIbanRequestApollo.getIbans(contractNumber).map(gqResponse -> BeneficiariesListViewModel.build(getContext(), getAccessRightManager(), gqResponse, getCachesProvider().getSessionCache().getTransferCache()));
    }

    /**
     * Success callback when we retrieve the beneficiaries list.
     *
     * @param view                       the view to update
     * @param beneficiariesListViewModel the beneficiary list to display
     */
    public void onLoadBeneficiariesListSuccess(@NonNull final BeneficiariesListContract.View view, @NonNull final BeneficiariesListViewModel beneficiariesListViewModel) {
        if (beneficiariesListViewModel.shouldShowNoBeneficiariesView()) {
            view.displayNoBeneficiaries(beneficiariesListViewModel);
        } else {
            view.displayBeneficiaries(beneficiariesListViewModel);
        }
    }

    /**
     * Failed callback when we try to retrieve the beneficiaries list.
     *
     * @param view the view to update
     */
    public void onLoadBeneficiariesListFailed(@NonNull final BeneficiariesListContract.View view, final Throwable error) {
        view.displayBeneficiariesError(error);
    }

    /**
     * Check in the Transfer cache if there are add or delete beneficiary confirmation to display as a snack bar.
     */
    @Override
    public void checkTransferCacheForPipeConfirmation() {
        // Errors are ignored, so a failure simply shows no confirmation snackbar.
        start("cacheAddBeneficiaryPipeTask", getTransferCachePipeSingle(),
                this::onCachePipeConfirmation, (view, throwable) -> { /* Do nothing */ });
    }

    // Key 1 holds the added beneficiary date, key 2 the deleted beneficiary date.
    public final Single<SparseArray<String>> getTransferCachePipeSingle() {
        // Read-and-clear: each flag is consumed once, so a confirmation snackbar appears only once
        // even if the list reloads.
        return Single.fromCallable(() -> {
            SparseArray<String> sparseArray = new SparseArray<>();

            TransferCache cache = getCachesProvider().getSessionCache().getTransferCache();

            if (cache.showBeneficiaryAdded()) {
                // The date is read before the cache is cleared, otherwise it would be lost.
                final String date = cache.getBeneficiaryAddedEffectiveDate();
                cache.setShowBeneficiaryAdded(false);
                cache.clearBeneficiaryAddedEffectiveDate();

                // Keys are appended in increasing order, 1 then 2, which append requires to stay
                // cheap.
                sparseArray.append(1, date);

            }

            if (cache.showBeneficiaryDeleted()) {
                final String date = cache.getBeneficiaryDeletedEffectiveDate();
                cache.setShowBeneficiaryDeleted(false);
                cache.clearBeneficiaryDeletedEffectiveDate();

                sparseArray.append(2, date);
            }
            return sparseArray;
        });
    }

    /**
     * Called when views need to be updated after checking the transfer cache for messages/pipe to filter it.
     *
     * @param view the view to update.
     */
    public void onCachePipeConfirmation(@NonNull BeneficiariesListContract.View view, @NonNull SparseArray<String> messages) {
        // An absent key gives null. TextUtils.isEmpty covers both null and empty, so a flag set
        // without a date shows no snackbar.
        String addBeneficiaryEffectiveDate = messages.get(1);
        String deleteBeneficiaryEffectiveDate = messages.get(2);
        if (!TextUtils.isEmpty(addBeneficiaryEffectiveDate)) {
            view.showSnackbarAddBeneficiaryConfirmation(addBeneficiaryEffectiveDate);
        }

        if (!TextUtils.isEmpty(deleteBeneficiaryEffectiveDate)) {
            view.showSnackbarDeleteBeneficiaryConfirmation(deleteBeneficiaryEffectiveDate);
        }
    }


    /**
     * Delete a beneficiary from the user account.
     *
     * @param beneficiaryViewModel the beneficiary to delete.
     */
    @Override
    public void deleteBeneficiary(@NonNull BeneficiaryViewModel beneficiaryViewModel) {
        // The mutation data is discarded, and only success or failure matters here.
        start("BeneficiaryDeleteTask",
                getBeneficiaryDeleteObservable(beneficiaryViewModel),
                (view, response) -> onLoadDeleteBeneficiarySuccessApollo(view), this::onLoadDeleteBeneficiaryFailed);
    }

    @NonNull
    public final Single<DeleteIBANMutation.Data> getBeneficiaryDeleteObservable(@NonNull BeneficiaryViewModel beneficiaryViewModel) {
        String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        return mIbanRequestApollo.deleteIban(contractNumber, beneficiaryViewModel.getIban());
    }

    /**
     * Success callback when we delete a beneficiary from the list.
     *
     * @param view the view to update
     */
    public void onLoadDeleteBeneficiarySuccessApollo(@NonNull final BeneficiariesListContract.View view) {
        // No effective date is available from the delete mutation, so an empty string is passed.
        view.displayDeleteBeneficiarySuccess("");
    }

    /**
     * Failed callback when we try to delete a beneficiary.
     *
     * @param view the view to update
     */
    public void onLoadDeleteBeneficiaryFailed(@NonNull final BeneficiariesListContract.View view, final Throwable error) {
        view.displayDeleteBeneficiaryError(error);
    }

}
