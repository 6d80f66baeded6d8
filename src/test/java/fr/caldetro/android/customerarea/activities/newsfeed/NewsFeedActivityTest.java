package fr.caldetro.android.customerarea.activities.newsfeed;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.presentations.presenters.drawer.DrawerPresenter;
import fr.caldetro.simba.widget.NotifView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** For a logged-in profile with the news right, the activity feed loads its list (not the error view), the opinion promo's texts in its tapped container; an error answered while it is paused shows once it is back. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedActivityTest {

    @Test
    public void showsTheFeedOfTheLoggedInProfile() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.ACCESS_NEW_FEED);
        // The opinion promo the synthesis adds to the feed.
        new DrawerPresenter().newsFeedManager.getNewsLocalBuilder().addOpinionMessage().blockingAwait();

        NewsFeedActivity activity = Robolectric.buildActivity(NewsFeedActivity.class, NewsFeedActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.feed_list_flipperView);
        // Flipper children: 0 the list, 1 the error view, 2 the loading animation.
        waitUntil(() -> flipper.getDisplayedChild() != 2);

        assertEquals(0, flipper.getDisplayedChild());
        // A notification row is the NotifView alone: no blank views of the unused standard holder on top of it.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        boolean notif = false;
        boolean promo = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            notif |= row instanceof NotifView;
            // The item's text is dark on the light row, not the UI kit's white.
            assertNotEquals(Color.WHITE, ((TextView) row.findViewById(R.id.notif_description)).getCurrentTextColor());
            assertNull(row.findViewById(R.id.news_standard_container));
            // the promo's texts sit in the container the code taps
            View tapped = row.findViewById(R.id.news_promo_container_layout);
            promo |= tapped != null && tapped.findViewById(R.id.news_promo_title_textView).isShown();
        }
        assertTrue(notif && promo);
    }

    @Test
    public void anErrorAnsweredWhilePausedShowsOnResume() {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.ACCESS_NEW_FEED);
        ActivityController<NewsFeedActivity> controller = Robolectric.buildActivity(NewsFeedActivity.class, NewsFeedActivity.createIntent(app)).setup();

        controller.pause();
        controller.get().displayNewsFeedError();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shows(controller.get().getWindow().getDecorView(), app.getString(R.string.alerting_news_feed_empty_error_msg)));
    }
}
