package fr.caldetro.android.customerarea.update.password;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.requests.graphqlauth.AuthenticationRequest;
import fr.caldetro.android.customerarea.update.password.navigation.UpdatePasswordKeypadFragment;
import fr.caldetro.simba.stepper.StepperView;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A company user types the current code, the new one and its confirmation on the keypad (mock), and the change is confirmed;
 *  a confirmation unlike the new code takes the user back to the new-code step to type it again. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void codeChangeIsConfirmed() throws InterruptedException {
        Application app = MockMode.on();

        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.Companion.newInstance(app, "PM")).setup().get();
        waitBackground();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.update_password_current_password_title)));
        // A key pressed shows the reset key, a navy key as the digits' (its white picture was on the light screen); it clears the code.
        activity.findViewById(R.id.keypad_btn_1).performClick();
        View reset = activity.findViewById(R.id.keypad_btn_reset);
        assertEquals(View.VISIBLE, reset.getVisibility());
        LayerDrawable resetKey = (LayerDrawable) reset.findViewById(R.id.keypad_btn_img).getBackground();
        assertEquals(app.getColor(R.color.simba_dark_blue), ((GradientDrawable) resetKey.getDrawable(0).getCurrent()).getColor().getDefaultColor());
        reset.performClick();
        for (String code : new String[] {"123456", "654321", "111111", "654321", "654321"}) {
            typeCode(activity, code);
            if (code.equals("111111")) {
                // The mismatch error's Ok goes back one step, to the new code.
                ScreenText.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.ok));
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(activity.isFinishing());
                assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.update_password_new_password_title)));
                StepperView stepper = activity.findViewById(R.id.activity_update_password_stepper_view);
                assertTrue(shows(stepper, "2/" + stepper.getMaxStep()));
            }
        }

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(UpdatePasswordValidationDisplay.DRAWER_VALIDATION.name()));
    }

    /** A change whose answer is lost is sent once, not again with the code the server may already have replaced. */
    @Test
    public void failedCodeChangeIsSentOnce() throws InterruptedException {
        Application app = MockMode.on();
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.Companion.newInstance(app, "PM")).setup().get();
        waitBackground();
        int[] sent = {0};
        WSRequestManager ws = activity.getPresenter().wsRequestManager;
        activity.getPresenter().wsRequestManager = new WSRequestManager(ws.context, ws.retrofitBuilder, ws.okHttpClientBuilder,
                ws.apolloOkHttpClientBuilder, ws.wsConfiguration, ws.cachesProvider, ws.wsSessionManager, ws.cookieManager,
                ws.mileRixRemoteDataSource) {
            @Override
            public AuthenticationRequest getAuthenticationRequestApollo() {
                return (AuthenticationRequest) Proxy.newProxyInstance(AuthenticationRequest.class.getClassLoader(),
                        new Class<?>[] {AuthenticationRequest.class}, (proxy, method, args) -> Single.defer(() -> {
                            sent[0]++;
                            return Single.error(new IOException("answer lost"));
                        }));
            }
        };
        for (String code : new String[] {"123456", "654321", "654321"}) {
            typeCode(activity, code);
        }

        assertEquals(1, sent[0]);
    }

    /** Types a code on the keypad the screen shows, then waits for the answers. */
    private static void typeCode(UpdatePasswordActivity activity, String code) throws InterruptedException {
        UpdatePasswordKeypadFragment keypad = (UpdatePasswordKeypadFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation).getChildFragmentManager().getPrimaryNavigationFragment();
        for (char key : code.toCharArray()) {
            keypad.onKeyClicked(key - '0');
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitBackground();
    }

    private static void waitBackground() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
