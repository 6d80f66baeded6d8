package fr.caldetro.android.customerarea;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start (README: `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`): the launcher,
 * SplashScreenActivity, in the application LCLApplication, under Robolectric, with the app's own mock mode chosen in
 * its debug preferences. It follows the screens the app opens and saves what each shows in
 * target/screenshots/. Not a test: its name matches no surefire pattern.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = MockMode.on();

        // The phone permissions the splash asks for, granted as a user would.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);

        Intent intent = new Intent(app, SplashScreenActivity.class);
        for (int step = 0; intent != null && step < 6; step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = null;
            boolean accepted = false;
            // Waits for the screen's background requests; the first start's privacy notice is accepted.
            for (int i = 0; i < 40 && intent == null; i++) {
                Thread.sleep(200);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
                View accept = activity.findViewById(R.id.entry_privacy_content_accept);
                if (accept != null && accept.isShown() && !accepted) {
                    accepted = accept.performClick();
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
            save(activity, step + "-" + screen.getSimpleName());
            System.out.println("AppStart: " + screen.getName() + " shown");
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
