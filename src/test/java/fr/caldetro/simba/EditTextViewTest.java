/*
 * Builds an EditTextView from an attribute set holding a top label and a maximum length of 10. It
 * checks that the label is shown and that the helper counter reads current length over that
 * maximum, following each setText.
 */
package fr.caldetro.simba;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import fr.caldetro.simba.edittext.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextViewTest {

    @Test
    public void showsTheLabelFromAttrsAndCountsUpToMaxLength() {
        // Robolectric's attribute-set builder supplies the attributes the way an inflated XML
        // layout would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.topLabelText, "Identifiant")
                .addAttribute(R.attr.maxLength, "10")
                .build();
        EditTextView view = new EditTextView(RuntimeEnvironment.getApplication(), attrs);
        TextView label = view.findViewById(R.id.top_label);
        TextView counter = view.findViewById(R.id.helper_text);

        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Identifiant", label.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("0/10", counter.getText().toString());

        view.setText("abc");
        assertEquals("3/10", counter.getText().toString());

        // Twelve characters are given. Only the first ten are kept, and the counter stops at
        // 10/10.
        view.setText("0123456789AB");
        assertEquals("0123456789", view.getText());
        assertEquals("10/10", counter.getText().toString());
    }
}
