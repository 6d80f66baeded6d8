package fr.caldetro.android.customerarea.activities.banks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J29: adding another bank checks the contract's enrolment (mock: not enrolled) and opens the aggregation tutorial. */
@RunWith(RobolectricTestRunner.class)
public class AggregCheckEnrolmentActivityTest {

    @Test
    public void notEnrolledContractGoesToTheTutorial() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Robolectric.buildActivity(AggregCheckEnrolmentActivity.class, AggregCheckEnrolmentActivity.createIntent(app)).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(AggregTutorialActivity.class.getName(), next.getComponent().getClassName());
    }
}
