// Stand-in for the device-security vendor's native risk SDK: an out-parameter the SDK fills with an
// int.
package com.talratia.tas;

public class TAS_INT_REF {

    public int value;

    public int get_value() {
        return value;
    }
}
