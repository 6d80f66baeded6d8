// Stand-in for AT Internet's com.atinternet.tracker.Privacy: the visitor's consent mode, and for
// each mode the parameters that hits may still carry in it. Trackers (see Tracker) apply it when
// they build a hit.
package com.atinternet.tracker;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Privacy {

    public enum VisitorMode {
        None, OptIn, OptOut, NoConsent, Exempt
    }

    private static VisitorMode visitorMode = VisitorMode.None;
    private static final Map<VisitorMode, Set<String>> includeBuffers = new EnumMap<>(VisitorMode.class);

    private Privacy() {
    }

    public static synchronized void setVisitorOptIn() {
        visitorMode = VisitorMode.OptIn;
    }

    public static synchronized void setVisitorOptOut() {
        visitorMode = VisitorMode.OptOut;
    }

    public static synchronized void setVisitorMode(VisitorMode mode) {
        visitorMode = mode;
    }

    public static synchronized VisitorMode getVisitorMode() {
        return visitorMode;
    }

    /** Adds parameter keys that hits keep while the visitor is in the given mode. */
    public static synchronized void extendIncludeBuffer(VisitorMode mode, String... keys) {
        includeBuffers.computeIfAbsent(mode, m -> new LinkedHashSet<>()).addAll(Arrays.asList(keys));
    }

    /** Whether a hit may carry the parameter in the current mode: all of them, but only the
     *  included ones while the visitor is exempt or has not consented, and none when opted out. */
    static synchronized boolean allows(String key) {
        switch (visitorMode) {
            case OptOut:
                return false;
            case Exempt:
            case NoConsent:
                Set<String> included = includeBuffers.get(visitorMode);
                return included != null && included.contains(key);
            default:
                return true;
        }
    }
}
