package fr.caldetro.android.customerarea.listeners.banks

import android.os.CountDownTimer
import io.reactivex.subjects.BehaviorSubject

/**
 * Count-down whose remaining time (in milliseconds) is published on [behaviorSubjectTimer] at each
 * tick, then 0 when it is over.
 */
class CountDownTimerListener(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    val behaviorSubjectTimer: BehaviorSubject<Long> = BehaviorSubject.createDefault(millisInFuture)

    override fun onTick(millisUntilFinished: Long) {
        behaviorSubjectTimer.onNext(millisUntilFinished)
    }

    override fun onFinish() {
        behaviorSubjectTimer.onNext(0L)
    }
}
