/*
 * Builds the e-signature activity in mock mode twice. The first run waits for the web view's first
 * load and checks the path it asked for. The second run calls the download listener directly and
 * counts the requests handed to the system download manager.
 */
package fr.caldetro.android.customerarea.activities.vadd;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The e-signature space asks its proposals page in mock mode and opens it in its web view. */
@RunWith(RobolectricTestRunner.class)
public class VaddActivityTest {

    @Test
    public void loadsTheProposalsPage() throws InterruptedException {
        Application app = MockMode.on();

        VaddActivity activity = Robolectric.buildActivity(VaddActivity.class, VaddActivity.createIntent(app)).setup().get();
        WebView webView = activity.findViewById(R.id.vadd_webview);
        // The URL is not recorded by the end of setup, so the test polls the web view's shadow
        // until one appears instead of asserting at once.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);

        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/outil/UWGM/EspaceSignatureService/espaceSignature"));
    }

    @Test
    public void downloadsAFileWhoseAddressHasNoPath() {
        Application app = MockMode.on();
        VaddActivity activity = Robolectric.buildActivity(VaddActivity.class, VaddActivity.createIntent(app)).setup().get();

        // The address has an empty path and only a query, and both the user-agent and
        // content-disposition arguments are empty, yet exactly one download request must still be
        // built from it.
        shadowOf(activity.mWebView).getDownloadListener().onDownloadStart("https://www.example.com/?document=3", "", "", "application/pdf", 0);

        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
