package fr.caldetro.android.customerarea.activities.usefulinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;

/** J60: the useful numbers list shows its categories, and one with details opens the details screen. */
@RunWith(RobolectricTestRunner.class)
public class UsefulNumbersActivityTest {

    @Test
    public void categoryWithDetailsOpensDetails() {
        Application app = mockedApp();
        UsefulNumbersActivity activity = Robolectric.buildActivity(UsefulNumbersActivity.class, UsefulNumbersActivity.newIntent(app, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.useful_numbers_recyclerView);
        row(list, find(list, app.getString(R.string.useful_numbers_checkbook_title))).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UsefulNumbersDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Application mockedApp() {
        Application app = MockMode.on();
        return app;
    }

    /** The first view under root that holds a TextView showing text, walking down the tree. */
    private static View find(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of list) that holds view. */
    private static View row(View list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
