package fr.caldetro.android.customerarea.activities.documents;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentsResponse;
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The documents home opens in mock mode (with the CMS rights the start loads) and lists the document families;
 * the start caches the meeting documents, a listed document's PDF arrives, and a family opens its documents list.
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
        assertTrue(waitUntil(() -> shows(screen, "Relevés de compte")));

        byte[] pdf = presenter.getWsRequestManager().getDocumentRequest().getDocumentContent("1", 1, 0, "", "").blockingGet();
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
        // The saved PDF is keyed by id: the statements, the letter and the contract each have their own.
        Set<String> ids = new HashSet<>();
        presenter.getWsRequestManager().getDocumentRequest().getLatestDocuments().blockingGet().forEach(d -> ids.add(d.getInternId()));
        ids.add(presenter.getWsRequestManager().getDocumentRequest().getContracts("CPT").blockingGet().getContractList().get(0).getId());
        assertEquals(4, ids.size());

        ScreenText.click(screen, "Relevés de compte");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        Activity list = Robolectric.buildActivity(DocumentsListActivity.class, next).setup().get();
        ViewFlipper flipper = list.findViewById(R.id.documents_list_flipperView);
        RecyclerView documents = list.findViewById(R.id.documents_list_recyclerView);
        waitUntil(() -> documents.getChildCount() != 0);
        // The list is the flipper's page the screen shows, not its error page.
        assertSame(documents, flipper.getCurrentView());
        assertTrue(documents.getChildCount() > 0);
        // Its share buttons show, with their words, once sharing starts.
        assertFalse(shows(list.getWindow().getDecorView(), app.getString(R.string.transfers_share)));
        list.findViewById(R.id.documents_list_shareFloatingButton).performClick();
        assertTrue(shows(list.getWindow().getDecorView(), app.getString(R.string.app_cancel)));
        assertTrue(shows(list.getWindow().getDecorView(), app.getString(R.string.transfers_share)));
    }

    /** A documents answer without its list (an empty result) gives the no-document view, no accounts to choose. */
    @Test
    public void anAnswerWithoutDocumentListShowsNoDocuments() {
        DocumentsListViewModel model = DocumentsListViewModel.build(new DocumentsResponse(), MarketTypeEnum.CLA);

        assertTrue(model.isShouldShowNoDocumentView());
        assertFalse(model.isShouldShowAccountChoice());
        assertTrue(model.getDocuments().isEmpty());
    }
}
