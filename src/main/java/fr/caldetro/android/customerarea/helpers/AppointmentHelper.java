package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;

public class AppointmentHelper {

    /**
     * Builds an edit intent for a calendar event that is never all-day. Begin and end times are
     * passed through unchanged, so they must be epoch milliseconds. NEW_TASK allows starting it
     * from a non-Activity context.
     */
    public static Intent getCalendarIntent(String title, String location, String description, long beginTime, long endTime) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        return intent;
    }

    /**
     * Targets this app's own details screen in system settings, identified by its package name.
     */
    public static Intent getCalendarSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }
}
