/*
 * Drives the profile flow end to end in mock mode. A profile is stored, the list screen is built
 * and polled until it shows that profile, and the profile row is tapped. The intent Robolectric
 * records for that tap is used to build the code-only login screen, where six key presses must
 * start the post-login screen. Each screen is built from the intent the previous one started, so
 * the steps must run in this order.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.ListProfileItemView;
import fr.caldetro.android.customerarea.authentication.activities.LoginRegisteredProfileActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;

import fr.caldetro.simba.keypad.KeypadButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A profile memorised after a login is listed; a tap on it opens its code-only login, whose six digits log in. */
@RunWith(RobolectricTestRunner.class)
public class ListProfilesActivityTest {

    @Test
    public void storedProfileOpensItsLogin() throws InterruptedException {
        Application app = MockMode.on();
        // As the login then the memorise offer do: the login's answer fills the profile, which is persisted.
        Profile profile = LoginSession.storeProfile(app);

        ListProfilesActivity activity = Robolectric.buildActivity(ListProfilesActivity.class,
                ListProfilesActivity.createIntent(app, true)).setup().get();
        ViewGroup pager = activity.findViewById(R.id.entry_list_profiles_pager);
        // The list fills in asynchronously, so the decor view is polled for the profile's name
        // before the pager's children are looked at.
        assertTrue(waitUntil(() -> shows(activity.getWindow().getDecorView(), profile.getName())));
        // Only pager children that are ListProfileItemView are clicked; other children are
        // skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ListProfileItemView) {
                pager.getChildAt(i).performClick();
            }
        }
        // Idling the main looper runs any work posted by the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a tap on the profile opened no screen", next);
        assertEquals(LoginRegisteredProfileActivity.class.getName(), next.getComponent().getClassName());

        LoginRegisteredProfileActivity login = Robolectric.buildActivity(LoginRegisteredProfileActivity.class, next).setup().get();
        View firstKey = login.findViewById(R.id.keypad_btn_0);
        // The presses are made only once keypad_btn_0 has a value. The wait's result is not
        // asserted, so a timeout shows up only as a failure further down.
        waitUntil(() -> ((KeypadButtonView) firstKey).getValue() != null);
        // The same button is pressed six times, so the code entered repeats whatever value the
        // keypad gave that button.
        for (int i = 0; i < 6; i++) {
            firstKey.performClick();
        }
        // Unlike the earlier direct read, this call sleeps and idles the looper while it waits,
        // because the code login starts the next screen only after background answers arrive.
        next = nextStartedActivity(app);
        assertNotNull("the code login opened no screen", next);
        assertEquals(PostLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
