package fr.caldetro.android.customerarea.activities.transfers;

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
 * J35 (scheduled transfers): the list screen loads the scheduled transfers (mock mode) and fills
 * its list, not the error placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferListActivityTest {

    @Test
    public void showsTheScheduledTransfersLoaded() throws InterruptedException {
        Application app = MockMode.on();

        TransferListActivity activity = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.activity_transfers_list_flipper);
        for (int i = 0; i < 40 && flipper.getDisplayedChild() != 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, flipper.getDisplayedChild());
        RecyclerView list = activity.findViewById(R.id.activity_transfers_list_recycler);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
