/*
 * Detail screen for a deferred transfer, built on the shared transfer detail screen with an extra
 * operation-date row and a deferred warning. It inflates its own include layout into the shared
 * container and binds its two extra views after the base ones. It also copies the base enable and
 * disable logic onto the date row. The date row's edit screen starts through the inherited
 * launcher, so its result comes back to the shared callback.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferDeferredDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferDeferredDetailsPresenter;
import fr.caldetro.android.customerarea.transfers.activities.modification.operation.TransferEditOperationDateActivity;
import fr.caldetro.android.customerarea.views.ItemTransferDetailEditableView;

public class TransferDeferredDetailsActivity
        extends TransferBaseDetailsActivity<TransferDeferredDetailsPresenter>
        implements TransferDeferredDetailsContract.View {

    public TextView mDeferredWarning;
    public ItemTransferDetailEditableView mOperationDateView;

    public static Intent newIntent(Context context, TransferDetails transferDetails) {
        Intent intent = new Intent(context, TransferDeferredDetailsActivity.class);
        // Stored under "info_extra", the key the base parseIntentData reads back.
        intent.putExtra("info_extra", transferDetails);
        return intent;
    }

    @NonNull
    @Override
    public TransferDeferredDetailsPresenter instantiatePresenter() {
        return new TransferDeferredDetailsPresenter();
    }

    @Override
    public void instantiateView() {
        // The base binding runs first. The date row then registers the same click listener, so its
        // clicks reach onItemClickEnabled.
        super.instantiateView();
        mDeferredWarning = findViewById(R.id.activity_transfer_scheduled_deferred_warning);
        mOperationDateView = findViewById(R.id.activity_transfer_scheduled_operation_date);
        mOperationDateView.setOnClickItemListener(this);
    }

    @Override
    public void handleTransferUpdatable() {
        super.handleTransferUpdatable();
        mOperationDateView.setItemEnabled(true);
    }

    @Override
    public void handleTransferNotUpdatable() {
        super.handleTransferNotUpdatable();
        mOperationDateView.setItemEnabled(false);
    }

    @Override
    public void displayTransferOperationDate(String operationDate) {
        mOperationDateView.setValue(operationDate);
    }

    @Override
    public void displayDeferredWarning() {
        mDeferredWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeferredWarning() {
        mDeferredWarning.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickEnabled(View view) {
        // The base version always runs first and sends the modify tag. It handles no
        // operation-date id, so only this branch launches the date editor.
        super.onItemClickEnabled(view);
        // Go to edit detail
        if(view.getId() == R.id.activity_transfer_scheduled_operation_date) {
            launchTransferEdit.launch(
                    TransferEditOperationDateActivity.newIntent(getContext(),
                            getPresenter().getTempTransferInfo())
            );
        }
    }

    @Override
    public int getIncludeContentView() {
        return R.layout.include_transfers_deferred_details;
    }
}
