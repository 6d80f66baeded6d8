package fr.caldetro.android.customerarea.activities.vadd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J52: the e-signature space asks its proposals page in mock mode and opens it in its web view. */
@RunWith(RobolectricTestRunner.class)
public class VaddActivityTest {

    @Test
    public void loadsTheProposalsPage() throws InterruptedException {
        Application app = MockMode.on();

        VaddActivity activity = Robolectric.buildActivity(VaddActivity.class, VaddActivity.createIntent(app)).setup().get();
        WebView webView = activity.findViewById(R.id.vadd_webview);
        for (int i = 0; i < 40 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/outil/UWGM/EspaceSignatureService/espaceSignature"));
    }
}
