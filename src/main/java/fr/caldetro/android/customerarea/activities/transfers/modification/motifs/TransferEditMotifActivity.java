/*
 * Motif step for editing a delayed transfer, reusing TransferBaseMotifActivity's input and
 * validation. The toolbar title is fixed, and the close button opens the stop-new-transfer dialog.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.motifs;

import android.app.Activity;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;

public class TransferEditMotifActivity extends TransferBaseMotifActivity {
    /**
     * Uses the base starter without a title extra, which has no effect here because
     * getToolbarTitle ignores that extra; the result returns under TRANSFER_MOTIF_REQUEST_CODE.
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfos) {
        TransferBaseMotifActivity.startActivityForResult(activity, transferInfos, TransferEditMotifActivity.class);
    }

    /******************************************************************************
     *************** IMPLEMENTATION ABSTRACT METHODS OF BASE CLASS ****************
     ******************************************************************************/

    @Override
    protected int getToolbarTitle() { return R.string.delayed_transfers; }

    @Override
    protected void onToolbarCloseClickAction() { new DialogManager().showStopNewTransferDialog(this); }

    @Override
    protected boolean showToolbarCloseButton() { return true; }
}
