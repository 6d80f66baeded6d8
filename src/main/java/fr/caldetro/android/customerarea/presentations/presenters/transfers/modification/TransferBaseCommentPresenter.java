/*
 * Loads a transfer's comment into a TransferCommentViewModel on a deferred Single and shows it,
 * then later writes an edited comment back into the TempTransferInfo that view model holds.
 * parseData must finish before updateComment, because the update reads mViewModel; the edited info
 * is then handed to the view through handleTransferUpdatedSuccess.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.modification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferBaseCommentContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferCommentViewModel;

import io.reactivex.Single;

public class TransferBaseCommentPresenter extends BasePresenter<TransferBaseCommentContract.View> implements TransferBaseCommentContract.Presenter {

    /**
     * Null until parseData succeeds; protected, so subclasses can read it.
     */
    protected TransferCommentViewModel mViewModel;

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void parseData(@NonNull TempTransferInfo transferInfo) {
        start("TransferParseCommentTask", getTransferCommentObservable(transferInfo),
                (view, viewModel) -> {
                    mViewModel = viewModel;
                    // The comment may be null and is passed to the view as is.
                    onCommentParsedWithSuccess(view, viewModel.getComment());
                },
                (OnError<TransferBaseCommentContract.View>) (view, throwable) -> {

                });
    }

    Single<TransferCommentViewModel> getTransferCommentObservable(@NonNull final TempTransferInfo transferInfo) {
        return Single.fromCallable(() -> TransferCommentViewModel.build(transferInfo));
    }

    void onCommentParsedWithSuccess(@NonNull TransferBaseCommentContract.View view, @Nullable String comment) {
        view.displayComment(comment);
    }

    @Override
    public void updateComment(@NonNull String comment) {
        // Called before parseData finishes, mViewModel is still null, so the callable fails and
        // the empty error callback runs.
        start("TransferUpdateCommentTask", getUpdateTransferCommentObservable(comment, mViewModel),
                this::onUpdateTransferCommentSuccess,
                (OnError<TransferBaseCommentContract.View>) (view, throwable) -> {

                });
    }

    Single<TempTransferInfo> getUpdateTransferCommentObservable(@NonNull final String comment, @NonNull final TransferCommentViewModel viewModel) {
        return Single.fromCallable(() -> {
            // Mutates the info object held by the view model rather than a copy, and returns it;
            // the comment text, even empty, is stored as given.
            final TempTransferInfo tempTransferInfo = viewModel.getTempTransferInfo();
            tempTransferInfo.setComment(comment);
            return tempTransferInfo;
        });
    }

    void onUpdateTransferCommentSuccess(@NonNull TransferBaseCommentContract.View view, @NonNull TempTransferInfo tempTransferInfo) {
        view.handleTransferUpdatedSuccess(tempTransferInfo);
    }
}
