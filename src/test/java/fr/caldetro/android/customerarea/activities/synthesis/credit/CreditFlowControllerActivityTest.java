package fr.caldetro.android.customerarea.activities.synthesis.credit;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: lcl://credit_renouvelable opens the revolving credit details (the revolving credit header). */
@RunWith(RobolectricTestRunner.class)
public class CreditFlowControllerActivityTest {

    @Test
    public void opensTheRevolvingCreditDetails() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.RENEWABLE_LOAN_SYNTHESIS);

        Robolectric.buildActivity(CreditFlowControllerActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://credit_renouvelable"))).setup();
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(CreditDetailsActivity.class.getName(), details.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(CreditDetailsActivity.class, details).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, app.getString(R.string.synthesis_credit_renewable_header_title_t3)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(shows(screen, app.getString(R.string.synthesis_credit_renewable_header_title_t3)));
    }
}
