// Stand-in for the device-security vendor's native risk SDK: one item of a risk assessment, filled
// in by the SDK.
package com.talratia.tas;

public class TAS_DRA_ITEM_INFO {

    public TAS_OBJECT itemObject;
}
