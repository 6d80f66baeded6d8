package fr.caldetro.android.customerarea.digiconso;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** lcl://digiconso lists the eligible accounts; choosing one opens the simulation web view with its token. */
@RunWith(RobolectricTestRunner.class)
public class ChooserConsoCreditActivityTest {

    @Test
    public void listsTheEligibleAccountsAndOpensTheSimulation() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.DIGICONSO);

        Activity activity = Robolectric.buildActivity(ChooserConsoCreditActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://digiconso"))).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The accounts arrive asynchronously, so the test polls the screen text until the joint
        // account shows, then checks the deposit account.
        waitUntil(() -> shows(screen, "COMPTE JOINT"));
        assertTrue(shows(screen, "COMPTE DE DEPOT"));

        RecyclerView list = activity.findViewById(R.id.rv_chooser);
        // The first laid-out row is clicked directly, so the expected token is the one for the
        // account shown in that row.
        list.getChildAt(0).performClick();
        Intent next = nextStartedActivity(app);
        assertEquals(DigiconsoWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read under the plain key EXTRA_URL_CONTENT, which has to match the key the
        // chooser writes.
        assertEquals("https://www.example.com/credit-conso/souscription?nniHmiToken=demo-nni-token-0001",
                next.getStringExtra("EXTRA_URL_CONTENT"));
    }
}
