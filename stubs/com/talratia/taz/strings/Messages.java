// Stand-in for the device-security vendor's hidden string table of its job service (taz). The
// vendor's texts are not in the tree and are not restored here: every value is empty.
package com.talratia.taz.strings;

public enum Messages {
    tag_taz;

    public String getValue() {
        return "";
    }
}
