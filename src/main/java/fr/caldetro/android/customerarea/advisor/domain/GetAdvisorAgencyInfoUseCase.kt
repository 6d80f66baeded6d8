/*
 * Builds the advisor and agency display model for the current profile. invoke fetches agency info
 * from AdvisorRepository using the profile's contract number and type, rejects empty results, then
 * hands the query result to the companion's parse. Parsing splits into an advisor part and an
 * agency part. The agency part computes one "now" in the agency's own time zone and shares it
 * between the weekly schedule and the current opening status, so both agree on which day is today.
 * Opening-time checks compare zero-padded "HH:mm" strings, so hour bounds from the query must use
 * that form for string order to match clock order.
 */
package fr.caldetro.android.customerarea.advisor.domain

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.util.SparseArray
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorAgencyInfoQuery
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone

/**
 * Injected use case; it holds no mutable state, so each invocation performs a fresh repository
 * fetch.
 */
class GetAdvisorAgencyInfoUseCase @Inject constructor(
    private val context: Context,
    private val advisorRepository: AdvisorRepository,
    private val userSession: UserSession
) {

    /**
     * Returns the parsed model or throws IllegalArgumentException. Both failure paths delete the
     * repository's stored advisor agency info first, so a rejected result is not left behind.
     */
    suspend operator fun invoke(): AdvisorAgencyModel {
        // Without a current profile, both contract values fall back to empty strings and are still
        // sent to the repository.
        val agencyInfo = advisorRepository.getAdvisorAgencyInfo(
            contractId = userSession.currentProfile?.contractNumber.orEmpty(),
            contractType = userSession.currentProfile?.contractType.orEmpty()
        )
            // Avoid to map null when later in the chain
            ?.getAdvisorAgencyInfo
            ?: run {
                // The deletion must run before the throw, because nothing after the throw
                // executes.
                advisorRepository.deleteAdvisorAgencyInfo()
                throw IllegalArgumentException("empty AdvisorAgencyInfo")
            }

        // A present response can still carry a null or blank agency name, and that case is treated
        // as a failure just like a missing response.
        if (agencyInfo.agency.name.isNullOrBlank()) {
            advisorRepository.deleteAdvisorAgencyInfo()
            throw IllegalArgumentException("empty agency name")
        }

        return agencyInfo.parse(context)
    }

    /**
     * Parsing helpers are extension functions on the query type, so tests can call them directly
     * on a query result without a use case instance.
     */
    companion object {
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parse(context: Context): AdvisorAgencyModel =
            AdvisorAgencyModel(
                advisor = parseAdvisor(),
                agency = parseAgency(context)
            )

        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAdvisor(): AdvisorModel {
            // The advisor name is built only when lastName is not blank, as "firstName lastName".
            // A blank last name gives a null name even if a first name exists.
            val advisorName = advisor.lastName
                .takeUnless { it.isBlank() }
                ?.let { "${advisor.firstName} ${advisor.lastName}" }

            // A phone number is chosen only when a name exists. The advisor's own number wins,
            // then the agency number. For example, a blank advisor phone with agency "0102030405"
            // gives "01 02 03 04 05".
            val phoneNumber = if (!advisorName.isNullOrBlank()) {
                // Get advisor phone number as a priority, if not present get the agency's phone instead
                if (advisor.phoneNumber.isNotBlank()) {
                    advisor.phoneNumber
                } else if (agency.phoneNumber?.isNotBlank() == true) {
                    agency.phoneNumber
                } else {
                    null
                }
            } else {
                null
            }?.formatPhoneNumber()

            return AdvisorModel(
                name = advisorName,
                phoneNumber = phoneNumber,
                // True only when the advisor's own phone number is used
                addContactEnabled = !advisorName.isNullOrBlank() && advisor.phoneNumber.isNotBlank()
            )
        }

        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgency(context: Context): AgencyModel {
            // A blank or missing time zone gives null, which disables the opening status and
            // today's highlight downstream. Joda's forID throws IllegalArgumentException for an
            // unknown zone ID.
            val defaultTimeZone = agency.timezone?.takeIf { it.isNotBlank() }
                ?.let { tz -> DateTimeZone.forID(tz) }

            // Use current date time according to agency's time zone
            // (no date time if agency's time zone is missing)
            val nowDateTime = defaultTimeZone?.let { tz -> DateTime(tz) }

            return AgencyModel(
                name = agency.name,
                phoneNumber = agency.phoneNumber?.formatPhoneNumber(),
                openingStatus = parseAgencyOpeningStatus(context, nowDateTime),
                schedules = parseAgencySchedule(context, nowDateTime),
                address = parseAgencyAddress(),
                latLng = parseAgencyLatLng(),
                services = parseAgencyServices(context)
            )
        }

        /**
         * Produces one entry per weekday, Monday to Sunday, in the insertion order of toMap.
         * Missing hours give an empty list.
         */
        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgencySchedule(
            context: Context,
            nowDateTime: DateTime?
        ): List<AgencyScheduleModel> =
            agency.hours?.let { agencyHours ->
                agencyHours.toMap()
                    .map { (weekDay, innerHour) ->
                        val isOpen = innerHour.isOpen == true

                        // The order of cases matters: a day not marked open shows the closed label
                        // even if it has hours. Only open days with non-blank hours get formatted
                        // times; the rest get the no-schedule label. The second string is empty
                        // except in the split-day case.
                        val (top, bottom) = when {
                            !isOpen -> context.getString(R.string.closed) to ""
                            innerHour.openingHours != null && !innerHour.openingHours.isBlank -> {
                                val openingHours = innerHour.openingHours
                                when {
                                    // Format continuous hour ("09:00-12:00")
                                    openingHours.isContinuousHour -> {
                                        "${openingHours.amOpen} - ${openingHours.pmClose}" to ""
                                    }

                                    // AM is missing, only display PM hour ("14:00-18:00" and not "|00:00-00:00| 14:00-18:00")
                                    openingHours.isAmBlank && openingHours.isPmNotBlank -> {
                                        "${openingHours.pmOpen} - ${openingHours.pmClose}" to ""
                                    }

                                    // PM is missing, only display AM hour ("09:00-12:00" and not "09:00-12:00 |00:00-00:00|")
                                    openingHours.isAmNotBlank && openingHours.isPmBlank -> {
                                        "${openingHours.amOpen} - ${openingHours.amClose}" to ""
                                    }

                                    // Format regular hour ("09:00-12:00 14:00-18:00")
                                    else -> {
                                        "${openingHours.amOpen} - ${openingHours.amClose}" to
                                                "${openingHours.pmOpen} - ${openingHours.pmClose}"
                                    }
                                }
                            }

                            else -> context.getString(R.string.no_available_schedule) to ""
                        }

                        // Colons become "h" in both halves, so "09:00 - 12:00" displays as "09h00
                        // - 12h00". The row is highlighted when its Joda weekday number (1 Monday
                        // to 7 Sunday) equals today's in the agency zone.
                        AgencyScheduleModel(
                            weekDay = innerHour.day.capitalize(Locale.FRANCE).orEmpty(),
                            morning = top.replace(":", "h"),
                            afternoon = bottom.replace(":", "h"),
                            highlight = nowDateTime?.dayOfWeek()?.get() == weekDay
                        )
                    }
            }.orEmpty()

        /**
         * Returns null when there is no agency time zone, no hours, or today's open state is
         * unknown. A status is kept only when it carries an hour to show.
         */
        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgencyOpeningStatus(context: Context, nowDateTime: DateTime?): AgencyOpeningStatusModel? =
            nowDateTime?.let {
                agency.hours?.let { agencyHours ->
                    val weekMap = agencyHours.toSparseArray()
                    // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), matching the keys
                    // written by toSparseArray.
                    val dayOfWeek = nowDateTime.dayOfWeek().get()
                    val todayWeekDay = weekMap[dayOfWeek]
                    // isOpened is tri-state. A null result, meaning today's entry or usable hours
                    // are missing, falls to the else branch and yields no status.
                    when (todayWeekDay.isOpened(nowDateTime)) {
                        true -> AgencyOpeningStatusModel(
                            label = context.getString(R.string.advisor_agency_currently_opened),
                            day = null,
                            hour = todayWeekDay?.openingHours?.getNextCloseHour(nowDateTime)
                        ).takeIf { it.hour != null }

                        // When closed, the next opening today is tried first. For example, at
                        // 13:30 with hours 09:00-12:00 / 14:00-18:00, the status hour is "14:00"
                        // with no day.
                        false -> {
                            // Try to get today's opening hour first
                            val closedStatus = AgencyOpeningStatusModel(
                                label = context.getString(R.string.advisor_agency_currently_closed),
                                day = null,
                                hour = todayWeekDay?.openingHours?.getNextOpeningHour(nowDateTime),
                            )
                            when {
                                closedStatus.hour != null -> closedStatus
                                else -> {
                                    // Then get next opened week day opening hour
                                    val nextOpenedDay = weekMap.findNextOpeningWeekDay(currentClosedWeekDay = dayOfWeek)
                                    // If nothing opens later today, the first open hour of the
                                    // next open day is used, with that day's name lowercased.
                                    // Finding no such day or hour drops the status entirely.
                                    closedStatus.copy(
                                        day = nextOpenedDay?.day?.lowercase(),
                                        hour = nextOpenedDay?.openingHours?.getOpeningHour()
                                    ).takeIf { it.hour != null }
                                }
                            }
                        }

                        else -> null
                    }
                }
            }

        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgencyAddress(): String? =
            agency.let { agencyModel ->
                val address = agencyModel.address
                // The address is shown only when the postal code is present and the town is not
                // blank. The result is the address, a line break, then the postal code and town
                // separated by a space. A null address also gives null.
                val postalCode = agencyModel.postalCode
                val town = agencyModel.town

                when {
                    postalCode == null || town.isNullOrBlank() -> null
                    else -> address?.let { it + "\n${postalCode} ${town}" }
                }
            }


        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgencyLatLng(): Pair<Double, Double>? =
            agency.let { agencyModel ->
                val latitude = agencyModel.latitude
                val longitude = agencyModel.longitude

                return@let when {
                    // Coordinates are returned only when both are present and the agency has a
                    // non-blank address.
                    !agencyModel.address.isNotNullOrBlank() || latitude == null || longitude == null -> null
                    else -> latitude to longitude
                }
            }

        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo.parseAgencyServices(context: Context) = mutableListOf<AgencyServiceModel>()
            .apply {
                // Service entries are added in a fixed order: the BP agency type (exact string
                // match), then the vault, then Saturday opening.
                if (agency.agencyType == "BP") {
                    this.add(
                        AgencyServiceModel(
                            icon = R.drawable.ic_bp,
                            description = highlightText(
                                context = context,
                                text = context.getString(R.string.advisor_agency_service_bp),
                                start = 5,
                                end = 18
                            )
                        )
                    )
                }

                // Safe
                if (agency.hasVault == true) {
                    // The start and end offsets index into the localized string. They must stay
                    // within its length, because SpannableString.setSpan throws for a range
                    // outside the text.
                    this.add(
                        AgencyServiceModel(
                            icon = R.drawable.ic_agency_lock,
                            description = highlightText(
                                context = context,
                                text = context.getString(R.string.advisor_agency_equiped_safe),
                                start = 20,
                                end = 31
                            )
                        )
                    )
                }

                // Saturday opened
                if (agency.hours?.saturday?.isOpen == true) {
                    // Only Saturday's open flag is checked here; its hours are not.
                    this.add(
                        AgencyServiceModel(
                            icon = R.drawable.ic_agency_schedule,
                            description = highlightText(
                                context = context,
                                text = context.getString(R.string.advisor_agency_opened_on_saturday),
                                start = 18,
                                end = 24
                            ),
                        )
                    )
                }
            }

        /**
         * Returns the text with characters from start (inclusive) to end (exclusive) drawn in the
         * bundled bold font.
         */
        fun highlightText(context: Context, text: String, start: Int, end: Int): CharSequence {
            val typeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.montserrat_bold),
                Typeface.BOLD
            )
            val highlightSpan = when {
                // The TypefaceSpan constructor taking a Typeface exists only from API 28, hence
                // the version branch.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    TypefaceSpan(typeface)
                }

                else -> {
                    // Older versions use a custom span that sets the typeface for both drawing and
                    // measuring, so bold glyph widths are accounted for in layout.
                    object : MetricAffectingSpan() {
                        override fun updateDrawState(paint: TextPaint) {
                            paint.typeface = typeface
                        }

                        override fun updateMeasureState(paint: TextPaint) {
                            paint.typeface = typeface
                        }
                    }
                }
            }

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the bold
            // span.
            return SpannableString(text).apply {
                setSpan(
                    highlightSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Format phone number with spaces between pairs of digits ("01 02 03 04 05" instead of "0102030405")
         */
        fun String.formatPhoneNumber(): String =
            this.replace(" ", "")
                .replace("(.{2})".toRegex(), "$1 ")
                .trim()

        /**
         * Zero padding keeps "HH:mm" strings comparable by plain string order, for example "09:05"
         * < "14:00". The hour is read in the DateTime's own zone, which here is the agency's zone.
         */
        @VisibleForTesting
        fun DateTime.formatHourMinute(): String =
            "${"%02d".format(hourOfDay)}:${"%02d".format(minuteOfHour)}"

        /**
         * Returns null when the day is missing, false when the day is not flagged open, and null
         * when hours are blank or only partly filled and not continuous. Otherwise it checks
         * whether the current time falls within the opening bounds.
         */
        @VisibleForTesting
        fun InnerWeekDay?.isOpened(dateTime: DateTime): Boolean? =
            when {
                this == null -> null
                this.isOpen != true -> false
                else -> {
                    this.openingHours
                        ?.takeUnless { it.isBlank || (it.isPartiallyBlank && !it.isContinuousHour) }
                        ?.let { innerHour ->
                            val currentHour = dateTime.formatHourMinute()

                            when {
                                innerHour.isContinuousHour -> {
                                    val amOpen = innerHour.amOpen.orEmpty()
                                    val pmClosed = innerHour.pmClose.orEmpty()
                                    // For continuous hours, open means amOpen <= now <= pmClose,
                                    // with both ends inclusive.
                                    !(currentHour > pmClosed || currentHour < amOpen)
                                }

                                else -> {
                                    // For split hours, being open requires falling within either
                                    // range, both ends inclusive. For example, 12:30 with
                                    // 09:00-12:00 / 14:00-18:00 gives false.
                                    val amOpen = innerHour.amOpen.orEmpty()
                                    val amClosed = innerHour.amClose.orEmpty()
                                    val pmOpen = innerHour.pmOpen.orEmpty()
                                    val pmClosed = innerHour.pmClose.orEmpty()

                                    (currentHour <= amClosed && currentHour >= amOpen) // Open in morning
                                            || (currentHour <= pmClosed && currentHour >= pmOpen) // Open in afternoon
                                }
                            }
                        }
                }
            }

        /**
         * Picks the first closing bound not yet passed. At 10:15 with 09:00-12:00 / 14:00-18:00
         * this gives "12:00"; at 15:00 it gives "18:00"; after 18:00 it gives null.
         */
        @VisibleForTesting
        fun InnerOpeningHours?.getNextCloseHour(dateTime: DateTime): String? =
            this?.let { agencyOpeningHours ->
                val currentHour = dateTime.formatHourMinute()

                when {
                    // For continuous hours, pmClose is the only closing time, so it is checked
                    // before amClose.
                    agencyOpeningHours.isContinuousHour && currentHour <= agencyOpeningHours.pmClose.orEmpty() -> agencyOpeningHours.pmClose
                    currentHour <= agencyOpeningHours.amClose.orEmpty() -> agencyOpeningHours.amClose
                    currentHour <= agencyOpeningHours.pmClose.orEmpty() -> agencyOpeningHours.pmClose
                    else ->
                        null
                }
            }

        /**
         * Returns the first opening bound strictly after now, checking amOpen then pmOpen. Null
         * means nothing opens later today.
         */
        @VisibleForTesting
        fun InnerOpeningHours?.getNextOpeningHour(dateTime: DateTime): String? =
            this?.let { agencyOpeningHours ->
                val currentHour = dateTime.formatHourMinute()

                when {
                    currentHour < agencyOpeningHours.amOpen.orEmpty() -> agencyOpeningHours.amOpen
                    currentHour < agencyOpeningHours.pmOpen.orEmpty() -> agencyOpeningHours.pmOpen
                    else ->
                        null
                }
            }

        /**
         * Takes the day's first non-blank opening bound, morning before afternoon. It is used for
         * a future day, so no time check applies.
         */
        @VisibleForTesting
        fun InnerOpeningHours?.getOpeningHour(): String? =
            this?.let { innerHour ->
                when {
                    innerHour.amOpen.isNotNullOrBlank() -> innerHour.amOpen
                    innerHour.pmOpen.isNotNullOrBlank() -> innerHour.pmOpen
                    else -> null
                }
            }

        @VisibleForTesting
        fun SparseArray<InnerWeekDay>.findNextOpeningWeekDay(currentClosedWeekDay: Int): InnerWeekDay? {
            // The range check relies on keys being the contiguous 1..size written by
            // toSparseArray, since get() looks up by key, not by position.
            if (size() == 0 || currentClosedWeekDay !in 1..size()) {
                return null
            }

            // Starting on Sunday (7) wraps straight to Monday (1).
            var indexDay = if (currentClosedWeekDay == size()) 1 else currentClosedWeekDay + 1
            do {
                val currentWeekDay = get(indexDay)
                when (currentWeekDay?.isOpen) {
                    true -> {
                        return currentWeekDay // We found a day where the agency is open after today
                    }
                    else -> indexDay += 1
                }
                // The wrap happens after each increment, so the loop condition always compares a
                // key within 1..size.
                if (indexDay > size()) indexDay = 1 // Avoid out of range and go back to Monday if we reach Sunday
            } while (indexDay != currentClosedWeekDay)

            return null
        }

        /**
         * Map of WeekInfo -> InnerWeekInfo to convert AdvisorAgencyInfoQuery.Hours type to a simple map
         */
        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.Hours.toMap(): Map<Int, InnerWeekDay> = mapOf(
            DateTimeConstants.MONDAY to InnerWeekDay(this.monday),
            DateTimeConstants.TUESDAY to InnerWeekDay(this.tuesday),
            DateTimeConstants.WEDNESDAY to InnerWeekDay(this.wednesday),
            DateTimeConstants.THURSDAY to InnerWeekDay(this.thursday),
            DateTimeConstants.FRIDAY to InnerWeekDay(this.friday),
            DateTimeConstants.SATURDAY to InnerWeekDay(this.saturday),
            DateTimeConstants.SUNDAY to InnerWeekDay(this.sunday)
        )

        /**
         * Map of WeekInfo -> InnerWeekInfo to convert AdvisorAgencyInfoQuery.Hours type to a native Android SparseArray
         * (Corresponding to a map of Int -> Object)
         */
        @VisibleForTesting
        fun AdvisorAgencyInfoQuery.Hours.toSparseArray(): SparseArray<InnerWeekDay> =
            SparseArray<InnerWeekDay>(7).apply {
                // Keys are the Joda weekday constants 1 to 7, so lookups by DateTime.dayOfWeek
                // values hit directly. The initial capacity of 7 matches the seven entries.
                this@toSparseArray.toMap().forEach {
                    put(it.key, it.value)
                }
            }
    }
}
