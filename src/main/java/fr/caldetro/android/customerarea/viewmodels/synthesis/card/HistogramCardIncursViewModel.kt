package fr.caldetro.android.customerarea.viewmodels.synthesis.card

import fr.caldetro.simba.histogram.HistogramAverageViewModel

/**
 * ViewModel class for card incur.
 *
 * @property items list of histogram item
 * @property maxValue maximum value
 * @property maxIndicatorVisible whether the max indicator is visible
 * @property currentPosition current position
 * @property average histogram average
 *
 * @constructor Create histogram card incurs view model
 */
class HistogramCardIncursViewModel(
    var items: List<HistogramIncursViewModel>,
    var maxValue: Float,
    var maxIndicatorVisible: Boolean,
    var currentPosition: Int,
    var average: HistogramAverageViewModel
)
