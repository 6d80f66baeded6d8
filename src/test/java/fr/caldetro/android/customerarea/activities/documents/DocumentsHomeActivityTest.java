package fr.caldetro.android.customerarea.activities.documents;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J51: the documents home opens in mock mode (with the CMS rights the start loads) and lists the document families;
 * the start caches the meeting documents, and a listed document's PDF arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsHomeActivityTest {

    @Test
    public void listsTheDocumentFamilies() throws InterruptedException {
        Application app = MockMode.on();
        // The CMS answers the start loads: the access rights the screen checks come from them.
        EmptyPresenter presenter = new EmptyPresenter();
        presenter.getWsRequestManager().getCMSRequest().getAllCMS().blockingAwait();
        assertNotNull(presenter.getCachesProvider().getCMSCache().getDocuments());

        Activity activity = Robolectric.buildActivity(DocumentsHomeActivity.class, DocumentsHomeActivity.createIntent(app)).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "Relevés de compte"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(shows(screen, "Relevés de compte"));

        byte[] pdf = presenter.getWsRequestManager().getDocumentRequest().getDocumentContent("1", 1, 0, "", "").blockingGet();
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }
}
