package fr.caldetro.android.customerarea.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J45: the premium card's screen shows its three rows; the concierge row offers a call, whose button dials the concierge. */
@RunWith(RobolectricTestRunner.class)
public class InfiniteActivityTest {

    @Test
    public void conciergeCallDialsTheConcierge() {
        Application app = MockMode.on();

        InfiniteActivity activity = Robolectric.buildActivity(InfiniteActivity.class, InfiniteActivity.newIntent(app)).setup().get();
        for (String row : new String[] {"Concierge", "Travel claim", "Privileges"}) {
            assertTrue(row, ScreenText.shows(activity.getWindow().getDecorView(), row));
        }
        activity.findViewById(R.id.concierge).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        ((DialogFragment) dialog).getDialog().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals(Uri.parse("tel:+33100000001"), next.getData());
    }
}
