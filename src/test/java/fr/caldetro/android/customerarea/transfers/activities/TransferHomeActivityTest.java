/*
 * Checks the transfer hub and the scheduled transfers under mock data. The first test opens the
 * hub without logging in, finds the new-transfer label, clicks the button and reads the started
 * activity. The second builds the transfer list at a phone-size screen, waits for its rows and
 * checks that a row lies within the list's height. It then opens one transfer's detail from the
 * recorded intent and clicks its comment row.
 */
package fr.caldetro.android.customerarea.transfers.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.activities.transfers.TransferDeferredDetailsActivity;
import fr.caldetro.android.customerarea.activities.transfers.TransferListActivity;
import fr.caldetro.android.customerarea.transfers.activities.modification.motifs.DelayedTransferEditMotifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The transfer hub (drawer entry 1, lcl://virement) opens and its new-transfer button starts the transfer selection;
 * a scheduled deferred transfer's detail starts with no validate button and its comment opens the comment edition; at
 * phone size the scheduled transfers' list takes the screen's height above its add button.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferHomeActivityTest {

    @Test
    public void newTransferButtonOpensTheTransferSelection() {
        Application app = MockMode.on();

        TransferHomeActivity activity = Robolectric.buildActivity(TransferHomeActivity.class,
                TransferHomeActivity.createIntent(app)).setup().get();
        // Idling runs posted setup work so the button's text is in place before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.transfers_home_new_transfer)));
        activity.findViewById(R.id.activity_transfer_home_new_transfer_button).performClick();

        assertEquals(SelectTransferActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deferredTransferDetailEditsItsComment() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        TransferListActivity list = Robolectric.buildActivity(TransferListActivity.class, TransferListActivity.createIntent(app)).setup().get();
        View rows = list.findViewById(R.id.activity_transfers_list_recycler);
        // The rows arrive after setup, so the test polls for the 150,00 € row before reading any
        // position.
        waitUntil(() -> ScreenText.find(rows, "150,00 €") != null);
        View permanent = ScreenText.find(rows, "50,00 €");
        // The text's bottom within its parent, plus that parent's top within the list, gives its
        // bottom within the list. Staying at or under the list height means the 50,00 € row is
        // shown whole.
        assertTrue(permanent.getBottom() + ((View) permanent.getParent()).getTop() <= rows.getHeight());
        ScreenText.click(rows, "150,00 €");
        // The detail is built from what the list activity itself recorded when the 150,00 € row
        // was clicked.
        TransferDeferredDetailsActivity detail = Robolectric.buildActivity(TransferDeferredDetailsActivity.class,
                ScreenText.nextStartedActivity(list)).setup().get();
        // Waits until the detail's data has arrived, recognised by its comment text, before
        // checking the buttons.
        waitUntil(() -> shows(detail.getWindow().getDecorView(), "Epargne janvier"));
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(detail.findViewById(R.id.activity_transfer_scheduled_validate_button).isShown());

        detail.findViewById(R.id.activity_transfer_scheduled_motif).performClick();
        // The detail's own started intent is read, not the application's.
        assertEquals(DelayedTransferEditMotifActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
