// Stand-in for the strong-authentication SDK's ICcmidTerminalService (not in the tree): the
// terminal service the app drives; each call reports through its CCMIDUIActions callback.
package morpho.ccmid.android.sdk.service;

import android.os.Bundle;

import java.util.List;

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.service.async.CCMIDUIActions;
import morpho.ccmid.android.sdk.util.AcodeUtil;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.TransactionType;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.model.Keyring;

public interface ICcmidTerminalService extends ICcmidBasicTerminalService {

    void validateActivationCode(AcodeUtil.QrCodeData activationData, CCMIDUIActions<RegistrationTransaction> callback);

    void registerAuthenticatorFactor(Transaction transaction, byte[] authenticationData,
                                     IAuthenticatorFactor.TYPE authenticatorFactorType, Bundle extraOptions,
                                     CCMIDUIActions<IEnrolmentData> callback);

    void activate(Transaction transaction, CCMIDUIActions<Void> callback);

    void sendMetadata(String serverUrl, AndroidTerminalMetadata metadata, CCMIDUIActions<Void> callback);

    void updateTerminalFriendlyName(String friendlyName, CCMIDUIActions<Void> callback);

    void retrieveKeyrings(String serverUrl, CCMIDUIActions<List<Keyring>> callback);

    void retrievePendingTransactions(String keyringId, String serverUrl, CCMIDUIActions<List<Transaction>> callback);

    void retrieveUpdateTransaction(String keyringId, String serverUrl, CCMIDUIActions<Transaction> callback);

    void retrieveExistingTransaction(String transactionId, TransactionType transactionType, String serverUrl,
                                     CCMIDUIActions<Transaction> callback);

    void validateAuthenticationFactor(Transaction transaction, byte[] authenticationData,
                                      IAuthenticatorFactor.TYPE authenticatorFactorType,
                                      AuthenticationMode authenticationMode, Bundle extraOptions,
                                      CCMIDUIActions<Void> callback);

    void cancelTransaction(Transaction transaction, CCMIDUIActions<Void> callback);

    void deleteKeyring(Transaction transaction, boolean detachAccount, CCMIDUIActions<Void> callback);

    /** Runs at once; null when this terminal has a valid app instance on the server. */
    CcmidException checkAppInstance(String serverUrl);
}
