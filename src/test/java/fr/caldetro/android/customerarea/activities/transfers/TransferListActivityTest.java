package fr.caldetro.android.customerarea.activities.transfers;

import static fr.caldetro.android.customerarea.ScreenText.shows;
import static fr.caldetro.android.customerarea.ScreenText.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.LoginSession;
import fr.caldetro.android.customerarea.MockMode;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Scheduled transfers: the list screen loads the scheduled transfers (mock mode) and lists
 * the deferred one and the permanent one under their headers, each with its date; each opens its
 * details, whose rows show their titles (readable on a disabled row's grey), and is deleted from there (the confirmation's
 * retry button shows its word).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferListActivityTest {

    @Test
    public void showsTheScheduledTransfersLoaded() throws Exception {
        Application app = MockMode.on();
        LoginSession.logIn(AccessRight.DELETE_TRANSFER_DEFERRED, AccessRight.DELETE_TRANSFER_PERMANENT);

        TransferListActivity activity = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.createIntent(app)).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.activity_transfers_list_flipper);
        RecyclerView list = activity.findViewById(R.id.activity_transfers_list_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(0, flipper.getDisplayedChild());
        // Two headers and two rows; laid out here, whatever height the screen gives the list.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(shows(list, "15/01/2027"));
        assertTrue(shows(list, "05/01/2027"));

        // Each of the two transfers opens its details and is deleted from there.
        int deleted = 0;
        for (int position = 0; position < 4; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent details = null;
            for (int i = 0; i < 10 && details == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                details = shadowOf(activity).getNextStartedActivity();
            }
            if (details == null) {
                continue;
            }
            TransferBaseDetailsActivity<?> detail = (TransferBaseDetailsActivity<?>) Robolectric.buildActivity(
                    Class.forName(details.getComponent().getClassName()).asSubclass(Activity.class), details).setup().get();
            waitUntil(() -> detail.getPresenter().getViewModel() != null);
            // the contact-advisor link shows only on a transfer that can't be changed
            assertEquals(!detail.getPresenter().getViewModel().isUpdatable(),
                    detail.findViewById(R.id.transfert_not_editable_contactAdvisor_link).isShown());
            // each row shows its title; the permanent one, with no end date, offers to add one
            View page = detail.getWindow().getDecorView();
            boolean permanent = detail instanceof TransferPermanentDetailsActivity;
            for (int title : permanent ? new int[] {R.string.transfers_details_amount_title, R.string.transfers_details_motif_title,
                    R.string.transfers_details_frequency_title, R.string.transfers_details_expiration_date_title}
                    : new int[] {R.string.transfers_details_amount_title, R.string.transfers_details_motif_title,
                    R.string.transfers_details_operation_date_title}) {
                assertTrue(detail.getString(title), shows(page, detail.getString(title)));
            }
            if (permanent) {
                // the frequency row the code disables reads dark on its grey
                TextView frequency = ((TransferPermanentDetailsActivity) detail).mFrequencyView.mTitle;
                assertTrue(!frequency.isEnabled() && frequency.getCurrentTextColor() == app.getColor(R.color.simba_dark_blue));
                assertEquals(detail.getString(R.string.add_transfer_expiration_date),
                        String.valueOf(((TransferPermanentDetailsActivity) detail).mExpirationDateView.mValue.getHint()));
            }
            detail.onDeleteClickAction();
            shadowOf(Looper.getMainLooper()).idle();
            detail.onClick((RoundedBottomSheetDialogFragment) detail.getSupportFragmentManager()
                    .findFragmentByTag("DeleteTransferConfirmationDialog"), DialogInterface.BUTTON_POSITIVE);
            DeleteTransferConfirmationActivity confirmation = Robolectric.buildActivity(DeleteTransferConfirmationActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            View screen = confirmation.getWindow().getDecorView();
            String success = confirmation.getString(R.string.transfers_delete_success_header);
            waitUntil(() -> shows(screen, success));
            assertTrue(details.getComponent().getClassName(), shows(screen, success));
            // the error page's retry button, which the code leaves blank, shows its word
            assertEquals(app.getString(R.string.retry), ((TextView) confirmation.findViewById(R.id.activity_confirmation_retry_button)).getText().toString());
            deleted++;
        }
        assertEquals(2, deleted);
    }
}
