/*
 * Parcelable holder for one day cell of the appointment calendar. It holds a date key, a day
 * label, a day-of-month string, a month-and-year label and an availability flag.
 * AppointmentCalendarProvider builds these with a "yyyyMMdd" key, looks up advisor availabilities
 * with that key, and sets the flag when it finds any. Instances can be passed between components
 * through a Parcel. writeToParcel and the Parcel constructor must keep their field order in step.
 */
package fr.caldetro.android.customerarea.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentCalendarItem implements Parcelable {

    /**
     * Used as the lookup key into the provider's availability map, so its format must match the
     * dates held there.
     */
    private String mDate;
    private String mDayName;
    private String mDayNumber;
    private String mMonthYearName;
    /**
     * True when the provider found at least one advisor availability for this date.
     */
    private boolean mAvailable;

    /**
     * AppointmentCalendarItem constructor with all members needed
     *
     * @param mDate          the date as string
     * @param mDayName       day name
     * @param mDayNumber     day of month (number)
     * @param mMonthYearName month name and year as string
     * @param mAvailable     is there an availability?
     */
    public AppointmentCalendarItem(String mDate, String mDayName, String mDayNumber, String mMonthYearName, boolean mAvailable) {
        this.mDate = mDate;
        this.mDayName = mDayName;
        this.mDayNumber = mDayNumber;
        this.mMonthYearName = mMonthYearName;
        this.mAvailable = mAvailable;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public void setAvailable(boolean available) {
        mAvailable = available;
    }

    public String getDayName() {
        return mDayName;
    }

    public void setDayName(String dayName) {
        this.mDayName = dayName;
    }

    public String getDayNumber() {
        return mDayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.mDayNumber = dayNumber;
    }

    public String getMonthYearName() {
        return mMonthYearName;
    }

    public void setMonthYearName(String monthYearName) {
        this.mMonthYearName = monthYearName;
    }

    //********************************************** Parcelable **********************************************

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDate);
        dest.writeString(this.mDayName);
        dest.writeString(this.mDayNumber);
        dest.writeString(this.mMonthYearName);
        // The boolean is written as a byte of 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.mAvailable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected AppointmentCalendarItem(Parcel in) {
        this.mDate = in.readString();
        this.mDayName = in.readString();
        this.mDayNumber = in.readString();
        this.mMonthYearName = in.readString();
        this.mAvailable = in.readByte() != 0;
    }

    /**
     * Used by Parcel to rebuild single items and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<AppointmentCalendarItem> CREATOR = new Parcelable.Creator<AppointmentCalendarItem>() {
        @Override
        public AppointmentCalendarItem createFromParcel(Parcel source) {
            return new AppointmentCalendarItem(source);
        }

        @Override
        public AppointmentCalendarItem[] newArray(int size) {
            return new AppointmentCalendarItem[size];
        }
    };
}
