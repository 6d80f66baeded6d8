package fr.caldetro.android.customerarea.activities.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J35 (scheduled transfers): the list screen loads the scheduled transfers (mock mode) and fills
 * its list, not the error placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferListActivityTest {

    @Test
    public void showsTheScheduledTransfersLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        WSConfiguration configuration = new WSConfiguration(new DebugSharedPreferences(app), false);
        configuration.setMocked(true);
        configuration.saveWSConfigurationPreferences();

        TransferListActivity activity = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.activity_transfers_list_flipper);
        assertEquals(0, flipper.getDisplayedChild());
        RecyclerView list = activity.findViewById(R.id.activity_transfers_list_recycler);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
