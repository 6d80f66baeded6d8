package fr.caldetro.android.customerarea.instantloan.subscription;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: the instant-loan subscription lists the eligible accounts; choosing one goes on to the amount. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAccountActivityTest {

    @Test
    public void listsTheEligibleAccountsAndGoesOnToTheAmount() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Activity activity = Robolectric.buildActivity(ChooseAccountActivity.class, ChooseAccountActivity.newIntent(app)).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "COMPTE JOINT"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(shows(screen, "COMPTE DE DEPOT"));

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectAmountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
