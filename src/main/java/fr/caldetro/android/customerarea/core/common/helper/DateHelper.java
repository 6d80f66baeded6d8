package fr.caldetro.android.customerarea.core.common.helper;

import android.text.TextUtils;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.LocalTime;

public final class DateHelper {
    /**
     * setMonths replaces only the full month names. These abbreviations therefore apply to
     * patterns with four or more M, while MMM keeps the locale's short names. Index 0 is January.
     */
    public static final String[] REAL_FR_MONTH = {
            "janv.",
            "févr.",
            "mars",
            "avr.",
            "mai",
            "juin",
            "juil.",
            "août",
            "sept.",
            "oct.",
            "nov.",
            "déc."
    };

    public static final String[] REAL_FR_MONTH_FULL = {
            "janvier",
            "février",
            "mars",
            "avril",
            "mai",
            "juin",
            "juillet",
            "août",
            "septembre",
            "octobre",
            "novembre",
            "décembre"
    };

    /**
     * Function to get date "from server" to "day/month/year" format.
     *
     * @param dateToFormat the date to format.
     * @return The formatted date.
     */
    public static String getSimpleDateFormatDayMonthYear(String dateToFormat) {
        return getDateStringFromToPattern(dateToFormat, "yyyy-MM-dd", "dd/MM/yyyy");
    }

    /**
     * Returns null for empty or unparseable input. No time zone is set, so the device default
     * applies.
     */
    public static Date getDateFromPattern(String pDateString, String pPattern) {
        if (TextUtils.isEmpty(pDateString)) {
            return null;
        }
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.FRENCH);
        symbols.setMonths(REAL_FR_MONTH);
        SimpleDateFormat inParse = new SimpleDateFormat(pPattern, Locale.FRENCH);
        inParse.setDateFormatSymbols(symbols);
        try {
            return inParse.parse(pDateString);
        } catch (Exception e) {
            GlobalLogger.log(e);
            return null;
        }
    }

    /**
     * Generic function to get date to a specific format.
     *
     * @param dateToFormat the date to format.
     * @param pInPattern   The pattern to get date model.
     * @param pOutPattern  The pattern to format date model.
     * @return The formatted date.
     */
    public static String getDateStringFromToPattern(String dateToFormat, String pInPattern, String pOutPattern) {
        String formattedDate = "";
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.FRENCH);
        symbols.setMonths(REAL_FR_MONTH);
        SimpleDateFormat inParse = new SimpleDateFormat(pInPattern, Locale.FRENCH);
        inParse.setDateFormatSymbols(symbols);
        // Parsing happens in London time and formatting in Paris time. A date-only "2020-01-01" is
        // midnight in London and 01:00 in Paris, so the calendar day is unchanged.
        inParse.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        try {
            Date date = inParse.parse(dateToFormat);
            DateFormat outParse = new SimpleDateFormat(pOutPattern, Locale.FRENCH);
            outParse.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
            formattedDate = outParse.format(date);
        } catch (ParseException | NullPointerException e) {
            GlobalLogger.log(e);
        }
        return formattedDate;
    }

    /**
     * Get String date format from date
     *
     * @param pDate    date to format
     * @param pPattern pattern
     * @return date with format string
     */
    public static String getDateString(Date pDate, String pPattern) {
        return getDateString(pDate, pPattern, false);
    }


    public static String getDateString(Date pDate, String pPattern, boolean fullDate) {
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.FRENCH);
        if (fullDate) {
            symbols.setMonths(REAL_FR_MONTH_FULL);
        } else {
            symbols.setMonths(REAL_FR_MONTH);
        }
        SimpleDateFormat outParse = new SimpleDateFormat(pPattern, Locale.FRENCH);
        outParse.setDateFormatSymbols(symbols);

        return outParse.format(pDate);
    }

    /**
     * For example, 45 gives "45min", 90 gives "1h30" and 120 gives "2h". Zero or negative input
     * gives "".
     */
    public static String formatMMDuration(final int totalMins) {
        StringBuilder strBuilder = new StringBuilder();
        if (totalMins > 0) {
            int lHours = totalMins / 60;
            int lMin = totalMins % 60;
            if (lHours == 0) {
                strBuilder.append(lMin);
                strBuilder.append("min");
            } else {
                strBuilder.append(lHours);
                strBuilder.append("h");
                if (lMin > 0) {
                    strBuilder.append(lMin);
                }
            }
        }
        return strBuilder.toString();
    }

    /**
     * The start is exclusive and the end inclusive. An interval whose end is before its start
     * wraps past midnight: with 22:00–06:00, both 23:00 and 05:00 are inside. Null arguments
     * throw.
     */
    public static boolean isWithinInterval(LocalTime pLocalTime, LocalTime pInitTime, LocalTime pEndTime) {
        if (pLocalTime.isAfter(pInitTime)) {
            return !(pEndTime.compareTo(pLocalTime) < 0 && pEndTime.compareTo(pInitTime) >= 0);
        } else {
            return !(pLocalTime.compareTo(pEndTime) > 0 || pEndTime.compareTo(pInitTime) >= 0);
        }
    }

    /**
     * Today at the given hour and minute (seconds and milliseconds at 0), in the device time zone.
     */
    public static Date getTodaySelectedTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The hour and minute of a date as "HH:mm".
     */
    public static String getHHmmFormattedDate(Date date) {
        return getDateString(date, "HH:mm");
    }

    /**
     * Today at the hour read from a "HH:mm" text; null when the text is empty or not in that form.
     */
    public static Date getDateFromHHmmFormattedString(String hhmm) {
        Date time = getDateFromPattern(hhmm, "HH:mm");
        if (time == null) {
            return null;
        }
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(time);
        return getTodaySelectedTime(parsed.get(Calendar.HOUR_OF_DAY), parsed.get(Calendar.MINUTE));
    }
}
