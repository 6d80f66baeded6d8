package fr.caldetro.android.customerarea.activities.settings.oneclickbalance;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The one-click balance settings show the profile's favourite account and open its account chooser with it (a tap
 * on the shown number), which lists the accounts; the switch and the thresholds show their labels, and a tap on a shown
 * threshold opens the thresholds, whose fields are labelled.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOneClickActivityTest {

    @Test
    public void showsTheFavouriteAccountAndOpensTheAccountChooser() throws InterruptedException {
        Application app = MockMode.on();
        Profile profile = LoginSession.logIn(AccessRight.SYNTHESIS_ACCOUNTS_PART);
        profile.setOneClickFeatureEnabled(true);
        profile.setComfortThreshold(500.0);
        profile.setCriticalThreshold(100.0);
        profile.saveFavoriteAccount("456789", "00123", "A");

        SettingsOneClickActivity activity = Robolectric.buildActivity(SettingsOneClickActivity.class,
                SettingsOneClickActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "00123 456789A"));
        for (int label : new int[] {R.string.one_click_setting_enable, R.string.one_click_critical_threshold,
                R.string.one_click_comfort_threshold}) {
            assertTrue(shows(activity.getWindow().getDecorView(), app.getString(label)));
        }

        ScreenText.click(activity.getWindow().getDecorView(), "00123 456789A");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsOneClickAccountsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("00123456789A", next.getStringExtra(SettingsOneClickActivity.ACCOUNT_NUMBER_EXTRA));

        // The chooser lists the own bank's accounts: its header, then its one current account, once (not again as a saving).
        SettingsOneClickAccountsActivity chooser = Robolectric.buildActivity(SettingsOneClickAccountsActivity.class, next).setup().get();
        RecyclerView accounts = chooser.findViewById(R.id.activity_oneClick_accounts_recyclerView);
        waitUntil(() -> accounts.getAdapter().getItemCount() >= 2);
        assertEquals(2, accounts.getAdapter().getItemCount());

        ScreenText.click(activity.getWindow().getDecorView(), activity.mCriticalThreshold.getText());
        Intent thresholds = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsOneClickThresholdsActivity.class.getName(), thresholds.getComponent().getClassName());
        // its two fields say which threshold is the low one and which the high one
        SettingsOneClickThresholdsActivity fields =
                Robolectric.buildActivity(SettingsOneClickThresholdsActivity.class, thresholds).setup().get();
        assertEquals(app.getString(R.string.one_click_critical_threshold), ((TextView) fields.findViewById(
                R.id.settings_oneclick_thresholds_critical_textInputEditText)).getHint().toString());
        assertEquals(app.getString(R.string.one_click_comfort_threshold), ((TextView) fields.findViewById(
                R.id.settings_oneclick_thresholds_comfort_textInputEditText)).getHint().toString());
    }
}
