package fr.caldetro.android.customerarea.activities.synthesis.account;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsAccountLabelActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationDetailsAdapter;
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListAdapter;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationShowMoreViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** An account of the accounts tab opens its operations list, debits signed; an operation opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a common phone screen: the tab's list lies below its header
public class AccountOperationsActivityTest {

    @Test
    public void anAccountOpensItsOperations() throws InterruptedException {
        // Mock mode is switched on before any screen is built; the returned Application records
        // the started intents and supplies the strings read below.
        Application app = MockMode.on();
        // The login comes before the synthesis screen is built, with the accounts part and account
        // detail rights this flow goes through.
        LoginSession.logIn(AccessRight.SYNTHESIS_ACCOUNTS_PART, AccessRight.ACCOUNT_DETAIL);

        Activity synthesis = Robolectric.buildActivity(SynthesisActivity.class,
                DeeplinkHelper.deeplinkUriToIntent(app, Uri.parse("lcl://synthese"))).setup().get();
        // The accounts tab fills asynchronously. The wait's result is not asserted here; if the
        // row never appears, the intent check below fails instead.
        waitUntil(() -> shows(synthesis.getWindow().getDecorView(), "COMPTE DE DEPOT"));
        RecyclerView accounts = synthesis.findViewById(R.id.accounts_fragment_recyclerView);
        // Only laid-out children are searched, which is why the screen size in @Config matters.
        // Every child showing the account label is clicked.
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (shows(accounts.getChildAt(i), "COMPTE DE DEPOT")) {
                accounts.getChildAt(i).performClick();
            }
        }
        // Takes the next intent the application recorded, the one the row click started; it is
        // checked for the operations screen and then used to build it.
        Intent operations = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountOperationsActivity.class.getName(), operations.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(AccountOperationsActivity.class, operations).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The salary credit showing marks the list as loaded; the debit row is looked up only
        // after it.
        assertTrue(waitUntil(() -> shows(screen, "VIREMENT SALAIRE")));
        // ScreenText.find locates the text view and ScreenText.row climbs to its row in the list,
        // so the amount check and the click below act on the whole operation row.
        View debit = ScreenText.row(activity.findViewById(R.id.activity_operationList_recyclerView), ScreenText.find(screen, "CB SUPERMARCHE DEMO"));
        // A debit reads as a minus sign, a no-break space, 42,50 and the euro sign, in the French
        // amount format.
        assertTrue(shows(debit, "-\u00a042,50 \u20ac"));
        // "Show more" has its own row: none on an operation row, the loader or the footer
        RecyclerView list = activity.findViewById(R.id.activity_operationList_recyclerView);
        // Each laid-out row is either the dedicated show-more holder or does not carry the Show
        // more text.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildViewHolder(list.getChildAt(i)) instanceof OperationShowMoreViewHolder
                    || !shows(list.getChildAt(i), "Show more"));
        }

        debit.performClick();
        // The details screen is built from the intent that the debit click recorded.
        Activity details = Robolectric.buildActivity(AccountOperationDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(details.getWindow().getDecorView(), "Paiement par carte"));
        assertTrue(shows(details.getWindow().getDecorView(), "-\u00a042,50 \u20ac"));

        // The account's configuration quick action opens its label: a 62-character label is refused with its error
        ScreenText.click(screen, app.getString(R.string.quick_action_account_configuration));
        // The label screen is built from the intent the quick action click recorded on the
        // application.
        Activity label = Robolectric.buildActivity(SettingsAccountLabelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) label.findViewById(R.id.activity_settings_account_label_editText)).setText("A".repeat(62));
        // Validating a 62-character label must leave the error string on the label screen.
        label.findViewById(R.id.activity_settings_account_label_validate_btn).performClick();
        assertTrue(shows(label.getWindow().getDecorView(), app.getString(R.string.settings_account_label_error)));
    }

    /** A page of operations reaches the list as inserted rows: its month header, the operation, the loader and the footer. */
    @Test
    public void aPageOfOperationsIsInsertedInTheList() throws InterruptedException {
        MockMode.on();
        // The adapter gets null for its first two arguments and true for the third; the test only
        // reads its row counts.
        OperationListAdapter adapter = new OperationListAdapter(null, null, true);
        // A one-element array lets the anonymous observer add to a count that the test reads
        // afterwards.
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });

        // One month key holding one operation gives month header 1 + operation 1 + loader 1 +
        // footer 1 = 4 rows.
        adapter.setOperationList(Collections.singletonMap(new DateTime(2024, 3, 1, 0, 0),
                Collections.singletonList(new OperationViewModel())), true, false);
        // Rows may arrive after the call returns, so the count is polled before the notifications
        // are compared.
        waitUntil(() -> adapter.getItemCount() == 4);
        // The insertions the observer was told of must add up to the same 4 rows the adapter
        // holds.
        assertEquals(4, inserted[0]);
    }

    /** Details set twice before the first set is shown: the rows the list is told of are the rows the adapter holds. */
    @Test
    public void detailsSetTwiceTellTheListTheRowsTheAdapterHolds() {
        MockMode.on();
        OperationDetailsAdapter adapter = new OperationDetailsAdapter();
        // Insertions add and removals subtract, so the tally is the row count the list believes it
        // shows.
        int[] rows = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });

        // Two rows are set, then replaced by one row before the looper runs. Whatever
        // notifications result, inserted minus removed must end at 1, for example +2, -2, +1.
        adapter.setOperation(Arrays.asList(new ItemWrapper<>(0, new TitleLabel("Date", "1 mars")),
                new ItemWrapper<>(0, new TitleLabel("Libell\u00e9", "CB SUPERMARCHE DEMO"))));
        adapter.setOperation(Collections.singletonList(new ItemWrapper<>(0, new TitleLabel("Date", "2 mars"))));
        // Runs the work posted to the main thread, so deferred notifications arrive before the
        // counts are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), rows[0]);
    }
}
