/*
 * Drives the premium card screens in mock mode. One test checks the three service rows and follows
 * the concierge row through its confirmation dialog to a dial intent. Another lays out the
 * Platinum Plus screen and compares each old container's height with the height of its first
 * child.
 */
package fr.caldetro.android.customerarea.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The premium card's screen shows its three rows; the concierge row offers a call, whose button dials the concierge;
 * the Platinum Plus screen's old containers take only their word's height.
 */
@RunWith(RobolectricTestRunner.class)
public class InfiniteActivityTest {

    @Test
    public void conciergeCallDialsTheConcierge() {
        Application app = MockMode.on();

        InfiniteActivity activity = Robolectric.buildActivity(InfiniteActivity.class, InfiniteActivity.newIntent(app)).setup().get();
        // The row's label is passed as the assertion message, so a failure names the missing row.
        for (String row : new String[] {"Concierge", "Travel claim", "Privileges"}) {
            assertTrue(row, ScreenText.shows(activity.getWindow().getDecorView(), row));
        }
        activity.findViewById(R.id.concierge).performClick();
        // Lets the dialog's show transaction commit before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first fragment as the dialog, so the test relies on the dialog being the only
        // fragment at that point.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        ((DialogFragment) dialog).getDialog().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records started intents instead of launching them. ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals(Uri.parse("tel:+33100000001"), next.getData());
    }

    @Test
    public void platinumPlusContainersTakeTheirWordsHeightOnly() {
        Application app = MockMode.on();

        PlatinumPlusActivity activity = Robolectric.buildActivity(PlatinumPlusActivity.class, PlatinumPlusActivity.newIntent(app)).setup().get();
        // Idling lets the layout pass run, so the heights below are measured values rather than
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        // the old screen's containers, in the shared layout, wrap their word above the new screen's rows
        for (int id : new int[] {R.id.fly_insurance_container, R.id.lounge_key_container, R.id.personal_assistant_container}) {
            ViewGroup container = activity.findViewById(id);
            // Each container must be exactly as tall as its first child, which is its word.
            assertEquals(container.getChildAt(0).getHeight(), container.getHeight());
        }
    }
}
