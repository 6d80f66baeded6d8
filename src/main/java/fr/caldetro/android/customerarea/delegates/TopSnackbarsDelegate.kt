package fr.caldetro.android.customerarea.delegates

import android.app.Activity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.widget.TopSnackbarsManager
import fr.caldetro.android.customerarea.widget.TopSnackbarsManagerLifeCycle

import io.reactivex.Single

import javax.inject.Inject

/**
 * Delegate that handle the display of top snack bar.
 */

class TopSnackbarsDelegate(var activity: BaseActivity<*>?) : TopSnackbarsManager.TopSnackbarsManagerEvent, TopSnackbarsManagerLifeCycle {

    @Inject
    lateinit var mTopSnackbarsManager: TopSnackbarsManager

    init {
        // Injection has to run before setEvent, because reading the lateinit manager before
        // injection throws UninitializedPropertyAccessException.
        LCLApplication.getAppComponent().inject(this)
        mTopSnackbarsManager.event = this
    }

    /**
     * Call to display the success top snack bar.
     *
     * @param message the message to display.
     * @param leftIcon the left icon to set
     */

    fun displayTopSnackbar(@StringRes message: Int, @DrawableRes leftIcon: Int? = null) {
        mTopSnackbarsManager.addTopSnackbar(message, leftIcon)
    }

    /**
     * Call to display the error top snackbar for any error.

     * @param message the message to display in the snackbar
     */
    fun displayErrorTopSnackbar(@StringRes message: Int) {
        mTopSnackbarsManager.addTopSnackbar(message)
    }

    /**
     * Call to display the error top snackbar for any error.

     * @param message the message to display in the snackbar
     */
    fun displayErrorTopSnackbar(message: String) {
        mTopSnackbarsManager.addTopSnackbar(message)
    }

    override fun activityPaused(activityPaused: Activity) {
        // Clearing the activity on pause makes requireActivity fail until the next resume, so
        // snackbars are never attached to a paused screen.
        activity = null
        mTopSnackbarsManager.activityPaused(activityPaused)
    }

    override fun activityResumed(activityResumed: Activity) {
        // The cast throws ClassCastException if the resumed activity is not a BaseActivity.
        activity = activityResumed as BaseActivity<*>
        mTopSnackbarsManager.event = this
        mTopSnackbarsManager.activityResumed(activityResumed)
    }

    override fun requireActivity(): Single<Activity> {
        // Emits an error rather than an activity when none is resumed or the held one is already
        // destroyed.
        return if (activity == null || activity!!.isDestroyed) {
            Single.error(NoSuchFieldException())
        } else Single.just(activity)
    }
}
