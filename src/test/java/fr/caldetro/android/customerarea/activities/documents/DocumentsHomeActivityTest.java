package fr.caldetro.android.customerarea.activities.documents;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J51: the documents home opens in mock mode (with the CMS rights the start loads), lists the document families, and a family opens its documents list. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsHomeActivityTest {

    @Test
    public void listsTheDocumentFamilies() throws InterruptedException {
        Application app = MockMode.on();
        // The CMS answers the start loads: the access rights the screen checks come from them.
        new EmptyPresenter().getWsRequestManager().getCMSRequest().getAllCMS().blockingAwait();

        Activity activity = Robolectric.buildActivity(DocumentsHomeActivity.class, DocumentsHomeActivity.createIntent(app)).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "Relevés de compte"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(screen, "Relevés de compte"));

        View family = ScreenText.find(screen, "Relevés de compte");
        while (!family.hasOnClickListeners()) {
            family = (View) family.getParent();
        }
        family.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        Activity list = Robolectric.buildActivity(DocumentsListActivity.class, next).setup().get();
        ViewFlipper flipper = list.findViewById(R.id.documents_list_flipperView);
        RecyclerView documents = list.findViewById(R.id.documents_list_recyclerView);
        for (int i = 0; i < 40 && documents.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is the flipper's page the screen shows, not its error page.
        assertSame(documents, flipper.getCurrentView());
        assertTrue(documents.getChildCount() > 0);
    }
}
