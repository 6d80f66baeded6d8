/*
 * Drives the MVP presenter with a plain string as its view and a subject fed by hand as the task's
 * answer. Every callback is recorded as "view:payload". This checks that an answer arriving while
 * detached is held until reattach, and that errors reach only the error callback.
 */
package fr.caldetro.android.customerarea.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A task's answer goes through the MVP library's subscription proxy to the attached screen: one
 * that came while the screen was away (paused) reaches it when it comes back, an error goes to the error callback.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    private final Presenter<String> presenter = new Presenter<>();
    /**
     * Emits only what the tests push into it after start subscribes, so each test decides when the
     * answer comes.
     */
    private final PublishSubject<Integer> answer = PublishSubject.create();
    private final List<String> shown = new ArrayList<>();

    private void startTask() {
        // The three callbacks record the value, the error message and completion, in that order of
        // arrival.
        presenter.start("task", answer, false, (view, value) -> shown.add(view + ":" + value),
                (view, error) -> shown.add(view + ":" + error.getMessage()), view -> shown.add(view + ":done"));
    }

    @Test
    public void anAnswerThatCameWhileTheScreenWasAwayReachesItOnReturn() {
        presenter.onViewAttached("screen");
        startTask();
        presenter.onViewDetached();
        answer.onNext(7);
        answer.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        // While detached, neither the value nor the completion may reach any callback, even after
        // the main looper is idled.
        assertTrue(shown.isEmpty());

        presenter.onViewAttached("screen");
        shadowOf(Looper.getMainLooper()).idle();

        // On reattach, the held value comes first and then the completion, both tagged with the
        // view attached again.
        assertEquals(List.of("screen:7", "screen:done"), shown);
        assertFalse(presenter.isTaskInProgress("task"));
    }

    @Test
    public void anErrorGoesToTheErrorCallback() {
        presenter.onViewAttached("screen");
        startTask();
        answer.onError(new IllegalStateException("down"));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the error entry is recorded; the completion callback is not called after an error.
        assertEquals(List.of("screen:down"), shown);
        assertFalse(presenter.isTaskInProgress("task"));
    }
}
