package fr.caldetro.android.customerarea.utils

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Dates and times as the web services give them (ISO dates, "HH:mm" times) turned into display
 * texts.
 */
object DateTimeUtils {

    /**
     * The ISO date (or date-time) printed with the formatter; the text as given if it is no ISO
     * date.
     */
    @JvmStatic
    fun getFormattedDateTime(dateString: String, formatter: DateTimeFormatter): String {
        return try {
            formatter.print(ISODateTimeFormat.dateTimeParser().parseDateTime(dateString))
        } catch (e: IllegalArgumentException) {
            dateString
        }
    }

    /**
     * The time read with [inputFormat] and printed with [outputFormat] ("14:30" -> "14h30"); the
     * text as given if it does not match [inputFormat].
     */
    @JvmStatic
    fun getFormattedTime(timeString: String, inputFormat: String, outputFormat: String): String {
        return try {
            LocalTime.parse(timeString, DateTimeFormat.forPattern(inputFormat))
                .toString(DateTimeFormat.forPattern(outputFormat))
        } catch (e: IllegalArgumentException) {
            timeString
        }
    }

    /**
     * Whether the date and the time, joined by one space and read with [formatter], are later than
     * now; false if they can't be read.
     */
    fun dateTimeIsAfterNow(date: String?, time: String?, formatter: DateTimeFormatter): Boolean {
        if (date == null || time == null) return false
        return try {
            formatter.parseDateTime("$date $time").isAfter(DateTime.now())
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
