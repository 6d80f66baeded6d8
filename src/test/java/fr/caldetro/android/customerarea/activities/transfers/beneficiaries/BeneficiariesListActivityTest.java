package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.ScreenText;
import fr.caldetro.android.customerarea.beneficiaries.ui.BeneficiariesSearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The beneficiaries screen loads the customer's IBANs (mock mode) and lists the two
 * beneficiaries by name, not the error page or the empty row, each with its delete picture; its search opens with its help text shown, no error
 * page, shows the typed name readable (not
 * white on its unpainted screen) and filters them by name, and back after a deletion from the results closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesListActivityTest {

    @Test
    public void showsTheBeneficiariesLoadedFromTheIbanList() throws InterruptedException {
        Application app = MockMode.on();
        LoginSession.logIn(); // a deletion is made on the logged-in contract

        BeneficiariesListActivity activity = Robolectric.buildActivity(BeneficiariesListActivity.class,
                BeneficiariesListActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.beneficiaries_list_view_flipper);
        waitUntil(() -> flipper.getDisplayedChild() == 1);
        assertEquals(1, flipper.getDisplayedChild());
        RecyclerView list = activity.findViewById(R.id.beneficiaries_list_recycler);
        assertTrue(shows(list, "MARIE MARTIN"));
        assertTrue(shows(list, "PAUL DURAND"));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.item_beneficiary_delete)).getDrawable());

        activity.findViewById(R.id.beneficiaries_list_search).performClick();
        Intent next = ScreenText.nextStartedActivity(activity);
        assertEquals(BeneficiariesSearchListActivity.class.getName(), next.getComponent().getClassName());
        BeneficiariesSearchListActivity search = Robolectric.buildActivity(BeneficiariesSearchListActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.beneficiaries_search_help_text), search.searchFieldView.getHelperText().toString());
        assertEquals(View.VISIBLE, search.searchFieldView.findViewById(R.id.helper_text).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ws_error_placeholder).getVisibility()); // no error page under the results
        search.searchFieldView.getTextInput().setText("marie");
        assertNotEquals(Color.WHITE, search.searchFieldView.getTextInput().getCurrentTextColor()); // the screen is not painted dark
        search.searchRecyclerView.measure(320, 470);
        search.searchRecyclerView.layout(0, 0, 320, 470);
        assertTrue(shows(search.searchRecyclerView, "MARIE MARTIN"));
        assertFalse(shows(search.searchRecyclerView, "PAUL DURAND"));

        ScreenText.row(search.searchRecyclerView, ScreenText.find(search.searchRecyclerView, "MARIE MARTIN"))
                .findViewById(R.id.item_beneficiary_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("DELETE_BENEFICIARY_CONFIRMATION_DIALOG");
        ScreenText.click(confirm.requireDialog().getWindow().getDecorView(), app.getString(R.string.delete_beneficiary_dialog_positive_button));
        waitUntil(() -> search.getBeneficiaryViewModels().size() == 1);
        search.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(search.isFinishing());
    }
}
