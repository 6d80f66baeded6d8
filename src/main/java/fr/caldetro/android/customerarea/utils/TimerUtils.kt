/*
 * Wraps a CountDownTimer over time minutes, or over time seconds when isMinute is false, and
 * passes each tick's remaining milliseconds and the finish to optional listeners. The timer is
 * built in init but runs only once start() is called.
 */
package fr.caldetro.android.customerarea.utils

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class TimerUtils (
        val time: Long,
        val timerEventOnEndListener: TimerEventOnEndListener? = null,
        val timerEventOnTickListener: TimerEventOnTickListener? = null,
        val isMinute: Boolean = true) {

    interface TimerEventOnEndListener {
        fun onTimerEnded()
    }

    interface TimerEventOnTickListener {
        fun onTimerTick(millisUntilFinished: Long)
    }

    var countdown: CountDownTimer

    init {
        // Example: time = 2 with isMinute true counts down 120000 ms, ticking every 1000 ms.
        countdown = object : CountDownTimer(
                if (isMinute)
                    TimeUnit.MINUTES.toMillis(time)
                else
                    TimeUnit.SECONDS.toMillis(time),
                TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                if (timerEventOnTickListener != null) timerEventOnTickListener?.onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                if (timerEventOnEndListener != null) timerEventOnEndListener?.onTimerEnded()
            }
        }
    }

    fun start() {
        countdown.start()
    }
}
