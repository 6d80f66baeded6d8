/*
 * Builds a bottom navigation item view on the Robolectric application, gives it a menu item and
 * then null, and reads the title text view to see that null clears the title.
 */
package fr.caldetro.android.customerarea.design;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationItemViewTest {

    /** An item taken back from the view leaves it without a title. */
    @Test
    public void menuItemSetBackToNullClearsTheTitle() {
        BottomNavigationItemView view = new BottomNavigationItemView(RuntimeEnvironment.getApplication());
        // The string and raw resources come from the app's R class, while the title id read below
        // comes from this package's R.
        view.setMenuItem(new MenuItem(1, fr.caldetro.android.customerarea.R.string.drawer_tab_cards,
                fr.caldetro.android.customerarea.R.raw.tabbar_cards, 2));

        view.setMenuItem(null);

        assertEquals("", ((TextView) view.findViewById(R.id.title)).getText().toString());
    }
}
