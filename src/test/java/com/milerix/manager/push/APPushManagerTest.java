package com.milerix.manager.push;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.milerix.APApplication;
import com.milerix.manager.conf.APLocalConfiguration;

import fr.caldetro.android.customerarea.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Engagement SDK: a push the host app leaves to the SDK is shown as the SDK's own notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APPushManagerTest.SdkHostApplication.class)
public class APPushManagerTest {

    /** Host application of the SDK that shows no push itself; without a secret the SDK sends no request. */
    public static class SdkHostApplication extends APApplication {
        @Override
        public APLocalConfiguration getMileRixConfiguration() {
            return new APLocalConfiguration("demo", "key", "");
        }
    }

    private static Intent pushWithPicture(int id) {
        return new Intent().putExtra("appush", "{\"id\":" + id + ",\"picture\":\"offer.png\","
                + "\"aps\":{\"alert\":{\"title\":\"Offer\",\"body\":\"Offer " + id + "\"}}}");
    }

    @Test
    public void twoPushesWithAPictureShowAsTwoNotifications() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        APPushManager.INSTANCE.processPush(context, pushWithPicture(11));
        APPushManager.INSTANCE.processPush(context, pushWithPicture(12));

        // The picture is fetched in the background; the notification is posted once it is done.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        ScreenText.waitUntil(() -> notifications.getNotification(11) != null && notifications.getNotification(12) != null);
        assertNotNull(notifications.getNotification(11));
        assertNotNull(notifications.getNotification(12));
    }
}
