// Stand-in for the device-security vendor's native risk SDK: an out-parameter the SDK fills with an
// object handle.
package com.talratia.tas;

public class TAS_OBJECT_REF {

    public TAS_OBJECT value;

    public TAS_OBJECT get_value() {
        return value;
    }
}
