/*
 * State of one row: the receive method it shows and whether it is checked.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

data class OppositionPasswordReceiveMethodCellData(
    val methodType: OppositionPasswordReceiveMethodType,
    var isSelected: Boolean = false
)
