package fr.caldetro.android.customerarea.advisor.domain

/**
 * This data class represents the agency opening status for the UI
 * @property label Agency opening status label
 * @property day Agency opening status day (optional)
 * @property hour Agency opening status hour (":" is replaced by "h" in the text), null when unknown
 */
data class AgencyOpeningStatusModel(
    val label: String,
    val day: String?,
    val hour: String?,
) {
    /**
     * A null or blank day is skipped, so "Open", "Monday", "at", "09:30" gives "Open Monday at
     * 09h30".
     */
    fun getText(hourPrefix: String): String {
        return label +
                (if (day != null && day.isNotBlank()) " $day" else "") +
                " $hourPrefix ${hour.orEmpty().replace(":", "h")}"
    }
}
