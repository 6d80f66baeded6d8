// Stand-in for the consent vendor's core SDK variables: a singleton map of "#NAME#" values filled
// by TCCoreInitialisation, null for a name that is not set.
package com.zentatix.lib.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TCCoreVariables {

    private static final TCCoreVariables INSTANCE = new TCCoreVariables();

    public final Map<String, String> data = new ConcurrentHashMap<>();

    public static TCCoreVariables getInstance() {
        return INSTANCE;
    }

    public String getData(String name) {
        return name == null ? null : data.get(name);
    }

    public void setData(String name, String value) {
        if (name != null && value != null) {
            data.put(name, value);
        }
    }
}
