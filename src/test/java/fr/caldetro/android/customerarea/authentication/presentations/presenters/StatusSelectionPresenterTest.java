package fr.caldetro.android.customerarea.authentication.presentations.presenters;

import static org.junit.Assert.assertEquals;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the birth department picked from its label goes back to the service as its three-digit code. */
@RunWith(RobolectricTestRunner.class)
public class StatusSelectionPresenterTest {

    @Test
    public void departmentLabelGivesBackItsCode() {
        MockMode.on();
        StatusSelectionPresenter presenter = new StatusSelectionPresenter();

        String label = presenter.buildDepartmentName("01", "ain");
        assertEquals("1-Ain", label);
        assertEquals("001", presenter.getDepartmentCode(label));
    }
}
