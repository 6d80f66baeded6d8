/*
 * Loads the customer's scheduled transfers and turns them into a list view model. It then shows
 * either the list or an empty state, and resolves a tapped list item back to its raw transfer
 * record for the details screen. loadTransfers stores the raw response in mResponse as a side
 * effect of mapping, and createDetailsModel searches that stored response, so a details request
 * can only succeed after a list load has completed. checkTransferCacheForPipeConfirmation reads
 * one-shot flags in the session transfer cache, resets them and turns them into add, update or
 * delete snackbars. Each public action hands a Single and its success and failure callbacks to
 * start, inherited from BasePresenter.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersListContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListViewModel;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

public class TransfersListPresenter extends BasePresenter<TransfersListContract.View> implements TransfersListContract.Presenter {
    //region PROPERTIES
    public TransferRequest mTransferRequest;
    /**
     * Raw response from the last successful getTransfers call. It is null until then and is
     * replaced by each reload, so details lookups search the most recent one.
     */
    public TransfersListResponse mResponse;
    //endregion

    public TransfersListPresenter() {
        // The request object is taken once at construction and reused for every load.
        this.mTransferRequest = getWsRequestManager().getTransferRequest();
    }

    // region INJECTSCOMPONENT
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
    //endregion

    //region CONTRACTS
    @Override
    public void loadTransfers() {
        start(
                "TransfersListTask",
                getTransfersListObservable(),
                TransfersListPresenter.this::onLoadBeneficiariesListSuccess,
                TransfersListPresenter.this::onLoadBeneficiariesListFailed);
    }

    @VisibleForTesting
    public Single<TransfersListViewModel> getTransfersListObservable() {
        // Saving rsp inside map means mResponse changes only when the request succeeds, and before
        // the view model is built. If TransfersListViewModel.build throws, mResponse already holds
        // the new response even though the view gets the failure callback.
        return mTransferRequest.getTransfers()
                .map(rsp -> {
                    mResponse = rsp;
                    return TransfersListViewModel.build(getContext(), rsp);
                });
    }

    @VisibleForTesting
    public void onLoadBeneficiariesListSuccess(TransfersListContract.View view,
                                               TransfersListViewModel data) {
        // The view model alone decides between the empty state and the list, and the view receives
        // the same data object either way.
        if (data.shouldShowEmptyTransfersView()) {
            view.displayNoTransfers(data);
        } else {
            view.displayTransfers(data);
        }
    }

    @VisibleForTesting
    public void onLoadBeneficiariesListFailed(TransfersListContract.View view,
                                              Throwable error) {
        view.displayTransfersError(error);
    }

    @Override
    public void checkTransferCacheForPipeConfirmation(Boolean addType, Boolean updateType) {
        start(
                "cacheTransferPermanentPipeTask",
                getTransferCachePipeSingle(addType, updateType),
                TransfersListPresenter.this::onCachePipeConfirmation,
                (v, t) -> {
                }
        );
    }

    /**
     * Keys in the returned array are 1 for a permanent transfer updated, 2 for added and 3 for
     * deleted. Each cache flag is reset as soon as it is read, even when the matching type
     * argument is false, so a flag yields at most one snackbar and is dropped if the caller did
     * not ask for it. The deleted flag is gated by updateType. Example: with updated and added
     * set, addType false and updateType true, the result is {1: true} and both flags end false.
     */
    public final Single<SparseBooleanArray> getTransferCachePipeSingle(Boolean addType, Boolean updateType) {
        return Single.fromCallable( () -> {
            SparseBooleanArray list = new SparseBooleanArray();
            TransferCache transferCache = getCachesProvider()
                    .getSessionCache()
                    .getTransferCache();

            if (transferCache.showTransferPermanentUpdated()) {
                transferCache.setShowTransferPermanentUpdated(false);
                if(updateType) {
                    list.append(1, true);
                }
            }

            if (transferCache.showTransferPermanentDeleted()) {
                transferCache.setShowTransferPermanentDeleted(false);
                if(updateType) {
                    list.append(3, true);
                }
            }
            if (transferCache.showTransferPermanentAdded()) {
                transferCache.setShowTransferPermanentAdded(false);
                if(addType) {
                    list.append(2, true);
                }
            }

            return list;
        });
    }

    @VisibleForTesting
    public void onCachePipeConfirmation(TransfersListContract.View view, @NonNull SparseBooleanArray lists) {
        // SparseBooleanArray.get returns false for a missing key, so absent entries skip their
        // snackbar. Several snackbars can be requested in one call, in add, update, delete order.
        boolean updatePipe = lists.get(1);
        boolean deletePipe = lists.get(3);
        if (lists.get(2)) {
            view.showSnackBarAddPermanentTransferConfirmation();
        }
        if (updatePipe) {
            view.showSnackBarUpdatePermanentTransferConfirmation();
        }
        if (deletePipe) {
            view.showSnackBarDeletePermanentTransferConfirmation();
        }
    }

    @Override
    public void createDetailsModel(@NonNull TransfersListItemViewModel model,
                                   Activity activity) {
        // Uses mResponse as it stands at call time. If no list has loaded yet, the null check
        // inside the Single raises an error, and because the failure callback is empty the view
        // gets no call.
        start(
                "CreateTempTransferInfoTask",
                getDetailsModelObservable(mResponse, model),
                TransfersListPresenter.this::onCreateDetailsDataSuccess,
                (v, t) -> {
                }
        );
    }


    @NonNull
    @VisibleForTesting
    public Single<TransferDetails> getDetailsModelObservable(@Nullable TransfersListResponse response,
                                                             @NonNull TransfersListItemViewModel model) {

        return Single.fromCallable( () -> {
            if(response == null) {
                throw new NullPointerException("TransfersListResponse cannot be NULL");
            }

            TransferWS selectedTransferWS = null;
            // A negative index is rejected even though the lookup goes by account and transfer
            // number; the index is only carried into TransferDetails.
            if (model.getIndex() < 0) {
                throw new IllegalArgumentException("ITEM CANNOT HAVE NEGATIVE INDEX");
            }
            // Transfer type and modifiability pick one of four lists in the response. Any type
            // other than DEFERRED or PERMANENT leaves selectedTransferWS null and ends in the
            // not-found exception below.
            TransferTypeOld transferType = model.getTransferType();
            if (transferType == TransferTypeOld.DEFERRED) {
                if (model.isModifiable()) {
                    selectedTransferWS = fetchItemFromResponse(
                                            response.getDeferredAlterableTransfers(),
                                            model
                                        );
                } else {
                    selectedTransferWS = fetchItemFromResponse(
                                            response.getDeferredUnalterableTransfers(),
                                            model
                                        );
                }
            }
            if (transferType == TransferTypeOld.PERMANENT) {
                if (model.isModifiable()) {
                    selectedTransferWS = fetchItemFromResponse(
                                            response.getPermanentAlterableTransfers(),
                                            model
                                        );
                } else {
                    selectedTransferWS = fetchItemFromResponse(
                                            response.getPermanentUnalterableTransfers(),
                                            model
                                        );
                }
            }

            if(selectedTransferWS == null) {
                throw new IllegalArgumentException("ITEM CANNOT BE FOUND");
            }
            return new TransferDetails(selectedTransferWS, model.getIndex());
        });
    }

    /**
     * Linear scan that returns the first element whose issuer account, rebuilt as a
     * TransferAccountViewModel, equals the item's account and whose transfer number matches. A
     * null list, null elements and no match all lead to null. Both comparisons are null-safe, so
     * two null transfer numbers count as equal.
     */
    @Nullable
    public final <T extends TransferWS> T fetchItemFromResponse(@Nullable List<T> listToSearch,
                                                                @NonNull TransfersListItemViewModel toFetch) {
        TransferAccountViewModel toFetchAccount = toFetch.getIssuerAccount();
        String toFetchTransferNumber = toFetch.getTransferNumber();
        TransferAccountViewModel issuerAccount;
        if(listToSearch != null) {
            for (T ws : listToSearch) {
                if (ws != null) {
                    // Builds a view model from each element's issuer account wrapper so it can be
                    // compared with the item's account through equals.
                    issuerAccount = TransfersListItemViewModel.buildAccount(context, ws.getIssuerAccountWrapper());
                    if (Objects.equals(toFetchAccount, issuerAccount)
                            && TextUtils.equals(toFetchTransferNumber, ws.getTransferNumber())) {
                        return ws;
                    }
                }
            }
        }

        return null;
    }

    @VisibleForTesting
    public void onCreateDetailsDataSuccess(@NonNull TransfersListContract.View view,
                                           @Nullable TransferDetails details) {

        // A null result produces no navigation.
        if(details != null) {
            view.showDetailsScreen(details);
        }
    }

    // endregion
}
