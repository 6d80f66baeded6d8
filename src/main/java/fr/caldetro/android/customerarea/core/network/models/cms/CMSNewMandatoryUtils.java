package fr.caldetro.android.customerarea.core.network.models.cms;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public final class CMSNewMandatoryUtils {

    private CMSNewMandatoryUtils() {
    }

    /**
     * Active session timeout in milliseconds: the CMS value (in minutes) when set and positive,
     * else the given default (already in milliseconds).
     */
    public static long getSessionTimeout(@Nullable CMSNewMandatory newMandatory, long defaultTimeout) {
        if (newMandatory == null || newMandatory.getSessionTimeout() == null || newMandatory.getSessionTimeout() <= 0) {
            return defaultTimeout;
        }
        return TimeUnit.MINUTES.toMillis(newMandatory.getSessionTimeout());
    }
}
