/*
 * Lists the four screens in order, each with a one-based step number and a title resource;
 * fromStep scans them linearly, so fromStep(4) returns CALENDAR, while fromStep(0) or any number
 * not listed returns null.
 */
package fr.caldetro.android.customerarea.update.password

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R

enum class UpdatePasswordDisplayType(
    val step: Int,
    @StringRes val title: Int
) {
    CURRENT(
        1,
        R.string.update_password_current_password_title
    ),
    NEW(
        2,
        R.string.update_password_new_password_title
    ),
    CONFIRM(
        3,
        R.string.update_password_comfirm_password_title
    ),
    CALENDAR(
        4,
        R.string.update_password_calendar_title
    );

    companion object {
        fun fromStep(step: Int): UpdatePasswordDisplayType? {
            values().forEach { displayType ->
                if (displayType.step == step) return displayType
            }
            return null
        }
    }
}
