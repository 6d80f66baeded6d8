// Stand-in for the strong-authentication SDK's AndroidTerminalMetadata (not in the tree): what the
// app tells the server about this terminal — its push token and the device it runs on.
package morpho.ccmid.android.sdk.model;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidTerminalMetadata {

    private final String terminalPushID;
    private final String terminalModel;
    private final String terminalManufacturer;
    private final String terminalOsVersion;
    private final String applicationId;

    public AndroidTerminalMetadata(Context context, String terminalPushID) {
        this.terminalPushID = terminalPushID;
        this.terminalModel = Build.MODEL;
        this.terminalManufacturer = Build.MANUFACTURER;
        this.terminalOsVersion = Build.VERSION.RELEASE;
        this.applicationId = context.getPackageName();
    }

    public String getTerminalPushID() {
        return terminalPushID;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalManufacturer() {
        return terminalManufacturer;
    }

    public String getTerminalOsVersion() {
        return terminalOsVersion;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("terminalPushID", terminalPushID);
        json.putOpt("terminalModel", terminalModel);
        json.putOpt("terminalManufacturer", terminalManufacturer);
        json.putOpt("terminalOsVersion", terminalOsVersion);
        json.putOpt("applicationId", applicationId);
        return json;
    }
}
