package fr.caldetro.android.customerarea.activities.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ViewFlipper;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J53: for a logged-in profile with the news right, the activity feed loads its list (not the error view). */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedActivityTest {

    @Test
    public void showsTheFeedOfTheLoggedInProfile() throws InterruptedException {
        Application app = MockMode.on();
        // What the login leaves: the connected profile and the contract's operation rights.
        NewsFeedsPresenter session = new NewsFeedsPresenter();
        Profile profile = new Profile();
        profile.setIdentifier("12345678901");
        profile.setContractNumber("0123456789");
        profile.setName("Martin");
        session.getUserSession().setCurrentProfile(profile, true);
        session.getAccessRightManager().setLoginRight(Collections.singletonList("ACTU"), null);

        NewsFeedActivity activity = Robolectric.buildActivity(NewsFeedActivity.class, NewsFeedActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.feed_list_flipperView);
        for (int i = 0; i < 40 && flipper.getDisplayedChild() == 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, flipper.getDisplayedChild());
    }
}
