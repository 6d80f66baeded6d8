// Stand-in for the device-security vendor's native risk SDK: an out-parameter the SDK fills with a
// long (a size).
package com.talratia.tas;

public class TAS_LONG_REF {

    public long value;

    public long get_value() {
        return value;
    }
}
