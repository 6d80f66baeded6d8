/*
 * Holds one receive-method row, and selectItem changes its isSelected in place.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

data class OppositionCardReceiveMethodViewState(
    val methodType: OppositionCardReceiveMethodType,
    val address: String? = null,
    var isSelected: Boolean = false
)
