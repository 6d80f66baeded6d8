/*
 * Motif step used while creating a transfer, relying on TransferBaseMotifActivity for all input
 * and validation. Callers can start it for a result, optionally with an edit flag and a screen
 * title. They can also build a plain intent with newIntent. When the title extra is present it
 * overrides the default toolbar title. On creation the screen logs analytics page views, and the
 * toolbar close button asks for confirmation through the stop-new-transfer dialog.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.motifs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;

public class TransferAddMotifActivity extends TransferBaseMotifActivity {

    public static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfos) {
        TransferBaseMotifActivity.startActivityForResult(activity, transferInfos, TransferAddMotifActivity.class);
    }

    public static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfos, boolean isEditMode, int screenTitle) {
        TransferBaseMotifActivity.startActivityForResult(activity, transferInfos, TransferAddMotifActivity.class, isEditMode, screenTitle);
    }

    /**
     * Skips TransferBaseModificationActivity.createIntent and sets only the transfer and title
     * extras, so handleTransferUpdatedSuccess reads edit mode as false and navigates forward.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull TempTransferInfo transferInfo, int screenTitle) {
        Intent intent = new Intent(context, TransferAddMotifActivity.class);
        intent.putExtra("TempTransferInfo", transferInfo);
        intent.putExtra(EXTRA_SCREEN_TITLE_KEY, screenTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendStats();
    }

    /******************************************************************************
     **************************** AUTRES ******************************************
     ******************************************************************************/

    private void sendStats() {
        // A Paylib transfer logs two pages, first the Paylib-specific one and then the generic
        // motif page; every other transfer logs only the generic one.
        if (isComeFromPaylib()) {
            getXitiManager().sendPage(this, "Operations::Virement::Paylib::Saisie_motif");
        }
        getXitiManager().sendPage(this, "Operations::Virement::Saisie_Motif");
    }

    /******************************************************************************
     *************** IMPLEMENTATION ABSTRACT METHODS OF BASE CLASS ****************
     ******************************************************************************/

    @Override
    protected int getToolbarTitle() { return getIntent().getIntExtra(EXTRA_SCREEN_TITLE_KEY, R.string.transfer_add_screen_title); }

    /**
     * Closing does not finish directly; the dialog decides whether the new transfer is abandoned.
     */
    @Override
    protected void onToolbarCloseClickAction() { new DialogManager().showStopNewTransferDialog(this); }

    @Override
    protected boolean showToolbarCloseButton() { return true; }
}
