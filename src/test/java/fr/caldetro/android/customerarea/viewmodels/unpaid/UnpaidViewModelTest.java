package fr.caldetro.android.customerarea.viewmodels.unpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetail;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J22: an unpaid item row shows its account, its due date read from the web service's dd/MM/yyyy
 * text, and a description of client, reason and type on separate lines.
 */
@RunWith(RobolectricTestRunner.class)
public class UnpaidViewModelTest {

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
        assertEquals(new DateTime(2024, 3, 5, 0, 0), viewModel.getDate());
        assertEquals("Dupont sa\nProvision insuffisante\nPrélèvement", viewModel.getDescription());
    }

    @Test
    public void unreadableDueDateLeavesNoDate() {
        UnpaidViewModel viewModel = UnpaidViewModel.Companion.build(RuntimeEnvironment.getApplication(), detail("2024-03-05"));

        assertNull(viewModel.getDate());
    }
}
