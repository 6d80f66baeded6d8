/*
 * Callback for a tapped card-receive method row, carrying its view state.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

interface ItemMethodSelectorListener {
    fun itemSelected(item: OppositionCardReceiveMethodViewState)
}
