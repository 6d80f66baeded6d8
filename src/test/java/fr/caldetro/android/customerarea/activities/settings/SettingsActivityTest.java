package fr.caldetro.android.customerarea.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        Application app = mockedApp();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.createIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.include_profiles_setting_connected_profile);
        assertNotNull(find(list, app.getString(R.string.settings_item_security)));
        row(list, find(list, app.getString(R.string.settings_item_profile))).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Application mockedApp() {
        Application app = MockMode.on();
        return app;
    }

    /** The first view under root that holds a TextView showing text, walking down the tree. */
    private static View find(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of list) that holds view. */
    private static View row(View list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
