package fr.caldetro.android.customerarea.app2app.activities;

import static fr.caldetro.android.customerarea.ScreenText.click;
import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.DialogFragment;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.app2app.models.App2AppContext;
import fr.caldetro.android.customerarea.app2app.models.TppRequest;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A provider's account-access (AISP) link is authorised and opens the app-to-app splash with the provider's request;
 * the consent's success screen returns to the provider with its state and the consent's code; opened without a link,
 * the screen shows its error with its one button, no blank second one. A payment (PISP) recap
 * shows the transfer's execution date; refusing it (refuse, then yes) returns to the provider with a refusal.
 */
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

        Robolectric.buildActivity(App2AppSuccessActivity.class, App2AppSuccessActivity.Companion.newIntent(app, request.getTppName(), "RSC",
                request.getRedirectUri(), App2AppContext.AISP)).setup().get().findViewById(R.id.ok).performClick();
        Uri back = nextStartedActivity(app).getData();
        assertEquals("STATE_PROD10", back.getQueryParameter("state"));
        assertEquals("DEMO-CODE-0001", back.getQueryParameter("code"));
        assertNull(back.getQueryParameter("error"));

        App2AppLinksActivity error = Robolectric.buildActivity(App2AppLinksActivity.class).setup().get();
        assertTrue(shows(error.getWindow().getDecorView(), app.getString(R.string.app_links_error_btn_label)));
        assertFalse(error.findViewById(R.id.wsError_placeholder_secondaryButton).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a common phone screen: the date lies below the account, beneficiary and amount
    public void pispRecapShowsTheExecutionDateAndItsRefusalReachesTheTpp() throws InterruptedException {
        Application app = MockMode.on();
        new EmptyPresenter().getWsRequestManager().getApp2AppRequest().pispEligibility("id", "code", "device", "metadata").blockingGet();
        TppRequest request = new TppRequest("CLIENT_ID", "TPP", "T1", "https://tpp-client.bank.example?state=S", App2AppContext.PISP);

        PispRecapTransferActivity recap = Robolectric.buildActivity(PispRecapTransferActivity.class,
                PispRecapTransferActivity.Companion.newInstance(app, false, "id", "code", "code", request)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(recap.getWindow().getDecorView(), "14 décembre 2026"));

        click(recap.getWindow().getDecorView(), app.getString(R.string.pisp_beneficiary_footer_refuse));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment drawer = (DialogFragment) recap.getSupportFragmentManager().findFragmentByTag("DRAWER_WARNING_QUIT");
        click(drawer.requireDialog().getWindow().getDecorView(), app.getString(R.string.yes));
        Uri back = nextStartedActivity(app).getData();
        assertEquals("STATE_PROD10", back.getQueryParameter("state"));
        assertEquals("access_denied", back.getQueryParameter("error"));
    }
}
