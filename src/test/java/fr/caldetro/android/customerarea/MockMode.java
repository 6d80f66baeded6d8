package fr.caldetro.android.customerarea;

import android.app.Application;

import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.api.mock.AggregationApiMock;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequestWSMock;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support: switches the app's own mock mode on through its debug preferences, as the start does,
 * on fresh Rx schedulers (they outlive each test's application, and a worker an earlier test left
 * blocked would hold this test's first background answer); the mocks' session state (enrolment, bank added)
 * starts anew, as with the app's start.
 */
public final class MockMode {

    private MockMode() {
    }

    public static Application on() {
        Schedulers.shutdown();
        Schedulers.start();
        Application app = RuntimeEnvironment.getApplication();
        WSConfiguration configuration = new WSConfiguration(new DebugSharedPreferences(app), false);
        configuration.setMocked(true);
        configuration.saveWSConfigurationPreferences();
        AggregationRequestWSMock.enrolled = false;
        AggregationApiMock.connectionAdded = false;
        return app;
    }
}
