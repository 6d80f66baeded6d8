/*
 * Holds a histogram average value with an optional caption.
 */
package fr.caldetro.simba.histogram

class HistogramAverageViewModel(var value: Float, var caption: String? = null)
