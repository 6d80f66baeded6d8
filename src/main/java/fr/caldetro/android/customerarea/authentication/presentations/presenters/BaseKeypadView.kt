/*
 * View contract for keypad screens: receives the parsed digit list, or the error that stopped
 * loading.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface BaseKeypadView : BaseContract.BaseView {

    fun displayKeypad(keypad: List<Int>)
    fun displayKeypadError(error: Throwable)
}
