package fr.caldetro.android.customerarea.viewholders.documents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel;

/**
 * ViewHolder of family item
 */
public class DocumentsHomeFamilyViewHolder extends RecyclerView.ViewHolder {
    public TextView mLabelTextView;

    public OnClickListener mClickListener;
    public FamilyViewModel mViewModel;

    public DocumentsHomeFamilyViewHolder(View itemView, OnClickListener clickListener) {
        super(itemView);
        mClickListener = clickListener;

        mLabelTextView = itemView.findViewById(R.id.document_item_family_label);


        // Reads the model when tapped, so a recycled holder reports the item it last bound. Taps
        // before bindView, or with no listener, are ignored.
        itemView.setOnClickListener(view -> {
            if (mClickListener != null && mViewModel != null) {
                mClickListener.onClick(mViewModel);
            }
        });
    }

    /**
     * Bind data to the view holder
     *
     * @param viewModel family to show
     */
    public void bindView(FamilyViewModel viewModel) {
        // Stored for the click handler before the label is shown.
        mViewModel = viewModel;
        mLabelTextView.setText(viewModel.getLabel());
    }

    public interface OnClickListener {

        /**
         * Method to listen when user tap on item
         *
         * @param viewModel viewModel on which the user tapped
         */
        void onClick(@NonNull FamilyViewModel viewModel);
    }
}
