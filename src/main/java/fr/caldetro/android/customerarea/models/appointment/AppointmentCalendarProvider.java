/*
 * Turns an advisor availability response into a 21-day calendar starting tomorrow and tracks the
 * selected day. build clears earlier data, stores the slot duration and groups availabilities by
 * their date string. It then creates one calendar item per day, marked available when that day's
 * "yyyyMMdd" key is in the map, and finally chooses a default selection. resetData does not clear
 * mSelectedCalendarItem, so a selection made with updateSelectedDateItem survives a rebuild while
 * its date still has availabilities. The getters hand out the live map and list.
 */
package fr.caldetro.android.customerarea.models.appointment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailabilityResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

public class AppointmentCalendarProvider {

    /**
     * Maps a date string to every availability of that date, in response order.
     */
    private Map<String, ArrayList<AppointmentAdvisorAvailability>> mAdvisorAvailabilityMap = new HashMap<>();
    private List<AppointmentCalendarItem> mCalendarDateItems;

    /**
     * Not cleared by resetData, so it carries over between builds.
     */
    private AppointmentCalendarItem mSelectedCalendarItem;
    private String mSlotDuration;

    public AppointmentCalendarProvider() {
        mAdvisorAvailabilityMap = new HashMap<>();
        mCalendarDateItems = new ArrayList<>();
    }

    public void build(AppointmentAdvisorAvailabilityResponse availabilityResponse) {
        // Resetting first means a null response leaves an empty map and list and a null slot
        // duration, while the current selection stays as it was.
        resetData();

        if (availabilityResponse != null) {
            setSlotDuration(availabilityResponse.getDuration());
            // The response's availability list must be non-null here because the loop iterates it
            // directly.
            buildAvailabilityMap(availabilityResponse.getAvailabilityList());
            buildCalendarItems();
            // Must run after buildCalendarItems, since it scans mCalendarDateItems for the first
            // available day.
            buildDefaultSelectedCalendarDate();
        }
    }

    public void updateSelectedDateItem(@NonNull AppointmentCalendarItem appointmentCalendarItem) {
        // Stored as given, without checking that the date has availabilities.
        mSelectedCalendarItem = appointmentCalendarItem;
    }

    public List<AppointmentAdvisorAvailability> getAvailabilityForDate(@NonNull AppointmentCalendarItem appointmentCalendarItem) {
        List<AppointmentAdvisorAvailability> availabilityList = null;

        // Returns null for a null item or for a date with no availabilities, so callers must
        // handle null.
        if (appointmentCalendarItem != null) {
            availabilityList = mAdvisorAvailabilityMap.get(appointmentCalendarItem.getDate());
        }

        return availabilityList;
    }

    public void resetData() {
        mSlotDuration = null;
        mAdvisorAvailabilityMap.clear();
        mCalendarDateItems.clear();
    }

    private void buildAvailabilityMap(List<AppointmentAdvisorAvailability> availabilityList) {
        for (AppointmentAdvisorAvailability availability : availabilityList) {
            // Null entries and entries with an empty date are skipped, because the date is the
            // grouping key.
            if (availability == null || TextUtils.isEmpty(availability.getDate())) continue;

            if (!mAdvisorAvailabilityMap.containsKey(availability.getDate())) {
                mAdvisorAvailabilityMap.put(availability.getDate(), new ArrayList<>());
            }
            mAdvisorAvailabilityMap.get(availability.getDate()).add(availability);
        }
    }

    private void buildCalendarItems() {
        final LocalDate now = LocalDate.now();
        // The loop starts at 1, so today is excluded and the items cover tomorrow through 21 days
        // ahead.
        final int nbDays = 21;
        AppointmentCalendarItem appointmentCalendarItem;

        for (int i = 1; i <= nbDays; i++) {
            LocalDate date = now.withFieldAdded(DurationFieldType.days(), i);
            // The key must have the same "yyyyMMdd" shape as the dates in the response, or no day
            // will be marked available.
            String calendarAvailabilityDateKey = date.toString("yyyyMMdd");
            boolean isAvailable = mAdvisorAvailabilityMap.containsKey(calendarAvailabilityDateKey);

            // Labels are formatted by Joda in the default locale: "E" gives the short day name and
            // "MMMM yyyy" gives the full month name and year.
            appointmentCalendarItem = new AppointmentCalendarItem(
                    calendarAvailabilityDateKey,
                    date.toString("E"),
                    String.valueOf(date.getDayOfMonth()),
                    date.toString("MMMM yyyy"),
                    isAvailable);
            mCalendarDateItems.add(appointmentCalendarItem);
        }
    }

    private void buildDefaultSelectedCalendarDate() {
        AppointmentCalendarItem appointmentCalendarItem = null;

        // An existing selection is kept if its date still has availabilities; otherwise the first
        // available day in calendar order is chosen, or null if no day in the window is available.
        if (mSelectedCalendarItem == null || !mAdvisorAvailabilityMap.containsKey(mSelectedCalendarItem.getDate())) {
            for (AppointmentCalendarItem calendarItem : mCalendarDateItems) {
                if (calendarItem.isAvailable()) {
                    appointmentCalendarItem = calendarItem;
                    break;
                }
            }

            mSelectedCalendarItem = appointmentCalendarItem;
        }
    }

    private void setSlotDuration(String slotDuration) {
        mSlotDuration = slotDuration;
    }

    public boolean isEmpty() {
        // True when there are no availabilities, or when none falls inside the 21-day window,
        // because then no selection was made.
        return mAdvisorAvailabilityMap.isEmpty() || getSelectedCalendarItem() == null;
    }

    public AppointmentCalendarItem getSelectedCalendarItem() {
        return mSelectedCalendarItem;
    }

    public String getSlotDuration() {
        return mSlotDuration;
    }

    public Map<String, ArrayList<AppointmentAdvisorAvailability>> getAdvisorAvailabilityMap() {
        return mAdvisorAvailabilityMap;
    }

    public List<AppointmentCalendarItem> getCalendarDateItems() {
        return mCalendarDateItems;
    }
}
