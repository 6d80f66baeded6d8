/*
 * Builds shared inputs for the card calls: an authorization header map read from a cache, and maps
 * pairing a target service id with a card id.
 */
package fr.caldetro.android.customerarea.core.network.requests.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class CardWsHelper {

    public static final String MOBILE = "mobile";

    /**
     * The token is read inside fromCallable, so the cache is consulted at subscription time, not
     * when this method is called. A null token yields an empty map and no Authorization header,
     * while a token "abc" gives {Authorization=abc}.
     */
    public static Single<Map<String, String>> getAuthorizationHeaders(
            @NonNull AuthorizationCache authorizationCache) {
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            String token = authorizationCache.getAccessToken();
            if (token != null)
                params.put("Authorization", token);
            return params;
        });
    }

    /**
     * Each parameter builder accepts a null card id, which HashMap stores as a null IDELCC value;
     * the builders differ only in their idwscible value.
     */
    public static Map<String, String> getCheckNFCWsParams(@Nullable String cardId) {
        Map<String, String> params = new HashMap<>();
        params.put("idwscible", "WSEMCP_1");
        params.put("IDELCC", cardId);
        return params;
    }

    public static Map<String, String> getActivateNFCWsParams(@Nullable String cardId) {
        Map<String, String> params = new HashMap<>();
        params.put("idwscible", "WSEMCP_2");
        params.put("IDELCC", cardId);
        return params;
    }

    public static Map<String, String> getDeactivateNFCWsParams(@Nullable String cardId) {
        Map<String, String> params = new HashMap<>();
        params.put("idwscible", "WSEMCP_3");
        params.put("IDELCC", cardId);
        return params;
    }

    public static Map<String, String> getCheckPaymentCeilingWsParams(@Nullable String cardId) {
        Map<String, String> params = new HashMap<>();
        params.put("idwscible", "WSEMCP_7");
        params.put("IDELCC", cardId);
        return params;
    }
}
