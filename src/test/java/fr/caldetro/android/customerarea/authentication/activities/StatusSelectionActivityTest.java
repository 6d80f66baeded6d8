/*
 * Three runs of the forgotten-identifier screen in mock mode. In two of them the company form is
 * chosen, its agency, account and SIREN fields are typed, and its validate button is pressed. With
 * agency 12345 the screen is re-created while the request runs, and the identifier drawer must
 * still appear on the new instance with the identifier in its message. With agency 111 an untagged
 * bottom sheet shows instead. The third chooses the personal form, opens the birth department
 * field, and checks the picker's labels.
 */
package fr.caldetro.android.customerarea.authentication.activities;

import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.simba.edittext.EditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A company customer who forgot the identifier gets it back (mock) from agency, account and SIREN, on the screen
 * re-created while the request ran; an agency the service does not know gets its not-found answer; a personal customer
 * picks the birth department among those the service lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSelectionActivityTest {

    @Test
    public void companyFormGivesTheIdentifier() throws InterruptedException {
        Application app = MockMode.on();

        ActivityController<StatusSelectionActivity> controller = Robolectric.buildActivity(StatusSelectionActivity.class,
                StatusSelectionActivity.Companion.newIntent(app)).setup();
        StatusSelectionActivity activity = controller.get();
        // This choice shows the company form whose fields are filled next.
        activity.findViewById(R.id.tv_selection_status_pro_pm).performClick();
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_indicatif)).setText("12345");
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_account_number)).setText("123456A");
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_num_siren)).setText("123456789");
        // Idling runs what the typing posted to the main looper, so the form has seen all three
        // values before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener ran, so this proves the button
        // reacted to the filled form.
        assertTrue(activity.findViewById(R.id.include_recover_id_form_pro_validate_button).performClick());
        // Recreating destroys this instance while the request is running; the answer must reach
        // the new one, which is why the drawer is looked up on it.
        StatusSelectionActivity recreated = controller.recreate().get();

        // The answer arrives asynchronously; the drawer is looked up only once waitUntil has seen
        // its tag.
        waitUntil(() -> recreated.getSupportFragmentManager().findFragmentByTag("CONNECT_ME_DRAWER_TAG") != null);
        DialogFragment drawer = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("CONNECT_ME_DRAWER_TAG");
        assertNotNull(drawer);
        // The message is the localized prefix, one space, then the identifier the mock returns:
        // "1000000000".
        assertEquals(app.getString(R.string.identifiant_est_le) + " 1000000000",
                ((TextView) drawer.requireDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void unknownAgencyGetsTheNotFoundAnswer() throws InterruptedException {
        Application app = MockMode.on();

        StatusSelectionActivity activity = Robolectric.buildActivity(StatusSelectionActivity.class,
                StatusSelectionActivity.Companion.newIntent(app)).setup().get();
        activity.findViewById(R.id.tv_selection_status_pro_pm).performClick();
        // The mock knows agency 111 as no customer's.
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_indicatif)).setText("111");
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_account_number)).setText("123456A");
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_pro_num_siren)).setText("123456789");
        // As in the first test, queued work runs before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.include_recover_id_form_pro_validate_button).performClick());

        // Polling for the sheet: up to 40 rounds of 100 ms, about four seconds. Each round idles
        // the main looper and scans every fragment, and it stops as soon as a sheet is found. If
        // several are present, the last one scanned is kept.
        RoundedBottomSheetDialogFragment sheet = null;
        for (int i = 0; i < 40 && sheet == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RoundedBottomSheetDialogFragment) {
                    sheet = (RoundedBottomSheetDialogFragment) fragment;
                }
            }
        }
        // Reaching here with null means no sheet showed within the polling time.
        assertNotNull(sheet);
        // The error sheet, not the drawer that gives the identifier.
        assertNull(sheet.getTag());
    }

    @Test
    public void personalFormPicksTheBirthDepartment() throws InterruptedException {
        Application app = MockMode.on();

        StatusSelectionActivity activity = Robolectric.buildActivity(StatusSelectionActivity.class,
                StatusSelectionActivity.Companion.newIntent(app)).setup().get();
        // This choice shows the personal form, the flipper's child at index 1.
        activity.findViewById(R.id.tv_selection_status_part).performClick();
        // The flip is awaited before the department field is reached, since that field is on the
        // personal page.
        waitUntil(() -> activity.getViewFlipper().getDisplayedChild() == 1);
        ((EditTextView) activity.findViewById(R.id.include_recover_id_form_part_birth_department)).getTextInput().performClick();
        // Idling commits the fragment transaction the field's click started, so the picker can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        RoundedBottomSheetDialogFragment picker = (RoundedBottomSheetDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DEPARTMENTS_DRAWER_TAG");
        assertNotNull(picker);
        // Each label is the department number without leading zeros, a dash, then the name with a
        // capital. The presenter test shows the same rule: "01" and "ain" give "1-Ain".
        assertEquals(Arrays.asList("1-Ain", "2-Aisne"), Arrays.asList(picker.picker.getDisplayedValues()));
    }
}
