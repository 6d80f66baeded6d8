/*
 * Two checks build an UnpaidViewModel straight from a hand-made UnpaidDetail and read its label,
 * date and description. The other two switch the app to mock mode, log in and launch an activity
 * under Robolectric. They then poll with waitUntil until the expected view or text appears, since
 * the screens fill in after setup returns.
 */
package fr.caldetro.android.customerarea.viewmodels.unpaid;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.account.BankWithdrawalsActivity;
import fr.caldetro.android.customerarea.activities.synthesis.UnpaidListActivity;
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetail;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unpaid screen lists the unpaid items; a row shows its account, its due date read from the web
 * service's dd/MM/yyyy text, and a description of client, reason and type on separate lines; a bank withdrawal's row
 * reads dark on its light list.
 */
@RunWith(RobolectricTestRunner.class)
public class UnpaidViewModelTest {

    /**
     * Only the due date varies between callers. Client and type carry surrounding spaces, and
     * client and reason start lower-case, so the description check shows trimming and
     * capitalising: " dupont sa " becomes "Dupont sa" and "provision insuffisante" becomes
     * "Provision insuffisante".
     */
    private static UnpaidDetail detail(String dueDate) {
        UnpaidDetail detail = new UnpaidDetail();
        detail.setAccount("00123 456789A");
        detail.setDateEcheance(dueDate);
        detail.setClient(" dupont sa ");
        detail.setMotif("provision insuffisante");
        detail.setType(" Prélèvement ");
        return detail;
    }

    @Test
    public void unpaidRowReadsDueDateAndDescription() {
        UnpaidViewModel viewModel = UnpaidViewModel.Companion.build(RuntimeEnvironment.getApplication(), detail("05/03/2024"));

        assertEquals("00123 456789A", viewModel.getLabel());
        // "05/03/2024" is read day first, giving 5 March 2024 at midnight, not 3 May.
        assertEquals(new DateTime(2024, 3, 5, 0, 0), viewModel.getDate());
        assertEquals("Dupont sa\nProvision insuffisante\nPrélèvement", viewModel.getDescription());
    }

    @Test
    public void unreadableDueDateLeavesNoDate() {
        // An ISO date does not match dd/MM/yyyy, so the view model ends up with a null date
        // instead of failing to build.
        UnpaidViewModel viewModel = UnpaidViewModel.Companion.build(RuntimeEnvironment.getApplication(), detail("2024-03-05"));

        assertNull(viewModel.getDate());
    }

    @Test
    public void unpaidScreenListsTheUnpaidItems() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();

        Activity activity = Robolectric.buildActivity(UnpaidListActivity.class, new Intent(app, UnpaidListActivity.class)).setup().get();
        // "00001 0123514B" is an account label from the mock data. It is polled for because the
        // list shows it only after the mock answer arrives.
        assertTrue(waitUntil(() -> shows(activity.getWindow().getDecorView(), "00001 0123514B")));
    }

    @Test
    public void withdrawalRowIsReadable() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn();
        // The withdrawal is built in code and passed through the activity's intent, so no network
        // answer is involved.
        BankWithdrawal withdrawal = new BankWithdrawal();
        withdrawal.setAgency("00001");
        withdrawal.setAccount("0123514");
        withdrawal.setKeyLetter("B");
        withdrawal.setDate("15/01/2027");
        withdrawal.setAmount("4250");
        withdrawal.setCreditor("EDF");

        Activity activity = Robolectric.buildActivity(BankWithdrawalsActivity.class,
                BankWithdrawalsActivity.createIntent(app, List.of(withdrawal))).setup().get();
        assertTrue(waitUntil(() -> activity.findViewById(R.id.notif_description) != null));
        // The check compares only against white: a white description would not be readable on the
        // light list.
        assertNotEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.notif_description)).getCurrentTextColor());
    }
}
