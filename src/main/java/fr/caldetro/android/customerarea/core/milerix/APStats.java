/*
 * Sends tagged events to APLogUtils, each tagged with the current profile's hash id. The profile
 * is read once in the constructor, and every tag call builds an event name from it, skipping the
 * log when there is no profile.
 */
package fr.caldetro.android.customerarea.core.milerix;

import com.milerix.utils.APLogUtils;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;

public class APStats {
    public Profile mProfile;

    public APStats(UserSession userSession) {
        // Reads the profile only at construction, so an instance kept after a profile change keeps
        // logging with the old hash id.
        mProfile = userSession.getCurrentProfile();
    }

    public static APStats with(UserSession userSession){
        return new APStats(userSession);
    }

    public void tagLogin() {
        tag("LCLMESCOMPTES_LOGGUED");
    }

    public void tagInAppRead(String id) {
        tag("LCLMESCOMPTES_INAPP_READ", id);
    }

    public void tagInAppClick(String idClick) {
        tag("LCLMESCOMPTES_INAPP_CLICKED", idClick);
    }

    /**
     * Events are dropped silently when the session had no current profile.
     */
    public final void tag(String actionName, String... args) {
        if (mProfile != null) {
            actionName = getActionName(actionName, mProfile.getHashId(), args);
            APLogUtils.INSTANCE.log(actionName);
        }
    }

    /**
     * Joins the pieces with underscores: ("LCLMESCOMPTES_INAPP_READ", "ab12", "7") gives
     * "LCLMESCOMPTES_INAPP_READ_ab12_7". A null hashId or argument appears as the text "null".
     */
    public final String getActionName(String eventName, String hashId, String... args) {
        StringBuilder sb = new StringBuilder(eventName + "_" + hashId);
        for (String arg : args) {
            sb.append("_");
            sb.append(arg);
        }
        return sb.toString();
    }

}
