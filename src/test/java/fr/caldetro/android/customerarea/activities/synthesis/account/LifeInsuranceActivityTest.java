package fr.caldetro.android.customerarea.activities.synthesis.account;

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
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A life insurance of the savings tab (lcl://epargne) opens its contract details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a common phone screen: the tab's list lies below its header
public class LifeInsuranceActivityTest {

    @Test
    public void aLifeInsuranceOpensItsDetails() throws InterruptedException {
        Application app = MockMode.on();
        // The login comes before the synthesis screen is built, with the accounts part and life
        // insurance synthesis rights.
        LoginSession.logIn(AccessRight.SYNTHESIS_ACCOUNTS_PART, AccessRight.SYNTHESIS_LIFE_INSURANCE);

        Activity synthesis = Robolectric.buildActivity(SynthesisActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://epargne"))).setup().get();
        // The savings list fills asynchronously. The wait is not asserted; if the row never
        // appears, the intent check below fails.
        waitUntil(() -> shows(synthesis.getWindow().getDecorView(), "ASSURANCE VIE"));
        RecyclerView savings = synthesis.findViewById(R.id.savings_fragment_recyclerView);
        // Only laid-out children are searched, hence the phone screen size in @Config.
        for (int i = 0; i < savings.getChildCount(); i++) {
            if (shows(savings.getChildAt(i), "ASSURANCE VIE")) {
                savings.getChildAt(i).performClick();
            }
        }
        // Under Robolectric the row click starts no real activity, so the intent is read from the
        // application's record.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(LifeInsuranceActivity.class.getName(), details.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LifeInsuranceActivity.class, details).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The contract details load asynchronously, so the name is polled for and the wait's
        // result asserted.
        assertTrue(waitUntil(() -> shows(screen, "JEAN DUPONT")));
    }
}
