/*
 * Opens the pending operations screen under mock mode, points its cloud card provider at a server
 * with ACTIVE card data, and asks the presenter for the pending transactions. It waits until the
 * description no longer shows the no-pending text, then checks the description and the first row.
 * It taps that row and builds the detail activity from the started intent. The detail checks cover
 * its hidden toolbar and require that no text view in its first row is empty.
 */
package fr.caldetro.android.customerarea.dsp2.validation;

import static fr.caldetro.android.customerarea.ScreenText.nextStartedActivity;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * On an enrolled device the pending operations come from the strong-auth SDK (mock) and a
 * tapped one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOperationsActivityTest {

    @Test
    public void listsThePendingOperationsAndOpensTheTappedOne() throws InterruptedException {
        Application app = MockMode.on();

        PendingOperationsActivity activity = Robolectric.buildActivity(PendingOperationsActivity.class,
                PendingOperationsActivity.newIntent(app, null, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PendingOperationsPresenter presenter = activity.getPresenter();
        // The server URL and the card data are set on the presenter's cloud card provider before
        // the retrieval, so the retrieval runs with a card in the ACTIVE state rather than with an
        // empty provider.
        presenter.cloudCardProvider.setServerUrl("server");
        presenter.cloudCardProvider.setData("", new CloudCardData("server", "keyring", "ACTIVE", "correlation"));
        presenter.retrievePendingTransactions("");
        TextView description = activity.findViewById(R.id.tv_desc);
        String none = activity.getString(R.string.dsp2_no_pending_operation);
        // Once the description no longer reads the no-pending text, the answer has been shown; the
        // next check then says which text replaced it.
        waitUntil(() -> !none.contentEquals(description.getText()));

        assertEquals(activity.getString(R.string.dsp2_pending_operations_validate_desc),
                description.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_pending_operations);
        // Measuring the list and laying it out in a 1000 by 2000 box makes it bind its rows, so
        // findViewHolderForAdapterPosition(0) has a holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Connexion", ((TextView) row.findViewById(R.id.item_pending_operation_title)).getText().toString());
        // The subtitle joins date and time in the mock operation's format: day/month/year, then
        // the hour and minutes with h between them.
        assertEquals("04/10/2020 à 12h10",
                ((TextView) row.findViewById(R.id.item_pending_operation_subtitle)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(PendingDetailOperationActivity.class.getName(), next.getComponent().getClassName());
        // The detail has no toolbar of its own here: no back that does nothing over the operation.
        PendingDetailOperationActivity detail = Robolectric.buildActivity(PendingDetailOperationActivity.class, next).setup().get();
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.activity_pending_detail_operation_toolbar).getVisibility());
        // Each detail row shows its title and label only: no empty lines under them.
        RecyclerView rows = detail.findViewById(R.id.activity_pending_detail_operation_recycler_view);
        // The detail rows get the same forced measure and layout so that their first view holder
        // exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        android.view.ViewGroup detailRow = (android.view.ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView;
        // Only TextView children are checked; any other child of the row is skipped.
        for (int i = 0; i < detailRow.getChildCount(); i++) {
            if (detailRow.getChildAt(i) instanceof TextView) {
                assertNotEquals("", ((TextView) detailRow.getChildAt(i)).getText().toString());
            }
        }
    }
}
