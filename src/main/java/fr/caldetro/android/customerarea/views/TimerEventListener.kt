/*
 * Callbacks TimerView sends as its countdown starts, ticks and ends.
 */
package fr.caldetro.android.customerarea.views

interface TimerEventListener {
    fun timerUpdated(timerLeft : String)
    fun timerStarted(timerInit : String)
    fun timerEnded()
}
