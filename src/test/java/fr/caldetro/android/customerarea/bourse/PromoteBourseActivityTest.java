package fr.caldetro.android.customerarea.bourse;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.StockExchangeSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23: the stock exchange offer opens the stock exchange space, which tells a customer without access so. */
@RunWith(RobolectricTestRunner.class)
public class PromoteBourseActivityTest {

    @Test
    public void opensTheStockExchangeSpace() throws InterruptedException {
        Application app = MockMode.on();

        Activity offer = Robolectric.buildActivity(PromoteBourseActivity.class, PromoteBourseActivity.newIntent(app)).setup().get();
        offer.findViewById(R.id.promote_bourse_access_button).performClick();
        Intent space = shadowOf(app).getNextStartedActivity();
        assertEquals(StockExchangeSpaceActivity.class.getName(), space.getComponent().getClassName());

        Robolectric.buildActivity(StockExchangeSpaceActivity.class, space).setup();
        // The mock customer has no stock exchange access (bouchons/stock_exchange: no address).
        String message = app.getString(R.string.popup_no_stock_exchange_message);
        for (int i = 0; i < 40 && !showsDialog(message); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(showsDialog(message));
    }

    private static boolean showsDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && shows(dialog.getWindow().getDecorView(), message);
    }
}
