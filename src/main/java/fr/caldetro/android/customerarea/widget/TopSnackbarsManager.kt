/*
 * Queues top snackbars and shows them one at a time on the activity supplied by event.
 * addTopSnackbar appends to topSnackbars and calls displayNextTopSnackBar, which shows the head of
 * the list but leaves it queued. The hide runnable dismisses it, and the topSnackbarDismissed
 * callback then removes the head and shows the next one. When no activity can be obtained,
 * waitingRunnable retries after a delay. State changes are serialized on the TopSnackbarsManager
 * class monitor, which every instance shares, and topSnackbars is locked inside that monitor.
 */
package fr.caldetro.android.customerarea.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@SuppressLint("StaticFieldLeak")
class TopSnackbarsManager : TopSnackbar.TopSnackBarListener, TopSnackbarsManagerLifeCycle {
    companion object {
        /**
         * A shown snackbar is dismissed this many ms after it appears, and the next one follows
         * only after the dismissal callback.
         */
        private const val SNACK_BAR_SHOW_TIME = 3000L
        /**
         * Delay before retrying when no activity can be obtained; for example, with event unset,
         * the head snackbar is retried every 4000 ms.
         */
        private const val SNACK_BAR_WAITING_TIME = 4000L
    }

    var event: TopSnackbarsManagerEvent? = null
        set(value) {
            synchronized(TopSnackbarsManager::class.java) {
                field = value
            }
        }
    @JvmField
    var actualTopSnackbarTimer = 0L
    @JvmField
    val topSnackbars = mutableListOf<TopSnackbar>()
    @JvmField
    var timer: Handler? = Handler(Looper.getMainLooper())
    @JvmField
    var actualTopSnackbar: TopSnackbar? = null
    @JvmField
    val runnable = Runnable { hideActualTopSnackBar() }
    @JvmField
    val waitingRunnable = Runnable {
        timer?.let {
            synchronized(TopSnackbarsManager::class.java) {
                // Cleared first because displayNextTopSnackBar picks a new head only when no
                // snackbar is current.
                actualTopSnackbar = null
                displayNextTopSnackBar()
            }
        }
    }

    fun init() {
        if (timer == null) {
            timer = Handler(Looper.getMainLooper())
        }
    }

    fun displayNextTopSnackBar() {
        synchronized(TopSnackbarsManager::class.java) {
            init()
            if (actualTopSnackbar == null) {
                // The head is read, not removed; it stays queued until topSnackbarDismissed drops
                // it.
                actualTopSnackbar = topSnackbars.firstOrNull()
                actualTopSnackbar?.let {
                    synchronized(it) {
                        actualTopSnackbar?.also { snackBar ->
                            if (!tryToDisplayTopSnackbar(snackBar)) {
                                manageError()
                            }
                        }
                    }
                }
            }
        }
    }

    fun tryToDisplayTopSnackbar(topSnackbar: TopSnackbar): Boolean {
        // Returns false only when event is null; with an event it returns true once subscribed,
        // and a failure to get the activity is handled by manageError in the error callback
        // instead.
        return event?.let { event ->
            return event.requireActivity().subscribeOn(Schedulers.trampoline()).subscribe(
                {
                    actualTopSnackbarTimer = System.currentTimeMillis()
                    topSnackbar.show(it)
                    // Clears any pending hide or retry before arming a single hide timer.
                    removeCallbacks()
                    prepareHiddenRunnable()
                },
                {
                    manageError()
                }
            ).let { true }
        }
            ?: false
    }

    fun manageError() {
        removeCallbacks()
        prepareWaitingRunnable()
    }

    fun prepareWaitingRunnable() {
        timer?.postDelayed(waitingRunnable, SNACK_BAR_WAITING_TIME)
    }

    fun prepareHiddenRunnable() {
        timer?.postDelayed(runnable, SNACK_BAR_SHOW_TIME)
    }

    fun hideActualTopSnackBar() {
        actualTopSnackbar?.dismiss()
    }

    override fun topSnackbarDismissed() {
        synchronized(TopSnackbarsManager::class.java) {
            removeCallbacks()
            actualTopSnackbarTimer = 0
            // Removes the head, which is the snackbar just shown, because display never takes it
            // off the list.
            removeElementFromList()
            actualTopSnackbar = null
            if (timer != null) {
                displayNextTopSnackBar()
            }
        }
    }

    fun removeElementFromList() {
        synchronized(topSnackbars) {
            if (topSnackbars.isNotEmpty()) {
                topSnackbars.removeAt(0)
            }
        }
    }

    fun removeCallbacks() {
        timer?.removeCallbacks(runnable)
        timer?.removeCallbacks(waitingRunnable)
    }

    /**
     * The class lock is taken before the list lock, the same order used when topSnackbarDismissed
     * reaches removeElementFromList.
     */
    fun addTopSnackbar(message: String) {
        synchronized(TopSnackbarsManager::class.java) {
            synchronized(topSnackbars) {
                topSnackbars.add(TopSnackbar.make(message, this))
                displayNextTopSnackBar()
            }
        }
    }

    fun addTopSnackbar(@StringRes message: Int) {
        synchronized(TopSnackbarsManager::class.java) {
            synchronized(topSnackbars) {
                topSnackbars.add(TopSnackbar.make(message, this))
                displayNextTopSnackBar()
            }
        }
    }

    fun addTopSnackbar(@StringRes message: Int, @DrawableRes leftIcon: Int?) {
        synchronized(TopSnackbarsManager::class.java) {
            synchronized(topSnackbars) {
                topSnackbars.add(TopSnackbar.make(message, this, leftIcon))
                displayNextTopSnackBar()
            }
        }
    }

    override fun activityPaused(activityPaused: Activity) {
        synchronized(TopSnackbarsManager::class.java) {
            event?.requireActivity()?.subscribe(
                {
                    removeCallbacks()
                    // With timer null, topSnackbarDismissed drops the current snackbar without
                    // showing the next one; activityResumed restarts the queue through init.
                    timer = null
                    actualTopSnackbar?.forceDismiss()
                    topSnackbarDismissed()
                },
                {
                    // nothing to do
                })
        }
    }

    override fun activityResumed(activityResumed: Activity) {
        synchronized(TopSnackbarsManager::class.java) {
            displayNextTopSnackBar()
        }
    }

    /**
     * Supplies the activity to show on; an error from the Single triggers a delayed retry.
     */
    interface TopSnackbarsManagerEvent {

        fun requireActivity(): Single<Activity>

    }
}
