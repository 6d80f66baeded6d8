// Stand-in for the device-security vendor's native risk SDK: an out-parameter the SDK fills with a
// string.
package com.talratia.tas;

public class TAS_STRING_REF {

    public String value;

    public String get_value() {
        return value;
    }
}
