package fr.caldetro.android.customerarea.activities.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: after a login (connected profile set as the login does), the post-login warm-up opens the synthesis. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginActivityTest {

    @Test
    public void warmUpOpensTheSynthesis() throws InterruptedException {
        Application app = MockMode.on();
        Profile profile = new Profile();
        profile.setIdentifier("1000000000");
        profile.setContractNumber("0000000001");
        profile.setName("Jean Dupont");
        new ListProfilesPresenter().getUserSession().setCurrentProfile(profile, true);

        Robolectric.buildActivity(PostLoginActivity.class, PostLoginActivity.newIntent(app, "123456")).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull("the post-login opened no screen", next);
        assertEquals(SynthesisActivity.class.getName(), next.getComponent().getClassName());
    }
}
