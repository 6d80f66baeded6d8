// Stand-in for the device-security vendor's hidden string table (otrf), through which Message2
// resolves its keys. The vendor's texts are not in the tree and are not restored here: a key
// resolves to itself.
package com.talratia.otrf.f;

public final class StringTable {

    private StringTable() {
    }

    public static String find(String key) {
        return key;
    }
}
