/*
 * Confirms a transfer by sending the user's password through mAuthRequest and, once that call
 * succeeds, clears or flags session cache entries that the new transfer makes stale. It plugs into
 * TransferPasswordPresenter by overriding getCheckPasswordSingle and registers itself with the
 * application-wide component for injection.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPasswordContract;

import io.reactivex.Single;

/**
 * Transfert - Saisi du mot de passe pour confirmation du virement.
 */
public class ConfirmTransferPasswordPresenter extends TransferPasswordPresenter<TransferPasswordContract.View> {

    @Override
    protected void injectComponent() {
        // Asks the application component to fill this presenter's injected members, including the
        // caches provider that getCheckPasswordSingle reads, so it has to run before that Single
        // emits.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public Single<TransferUpdateWS> getCheckPasswordSingle(final String password,
                                                              @Nullable final TransferTypeEnum transferType) {
        // Cache updates sit in doOnSuccess, so they run only when the confirmation succeeds; an
        // error passes through untouched and leaves every cache as it was.
        return mAuthRequest.confirmTransfer(password)
            .doOnSuccess(transferUpdate -> {
                final SessionCache sessionCache = getCachesProvider().getSessionCache();
                final TransferCache transferCache = sessionCache.getTransferCache();
                // Example: PERMANENT turns on the permanent-added flag, DEFERRED drops the cached
                // transfer list, and any other type or null does neither; in all three cases the
                // synthesis cache and the account list are still cleared below.
                if (transferType == TransferTypeEnum.PERMANENT) {
                    transferCache.setShowTransferPermanentAdded(true);
                } else if (transferType == TransferTypeEnum.DEFERRED) {
                    transferCache.clearTransfersListResponse();
                }
                sessionCache.clearSynthesisCache();
                transferCache.clearTransferAccountList();
            });
    }
}
