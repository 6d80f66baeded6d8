package fr.caldetro.android.customerarea.viewmodels.synthesis.card

import fr.caldetro.simba.histogram.HistogramViewModel

/**
 * ViewModel class for histogram
 *
 * @constructor Create histogram view model
 */
class HistogramIncursViewModel(
    value: Float,
    date: String? = null,
    isSelected: Boolean = false,
    val fullDate: String? = null
) : HistogramViewModel(
    value = value,
    date = date,
    isSelected = isSelected
)
