// Stand-in for the strong-authentication SDK's NetworkParameter (not in the tree): the inputs of one
// network module call.
package morpho.ccmid.android.sdk.network;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.etis.deviceauthenticator.interfaces.client.DeviceAuthenticator;

public class NetworkParameter {

    private final Context context;
    private final CryptoContext cryptoContext;
    private final Bundle bundle;
    private final Transaction transaction;
    private final DeviceAuthenticator deviceAuthenticator;

    public NetworkParameter(Context context, CryptoContext cryptoContext, Bundle bundle, Transaction transaction,
                            DeviceAuthenticator deviceAuthenticator) {
        this.context = context;
        this.cryptoContext = cryptoContext;
        this.bundle = bundle != null ? bundle : new Bundle();
        this.transaction = transaction;
        this.deviceAuthenticator = deviceAuthenticator;
    }

    public Context getContext() {
        return context;
    }

    public CryptoContext getCryptoContext() {
        return cryptoContext;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public DeviceAuthenticator getDeviceAuthenticator() {
        return deviceAuthenticator;
    }
}
