/*
 * Opens the virtual card services screen for a mock card and checks two texts on it: the alert
 * with the card identifier split into blocks of four, and the included-service title.
 */
package fr.caldetro.android.customerarea.cards.virtualcards;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The virtual card's services screen shows the card's identifier by blocks of four. */
@RunWith(RobolectricTestRunner.class)
public class VirtualCardServiceActivityTest {

    @Test
    public void showsTheCardIdentifierByBlocks() {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(VirtualCardServiceActivity.class,
                VirtualCardServiceActivity.newIntent(app, "CARTE0001")).setup().get();
        // Lets the screen's load reach the views before the text is searched.
        shadowOf(Looper.getMainLooper()).idle();

        // The nine characters of CARTE0001 split into blocks of 4, 4 and 1, giving "CART E000 1".
        // The last block keeps whatever remains.
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.virtual_card_service_alert, "CART E000 1")));
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.virtual_card_title_included_service)));
    }
}
