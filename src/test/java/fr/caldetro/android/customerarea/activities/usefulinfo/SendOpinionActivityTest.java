/*
 * Drives the opinion screen in mock mode through its two labelled answers and checks where each
 * one leads, using the application's record of started activities. The store answer must carry a
 * market details link for this package. The mail answer must start a chooser whose wrapped intent
 * holds the mailto address.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import static fr.caldetro.android.customerarea.ScreenText.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Send opinion: both answers show their word; one opens the app's store page, the other a mail to the bank. */
@RunWith(RobolectricTestRunner.class)
public class SendOpinionActivityTest {

    @Test
    public void eachAnswerShowsItsWordAndLeadsOn() {
        Application app = MockMode.on();
        Activity opinion = Robolectric.buildActivity(SendOpinionActivity.class, SendOpinionActivity.newIntent(app)).setup().get();
        View screen = opinion.getWindow().getDecorView();

        click(screen, "Noter l'application");
        // getNextStartedActivity takes the oldest recorded start off the queue, so each click is
        // checked before the next one records its own start.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        click(screen, "Envoyer une remarque ou une idée");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT extra, so the address is
        // read from that and not from the chooser itself.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:opinion@service.example", mail.getDataString());
    }
}
