package fr.caldetro.android.customerarea.models.synthesis

/**
 * How the load of a part of the synthesis ended.
 */
enum class SynthesisLoadResult {
    SUCCESS,
    WS_ERROR
}
