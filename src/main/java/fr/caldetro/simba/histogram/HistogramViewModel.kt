package fr.caldetro.simba.histogram

/**
 * @param value A [Float] that correpond to the histogram value. If negative, the histogram is drawn under the X-axis.
 * @param date An optional [String] that corresponds to the date of the histogram.
 * @param isSelected A [Boolean] that defines if the histogram is selected.
 */
open class HistogramViewModel(
    val value: Float,
    val date: String? = null,
    var isSelected: Boolean = false
)
