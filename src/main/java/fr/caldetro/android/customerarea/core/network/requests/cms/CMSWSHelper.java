/*
 * Builds the query parameter maps for the CMS info group, agencies and black list requests made by
 * CMSRequestWS.
 */
package fr.caldetro.android.customerarea.core.network.requests.cms;

import android.os.Build;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class CMSWSHelper
{
    public static Map<String, String> getInfoGroupParams(final String dateTime) {
        // nextInt(10) yields 0 to 9, so after adding 1 the value sent is 1 to 10; for example, 0
        // becomes 1.
        int randomNumber = new SecureRandom().nextInt(10) + 1;
        Map<String, String> params = new HashMap<>();
        params.put("width", "251");
        params.put("height", "228");
        params.put("aleatoire", String.valueOf(randomNumber));
        params.put("date", dateTime);

        return params;
    }

    public static Map<String, String> getAgenciesInfoParams(final String date)
    {
        Map<String, String> params = new HashMap<>();
        // A null date, which CMSRequestWS passes when no agencies are cached, is replaced by a
        // fixed date string, so the key always has a value.
        params.put("date", date == null ? "2000-12-02-11-46-32" : date);
        return params;
    }

    public static Map<String, String> getBlackListParams() {
        Map<String, String> params = new HashMap<>();
        params.put("MANUFACTURER", Build.MANUFACTURER);
        params.put("MODEL", Build.MODEL);
        params.put("PRODUCT", Build.PRODUCT);
        return params;
    }
}
