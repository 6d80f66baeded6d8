package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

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
 * J37: the beneficiaries screen loads the customer's IBANs (mock mode) and lists the two
 * beneficiaries by name, not the error page or the empty row.
 */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesListActivityTest {

    @Test
    public void showsTheBeneficiariesLoadedFromTheIbanList() throws InterruptedException {
        Application app = MockMode.on();

        BeneficiariesListActivity activity = Robolectric.buildActivity(BeneficiariesListActivity.class,
                BeneficiariesListActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.beneficiaries_list_view_flipper);
        for (int i = 0; i < 40 && flipper.getDisplayedChild() != 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, flipper.getDisplayedChild());
        RecyclerView list = activity.findViewById(R.id.beneficiaries_list_recycler);
        assertTrue(shows(list, "MARIE MARTIN"));
        assertTrue(shows(list, "PAUL DURAND"));
    }
}
