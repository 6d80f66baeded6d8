package fr.caldetro.android.customerarea.soscards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: the SOS card screen, opened as from the drawer (no card given), shows the card help screen. */
@RunWith(RobolectricTestRunner.class)
public class SOSCardsActivityTest {

    @Test
    public void drawerEntryShowsCardHelpScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WSConfiguration c = new WSConfiguration(new DebugSharedPreferences(app), false);
        c.setMocked(true);
        c.saveWSConfigurationPreferences();

        SOSCardsActivity activity = Robolectric.buildActivity(SOSCardsActivity.class, SOSCardsActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.sos_cards_container);
        assertTrue("shown: " + shown, shown instanceof SOSCardFragment);
    }
}
