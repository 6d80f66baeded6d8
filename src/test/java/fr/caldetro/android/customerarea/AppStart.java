package fr.caldetro.android.customerarea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        Application app = RuntimeEnvironment.getApplication();
        WSConfiguration configuration = new WSConfiguration(new DebugSharedPreferences(app), false);
        configuration.setMocked(true);
        configuration.saveWSConfigurationPreferences();

        Intent intent = new Intent(app, SplashScreenActivity.class);
        for (int step = 0; intent != null && step < 6; step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, step + "-" + screen.getSimpleName());
            System.out.println("AppStart: " + screen.getName() + " shown");
            intent = shadowOf(app).getNextStartedActivity();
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
