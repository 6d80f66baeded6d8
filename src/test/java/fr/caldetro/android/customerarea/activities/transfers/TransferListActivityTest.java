package fr.caldetro.android.customerarea.activities.transfers;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J35 (scheduled transfers): the list screen loads the scheduled transfers (mock mode) and lists
 * the deferred one and the permanent one under their headers, each with its date.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferListActivityTest {

    @Test
    public void showsTheScheduledTransfersLoaded() throws InterruptedException {
        Application app = MockMode.on();

        TransferListActivity activity = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.activity_transfers_list_flipper);
        RecyclerView list = activity.findViewById(R.id.activity_transfers_list_recycler);
        for (int i = 0; i < 40 && list.getAdapter().getItemCount() != 4; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, flipper.getDisplayedChild());
        // Two headers and two rows; laid out here, whatever height the screen gives the list.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(shows(list, "15/01/2027"));
        assertTrue(shows(list, "05/01/2027"));
    }
}
