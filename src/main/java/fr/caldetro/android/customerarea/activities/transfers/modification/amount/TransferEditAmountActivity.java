/*
 * Amount step for changing an existing transfer. The caller starts it for a result and passes a
 * screen title. Once the presenter accepts the amount, the updated transfer goes back as RESULT_OK
 * and the screen finishes. The caller recognises this result with isActivityResult and reads the
 * transfer with TransferBaseModificationActivity.onActivityResult.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.amount;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.DialogManager;

/**
 * Allows to input amount for updating or validate a transfer
 */
public class TransferEditAmountActivity extends TransferBaseAmountActivity
{
    /* Constants */
    private static final int REQUEST_CODE_TRANSFER_ACTION = 1001;
    /**
     * Holds a string resource id; getToolbarTitle falls back to transfer_add_screen_title when it
     * is missing.
     */
    private static final String EXTRA_SCREEN_TITLE = "ExtraScreenTitleKey";

    /* ************************************************************************************************
     *
     * CONSTRUCTORS
     *
     *************************************************************************************************/
    public static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfo, @StringRes int screenTitleResId) {
        Intent intent = createIntent(activity, transferInfo, TransferEditAmountActivity.class);
        intent.putExtra(EXTRA_SCREEN_TITLE, screenTitleResId);
        // isActivityResult later matches this request code, 1001.
        activity.startActivityForResult(intent, REQUEST_CODE_TRANSFER_ACTION);
    }

    /* ************************************************************************************************
     *
     * INTERNAL METHODS
     *
     *************************************************************************************************/
    @Override
    protected int getToolbarTitle() {
        return getIntent().getIntExtra(EXTRA_SCREEN_TITLE, R.string.transfer_add_screen_title);
    }

    @Override
    protected boolean showToolbarCloseButton() {
        // Close is hidden for DEFERRED and PERMANENT transfers; for example, a PERMANENT one gets
        // toolbar type 2 with only the back button. tempTransferInfo is already set by initViews
        // when the base class asks.
        return tempTransferInfo.getTransferType() != TransferTypeEnum.DEFERRED && tempTransferInfo.getTransferType() != TransferTypeEnum.PERMANENT;
    }

    @Override
    protected void onToolbarCloseClickAction() {
        // Unlike the add screen, this tracks no interruption page before showing the dialog.
        final DialogManager dialogManager = new DialogManager();
        dialogManager.showStopNewTransferDialog(this);
    }

    @Override
    public void returnUpdateInfo(@NonNull TempTransferInfo transferInfo) {
        Intent result = new Intent();
        // Uses the same key as the launch extra, which is the key the base class's
        // onActivityResult reads.
        result.putExtra(EXTRA_TEMP_TRANSFER_INFO, transferInfo);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void sendStats(TempTransferInfo transferInfo) {
        // One page for every area, unlike the add screen's split by beneficiary.
        getXitiManager().sendPage(this, "Operations::Virements_Programmes::Modification_Montant");
    }

    public static boolean isActivityResult(int requestCode) {
        return requestCode == REQUEST_CODE_TRANSFER_ACTION;
    }
}
