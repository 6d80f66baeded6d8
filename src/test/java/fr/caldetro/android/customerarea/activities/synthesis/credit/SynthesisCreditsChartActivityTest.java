/*
 * Opens the synthesis screen on its credits tab in mock mode, clicks the due-time entry and builds
 * the chart screen from the intent that click recorded. The chart's timeline is then read by
 * position. Row 0 must hold the revolving credit's next due amount and row 1 the personal loan's,
 * each compared by prefix so any formatting after the number does not matter. The close control
 * must carry a drawable.
 */
package fr.caldetro.android.customerarea.activities.synthesis.credit;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Credits tab: its due-time entry opens the due-time chart of the customer's credits, the revolving credit and the personal loan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // the entry lies below the credits
public class SynthesisCreditsChartActivityTest {

    @Test
    public void theDueTimeEntryOpensTheChart() throws InterruptedException {
        Application app = MockMode.on();
        // The login comes before the synthesis screen is built, with the credit part and revolving
        // credit synthesis rights.
        LoginSession.logIn(AccessRight.CREDIT_PART, AccessRight.RENEWABLE_LOAN_SYNTHESIS);
        // createIntentForTab opens the credits tab directly, without going through a link.
        Activity synthesis = Robolectric.buildActivity(SynthesisActivity.class,
                SynthesisActivity.createIntentForTab(app, SynthesisPageType.CREDITS)).setup().get();
        // The entry appears only once the tab has content, so it is polled for before the click.
        waitUntil(() -> ScreenText.find(synthesis.getWindow().getDecorView(), app.getString(R.string.synthesis_access_due_time)) != null);
        ScreenText.click(synthesis.getWindow().getDecorView(), app.getString(R.string.synthesis_access_due_time));
        // The click records the chart intent on the application; it is checked and then used to
        // build the chart screen.
        Intent chart = nextStartedActivity(app);
        assertEquals(SynthesisCreditsChartActivity.class.getName(), chart.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(SynthesisCreditsChartActivity.class, chart).setup().get();
        RecyclerView timeline = activity.findViewById(R.id.synthesis_chart_credit_recyclerView);
        // Runs the pending main-thread work so the timeline binds its rows before they are read by
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        // The revolving credit's next due amount (60) on its row.
        TextView amount = timeline.getChildAt(0).findViewById(R.id.credit_timeline_amount_textview);
        // The actual text is the failure message, so a wrong amount shows in the report.
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("60"));
        // The personal loan's next due amount on its own row.
        TextView loan = timeline.getChildAt(1).findViewById(R.id.credit_timeline_amount_textview);
        // Row order is part of the check: the personal loan is expected second, with text starting
        // 184,12.
        assertTrue(loan.getText().toString(), loan.getText().toString().startsWith("184,12"));
        // The chart's close control shows a picture.
        assertNotNull(((ImageView) activity.findViewById(R.id.synthesis_chart_close_btn)).getDrawable());
    }
}
