/*
 * Gives a BottomNavigationItemView a menu item, then null, and reads the title text view to check
 * that it was emptied.
 */
package fr.caldetro.simba.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.simba.view.MenuItem;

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
        // An item is set first so that the title holds text before it is cleared.
        view.setMenuItem(new MenuItem(1, R.string.drawer_tab_cards, R.raw.tabbar_cards, 2, true));

        view.setMenuItem(null);

        // The title id lives in the library's R, while the string and raw resources come from the
        // app's imported R, hence the fully qualified name.
        assertEquals("", ((TextView) view.findViewById(fr.caldetro.simba.R.id.title)).getText().toString());
    }
}
