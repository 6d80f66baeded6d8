package fr.caldetro.android.customerarea.transfers.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J35: the transfer hub (drawer entry 1, lcl://virement) opens and its new-transfer button starts the transfer selection. */
@RunWith(RobolectricTestRunner.class)
public class TransferHomeActivityTest {

    @Test
    public void newTransferButtonOpensTheTransferSelection() {
        Application app = MockMode.on();

        TransferHomeActivity activity = Robolectric.buildActivity(TransferHomeActivity.class,
                TransferHomeActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.transfers_home_new_transfer)));
        activity.findViewById(R.id.activity_transfer_home_new_transfer_button).performClick();

        assertEquals(SelectTransferActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
