package fr.caldetro.android.customerarea.alerting.ui;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel;
import fr.caldetro.simba.edittext.EditTextView;

/**
 * My alerts opens on the account list, filled from the alert preferences service (mock), and
 * its notification banner opts in; an inactive alert's form starts with confirm disabled and names its two channels; an alert saved with its notification ticked offers the opt-in, and
 * "yes" sends it and leaves the form; back from an account's alerts shows the account list again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAlertsActivityTest {

    @Test
    public void accountListShowsAlertPreferences() throws InterruptedException {
        Application app = MockMode.on();

        MyAlertsActivity activity = Robolectric.buildActivity(MyAlertsActivity.class, MyAlertsActivity.newIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewFlipper flipper = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.view_flipper);
        // child 2 is the content; 0 loading, 1 error
        waitUntil(() -> flipper.getDisplayedChild() != 0);
        assertEquals(2, flipper.getDisplayedChild());

        // The mock association answers not opted in: the banner is offered, and a tap opts in and hides it.
        View banner = activity.findViewById(R.id.my_alerts_fragment_navigation).findViewById(R.id.my_alerts_alert_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        waitUntil(() -> banner.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, banner.getVisibility());

        View host = activity.findViewById(R.id.my_alerts_fragment_navigation);
        click(host, "Compte de dépôts");
        click(host, "Solde supérieur à");
        waitUntil(() -> host.findViewById(R.id.confirm_alert_btn) != null);
        assertFalse(host.findViewById(R.id.confirm_alert_btn).isEnabled());
        // the two channels' boxes say which is which
        assertTrue(ScreenText.shows(host, app.getString(R.string.alert_by_notification)));
        assertTrue(ScreenText.shows(host, app.getString(R.string.alert_by_email)));
        NavController nav = activity.getNavController();
        nav.popBackStack();
        click(host, "Solde inférieur à 100 €");
        waitUntil(() -> host.findViewById(R.id.alert_edit_text) != null);
        // the amount field says what it takes
        assertEquals(app.getString(R.string.transfers_details_amount_title),
                ((EditTextView) host.findViewById(R.id.alert_edit_text)).getTextInput().getHint().toString());
        ((EditTextView) host.findViewById(R.id.alert_edit_text)).getTextInput().setText("150");
        host.findViewById(R.id.confirm_alert_btn).performClick();
        String yes = app.getString(R.string.alerting_my_alerts_setting_drawer_notification_positive_button);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
        ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes).performClick();
        waitUntil(() -> nav.getCurrentDestination().getId() != R.id.settingAlertsFragment);
        // only the opt-in's success (MyAlertsActivity.handleOptInState) leaves the form after "yes"
        assertEquals(R.id.accountAlertsFragment, nav.getCurrentDestination().getId());

        // back (the toolbar's goes through the dispatcher) leaves an account's alerts for the account list
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(R.id.accountListFragment, nav.getCurrentDestination().getId());
    }

    /** Each "yes" to the opt-in offered after saving an alert leaves only the form, the second time too. */
    @Test
    public void aSecondOptInLeavesOnlyTheForm() throws InterruptedException {
        Application app = MockMode.on();
        MyAlertsActivity activity = Robolectric.buildActivity(MyAlertsActivity.class, MyAlertsActivity.newIntent(app)).setup().get();
        View host = activity.findViewById(R.id.my_alerts_fragment_navigation);
        NavController nav = activity.getNavController();
        String yes = app.getString(R.string.alerting_my_alerts_setting_drawer_notification_positive_button);
        click(host, "Compte de dépôts");
        for (int i = 0; i < 2; i++) {
            click(host, "Solde inférieur à 100 €");
            waitUntil(() -> host.findViewById(R.id.alert_edit_text) != null);
            ((EditTextView) host.findViewById(R.id.alert_edit_text)).getTextInput().setText("150");
            host.findViewById(R.id.confirm_alert_btn).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
            ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes).performClick();
            waitUntil(() -> nav.getCurrentDestination().getId() != R.id.settingAlertsFragment);
            idle();
            assertEquals(R.id.accountAlertsFragment, nav.getCurrentDestination().getId());
        }
    }

    /** An account the service sends without its count of active alerts shows none active. */
    @Test
    public void anAccountWithoutItsAlertCountShowsNoneActive() {
        AccountAlertPreferencesModel account = new AccountAlertPreferencesModel("1", "Compte de dépôts", "100", "EUR", null, null);
        assertEquals("0 activée", account.displayAlertsCount());
    }

    /** Clicks the row of the shown list that holds text, once the list shows it. */
    private static void click(View host, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 40 && found == null; i++) {
            idle();
            RecyclerView list = host.findViewById(R.id.account_alerts_recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 320, 2000);
            found = ScreenText.find(list, text);
        }
        ScreenText.row(host.findViewById(R.id.account_alerts_recycler_view), found).performClick();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
