/*
 * Drives the screen that shows one account's RIB details and its PDF. Details arrive in one of two
 * ways: setRibDetails hands over a ready model, and loadRibDetail fetches one and maps it to a
 * RibViewModel. Either way, onLoadRibsSuccess stores the model in mRibViewModel. The PDF download
 * and share flows both go through getRibPdfSingle, which names the saved file from that stored
 * model, so details must be shown before either PDF call. Every flow hides the progress dialog on
 * success and on error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.rib;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider;
import fr.caldetro.android.customerarea.core.network.requests.rib.RibRequest;
import fr.caldetro.android.customerarea.presentations.contracts.rib.RibDetailContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.rib.RibViewModel;

import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public class RibDetailPresenter extends BasePresenter<RibDetailContract.View> implements RibDetailContract.Presenter {

    public RibRequest mRibRequest;
    /**
     * Last details shown to the view, written only by onLoadRibsSuccess and read by
     * getRibPdfSingle for the PDF name; null until details have been shown once.
     */
    public RibViewModel mRibViewModel;

    @Inject
    public InternalStorageProvider mStorageProvider;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public RibDetailPresenter() {
        // Fetched once per presenter, so every request below goes through the same RibRequest.
        mRibRequest = getWsRequestManager().getRibRequest();
    }

    @Override
    public void setRibDetails(RibViewModel ribViewModel) {
        // No request is made here: the given model is passed to onLoadRibsSuccess once a view is
        // attached, under the same "RibTask" tag that loadRibDetail uses.
        startOnViewAttached("RibTask", (ribView) -> onLoadRibsSuccess(ribView, ribViewModel));
    }

    @Override
    public void loadRibDetail(String accountId, boolean isSavingAccount) {
        // A response with no RIB reaches the error handler below as well, because getRibSingle
        // throws for it.
        start("RibTask", getRibSingle(accountId, isSavingAccount), this::onLoadRibsSuccess, (ribView, throwable) -> {
            ribView.hideProgressDialog();
            ribView.displayNetworkErrorPlaceHolder(throwable);
        });
    }

    @Override
    public void loadRibPdf() {
        start("ribPdfTask", getRibPdfSingle(), (ribView, file) -> {
            ribView.hideProgressDialog();
            ribView.displayRibPdf(file);
        }, (ribView, throwable) -> {
            ribView.hideProgressDialog();
            ribView.showNetworkError(throwable);
        });
    }

    @Override
    public void shareRibPdf() {
        // Same download and save as loadRibPdf; only the view call on success differs, so both
        // depend on mRibViewModel being set.
        start("ShareRibPdfTask", getRibPdfSingle(), (ribView, file) -> {
            ribView.hideProgressDialog();
            ribView.shareRibPdf(file);
        }, (ribView, throwable) -> {
            ribView.hideProgressDialog();
            ribView.showNetworkError(throwable);
        });
    }

    public final void onLoadRibsSuccess(@NonNull RibDetailContract.View ribView, RibViewModel viewModel) {
        // Stored before the view is updated so a later PDF request can read the file name from it.
        mRibViewModel = viewModel;
        ribView.hideProgressDialog();
        ribView.displayRibDetails(mRibViewModel);
    }

    public Single<RibViewModel> getRibSingle(String accountId, boolean isSavingAccount) {
        // Throwing inside map turns a null getRib() into an error of the Single, so the view shows
        // the network error placeholder rather than empty details.
        return mRibRequest.getRibDetails(accountId, isSavingAccount).map(ribResponse -> {
            if (ribResponse.getRib() != null) {
                return RibViewModel.build(ribResponse.getRib());
            }
            throw new Exception();
        });
    }

    public Single<File> getRibPdfSingle() {
        // The file name is read from mRibViewModel when the bytes arrive, not when the Single is
        // built, so details must have been stored by then.
        return mRibRequest.getRibPdf().map((data) -> mStorageProvider.saveDocumentPdfFile(mRibViewModel.getPdfName(), data));
    }

}
