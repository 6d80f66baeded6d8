package fr.caldetro.android.customerarea.advisor.domain

import androidx.annotation.DrawableRes

/**
 * This data class represents the agency service for the UI
 * @property icon Agency service icon
 * @property description Agency service description
 */
data class AgencyServiceModel(
    @DrawableRes val icon: Int,
    val description: CharSequence,
)
