/*
 * Describes a device's identity and screen for JSON exchange, and condenses those values into one
 * string through concat. SendOtpEntity.Builder hashes that string into the phone print sent with
 * an OTP request, so the order of the values in concat decides the resulting hash.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceInfo {
    @JsonProperty("imei")
    private String mImei;
    @JsonProperty("manufacturer")
    private String mManufacturer;
    @JsonProperty("name")
    private String mName;
    @JsonProperty("nickname")
    private String mNickname;
    @JsonProperty("serial")
    private String mSerial;
    @JsonProperty("width")
    private int screenWidth;
    @JsonProperty("height")
    private int mScreenHeight;
    @JsonProperty("density")
    private int mScreenDensity;

    public int getScreenDensity() {
        return mScreenDensity;
    }

    public void setScreenDensity(int screenDensity) {
        mScreenDensity = screenDensity;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        mImei = imei;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getSerial() {
        return mSerial;
    }

    public void setSerial(String serial) {
        mSerial = serial;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Joins name, serial, nickname, manufacturer, density, width, height and IMEI in that order,
     * with no separator. Null strings are skipped, while the three numbers always appear, as 0
     * when unset. For example, name "A1", serial null, nickname "x", manufacturer "M", density
     * 420, width 1080, height 2400 and IMEI null give "A1xM42010802400".
     */
    @NonNull
    public String concat() {
        return concat(
                getName(),
                getSerial(),
                getNickname(),
                getManufacturer(),
                String.valueOf(getScreenDensity()),
                String.valueOf(getScreenWidth()),
                String.valueOf(getScreenHeight()),
                getImei()
        );
    }

    /**
     * Appends each non-null argument in order; the annotation covers the array itself, since
     * individual elements may be null and are then skipped.
     */
    @NonNull
    private String concat(@NonNull String... strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            if (string != null) {
                stringBuilder.append(string);
            }
        }
        return stringBuilder.toString();
    }
}
