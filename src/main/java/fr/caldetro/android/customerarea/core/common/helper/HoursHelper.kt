/*
 * Reformats a separated time string so that hours and minutes are joined by another separator.
 */
package fr.caldetro.android.customerarea.core.common.helper

class HoursHelper {
    companion object {
        fun convertHoursWithSeparator(input: String?, inputSeparator: String, outputSeparator: String = "h") : String?{

            // Only the first two parts are kept, so "14:30:00" split on ":" gives "14h30"; a null
            // input gives null.
            return if(input == null) null else
                 input.split(inputSeparator).take(2).joinToString(outputSeparator)
        }
    }
}
