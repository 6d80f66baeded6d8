// Stand-in for the consent vendor's predefined tag variables: a singleton map of "#NAME#" values,
// null for a name that is not set.
package com.zentatix.lib;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class TCPredefinedVariables {

    private static final TCPredefinedVariables INSTANCE = new TCPredefinedVariables();

    public final Map<String, String> data = new ConcurrentHashMap<>();

    public static TCPredefinedVariables getInstance() {
        return INSTANCE;
    }

    public String getData(String name) {
        return name == null ? null : data.get(name);
    }

    public void setData(String name, String value) {
        data.put(name, value);
    }
}
