package fr.caldetro.android.customerarea.app2app.activities;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.app2app.models.App2AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J05 rules: what a provider's link must carry, and the error page of a link the bank refuses. */
@RunWith(RobolectricTestRunner.class)
public class App2AppLinkRulesTest {

    @Test
    public void redirectWithoutProviderReturnAddressIsAnErrorNamingTheProvider() {
        Application app = MockMode.on();
        Uri redirect = Uri.parse("https://psu.bank.example/retail/authentication/init?cid=C1&tpp_name=Agreg&tpp_id=T1&state=S");

        App2AppSplashScreenActivity.OptionalIntent result = App2AppSplashScreenActivity.Companion.newIntent(app, redirect, App2AppContext.AISP);

        assertTrue(result.isError());
        assertNull(result.getValue());
        assertEquals(app.getString(R.string.app2app_auth_link_error_tpp, "Agreg"), result.getErrorMessage());
    }

    @Test
    public void linkWithUnknownScopeShowsTheErrorPageAndOpensNothing() throws InterruptedException {
        Application app = MockMode.on();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/app2app/authorize?scope=cbpii"));

        Activity activity = Robolectric.buildActivity(App2AppLinksActivity.class, link).setup().get();
        String title = app.getString(R.string.loading_error_ws_title);
        for (int i = 0; i < 40 && !shows(activity.getWindow().getDecorView(), title); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertTrue(shows(activity.getWindow().getDecorView(), title));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
