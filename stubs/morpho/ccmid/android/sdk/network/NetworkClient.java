// Stand-in for the strong-authentication SDK's NetworkClient (not in the tree): a pair of OkHttp
// clients, one trusting the platform CAs and one trusting pinned public keys only, that posts JSON.
package morpho.ccmid.android.sdk.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient defaultClient;
    private final OkHttpClient publicKeysClient;

    public NetworkClient(OkHttpClient defaultClient, OkHttpClient publicKeysClient) {
        this.defaultClient = defaultClient;
        this.publicKeysClient = publicKeysClient;
    }

    public OkHttpClient getClient(boolean publicKeysOnly) {
        return publicKeysOnly ? publicKeysClient : defaultClient;
    }

    /** Posts the JSON text; the caller closes the response. */
    public Response postJson(String url, String json, boolean publicKeysOnly) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .post(RequestBody.create(json, JSON))
                .build();
        return getClient(publicKeysOnly).newCall(request).execute();
    }

    /** Cancels every queued and running call of both clients. */
    public void cancelAll() {
        defaultClient.dispatcher().cancelAll();
        publicKeysClient.dispatcher().cancelAll();
    }
}
