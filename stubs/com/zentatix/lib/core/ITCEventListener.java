// Stand-in for the consent vendor's core SDK listener: an object that is handed the context it
// receives the SDK's local notifications with.
package com.zentatix.lib.core;

import android.content.Context;

public interface ITCEventListener {

    void registerBroadcastReceiver(Context context);
}
