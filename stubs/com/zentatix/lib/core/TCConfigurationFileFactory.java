// Stand-in for the consent vendor's core SDK registry of configuration files: the files registered
// by name (see TCConfigurationFile for where their JSON comes from); null for a name never added.
package com.zentatix.lib.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TCConfigurationFileFactory {

    private static final TCConfigurationFileFactory INSTANCE = new TCConfigurationFileFactory();

    public final Map<String, TCConfigurationFile> files = new ConcurrentHashMap<>();
    public Context appContext;
    public int siteID;
    public int appType;

    public static TCConfigurationFileFactory getInstance() {
        return INSTANCE;
    }

    public void initWith(int siteID, int appType, Context context) {
        this.siteID = siteID;
        this.appType = appType;
        this.appContext = context.getApplicationContext();
    }

    public void addConfigurationFile(String name, TCConfigurationFile file, ITCEventListener listener) {
        files.put(name, file);
        if (listener != null && appContext != null) {
            listener.registerBroadcastReceiver(appContext);
        }
    }

    public void addConfigurationFile(String name, String versionKey, String url) {
        TCConfigurationFile file = new TCConfigurationFile(0, 0, name, versionKey, null, appContext);
        file.url = url;
        files.put(name, file);
    }

    public void addConfigurationFile(String name, String versionKey) {
        addConfigurationFile(name, versionKey, null);
    }

    public TCConfigurationFile getConfigurationFile(String name) {
        return name == null ? null : files.get(name);
    }
}
