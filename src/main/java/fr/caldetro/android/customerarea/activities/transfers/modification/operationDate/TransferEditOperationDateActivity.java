/*
 * Screen in the delayed-transfer edit flow where the user picks a new operation date. It differs
 * from the add screen in its presenter type, TransferEditOperationDatePresenter, and in its
 * toolbar title. Launching, the close dialog and returning the updated TempTransferInfo under the
 * "TempTransferInfo" extra with RESULT_OK all follow the same pattern.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.operationDate;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferEditOperationDatePresenter;

/**
 * Transfer operation date activity of edit process
 */
public class TransferEditOperationDateActivity extends TransferBaseOperationDateActivity<TransferEditOperationDatePresenter> {

    /**
     * Call to start activity
     * @param activity activity calling
     * @param transferInfo next step transfer info to keep
     */
    public static void startActivityForResult(@NonNull Activity activity,
                                              @NonNull TempTransferInfo transferInfo) {
        Intent intent = TransferBaseModificationActivity.createIntent(activity, transferInfo, TransferEditOperationDateActivity.class);
        // Request code 1002, the value checked by isActivityResult, lets the caller route the
        // returned result.
        activity.startActivityForResult(intent, TRANSFER_OPERATION_DATE_REQUEST_CODE);
    }

    @Override
    @NonNull
    protected TransferEditOperationDatePresenter instantiatePresenter() {
        // Its type matches the generic parameter P, so the base class's onCreate and
        // onDateSelected call this edit presenter.
        return new TransferEditOperationDatePresenter();
    }

    @Override
    protected void onToolbarCloseClickAction() {
        new DialogManager().showStopNewTransferDialog(this);
    }

    @Override
    public void handleTransferUpdatedSuccess(@NonNull TempTransferInfo transferInfo) {
        Intent intent = new Intent();
        intent.putExtra("TempTransferInfo", transferInfo);
        setResult(Activity.RESULT_OK, intent);
        // finish hands control back to the caller, whose onActivityResult receives the intent set
        // just above.
        finish();
    }

    /**
     * Allow to know if the returned result comes from this activity
     **/
    public static boolean isActivityResult(int requestCode) {
        return requestCode == TRANSFER_OPERATION_DATE_REQUEST_CODE;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.delayed_transfers;
    }

    @Override
    protected boolean showToolbarCloseButton() {
        return true;
    }
}
