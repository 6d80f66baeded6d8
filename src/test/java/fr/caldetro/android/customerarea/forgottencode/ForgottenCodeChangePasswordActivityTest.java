/*
 * Builds the forgotten-code new-code screen from a QR code view model, under mock mode and a
 * logged-in session, and inspects its code entry. The tests check the six-circle header and the
 * alignment of a key's digit, the upper-cased first name shown for a request with no market, and
 * that the entry still works after being detached and reattached. The last test has
 * assertBaseFieldsFilled check the generated cloud card injector against two fresh presenters.
 */
package fr.caldetro.android.customerarea.forgottencode;

import static fr.caldetro.android.customerarea.InjectedFields.assertBaseFieldsFilled;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter_MembersInjector;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordKeyboardKeyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten code: after the QR code is recognised, the new-code screen opens on its six-digit code entry. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenCodeChangePasswordActivityTest {

    @Test
    public void newCodeScreenOpensOnSixCircles() {
        Application app = MockMode.on();
        LoginSession.logIn();

        // The view model's last argument is CLI here; the second test passes null in that place
        // and gets the name shown instead.
        ForgottenCodeChangePasswordActivity activity = Robolectric.buildActivity(ForgottenCodeChangePasswordActivity.class,
                ForgottenCodeChangePasswordActivity.Companion.createIntent(app,
                        new QrCodeForgottenCodeViewModel(1.0, "0", "12345678", "CLI"))).setup().get();

        ViewGroup circles = activity.findViewById(R.id.activity_forgottencode_fragment_fill_pwd_keyboard_view_first)
                .findViewById(R.id.view_password_header_cryptView);
        // The header holds one circle per digit, so a six-digit code gives six children.
        assertEquals(6, circles.getChildCount());
        // each digit lies on its key (the picture the keyboard listens on), not above it
        PasswordKeyboardKeyView key = activity.findViewById(R.id.view_password_keyboard_item_case_0);
        assertEquals(key.findViewById(R.id.view_password_keyboard_key_bg).getTop(), key.findViewById(R.id.view_password_keyboard_key_text).getTop());
    }

    @Test
    public void newCodeScreenShowsTheNameOfARequestWithoutMarket() {
        Application app = MockMode.on();
        LoginSession.logIn();
        // The last argument is null here, so the name shown comes from the first name set below.
        QrCodeForgottenCodeViewModel request = new QrCodeForgottenCodeViewModel(1.0, "0", "12345678", null);
        request.setTypePersonne("PP");
        request.setFirstName("Marie");

        ForgottenCodeChangePasswordActivity activity = Robolectric.buildActivity(ForgottenCodeChangePasswordActivity.class,
                ForgottenCodeChangePasswordActivity.Companion.createIntent(app, request)).setup().get();

        // The first name set as Marie must be shown upper-cased.
        assertEquals("MARIE", ((TextView) activity.findViewById(R.id.activity_forgottencode_username_first)).getText().toString());
    }

    /** The code entry taken off the screen, put back and set up again still takes a code typed on its keys. */
    @Test
    public void codeEntryPutBackTakesACodeAgain() {
        Application app = MockMode.on();
        LoginSession.logIn();
        ForgottenCodeChangePasswordActivity activity = Robolectric.buildActivity(ForgottenCodeChangePasswordActivity.class,
                ForgottenCodeChangePasswordActivity.Companion.createIntent(app,
                        new QrCodeForgottenCodeViewModel(1.0, "0", "12345678", "CLI"))).setup().get();
        PasswordInputView entry = activity.findViewById(R.id.activity_forgottencode_fragment_fill_pwd_keyboard_view_first);
        ViewGroup parent = (ViewGroup) entry.getParent();
        int index = parent.indexOfChild(entry);
        // Removing the entry and adding it back at the same index runs its detach and attach
        // callbacks, which is the path this test covers.
        parent.removeView(entry);
        parent.addView(entry, index);

        // A one-element array lets the lambda write the entered code back, because a lambda can
        // only capture effectively final locals.
        String[] code = {null};
        // The keyboard is set up again after the reattach, with a callback that receives the full
        // code once it is typed.
        entry.initKeyboard(password -> code[0] = password, true, true);
        PasswordKeyboardKeyView key = entry.findViewById(R.id.view_password_keyboard_item_case_0);
        for (int i = 0; i < 6; i++) {
            // Clicks go to the key's background view, the view the keyboard listens on.
            key.findViewById(R.id.view_password_keyboard_key_bg).performClick();
        }
        // Six presses of the same key must give that key's label six times; for example a key
        // labelled 3 gives 333333.
        assertEquals(key.getTextView().getText().toString().repeat(6), code[0]);
    }

    /** The cloud card presenters' injector fills the base presenter's twelve fields, the session manager and appointment delegate among them. */
    @Test
    public void cloudCardInjectorFillsEveryBaseField() {
        MockMode.on();
        ForgottenCodeChangePasswordPresenter made = new ForgottenCodeChangePasswordPresenter();
        // Each provider lambda reads the matching field of made when it is called, twelve in all,
        // so the injector is given the values that made already holds.
        assertBaseFieldsFilled(made, new ForgottenCodeChangePasswordPresenter(),
                CloudCardPresenter_MembersInjector.<ForgottenCodeChangePasswordContract.View>create(
                        () -> made.context, () -> made.wsRequestManager, () -> made.userSession, () -> made.accessRightManager,
                        () -> made.cmsResourceManager, () -> made.sharedPreferencesProvider, () -> made.cachesProvider,
                        () -> made.xitiManager, () -> made.wsSessionManager, () -> made.appointmentDelegate,
                        () -> made.cloudCardProvider, () -> made.cloudCardManager));
    }
}
