/*
 * Personal code step for a scheduled transfer update. startActivity puts the TempTransferInfo in
 * the intent under a private key, and the base class drives the code entry with the
 * UpdateTransferPresenter returned by instantiatePresenter. A page name is sent on creation and
 * again on each wrong code, after the base handling has run. On success the transfer list is
 * brought back and this screen finishes; the reference and next operation date are ignored.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.activities.transfers.AbstractTransferPasswordActivity;
import fr.caldetro.android.customerarea.activities.transfers.TransferListActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.UpdateTransferPresenter;

/**
 * Personal code step that confirms the update of a scheduled transfer. Once confirmed, the
 * scheduled transfers list is shown again (it tells about the update from the transfer cache).
 */
public class UpdateTransferPasswordActivity extends AbstractTransferPasswordActivity<UpdateTransferPresenter> {

    /**
     * Read back only by getTransferType in this class.
     */
    private static final String EXTRA_TEMP_TRANSFER_INFO = "updateTransfer";

    public static void startActivity(@NonNull Context context, @NonNull TempTransferInfo tempTransferInfo) {
        Intent intent = new Intent(context, UpdateTransferPasswordActivity.class);
        intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, tempTransferInfo);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected UpdateTransferPresenter instantiatePresenter() {
        return new UpdateTransferPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getXitiManager().sendPage("Operations::Virements_Programmes::Saisie_Code_Perso");
    }

    @Nullable
    @Override
    protected TransferTypeEnum getTransferType() {
        // IntentCompat gives the typed parcelable lookup on every API level. A missing extra gives
        // null, and the transfer type is then null too.
        TempTransferInfo tempTransferInfo = IntentCompat.getParcelableExtra(getIntent(), EXTRA_TEMP_TRANSFER_INFO, TempTransferInfo.class);
        return tempTransferInfo != null ? tempTransferInfo.getTransferType() : null;
    }

    @Override
    public void onCheckOK(@Nullable String reference, @Nullable String nextOpDate) {
        TransferListActivity.backToActivity(this);
        // Ending this screen keeps the code entry off the back stack once the list is shown again.
        finish();
    }

    @Override
    public void onIncorrectCode(@NonNull WSException wsException) {
        // The base class handles the wrong code first; only then is the error page name sent.
        super.onIncorrectCode(wsException);
        getXitiManager().sendPage("Operations::Virements_Programmes::Erreur_Saisie_Code_Perso");
    }
}
