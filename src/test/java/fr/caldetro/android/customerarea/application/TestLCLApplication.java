package fr.caldetro.android.customerarea.application;

/**
 * Host setup, not app code: Robolectric runs every test and the start (AppStart) in this subclass of
 * the manifest's application (its "Test" + class-name rule). The JVM has no AndroidKeyStore, which the
 * device gives the app's encrypted preferences: its stand-in is installed before the app starts.
 */
public class TestLCLApplication extends LCLApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
