// Stand-in for the consent vendor's core SDK start-up: fills the core variables the privacy module
// reads, #TC_SDK_ID# (an id made once on this install and kept) and #TC_USER_AGENT#.
package com.zentatix.lib.core;

import android.content.Context;

import java.util.UUID;

public class TCCoreInitialisation {

    public TCCoreInitialisation(Context context) {
        String sdkId = TCSharedPreferences.retrieveInfoFromSharedPreferences("TC_SDK_ID", context);
        if (sdkId.isEmpty()) {
            sdkId = UUID.randomUUID().toString();
            TCSharedPreferences.saveInfoToSharedPreferences("TC_SDK_ID", sdkId, context);
        }
        TCCoreVariables.getInstance().setData("#TC_SDK_ID#", sdkId);
        TCCoreVariables.getInstance().setData("#TC_USER_AGENT#", System.getProperty("http.agent", ""));
    }
}
