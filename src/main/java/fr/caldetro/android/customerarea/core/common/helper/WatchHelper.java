/*
 * Finds the profile that the watch glance is tied to and the daily time for its watch
 * notification. Profiles are sorted by created date, oldest first, and the first one with the
 * glance enabled is used. If no profile qualifies, or it has no time set, the notification time
 * falls back to 10:00 today.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WatchHelper
{
    private WatchHelper()
    {
    }

    public static Profile getWatchLinkedProfile(UserSession userSession)
    {
        //We link the glance to only one user (the oldest profile with the glance enabled)
        List<Profile> profilesList = userSession.getProfiles();
        // Sorts the returned list in place, so whoever holds that list sees the new order; for
        // example, an older profile without the glance and a newer one with it yields the newer
        // one.
        sortProfilesByDate(profilesList);

        for (Profile profile : profilesList)
        {
            if (profile.isAccountWatchGlanceEnabled())
            {
               return profile;
            }
        }

        return null;
    }

    public static Date getDailyHourWatchNotification(UserSession userSession)
    {
        Profile profile = getWatchLinkedProfile(userSession);
        // No linked profile gives null here, which then takes the default branch.
        Date dailyNotificationTime = profile != null ? profile.getDailyHourWatchNotif() : null;

        if (dailyNotificationTime == null)
        {
            // default to 10:00 today
            return DateHelper.getTodaySelectedTime(10, 0);
        }
        else
        {
            return dailyNotificationTime;
        }
    }

    public static void sortProfilesByDate(List<Profile> profiles)
    {
        // Ascending by created date; if either date is null the pair is reported as equal, so
        // profiles without a date keep no defined place.
        Collections.sort(profiles, (o1, o2) -> {
            if (o1.getCreatedDate() != null && o2.getCreatedDate() != null) {
                return o1.getCreatedDate().compareTo(o2.getCreatedDate());
            } else {
                return 0;
            }
        });
    }
}
