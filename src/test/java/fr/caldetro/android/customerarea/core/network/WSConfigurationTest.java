/*
 * Checks that the debug network settings survive a restart. On fresh preferences, a configuration
 * reads not mocked, production and pinning on. The choices are then changed and saved, and a
 * second configuration built on the same preferences must read them back.
 */
package fr.caldetro.android.customerarea.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.constants.RctType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WSConfigurationTest {

    @Test
    public void debugScreenChoiceIsReadBackAtTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();

        WSConfiguration firstStart = new WSConfiguration(new DebugSharedPreferences(context), false);
        // These are the defaults read from preferences that hold no saved choice.
        assertFalse(firstStart.isMocked());
        assertEquals(WSConfiguration.ENVIRONMENT_PROD, firstStart.getEnvironmentType());
        assertTrue(firstStart.isSSLPinningEnabled());

        // What the debug screen does when "mock" is picked, then saved on closing.
        firstStart.setMocked(true);
        firstStart.setEnvironmentType(WSConfiguration.ENVIRONMENT_TEST);
        // The RCT type is set by its position but read back as the enum value.
        firstStart.setRctType(RctType.getPosition(RctType.RCT3));
        firstStart.setSSLPinningEnabled(false);
        // Without this save, the next configuration would read the defaults again.
        firstStart.saveWSConfigurationPreferences();

        // This is a new instance over the same stored preferences, so it sees only what was saved.
        WSConfiguration nextStart = new WSConfiguration(new DebugSharedPreferences(context), false);
        assertTrue(nextStart.isMocked());
        assertEquals(WSConfiguration.ENVIRONMENT_TEST, nextStart.getEnvironmentType());
        assertEquals(RctType.RCT3, nextStart.getRctType());
        assertFalse(nextStart.isSSLPinningEnabled());
    }
}
