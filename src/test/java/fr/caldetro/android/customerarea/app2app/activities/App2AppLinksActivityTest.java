package fr.caldetro.android.customerarea.app2app.activities;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.app2app.models.App2AppContext;
import fr.caldetro.android.customerarea.app2app.models.TppRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J05: a provider's account-access (AISP) link is authorised and opens the app-to-app splash with the provider's request. */
@RunWith(RobolectricTestRunner.class)
public class App2AppLinksActivityTest {

    @Test
    public void aispLinkOpensTheApp2AppSplash() throws InterruptedException {
        Application app = MockMode.on();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/app2app/authorize?scope=aisp&cid=CLIENT_ID"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The link reaches this screen through the manifest's app link filter.
        assertEquals(App2AppLinksActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Robolectric.buildActivity(App2AppLinksActivity.class, link).setup();
        Intent next = nextStartedActivity(app);

        assertNotNull("the link opened no screen", next);
        assertEquals(App2AppSplashScreenActivity.class.getName(), next.getComponent().getClassName());
        TppRequest request = IntentCompat.getParcelableExtra(next, "EXTRA_TPP_REQUEST", TppRequest.class);
        assertEquals(App2AppContext.AISP, request.getContext());
    }
}
