/*
 * Screen in the new-transfer flow where the user picks the operation date of a transfer. It is
 * launched for a result with the current TempTransferInfo and inherits the calendar and presenter
 * wiring from TransferBaseOperationDateActivity. When the update succeeds, it returns the updated
 * info to the caller under the "TempTransferInfo" extra and closes.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.operationDate;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferOperationDatePresenter;

/**
 * Transfer operation date activity of add process
 */
public class TransferAddOperationDateActivity extends TransferBaseOperationDateActivity<TransferOperationDatePresenter> {

    /**
     * Call to start activity
     * @param activity activity calling
     * @param transferInfo next step transfer info to keep
     */
    public static void startActivityForResult(@NonNull Activity activity,
                                              @NonNull TempTransferInfo transferInfo) {
        Intent intent = TransferBaseModificationActivity.createIntent(activity, transferInfo, TransferAddOperationDateActivity.class);
        // Launching with request code 1002 lets the caller's onActivityResult recognise the answer
        // through isActivityResult.
        activity.startActivityForResult(intent, TRANSFER_OPERATION_DATE_REQUEST_CODE);
    }

    @Override
    protected void onToolbarCloseClickAction() {
        // Closing from the toolbar asks for confirmation through a dialog instead of finishing
        // directly.
        new DialogManager().showStopNewTransferDialog(this);
    }

    @Override
    public void handleTransferUpdatedSuccess(@NonNull TempTransferInfo transferInfo) {
        Intent intent = new Intent();
        // The caller must read the result with this same extra key, and RESULT_OK tells it the
        // date was applied.
        intent.putExtra("TempTransferInfo", transferInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    @NonNull
    protected TransferOperationDatePresenter instantiatePresenter() {
        return new TransferOperationDatePresenter();
    }

    /**
     * Allow to know if the returned result comes from this activity
     **/
    public static boolean isActivityResult(int requestCode) {
        // This is static so the caller can test a request code without holding an instance.
        return requestCode == TRANSFER_OPERATION_DATE_REQUEST_CODE;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.transfer_add_screen_title;
    }

    @Override
    protected boolean showToolbarCloseButton() {
        return true;
    }
}
