/*
 * Turns the appointment durations into one channel entry per channel, each carrying a display
 * string. The invoke operator builds a fixed three-entry list, and each entry's duration text
 * comes from formatDuration, which also stands alone for tests.
 */
package fr.caldetro.android.customerarea.appointment.domain

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import org.joda.time.Duration
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Returns the channels available for the current appointment, with their formatted durations.
 */
class GetAppointmentChannelUseCase @Inject constructor() {

    /**
     * The result always has three entries in the order agency, phone, video, whatever the
     * durations are.
     */
    operator fun invoke(
        duration: AppointmentDurationModel
    ): List<AppointmentModalityChannelModel> {
        return listOf(
            AppointmentModalityChannelModel(
                channel = AppointmentModalityChannelModel.Channel.AGENCY,
                duration = formatDuration(duration.agencyDuration)
            ),
            AppointmentModalityChannelModel(
                channel = AppointmentModalityChannelModel.Channel.PHONE,
                duration = formatDuration(duration.phoneDuration)
            ),
            AppointmentModalityChannelModel(
                channel = AppointmentModalityChannelModel.Channel.VIDEO,
                duration = formatDuration(duration.visioDuration)
            )
        )
    }

    // Formats a duration in minutes as hours and minutes;
    // the " min" suffix is only appended below one hour.
    @VisibleForTesting
    fun formatDuration(minutes: Double): String {
        // The fraction is dropped, so 89.9 minutes is shown as 89 minutes.
        val wholeMinutes = minutes.toLong()
        val formatter = PeriodFormatterBuilder().apply {
            appendHours()
            appendSuffix("h")
            appendMinutes()
            // The suffix follows the minutes field, so 45 prints "45 min" while 90 prints "1h30".
            appendSuffix(if (wholeMinutes < 60) " min" else "")
        }.toFormatter()
        // Normalizing to day-time fields splits the total into hours and minutes: 90 minutes is
        // 5,400,000 ms, which becomes 1 hour 30 minutes.
        return formatter.print(
            Duration(wholeMinutes * 60 * 1000) // minutes to milliseconds
                .toPeriod()
                .normalizedStandard(PeriodType.dayTime())
        )
    }
}
