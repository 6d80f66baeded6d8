package fr.caldetro.android.customerarea.viewholders.documents;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomePendingContractsViewModel;

/**
 * ViewHolder of pending contracts item
 */
public class DocumentsHomePendingContractsViewHolder extends RecyclerView.ViewHolder {

    public OnClickListener mClickListener;
    public DocumentsHomePendingContractsViewModel mPendingContractsViewModel;

    public DocumentsHomePendingContractsViewHolder(View itemView, OnClickListener clickListener) {
        super(itemView);
        mClickListener = clickListener;

        // This row binds no text; the holder keeps the model only so a tap can report it. Taps
        // before bindView, or with a null listener, do nothing.
        itemView.setOnClickListener(view -> {
            if (mClickListener != null && mPendingContractsViewModel != null) {
                mClickListener.onClick(mPendingContractsViewModel);
            }
        });
    }

    /**
     * Bind data to the view holder
     *
     * @param viewModel view model pending contracts to show
     */
    public void bindView(DocumentsHomePendingContractsViewModel viewModel) {
        // Replacing the model on rebind makes the fixed click listener report the new item.
        mPendingContractsViewModel = viewModel;
    }
    public interface OnClickListener {

        /**
         * Method to listen when user tap on item
         *
         * @param viewModel viewModel on which the user tapped
         */
        void onClick(@NonNull DocumentsHomePendingContractsViewModel viewModel);
    }
}
