/*
 * Three checks on the home-screen widget's data. The first binds a widget id to WidgetProvider and
 * checks that updateAppWidget redraws it with the no-profile title. The second, in mock mode with
 * a logged-in profile given a one-click token and validation path, runs the one-click balance
 * request directly and reads its displayable balance. The third checks that an empty
 * OneClickContent gives no amount. Only the last two switch mock mode on.
 */
package fr.caldetro.android.customerarea.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickContent;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

/** A placed widget is redrawn by updateAppWidget; with no one-click profile saved it invites to set one up, with one the one-click answer gives the balance it shows. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

    @Test
    public void updateRedrawsPlacedWidget() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow manager only draws widgets whose id is bound to a provider, so id 7 is tied
        // to WidgetProvider's component before the update.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));

        WidgetProvider.updateAppWidget(app);
        // Idling the main looper runs whatever the update posted, so the views read below are the
        // redrawn ones.
        shadowOf(Looper.getMainLooper()).idle();

        // No login runs in this test, so no profile with a one-click token exists and the title is
        // the set-up invitation.
        TextView title = widgets.getViewFor(7).findViewById(R.id.widget_title);
        assertEquals(app.getString(R.string.strongauth_widget_no_profile), title.getText().toString());
    }

    @Test
    public void oneClickAnswerGivesTheBalanceTheWidgetShows() {
        MockMode.on();
        Profile profile = LoginSession.logIn();
        // The request below is built from this profile, so both its token and its validation path
        // must be set first.
        profile.setOneClickToken("demo-one-click-token-0001");
        profile.setOneClickValidateUrlWs("oneclick/validate");

        // The request WidgetService makes; the shadow widget manager does not record its update by provider.
        OneClickBalanceValidateResponse answer = new EmptyPresenter().getWsRequestManager().getOneClickBalanceRequest()
                .getValidateOneClickBalance(profile).blockingGet();
        // The expected text uses a space between thousands and a comma before the cents.
        assertEquals("1 523,45 €", answer.getContent().getDisplayableSolde());
    }

    @Test
    public void oneClickAnswerWithoutBalanceShowsNoAmount() {
        // A content with no balance gives null, not an empty or zero amount.
        assertNull(new OneClickContent().getDisplayableSolde());
    }
}
