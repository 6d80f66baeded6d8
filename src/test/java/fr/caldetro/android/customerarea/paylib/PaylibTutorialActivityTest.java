package fr.caldetro.android.customerarea.paylib;

import static fr.caldetro.android.customerarea.ScreenText.click;
import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J40: from a new transfer, Paylib is activated (mock answer) and the screen hands back "activated" to go on to the contact. */
@RunWith(RobolectricTestRunner.class)
public class PaylibTutorialActivityTest {

    @Test
    public void activationFromTheTransferReturnsActivated() throws InterruptedException {
        Application app = MockMode.on();

        PaylibTutorialActivity activity = Robolectric.buildActivity(PaylibTutorialActivity.class,
                PaylibTutorialActivity.newIntentForPaylibTransfer(app, "FR7630002000010000123456A78", "+33612345678", 0))
                .setup().get();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.transfers_paylib_activate)));
        activity.findViewById(R.id.paylib_tutorial_button_activate_all).performClick();
        waitUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra(PaylibTutorialActivity.EXTRA_RESULT_ACTION, -1));
    }

    /** From the transfer options, Paylib is activated: its parameters, the tutorial, phone choice, account choice, back to the parameters. */
    @Test
    public void activationFromTheOptionsGoesThroughPhoneAndAccountToTheParameters() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        PaylibOptionsChoiceListActivity options = Robolectric.buildActivity(PaylibOptionsChoiceListActivity.class,
                PaylibOptionsChoiceListActivity.newIntent(app)).setup().get();
        click(options.getWindow().getDecorView(), app.getString(R.string.paylib_options_paylib_choice));
        for (int i = 0; i < 10; i++) {
            idle();
        }
        click(options.getWindow().getDecorView(), app.getString(R.string.item_paylib_parameters_activation));
        Intent next = nextStartedActivity(options);
        assertEquals(PaylibTutorialActivity.class.getName(), next.getComponent().getClassName());

        PaylibTutorialActivity tutorial = Robolectric.buildActivity(PaylibTutorialActivity.class, next).setup().get();
        tutorial.findViewById(R.id.paylib_tutorial_button_activate_all).performClick();
        next = nextStartedActivity(tutorial);
        assertEquals(PhoneNumberChoiceActivity.class.getName(), next.getComponent().getClassName());

        PhoneNumberChoiceActivity phones = Robolectric.buildActivity(PhoneNumberChoiceActivity.class, next).setup().get();
        View decor = phones.getWindow().getDecorView();
        assertTrue(waitUntil(() -> shows(decor, "06 12 34 56 78")));
        click(decor, "07 98 76 54 32");
        phones.findViewById(R.id.btn_validate).performClick();
        next = nextStartedActivity(phones);
        assertEquals(PaylibAccountChoiceActivity.class.getName(), next.getComponent().getClassName());

        PaylibAccountChoiceActivity accounts = Robolectric.buildActivity(PaylibAccountChoiceActivity.class, next).setup().get();
        RecyclerView list = accounts.findViewById(R.id.activity_paylib_account_choice_recyclerview);
        waitUntil(() -> list.getChildCount() != 0);
        assertTrue(shows(list, "00001 123514B"));
        list.getChildAt(0).performClick();
        next = nextStartedActivity(accounts);
        assertEquals(PaylibOptionsChoiceListActivity.class.getName(), next.getComponent().getClassName());

        PaylibOptionsChoiceListActivity parameters = Robolectric.buildActivity(PaylibOptionsChoiceListActivity.class, next).setup().get();
        for (int i = 0; i < 10; i++) {
            idle();
        }
        View shown = parameters.getWindow().getDecorView();
        assertTrue(shows(shown, "06 12 34 56 78"));
        assertTrue(shows(shown, "00001 123514B"));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }
}
