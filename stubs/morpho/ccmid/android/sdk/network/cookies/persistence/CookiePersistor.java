// Stand-in for the strong-authentication SDK's cookie persistor interface (not in the tree).
package morpho.ccmid.android.sdk.network.cookies.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
