package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.milerix.manager.conf.APConfManager;
import com.milerix.manager.conf.APLocalConfiguration;
import com.milerix.manager.conf.APOnlineConfiguration;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.APWSRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK, installed by its application base class, keeps the last configuration the server sent
 * and runs on it when the configuration call fails; requests then take its timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APConfigurationFallbackTest.SdkHostApplication.class)
public class APConfigurationFallbackTest {

    /** Host application of the SDK, as the app's own application class is. */
    public static class SdkHostApplication extends APApplication {
        @Override
        public APLocalConfiguration getMileRixConfiguration() {
            return new APLocalConfiguration("demo", "key", "secret");
        }
    }

    @Test
    public void lastReceivedConfigurationIsUsedWhenTheConfigurationCallFails() {
        // What APConfManager saves from a /sdk/configuration answer; the modules it names stay off.
        new Gson().fromJson("{\"app_name\":\"demo\",\"timeout\":30,\"components\":{\"interstitial\":"
                        + "{\"active\":true,\"auto\":false,\"delay\":5,\"display_limit\":3600}}}",
                APOnlineConfiguration.class).saveToSharedPref();
        APModuleManagerBase.Companion.setOnlineConfiguration(null);

        APConfManager.Companion.onGetConfFailed();

        APOnlineConfiguration configuration = APModuleManagerBase.Companion.getOnlineConfiguration();
        assertEquals("demo", configuration.getAppName());
        assertTrue(configuration.getComponents().getInterstitial().getActive());
        assertEquals(3600, configuration.getComponents().getInterstitial().getDisplayLimit());
        assertEquals(30000, new APWSRequest(APWSManager.HttpMethod.GET, "/sdk/texts", new com.milerix.manager.ws.OnAPWSCallListener() {}).getTimeout());
    }
}
