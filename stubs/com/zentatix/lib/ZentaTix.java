// Stand-in for the consent vendor's tag-management instance (the "VC pointer" handed to TCPrivacy):
// the permanent data it keeps for the tags, here an in-memory map.
package com.zentatix.lib;

import java.util.HashMap;
import java.util.Map;

public class ZentaTix {

    public final Map<String, String> permanentData = new HashMap<>();

    public void addPermanentData(String key, String value) {
        permanentData.put(key, value);
    }

    public String getPermanentData(String key) {
        return permanentData.get(key);
    }

    public void removePermanentData(String key) {
        permanentData.remove(key);
    }
}
