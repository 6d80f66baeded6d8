package fr.caldetro.android.customerarea.opposition.navigation.search

import androidx.annotation.DrawableRes

/**
 * One agency of the search result: its pin (numbered from 1 in the result order), its address,
 * its distance from the user in km (null without a user position) and its opening days.
 */
data class AgencyViewModel(
    val id: String?,
    @DrawableRes val pinIcon: Int,
    val agencyNumber: Int,
    val title: String?,
    val address: String?,
    val postalCode: Int?,
    val city: String?,
    val country: String?,
    val distance: Float?,
    val weekdays: Map<WeekdayModel.WeekdayType, WeekdayModel>,
    val latitude: Double?,
    val longitude: Double?,
    val phoneNumber: String?
) {
    val name: String?
        get() = title

    val town: String?
        get() = city

    @get:DrawableRes
    val iconPin: Int
        get() = pinIcon

    /**
     * Position of the agency in the result list, from 0.
     */
    val position: Int
        get() = agencyNumber - 1
}
