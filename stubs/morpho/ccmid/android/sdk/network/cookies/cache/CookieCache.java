// Stand-in for the strong-authentication SDK's cookie cache interface (not in the tree): the
// in-memory cookies of PersistentCookieJar.
package morpho.ccmid.android.sdk.network.cookies.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a cached one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
