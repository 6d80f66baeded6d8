/*
 * Checks the settings list in mock mode, clicks its profile entry, and captures the intent it
 * starts. It then builds the profile screen from that intent and calls its presenter's opt-in
 * state and opt-in singles directly, blocking on each.
 */
package fr.caldetro.android.customerarea.activities.settings;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.settings.profile.SettingsProfileActivity;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;

/**
 * The settings screen lists its entries, and the profile entry opens the profile screen, whose notification
 * switch opts the customer in through the engagement service (mock: not yet opted in, so no question is asked).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void profileEntryOpensProfileSettingsAndItsNotificationOptIn() {
        Application app = MockMode.on();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        // Runs the posts queued during setup, so the list rows exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.include_profiles_setting_connected_profile);
        assertNotNull(find(list, app.getString(R.string.settings_item_security)));
        // The click goes to the row holding the label, not to the text view, since the row carries
        // the listener.
        row(list, find(list, app.getString(R.string.settings_item_profile))).performClick();

        // Reading the next started intent removes it from the application's queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsProfileActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the profile screen gets the same extras the settings
        // passed.
        SettingsProfileActivity profile = Robolectric.buildActivity(SettingsProfileActivity.class, next).setup().get();
        // The 5 s timeout makes a mock that never answers fail with an error, instead of blocking
        // the test forever.
        assertTrue(profile.getPresenter().loadNotifOptStateSingle(false).timeout(5, TimeUnit.SECONDS).blockingGet().canOptInWithoutAsk());
        assertEquals(MileRixResponse.CODE_OK, profile.getPresenter().optInNotifSingle().timeout(5, TimeUnit.SECONDS).blockingGet().getCode());
    }
}
