// Stand-in for the strong-authentication SDK's terminal service (not in the tree). This build has
// no strong-authentication server: the service holds no app instance, keyring or transaction.
// Listing calls answer empty lists; every call that needs a server-side keyring or transaction
// fails through onError with the SDK exception for that case. Callbacks run at once on the
// calling thread (onPreExecute, then one result).
package morpho.ccmid.android.sdk.service;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.service.async.CCMIDUIActions;
import morpho.ccmid.android.sdk.util.AcodeUtil;
import morpho.ccmid.api.error.exceptions.CcmidAppInstanceNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.error.exceptions.CcmidTransactionNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.TransactionType;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.model.Keyring;

public class CcmidTerminalService implements ICcmidTerminalService {

    private static CcmidTerminalService instance;

    private final Context context;

    private CcmidTerminalService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Only the first caller's context is kept. */
    public static synchronized CcmidTerminalService getInstance(Context context) {
        if (instance == null) {
            instance = new CcmidTerminalService(context);
        }
        return instance;
    }

    private static <T> void succeed(CCMIDUIActions<T> callback, T result) {
        callback.onPreExecute();
        callback.onSuccess(result);
    }

    private static void fail(CCMIDUIActions<?> callback, CcmidException error) {
        callback.onPreExecute();
        callback.onError(error);
    }

    private static CcmidException transactionNotFound(String transactionId) {
        return new CcmidTransactionNotFoundException("Transaction not found: " + transactionId);
    }

    private static String idOf(Transaction transaction) {
        return transaction != null ? transaction.getId() : null;
    }

    @Override
    public void validateActivationCode(AcodeUtil.QrCodeData activationData, CCMIDUIActions<RegistrationTransaction> callback) {
        String serverUrl = activationData != null ? activationData.getServerUrl() : null;
        fail(callback, new CcmidServiceException("No strong-authentication server to validate the activation code at " + serverUrl));
    }

    @Override
    public void registerAuthenticatorFactor(Transaction transaction, byte[] authenticationData,
                                            IAuthenticatorFactor.TYPE authenticatorFactorType, Bundle extraOptions,
                                            CCMIDUIActions<IEnrolmentData> callback) {
        fail(callback, transactionNotFound(idOf(transaction)));
    }

    @Override
    public void activate(Transaction transaction, CCMIDUIActions<Void> callback) {
        fail(callback, transactionNotFound(idOf(transaction)));
    }

    @Override
    public void sendMetadata(String serverUrl, AndroidTerminalMetadata metadata, CCMIDUIActions<Void> callback) {
        fail(callback, new CcmidUnauthorizedStateException("No active keyring on " + serverUrl));
    }

    @Override
    public void updateTerminalFriendlyName(String friendlyName, CCMIDUIActions<Void> callback) {
        fail(callback, new CcmidUnauthorizedStateException("No active keyring"));
    }

    @Override
    public void retrieveKeyrings(String serverUrl, CCMIDUIActions<List<Keyring>> callback) {
        succeed(callback, new ArrayList<Keyring>());
    }

    @Override
    public void retrievePendingTransactions(String keyringId, String serverUrl, CCMIDUIActions<List<Transaction>> callback) {
        succeed(callback, new ArrayList<Transaction>());
    }

    @Override
    public void retrieveUpdateTransaction(String keyringId, String serverUrl, CCMIDUIActions<Transaction> callback) {
        fail(callback, new CcmidTransactionNotFoundException("No update transaction for keyring " + keyringId));
    }

    @Override
    public void retrieveExistingTransaction(String transactionId, TransactionType transactionType, String serverUrl,
                                            CCMIDUIActions<Transaction> callback) {
        fail(callback, transactionNotFound(transactionId));
    }

    @Override
    public void validateAuthenticationFactor(Transaction transaction, byte[] authenticationData,
                                             IAuthenticatorFactor.TYPE authenticatorFactorType,
                                             AuthenticationMode authenticationMode, Bundle extraOptions,
                                             CCMIDUIActions<Void> callback) {
        fail(callback, transactionNotFound(idOf(transaction)));
    }

    @Override
    public void cancelTransaction(Transaction transaction, CCMIDUIActions<Void> callback) {
        fail(callback, transactionNotFound(idOf(transaction)));
    }

    @Override
    public void deleteKeyring(Transaction transaction, boolean detachAccount, CCMIDUIActions<Void> callback) {
        fail(callback, transactionNotFound(idOf(transaction)));
    }

    @Override
    public CcmidException checkAppInstance(String serverUrl) {
        return new CcmidAppInstanceNotFoundException(AppInstanceError.NOT_FOUND.name());
    }
}
