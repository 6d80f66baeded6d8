// Stand-in for the device-security vendor's native risk SDK: the status the SDK fills in.
package com.talratia.tas;

public class TAS_STATUS_INFO {

    public int state;
}
