/*
 * Builds a WSRequestManager from real collaborators and a debug-preferences configuration, and
 * checks which request objects it hands out. In mock mode, it returns the mock request classes,
 * whose counselor call answers from assets. After mock mode is switched off, invalidate() rebuilds
 * the services with the real classes.
 */
package fr.caldetro.android.customerarea.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSourceImpl;
import fr.caldetro.android.customerarea.core.network.api.mock.BaseApiMock;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequestMock;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.di.modules.WSModule;

import java.net.CookieManager;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WSRequestManagerTest {

    /**
     * One caches provider is shared by the manager and its session manager, so both work on the
     * same caches.
     */
    private WSRequestManager buildManager(Context context, WSConfiguration configuration) {
        CachesProvider cachesProvider = new CachesProvider(context);
        return new WSRequestManager(context,
                new WSModule().provideRetrofitBuilder(),
                new OkHttpClient.Builder(),
                new OkHttpClient.Builder(),
                configuration,
                cachesProvider,
                new WSSessionManager(new SessionTimeCache(), cachesProvider),
                new CookieManager(),
                new MileRixRemoteDataSourceImpl());
    }

    @Test
    public void mockModeHandsOutTheMocksThatAnswerFromAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fresh preferences start not mocked, so mock mode is set explicitly before the manager is
        // built.
        WSConfiguration configuration = new WSConfiguration(new DebugSharedPreferences(context), false);
        configuration.setMocked(true);
        WSRequestManager manager = buildManager(context, configuration);

        assertTrue(manager.getAccountRequestApollo() instanceof AccountRequestMock);
        assertTrue(manager.apiProviders.apiService instanceof BaseApiMock);
        // The mock call returns a Single whose result wraps the Retrofit response, and its body is
        // the array read from the asset. That asset holds 2 counselors.
        MessageCounselor[] counselors = manager.apiProviders.apiService.getCounselors(new HashMap<>())
                .blockingGet().response().body();
        assertEquals(2, counselors.length);

        // Leaving mock mode takes effect once the services are rebuilt.
        configuration.setMocked(false);
        // Changing the flag alone does not swap the services. They are rebuilt by invalidate().
        manager.invalidate();
        assertTrue(manager.getAccountRequestApollo() instanceof AccountRequestApollo);
        assertFalse(manager.apiProviders.apiService instanceof BaseApiMock);
    }
}
