/*
 * Drives the forgotten-code recovery under mock mode, starting from the market choice screen. The
 * first test picks the company market, fills the SIREN, company name, client id and postcode,
 * validates, chooses the mobile and expects the success dialog; it also checks the text padding of
 * a filled field and the civility colour on the personal form. The second test checks that back
 * from the phone step returns to the company form. The third feeds the presenter a no-internet
 * error and expects the network error dialog. Asynchronous mock answers are waited for by a helper
 * that sleeps and drains the main looper.
 */
package fr.caldetro.android.customerarea.forgotten.password.mail;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.RecoverPasswordActivity;
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A company customer who forgot the personal code picks the market, fills the form and has a new code sent to the mobile (mock). */
@RunWith(RobolectricTestRunner.class)
public class ChooseMarketActivityTest {

    @Test
    public void companyGetsANewCodeOnTheMobile() throws InterruptedException {
        Application app = MockMode.on();
        Activity market = Robolectric.buildActivity(ChooseMarketActivity.class, ChooseMarketActivity.Companion.newIntent(app)).setup().get();
        market.findViewById(R.id.tv_selection_status_pro_pm).performClick();
        // The market screen only starts the next activity; the test builds RecoverPasswordActivity
        // itself from that intent, so the market choice carried in its extras is kept.
        Intent next = shadowOf(app).getNextStartedActivity();

        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class, next).setup().get();
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_siren)).setText("123456789");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_company_name)).setText("Exemple SA");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_client_id)).setText("1234567890");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_zip_code)).setText("75001");
        // the field keeps room above its typed text for the risen hint (the filled box's padding), so they don't overlap
        EditText siren = recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_siren);
        assertTrue(siren.getPaddingTop() > siren.getPaddingBottom());
        // performClick returns true only when a click listener ran, so this also checks that the
        // validate button is wired.
        assertTrue(recover.findViewById(R.id.include_recover_password_form_pro_validate_button).performClick());
        // Validation and the mobile choice each wait for their mock answer before the next view is
        // used.
        waitBackground();
        recover.findViewById(R.id.include_confirm_phone_item_mobilePhone).performClick();
        waitBackground();

        // ShadowDialog.getLatestDialog returns the most recent dialog, so any dialog shown after
        // the success one would make this check fail.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_ask_new_code_success_mobile)));
        // a personal customer's form: the civility not chosen still reads on the light screen (it was near-white)
        market.findViewById(R.id.tv_selection_status_part).performClick();
        Activity part = Robolectric.buildActivity(RecoverPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView mister = part.findViewById(R.id.include_recover_password_form_part_man).findViewById(R.id.civility_title);
        // Relative luminance runs from 0.0 for black to 1.0 for white, so any text colour below
        // 0.3 is dark enough and a near-white colour fails.
        assertTrue(Color.luminance(mister.getCurrentTextColor()) < 0.3f);
    }

    @Test
    public void companyGoesBackFromThePhoneStepToTheCompanyForm() throws InterruptedException {
        Application app = MockMode.on();
        Activity market = Robolectric.buildActivity(ChooseMarketActivity.class, ChooseMarketActivity.Companion.newIntent(app)).setup().get();
        market.findViewById(R.id.tv_selection_status_pro_pm).performClick();
        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_siren)).setText("123456789");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_company_name)).setText("Exemple SA");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_client_id)).setText("1234567890");
        ((EditText) recover.findViewById(R.id.include_recover_password_form_pro_textInputEditText_zip_code)).setText("75001");
        recover.findViewById(R.id.include_recover_password_form_pro_validate_button).performClick();
        waitBackground();
        // steps: 0 the personal form, 1 the company form, 2 the phone choice
        assertEquals(2, recover.mFlipperView.getDisplayedChild());

        // Back from the phone choice goes to the previous flipper child rather than out of the
        // activity.
        recover.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, recover.mFlipperView.getDisplayedChild());
    }

    @Test
    public void companyWhosePhoneLookupFailsOfflineIsToldSo() {
        Application app = MockMode.on();
        // The recovery activity is built directly from newInstance, without the market screen, for
        // the case with true as its flag.
        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class,
                RecoverPasswordActivity.newInstance(app, true)).setup().get();

        // The presenter's error handler for the phone lookup is called directly with a
        // NoInternetConnectionException, so no request is made.
        recover.getPresenter().onLoadClientPhonesError(recover, new NoInternetConnectionException());
        // Idling lets any UI work posted by the handler run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.loading_error_network_title)));
    }

    /**
     * Waits about two seconds in all, as twenty rounds of a 100 ms sleep, each followed by
     * draining the main looper, so results that background work posts back to the main thread get
     * handled. There is no early exit, and an answer slower than this is not waited for.
     */
    private static void waitBackground() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
