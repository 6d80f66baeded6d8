/*
 * Builds a SelectionItemView with paddingStart 10px and paddingTop 6px declared as attributes. It
 * checks that the view's padding plus its container's padding equals each declared value.
 */
package fr.caldetro.simba.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import fr.caldetro.simba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectionItemViewTest {

    /** Padding declared in the layout pads the row once, around its container. */
    @Test
    public void paddingFromTheLayoutPadsTheRowOnce() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingStart, "10px")
                .addAttribute(android.R.attr.paddingTop, "6px")
                .build();
        SelectionItemView view = new SelectionItemView(RuntimeEnvironment.getApplication(), attrs);
        View container = view.findViewById(R.id.container);

        // A sum of 10 allows the padding to sit on the view or on the container. A sum of 20 would
        // mean it was applied to both.
        assertEquals(10, view.getPaddingStart() + container.getPaddingStart());
        assertEquals(6, view.getPaddingTop() + container.getPaddingTop());
    }
}
