// Stand-in for AT Internet's com.atinternet.tracker.Tracker (the SDK is not served by a Maven
// registry): an analytics tracker that records nothing remote. It keeps its configuration and the
// parameters set on it, builds each hit's query string as the SDK would (filtered by Privacy) and
// only writes it to the log; nothing is sent.
package com.atinternet.tracker;

import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "ATTracker";

    private final Map<String, Object> configuration;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, ParamOption> paramOptions = new HashMap<>();
    String level2;

    public Tracker(android.content.Context context, HashMap<String, Object> configuration) {
        this.configuration = new HashMap<>(configuration);
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    public Tracker setParam(String key, String value) {
        return setParam(key, value, null);
    }

    public synchronized Tracker setParam(String key, String value, ParamOption options) {
        params.put(key, value);
        if (options != null) {
            paramOptions.put(key, options);
        } else {
            paramOptions.remove(key);
        }
        return this;
    }

    public synchronized void unsetParam(String key) {
        params.remove(key);
        paramOptions.remove(key);
    }

    public Screens Screens() {
        return new Screens(this);
    }

    public Gestures Gestures() {
        return new Gestures(this);
    }

    public Context Context() {
        return new Context(this);
    }

    /** Builds the hit of the given type and name and logs it. */
    synchronized String send(String type, String name) {
        if (Privacy.getVisitorMode() == Privacy.VisitorMode.OptOut) {
            Log.d(TAG, "visitor opted out: no hit for " + name);
            return "";
        }
        Map<String, String> hit = new LinkedHashMap<>();
        Object site = configuration.get("site");
        hit.put("s", site == null ? "" : String.valueOf(site));
        hit.put("type", type);
        hit.put(Hit.HitParam.Screen.stringValue(), name);
        if (level2 != null && !level2.isEmpty()) {
            hit.put(Hit.HitParam.Level2.stringValue(), level2);
        }
        hit.putAll(params);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : hit.entrySet()) {
            boolean always = param.getKey().equals("s") || param.getKey().equals("type")
                    || param.getKey().equals(Hit.HitParam.Screen.stringValue());
            if (!always && !Privacy.allows(param.getKey())) {
                continue;
            }
            ParamOption option = paramOptions.get(param.getKey());
            String value = param.getValue() == null ? "" : param.getValue();
            query.append(query.length() == 0 ? "?" : "&").append(param.getKey()).append('=')
                    .append(option != null && option.isEncode() ? Uri.encode(value) : value);
        }
        String built = query.toString();
        Log.d(TAG, "hit (not sent): " + built);
        return built;
    }
}
