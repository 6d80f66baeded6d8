/*
 * Attaches the alert input filter to a plain EditText and checks, by setting and appending text,
 * how many characters it lets through.
 */
package fr.caldetro.android.customerarea.alerting.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An alert threshold takes at most 8 characters (9 with a minus sign).
 */
@RunWith(RobolectricTestRunner.class)
public class AlertingUtilsTest {

    @Test
    public void theThresholdIsLimitedToEightCharacters() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        AlertingUtils.Companion.inputFilterAlert(editText);

        editText.setText("12345678");
        // A ninth digit appended to eight digits is refused, so the text stays unchanged; the next
        // case shows that a leading minus lets nine characters through.
        editText.append("9");
        assertEquals("12345678", editText.getText().toString());

        editText.setText("-12345678");
        assertEquals("-12345678", editText.getText().toString());
    }
}
