package fr.caldetro.android.customerarea.update.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.caldetro.android.customerarea.MockMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules: the birth date goes out as yyyy-MM-dd (none for a company), and the confirmation must repeat the new code. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordPresenterTest {

    @Test
    public void birthDateAndConfirmation() {
        MockMode.on();
        UpdatePasswordPresenter presenter = new UpdatePasswordPresenter();

        assertEquals("1990-03-05", presenter.getBirthDate(1990, 3, 5));
        assertNull(presenter.getBirthDate(null, null, null));

        presenter.getStepsPassword().put(UpdatePasswordDisplayType.NEW, "135790");
        assertTrue(presenter.passwordAreSame("135790"));
        assertFalse(presenter.passwordAreSame("135791"));
    }
}
