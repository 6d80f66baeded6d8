package fr.caldetro.android.customerarea.activities.newsfeed;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ViewFlipper;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;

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
        LoginSession.logIn(AccessRight.ACCESS_NEW_FEED);

        NewsFeedActivity activity = Robolectric.buildActivity(NewsFeedActivity.class, NewsFeedActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.feed_list_flipperView);
        // Flipper children: 0 the list, 1 the error view, 2 the loading animation.
        waitUntil(() -> flipper.getDisplayedChild() != 2);

        assertEquals(0, flipper.getDisplayedChild());
    }
}
