/*
 * Activity pause and resume hooks used to stop and restart snackbar display.
 */
package fr.caldetro.android.customerarea.widget

import android.app.Activity

interface TopSnackbarsManagerLifeCycle {

    fun activityPaused(activityPaused: Activity)

    fun activityResumed(activityResumed: Activity)
}
