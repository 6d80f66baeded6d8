package fr.caldetro.android.customerarea.core.network.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.constants.RctType;

/**
 * Web service settings: target environment, acceptance platform (RCT), mock mode, mock server and
 * SSL pinning. The values start at the production defaults and are then overridden by what the
 * debug screen saved in the debug preferences ({@link DebugSharedPreferences}).
 *
 * <p>Environment types (index of the debug environment list, shifted by one after the "mock"
 * row): 0 mock server, 1 test, 2 pre-production, 3 production, 4 pilot.</p>
 */
public class WSConfiguration {

    public static final int ENVIRONMENT_MOCK_SERVER = 0;
    public static final int ENVIRONMENT_TEST = 1;
    public static final int ENVIRONMENT_PREPROD = 2;
    public static final int ENVIRONMENT_PROD = 3;
    public static final int ENVIRONMENT_PILOT = 4;

    @Nullable
    public final DebugSharedPreferences debugPreferences;
    public final boolean httpLoggingEnabled;

    private int environmentType = ENVIRONMENT_PROD;
    @NonNull
    private String rctType = RctType.DEFAULT;
    private boolean mocked = false;
    private boolean mockServer = false;
    private boolean sslPinningEnabled = true;

    public WSConfiguration(@Nullable DebugSharedPreferences debugPreferences, boolean httpLoggingEnabled) {
        this.debugPreferences = debugPreferences;
        this.httpLoggingEnabled = httpLoggingEnabled;
        if (debugPreferences != null) {
            debugPreferences.fillWsConfiguration(this);
        }
    }

    /**
     * Writes the current settings back to the debug preferences, so that the next start reads them.
     */
    public void saveWSConfigurationPreferences() {
        if (debugPreferences != null) {
            debugPreferences.saveWsConfiguration(this);
        }
    }

    public int getEnvironmentType() {
        return environmentType;
    }

    public void setEnvironmentType(int environmentType) {
        this.environmentType = environmentType;
    }

    @NonNull
    public String getRctType() {
        return rctType;
    }

    /**
     * @param position position in {@link RctType#getRctDisplayList()}
     */
    public void setRctType(int position) {
        this.rctType = RctType.fromPosition(position);
    }

    /**
     * True when every request is answered by the app's own mocks (JSON files under assets).
     */
    public boolean isMocked() {
        return mocked;
    }

    public void setMocked(boolean mocked) {
        this.mocked = mocked;
    }

    public boolean isMockServer() {
        return mockServer;
    }

    public void setMockServer(boolean mockServer) {
        this.mockServer = mockServer;
    }

    public boolean isSSLPinningEnabled() {
        return sslPinningEnabled;
    }

    public void setSSLPinningEnabled(boolean sslPinningEnabled) {
        this.sslPinningEnabled = sslPinningEnabled;
    }

    public boolean isHttpLoggingEnabled() {
        return httpLoggingEnabled;
    }
}
