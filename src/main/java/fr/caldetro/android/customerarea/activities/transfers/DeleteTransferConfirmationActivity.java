/*
 * Sends the deletion of a scheduled transfer and shows the outcome in the base confirmation
 * layouts. The TransferDetails from the intent is given to the presenter when the presenter is
 * created. Only the first onCreate starts the deletion, under the loading layout. The presenter
 * answers with displayDeleteTransferSuccess or displayDeleteTransferError, which fill the views
 * and switch to the success or error layout. The label getters supply the texts, and the button
 * and link overrides go back to the transfer list or the synthesis, or send the deletion again.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.ConfirmationAbstractActivity;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.DeleteTransferConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.DeleteTransferConfirmationPresenter;

/**
 * Runs the deletion of a scheduled transfer, confirmed on the detail screen, and shows its outcome.
 * Success returns to the scheduled transfers list; an error can be retried.
 */
public class DeleteTransferConfirmationActivity
        extends ConfirmationAbstractActivity<DeleteTransferConfirmationPresenter>
        implements DeleteTransferConfirmationContract.View {

    /**
     * Same key that TransferPermanentDetailsActivity.newIntent uses for its transfer.
     */
    private static final String EXTRA_TRANSFER_DETAILS = "info_extra";

    /**
     * Null until a success; while it is null, getSuccessFooterLabel returns null.
     */
    @Nullable
    private String mOperationReference;

    public static void startActivity(@NonNull Context context, @NonNull TransferDetails transferDetails) {
        Intent intent = new Intent(context, DeleteTransferConfirmationActivity.class);
        intent.putExtra(EXTRA_TRANSFER_DETAILS, transferDetails);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected DeleteTransferConfirmationPresenter instantiatePresenter() {
        DeleteTransferConfirmationPresenter presenter = new DeleteTransferConfirmationPresenter();
        // The presenter needs the transfer before the base class reads the labels.
        presenter.setParams(IntentCompat.getParcelableExtra(getIntent(), EXTRA_TRANSFER_DETAILS, TransferDetails.class));
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen keeps its presenter and its running task: the deletion is sent once.
        if (savedInstanceState == null) {
            deleteTransfer();
        }
    }

    private void deleteTransfer() {
        // The loading layout comes first, so a retry from the error layout also shows progress.
        showLoadingLayout();
        getPresenter().deleteTransfer();
    }

    @Override
    public void displayDeleteTransferSuccess(String successMessage) {
        // The success message is kept as the operation reference shown in the footer.
        mOperationReference = successMessage;
        // isPermanentTransfer chooses between the page tag for a permanent transfer and the one
        // for a deferred transfer.
        getXitiManager().sendPage(getPresenter().isPermanentTransfer()
                ? "Operations::Virements_Programmes::Suppression_Permanent::Confirmation"
                : "Operations::Virements_Programmes::Suppression_Differe::Confirmation");
        // initViews runs after mOperationReference is set, so the footer getter already sees the
        // reference when the views are filled.
        initViews();
        showSuccessLayout();
    }

    @Override
    public void displayDeleteTransferError(Throwable throwable) {
        initViews();
        showErrorLayout();
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.delayed_transfers;
    }

    @Override
    protected void onBackAction() {
        TransferListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onSuccessButtonClicked() {
        TransferListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onSuccessLinkClicked() {
        // Unlike the other navigation overrides, this one does not call finish.
        SynthesisActivity.backToActivity(this);
    }

    @Override
    protected void onErrorLinkClicked() {
        TransferListActivity.backToActivity(this);
        finish();
    }

    @Override
    protected void onRetryClicked() {
        deleteTransfer();
    }

    @Override
    protected boolean showRetryButton() {
        // Returning true offers retry on the error layout, and onRetryClicked sends the deletion
        // again.
        return true;
    }

    @Nullable
    @Override
    protected String getSuccessHeaderLabel() {
        return getString(R.string.transfers_delete_success_header);
    }

    @Nullable
    @Override
    protected String getSuccessFooterLabel() {
        // The reference is formatted into the transfers_operation_reference string; with no
        // reference there is no footer label.
        return mOperationReference == null ? null : getString(R.string.transfers_operation_reference, mOperationReference);
    }

    @Nullable
    @Override
    protected String getSuccessDescriptionLabel() {
        return getPresenter().getDeleteDescriptionContentMessage();
    }

    @Nullable
    @Override
    protected String getSuccessLinkLabel() {
        return getString(R.string.confirmation_success_back_synthesis_label);
    }

    @Nullable
    @Override
    protected String getSuccessButtonLabel() {
        return getString(R.string.transfers_back_to_scheduled_transfers);
    }

    @Nullable
    @Override
    protected String getErrorDescriptionLabel() {
        return getString(R.string.transfers_delete_error_message);
    }

    @Nullable
    @Override
    protected String getErrorLinkLabel() {
        return getString(R.string.transfers_back_to_scheduled_transfers);
    }
}
