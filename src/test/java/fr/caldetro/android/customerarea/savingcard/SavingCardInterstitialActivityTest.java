package fr.caldetro.android.customerarea.savingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J46: the round-up savings interstitial's activate button opens the settings screen of the card. */
@RunWith(RobolectricTestRunner.class)
public class SavingCardInterstitialActivityTest {

    @Test
    public void activateOpensSettings() {
        Application app = MockMode.on();

        Intent intent = SavingCardInterstitialActivity.newIntent(app, new CardDetailViewModel(),
                Collections.emptyList(), Collections.emptyList(), 1);
        SavingCardInterstitialActivity activity = Robolectric.buildActivity(SavingCardInterstitialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SavingCardSettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
