/*
 * Builds query-string URLs for web service calls, where the app key, device uid, action, optional
 * format and every extra parameter value are Base64-encoded and appended to a per-app host.
 * getDefaultDomain and getSDKDomaine each already carry a version parameter and end with "&", so
 * the parameters built by getBaseUrlWithCustomDomain attach directly after them.
 */
package com.milerix.manager.ws;

import com.milerix.APManager;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.utils.APBase64;
import com.milerix.utils.APDeviceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Une URL permettant d'accéder aux WebServices
 *
 */
@Deprecated
public class APBaseUrl {
    public static String getBaseUrl(String action, Map<String, String> getValuesBase64Encoded, String outputFormat) {
        return getBaseUrlWithCustomDomain(getDefaultDomain(), action, getValuesBase64Encoded, outputFormat);
    }

    public static String getBaseUrlWithCustomDomain(String domain, String action, Map<String, String> getValuesBase64Encoded, String outputFormat) {
        String base_url = null;

        // Order is fixed: key, deviceuid, action, optional format, extras, then noencode=1; with
        // no format and no extras the result is domain + "key=…&deviceuid=…&action=…&noencode=1".
        String key = "key=" + APBase64.encodeStrtoStr(APManager.Companion.getInstance().getLocalConfiguration().getAppKey());
        String deviceuid = "&deviceuid=" + APBase64.encodeStrtoStr(APDeviceUtils.getDeviceUID());
        String actionStr = "&action=" + APBase64.encodeStrtoStr(action);
        String about = "";
        if (outputFormat != null) {
            about = "&format=" + APBase64.encodeStrtoStr(outputFormat);
        }

        String strParams = "";
        if (getValuesBase64Encoded != null && getValuesBase64Encoded.size() > 0) {
            // Only values are encoded; keys are appended as given, in the map's iteration order.
            for (String currKey : getValuesBase64Encoded.keySet()) {
                strParams += "&" + currKey + "=" + APBase64.encodeStrtoStr(getValuesBase64Encoded.get(currKey));
            }
        }
        strParams += "&noencode=1";

        // A null domain falls back to the default host, so callers may pass null to get the same
        // result as getBaseUrl.
        if (domain != null) {
            base_url = domain;
        } else {
            base_url = getDefaultDomain();
        }

        base_url += key + deviceuid + actionStr + about + strParams;

        return base_url;
    }

    /**
     * Returns null for null input; otherwise a new map with the same key order whose values are
     * all Base64-encoded, the second loop overwriting the plain copies from the first.
     */
    public static LinkedHashMap<String, String> convertMapValuesToBase64(Map<String, String> postValues) {
        LinkedHashMap<String, String> returnMap = new LinkedHashMap<>();
        if (postValues == null)
            return null;
        for (String key : postValues.keySet())
            returnMap.put(key, postValues.get(key));

        for (String key : postValues.keySet()) {
            String val = postValues.get(key);
            String valBase64 = APBase64.encodeStrtoStr(val);
            returnMap.put(key, valBase64);
        }
        return returnMap;
    }

    public static String getDefaultDomain() {
        APLocalConfiguration localConf = APManager.Companion.getInstance().getLocalConfiguration();
        String base_url = "https://" + localConf.getAppName() + ".apnl.ws/";
        // Dots are removed from the app version before encoding, e.g. "2.1.0" becomes "210".
        base_url += "?version=" + APBase64.encodeStrtoStr(localConf.getVersionApp().replace(".", ""));
        base_url += "&";
        return base_url;
    }

    // SDK

    public static String getSDKDomaine() {
        APLocalConfiguration localConf = APManager.Companion.getInstance().getLocalConfiguration();
        String base_url = "https://sdk-" + localConf.getAppName() + ".apnl.ws/";
        base_url += "?sdkversion=" + APBase64.encodeStrtoStr("4.5.6");
        base_url += "&";
        return base_url;
    }
}
