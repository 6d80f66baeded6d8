package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The CMS "new mandatory" block, read at start: the minimal app version (with its message and
 * store url) and minimal OS level that force an update, the session timeout, and the permissions
 * that block features ("bloop" lists of access right codes).
 */
public class CMSNewMandatory {

    @JsonProperty("version")
    private String mVersion;

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("url")
    private String mUrl;

    @JsonProperty("minimal_os_api_level")
    private String mMinimalOsApiLevel;

    /**
     * Active session duration in minutes; null or absent when the CMS sets none.
     */
    @JsonProperty("session_timeout")
    private Long mSessionTimeout;

    @JsonProperty("permissions")
    private List<PermissionCMSNewMandatory> mPermissionCMSNewMandatory = new ArrayList<>();

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getMinimalOsApiLevel() {
        return mMinimalOsApiLevel;
    }

    public void setMinimalOsApiLevel(String minimalOsApiLevel) {
        mMinimalOsApiLevel = minimalOsApiLevel;
    }

    public Long getSessionTimeout() {
        return mSessionTimeout;
    }

    public void setSessionTimeout(Long sessionTimeout) {
        mSessionTimeout = sessionTimeout;
    }

    public List<PermissionCMSNewMandatory> getPermissionCMSNewMandatory() {
        return mPermissionCMSNewMandatory;
    }

    public void setPermissionCMSNewMandatory(List<PermissionCMSNewMandatory> permissionCMSNewMandatory) {
        mPermissionCMSNewMandatory = permissionCMSNewMandatory;
    }

    /**
     * One permission entry: the access right codes ("bloop") that are blocked.
     */
    public static class PermissionCMSNewMandatory {

        @JsonProperty("bloop")
        private List<String> mBloop = new ArrayList<>();

        public List<String> getBloop() {
            return mBloop;
        }

        public void setBloop(List<String> bloop) {
            mBloop = bloop;
        }
    }
}
