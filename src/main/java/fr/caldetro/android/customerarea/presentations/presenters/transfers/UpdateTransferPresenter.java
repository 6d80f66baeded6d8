/*
 * Confirms a transfer update with the user's password through the inherited mAuthRequest and, when
 * the call succeeds, adjusts the session caches by transfer type. A permanent update sets the flag
 * that TransfersListPresenter later turns into its update snackbar, while a deferred update clears
 * the cached transfers list response. For every type, the synthesis cache and the transfer account
 * list are cleared, and a failed call changes no cache.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPasswordContract;

import io.reactivex.Single;

public class UpdateTransferPresenter extends TransferPasswordPresenter<TransferPasswordContract.View> {
    // region INJECTSCOMPONENT
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
    //endregion

    @Override
    public Single<TransferUpdateWS> getCheckPasswordSingle(String userPassword, TransferTypeEnum transferType) {
        return mAuthRequest.confirmTransferUpdate(userPassword)
        .doOnSuccess(transferUpdateWS -> {
            SessionCache sessionCache = getCachesProvider().getSessionCache();
            TransferCache transferCache = sessionCache.getTransferCache();
            if(transferType == TransferTypeEnum.PERMANENT) {
                transferCache.setShowTransferPermanentUpdated(true);
            }
            else if(transferType == TransferTypeEnum.DEFERRED) {
                transferCache.clearTransfersListResponse();
            }
            sessionCache.clearSynthesisCache();
            transferCache.clearTransferAccountList();
        });
    }
}
