package fr.caldetro.android.customerarea.activities.settings;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.settings.profile.SettingsProfileActivity;

/** J57: the settings screen lists its entries, and the profile entry opens the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void profileEntryOpensProfileSettings() {
        Application app = MockMode.on();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.include_profiles_setting_connected_profile);
        assertNotNull(find(list, app.getString(R.string.settings_item_security)));
        row(list, find(list, app.getString(R.string.settings_item_profile))).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
