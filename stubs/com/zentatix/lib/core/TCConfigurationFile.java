// Stand-in for the consent vendor's core SDK configuration file (privacy settings, IAB vendor list,
// translations). The vendor downloads these files; with no network here the JSON is read from the
// app's assets, "<subfolder>/<name>.json", and a file that is not there reads as the empty object
// "{}". version is the number found in the JSON at the given path ("information/version",
// "vendorListVersion"), 0 when there is none.
package com.zentatix.lib.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class TCConfigurationFile {

    public final int defaultResourceId;
    public final int fileRevision;
    public final String offlineName;
    public final String versionPath;
    public final String fileSubfolder;
    public final Context appContext;
    public String url;
    public int version;
    public String fullJson;

    public TCConfigurationFile(int iDefaultResourceId, int iFileRevision, String fileName, String versionPath, String fileSubfolder, Context appContext) {
        this.defaultResourceId = iDefaultResourceId;
        this.fileRevision = iFileRevision;
        this.offlineName = fileName;
        this.versionPath = versionPath;
        this.fileSubfolder = fileSubfolder;
        this.appContext = appContext;
        if (appContext != null) {
            fullJson = readAsset(appContext, (fileSubfolder != null ? fileSubfolder + "/" : "") + fileName + ".json");
        }
        version = readVersion(getFullJson(), versionPath);
    }

    public String getFullJson() {
        return fullJson != null ? fullJson : "{}";
    }

    /**
     * Called with the old and the new JSON when a newer version of the file replaces the one held;
     * returns whether the change was notified. A plain file notifies nothing.
     */
    public boolean specificUpdate(String oldJson, String newJson) {
        return false;
    }

    public static int readVersion(String json, String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        try {
            JSONObject object = new JSONObject(json);
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                object = object.getJSONObject(keys[i]);
            }
            Object value = object.get(keys[keys.length - 1]);
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        } catch (JSONException | NumberFormatException e) {
            return 0;
        }
    }

    private static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
