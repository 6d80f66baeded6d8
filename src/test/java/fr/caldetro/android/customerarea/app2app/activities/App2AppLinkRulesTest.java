/*
 * Asks the splash screen's companion to build its intent from a provider redirect, then checks the
 * error, the empty value and the message of the optional result.
 */
package fr.caldetro.android.customerarea.app2app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.app2app.models.App2AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: what a provider's link must carry. */
@RunWith(RobolectricTestRunner.class)
public class App2AppLinkRulesTest {

    @Test
    public void redirectWithoutProviderReturnAddressIsAnErrorNamingTheProvider() {
        Application app = MockMode.on();
        // The link carries a client id, the provider's name and id, and a state, but no return
        // address, so no intent is built and the message is formatted with the tpp_name value.
        Uri redirect = Uri.parse("https://psu.bank.example/retail/authentication/init?cid=C1&tpp_name=Agreg&tpp_id=T1&state=S");

        App2AppSplashScreenActivity.OptionalIntent result = App2AppSplashScreenActivity.Companion.newIntent(app, redirect, App2AppContext.AISP);

        assertTrue(result.isError());
        assertNull(result.getValue());
        assertEquals(app.getString(R.string.app2app_auth_link_error_tpp, "Agreg"), result.getErrorMessage());
    }
}
