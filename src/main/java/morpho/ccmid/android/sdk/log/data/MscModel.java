/*
 * Carries four optional strings (app, preset, sub-preset and a log text) and converts them to JSON
 * or to an Android Parcel. The JSON keys match the field names. The parcel stores the fields in a
 * fixed order, which the private constructor reads back.
 */
package morpho.ccmid.android.sdk.log.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MscModel implements JSONConverter, Parcelable {


    public static final Creator<MscModel> CREATOR = new Creator<MscModel>() {
        public MscModel createFromParcel(Parcel in) {
            return new MscModel(in);
        }

        public MscModel[] newArray(int size) {
            return new MscModel[size];
        }
    };
    public String app;
    public String preset;
    public String subPreset;
    public String log;

    public MscModel() {
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject object = new JSONObject();
        // putOpt skips a null value, so unset fields are absent from the JSON rather than stored
        // as null.
        object.putOpt("app", app);
        object.putOpt("preset", preset);
        object.putOpt("subPreset", subPreset);
        object.putOpt("log", log);

        return object;
    }

    private MscModel(Parcel in) {
        // The read order must match writeToParcel exactly: app, preset, subPreset, log. Reordering
        // either side shifts values into the wrong fields.
        app = in.readString();
        preset = in.readString();
        subPreset = in.readString();
        log = in.readString();
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getPreset() {
        return preset;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public String getSubPreset() {
        return subPreset;
    }

    public void setSubPreset(String subPreset) {
        this.subPreset = subPreset;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(app);
        out.writeString(preset);
        out.writeString(subPreset);
        out.writeString(log);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
