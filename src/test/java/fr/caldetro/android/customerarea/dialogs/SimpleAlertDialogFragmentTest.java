/*
 * Shows the simple alert dialog fragment, made without arguments, on a bare AppCompat activity. It
 * checks that the positive button reads the platform's OK string and that clicking it dismisses
 * the dialog.
 */
package fr.caldetro.android.customerarea.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert made with no message or button ids shows, with an OK button that closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleAlertDialogFragmentTest {

    @Test
    public void alertWithoutArgumentsShowsAnOkButton() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SimpleAlertDialogFragment alert = SimpleAlertDialogFragment.newInstance();
        alert.show(host.getSupportFragmentManager(), SimpleAlertDialogFragment.TAG);
        // show() commits a fragment transaction that runs later, so the main looper must be idled
        // before requireDialog() has a dialog to return.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) alert.requireDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's dismissal after the button click also goes through the main looper, so the
        // looper is idled again before checking that the dialog no longer shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
