package fr.caldetro.android.customerarea.instantloan.subscription;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credits tab's instant-loan action opens the subscription, which lists the eligible accounts with their balances;
 * choosing one goes on to the amount, its recap shows the amount chosen and the schedule of the simulation (mock), and
 * subscribing opens the signature page. Routed straight to the amount, the chooser hands the amount screen's result on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // the credits tab's actions lie below the credits
public class ChooseAccountActivityTest {

    @Test
    public void listsTheEligibleAccountsAndGoesOnToTheRecapSchedule() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.CREDIT_PART);
        Activity synthesis = Robolectric.buildActivity(SynthesisActivity.class,
                SynthesisActivity.createIntentForTab(app, SynthesisPageType.CREDITS)).setup().get();
        String action = app.getString(R.string.synthesis_access_flex_instant_credit);
        waitUntil(() -> ScreenText.find(synthesis.getWindow().getDecorView(), action) != null);
        ScreenText.click(synthesis.getWindow().getDecorView(), action);
        Intent choose = nextStartedActivity(app);
        assertEquals(ChooseAccountActivity.class.getName(), choose.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(ChooseAccountActivity.class, choose).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitUntil(() -> shows(screen, "COMPTE JOINT"));
        assertTrue(shows(screen, "COMPTE DE DEPOT"));
        assertTrue(shows(screen, "1\u202f520,34 \u20ac"));

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectAmountActivity.class.getName(), amount.getComponent().getClassName());

        Activity amountScreen = Robolectric.buildActivity(SelectAmountActivity.class, amount).setup().get();
        amountScreen.findViewById(R.id.btn_plus).performClick();
        amountScreen.findViewById(R.id.btn_plus).performClick();
        amountScreen.findViewById(R.id.continue_button).performClick();
        Intent recap = shadowOf(app).getNextStartedActivity();
        assertEquals(RecapActivity.class.getName(), recap.getComponent().getClassName());

        Activity recapScreen = Robolectric.buildActivity(RecapActivity.class, recap).setup().get();
        RecyclerView schedule = recapScreen.findViewById(R.id.recycler_view);
        waitUntil(() -> schedule.getAdapter() != null);
        // The amount chosen, and its schedule: the title, the fees and the two repayments of the simulation.
        assertTrue(shows(recapScreen.getWindow().getDecorView(), "300 \u20ac"));
        assertEquals(4, schedule.getAdapter().getItemCount());
        // Its rows, laid out on a screen tall enough for all of them.
        schedule.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        schedule.layout(0, 0, 320, 2000);
        assertEquals(4, schedule.getChildCount());
        assertTrue(shows(schedule, "-\u00a04,50 \u20ac"));

        // Subscribing opens the signature page the subscription answers.
        recapScreen.findViewById(R.id.validate_button).performClick();
        Intent signature = nextStartedActivity(app);
        assertEquals(WebSubscriptionActivity.class.getName(), signature.getComponent().getClassName());
        assertEquals("https://www.example.com/instant-loan/signature", signature.getStringExtra(BaseWebViewActivity.EXTRA_URL_CONTENT));
    }

    /**
     * Routed straight to the amount, the chooser closes and the amount screen hands its result (32 when the
     * subscription is left) to the chooser's caller, so the subscription still unwinds.
     */
    @Test
    public void amountOpenedDirectlyHandsItsResultToTheCaller() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.CREDIT_PART);
        ChooseAccountActivity chooser = Robolectric.buildActivity(ChooseAccountActivity.class,
                ChooseAccountActivity.newIntent(app)).setup().get();

        chooser.displaySelectAmount(new AccountViewModel("COMPTE DE DEPOT", "01234", "000123", "A", "1 520,34 \u20ac",
                100.0, 3000.0, "contract", null));
        Intent amount = shadowOf(app).getNextStartedActivity();

        assertEquals(SelectAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertTrue((amount.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(chooser.isFinishing());
    }
}
