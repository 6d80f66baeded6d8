package fr.caldetro.android.customerarea.advisor.domain

import androidx.annotation.DrawableRes

/**
 * This data class represents the agency service for the UI
 * @property image Agency service image
 * @property label Agency service label
 */
data class AgencyServiceModel(
    @DrawableRes val image: Int,
    val label: CharSequence,
)
