package fr.caldetro.android.customerarea.fragments.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug sheet's environment choice "mocked", kept when the sheet closes, switches the app's mock mode on;
 * logged out, the sheet shows the environment choice and its named switches, not the logged-in panel's rows; a Talratia
 * result that arrives once the sheet is closed is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest {

    @Test
    public void mockedChoiceIsSavedWhenTheSheetCloses() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(new WSConfiguration(new DebugSharedPreferences(app), false).isMocked());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        DebugFragment sheet = DebugFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner environments = sheet.requireView().findViewById(R.id.fragment_debug_spinner_ws);
        assertTrue(environments.isShown());
        assertFalse(sheet.requireView().findViewById(R.id.fragment_debug_clear_cache_text).isShown());
        assertTrue(ScreenText.shows(sheet.requireView(), "SSL pinning"));
        assertTrue(ScreenText.shows(sheet.requireView(), "Delegate contract"));
        environments.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.dismissNow();

        assertTrue(new WSConfiguration(new DebugSharedPreferences(app), false).isMocked());
    }

    /** A Talratia generation that ends after the sheet was closed is dropped instead of crashing the app. */
    @Test
    public void talratiaResultAfterTheSheetClosedIsDropped() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugFragment sheet = DebugFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.dismissNow();

        sheet.debugTalratiaOnSuccess(812, new Pair<>("metadata", ""));
        sheet.debugTalratiaOnError(812, new IllegalStateException("No Talratia session"));
    }
}
