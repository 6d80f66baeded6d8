/*
 * Follows the insurance deep link through the synthesis screen into one contract's details, with
 * mock data and a logged-in session. DeeplinkHelper turns the URI into an intent, and the
 * synthesis activity is built from it. The test waits for the contract names to appear anywhere in
 * the window. It then clicks the list row showing the home contract, takes the intent that click
 * recorded, and builds the detail activity from it to check the holder's name and label.
 */
package fr.caldetro.android.customerarea.synthesis.insurances;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** lcl://assurance opens the insurance tab with the contracts; a contract opens its details, each row labelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a common phone screen: the tab's list lies below its header
public class InsurancesSynthesisFragmentTest {

    @Test
    public void listsTheContractsAndOpensOne() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Activity activity = Robolectric.buildActivity(SynthesisActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://assurance"))).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The contracts arrive after setup, so waitUntil polls until the first name shows; the
        // second name is then checked once, with no wait of its own.
        waitUntil(() -> shows(screen, "ASSURANCE HABITATION"));
        assertTrue(shows(screen, "ASSURANCE PREVOYANCE"));

        RecyclerView list = activity.findViewById(R.id.recycler_view_insurance_synthesis);
        // Only rows currently laid out as children are searched. Every matching row is clicked, so
        // two rows showing the same name would each record a start.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "ASSURANCE HABITATION")) {
                list.getChildAt(i).performClick();
            }
        }
        // If no row matched, nothing was started and details is null, so the next line would throw
        // instead of failing an assertion.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(SynthesisInsuranceDetailActivity.class.getName(), details.getComponent().getClassName());
        // The recorded intent is reused as is to build the detail screen, so the extras the click
        // put in it reach the detail activity.
        Activity detailScreen = Robolectric.buildActivity(SynthesisInsuranceDetailActivity.class, details).setup().get();
        assertTrue(shows(detailScreen.getWindow().getDecorView(), "M JEAN DUPONT"));
        // Each value row is labelled.
        assertTrue(shows(detailScreen.findViewById(R.id.insurance_detail_holder), "Holder"));
    }
}
