// Stand-in for the strong-authentication SDK's CollectionsUtil (not in the tree).
package morpho.ccmid.utils;

import java.util.Collection;

public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
