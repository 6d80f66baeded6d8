/*
 * Pairs a device's capabilities and its identity details under the JSON keys deviceCapability and
 * deviceInfo.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckDeviceEligibilityEntity {
    @JsonProperty("deviceCapability")
    private DeviceCapability mDeviceCapability;
    @JsonProperty("deviceInfo")
    private DeviceInfo mDeviceInfo;

    public DeviceCapability getDeviceCapability() {
        return mDeviceCapability;
    }

    /**
     * The plural name does not match the getter, so callers must use this exact spelling.
     */
    public void setDeviceCapabilities(DeviceCapability deviceCapability) {
        mDeviceCapability = deviceCapability;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }
}
