package fr.caldetro.android.customerarea.activities.authentication;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a login (the session the login leaves), the post-login warm-up opens the synthesis. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginActivityTest {

    @Test
    public void warmUpOpensTheSynthesis() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Robolectric.buildActivity(PostLoginActivity.class, PostLoginActivity.newIntent(app, "123456")).setup();
        Intent next = nextStartedActivity(app);

        assertNotNull("the post-login opened no screen", next);
        assertEquals(SynthesisActivity.class.getName(), next.getComponent().getClassName());
    }
}
