/*
 * Opens the useful numbers list in mock mode, taps the row holding the checkbook category title,
 * and checks by class name that the next started screen is the details activity.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import static fr.caldetro.android.customerarea.ScreenText.find;
import static fr.caldetro.android.customerarea.ScreenText.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

/** The useful numbers list shows its categories, and one with details opens the details screen. */
@RunWith(RobolectricTestRunner.class)
public class UsefulNumbersActivityTest {

    @Test
    public void categoryWithDetailsOpensDetails() {
        Application app = MockMode.on();
        UsefulNumbersActivity activity = Robolectric.buildActivity(UsefulNumbersActivity.class, UsefulNumbersActivity.newIntent(app, false)).setup().get();
        // Runs work still queued on the main looper after setup, so that whatever filling the list
        // posted has run before the rows are searched.
        shadowOf(Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.useful_numbers_recyclerView);
        // The title is looked up through its string resource rather than literal text, so the test
        // follows the resource's wording; row turns the found text view into the row that receives
        // the click.
        row(list, find(list, app.getString(R.string.useful_numbers_checkbook_title))).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        // Comparing the component's class name checks the target screen without depending on the
        // intent's extras.
        assertEquals(UsefulNumbersDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
