/*
 * Callback that reports which password receive method the user tapped.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

interface ItemPasswordSelectorListener {
    fun itemSelected(itemType: OppositionPasswordReceiveMethodType)
}
