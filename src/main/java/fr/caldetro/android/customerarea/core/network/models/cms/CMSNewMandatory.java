package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The CMS "new mandatory" block, read at start: on top of the mandatory block (minimal app version
 * with its message and store url, operation rights, device security settings), the minimal OS
 * level that forces an update, the session timeout, and the permissions that block features
 * ("bloop" lists of access right codes).
 */
public class CMSNewMandatory extends CMSMandatory {

    @JsonProperty("minimal_os_api_level")
    private String mMinimalOsApiLevel;

    /**
     * Active session duration in minutes; null or absent when the CMS sets none.
     */
    @JsonProperty("session_timeout")
    private Long mSessionTimeout;

    @JsonProperty("permissions")
    private List<PermissionCMSNewMandatory> mPermissionCMSNewMandatory = new ArrayList<>();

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
