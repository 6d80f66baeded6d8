package fr.caldetro.android.customerarea.advisor.ui;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The advisor screen opens in mock mode on the advisor and agency card. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorActivityTest {

    @Test
    public void showsTheAdvisorAndTheAgency() throws InterruptedException {
        Application app = MockMode.on();

        Activity activity = Robolectric.buildActivity(AdvisorActivity.class, AdvisorActivity.createIntent(app, 1, false)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The card is read in a coroutine: wait for its answer on the main looper.
        waitUntil(() -> shows(screen, "Agence Centre-ville"));

        assertTrue(shows(screen, "Claire Martin"));
        assertTrue(shows(screen, "Agence Centre-ville"));
        // The agency's opening hours, shown by their toggle: weekdays and a Saturday morning.
        activity.findViewById(R.id.btn_toggle_agency_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen, "09h00 - 12h00") && shows(screen, "14h00 - 18h00") && shows(screen, "09h00 - 12h30"));
        assertTrue(shows(screen, app.getString(R.string.advisor_agency_opened_on_saturday)));
        // The SOS card and complaint cards show their titles and the words of their buttons.
        assertTrue(shows(screen, app.getString(R.string.entry_sos_cards)) && shows(screen, app.getString(R.string.advisor_sos_card_action)));
        assertTrue(shows(screen, app.getString(R.string.advisor_claim_title)) && shows(screen, app.getString(R.string.advisor_claim_action)));
        // The add-contact and copy-address buttons, which the code gives no picture, show one.
        assertNotNull(((ImageButton) activity.findViewById(R.id.button_add_contact)).getDrawable());
        assertNotNull(((ImageButton) activity.findViewById(R.id.btn_copy_agency_address)).getDrawable());
    }
}
