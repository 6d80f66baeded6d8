package fr.caldetro.android.customerarea.viewholders.chequebook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;

/**
 * ViewHolder of destination address item
 */
public class DestinationChooserViewHolder extends RecyclerView.ViewHolder {
    public TextView mTitleView;
    public TextView mDescription;
    public View mCheckView;

    public OnClickListener mOnClickListener;
    public ChequeBookDestinationViewModel mDestinationViewModel;

    public DestinationChooserViewHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.item_choose_destination_address_address);
        mDescription = itemView.findViewById(R.id.item_choose_destination_address_desc);
        mCheckView = itemView.findViewById(R.id.item_choose_destination_check_view);
        mOnClickListener = onClickListener;

        // The listener is set once per holder and reads mDestinationViewModel when tapped, so a
        // recycled holder reports the item it last bound. Taps before the first bind, or with no
        // listener, do nothing.
        itemView.setOnClickListener(view -> {
            if (mOnClickListener != null && mDestinationViewModel != null) {
                mOnClickListener.onClick(mDestinationViewModel);
            }
        });
    }

    /**
     * Bind data to the view holder
     *
     * @param viewModel destination to show
     * @param isChecked whether the destination is the selected one
     */
    public void bind(ChequeBookDestinationViewModel viewModel, boolean isChecked) {
        mDestinationViewModel = viewModel;
        mTitleView.setText(viewModel.getTitle());
        mDescription.setText(viewModel.getDescription());
        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // have the same layout.
        mCheckView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnClickListener {

        /**
         * Method to listen when user tap on item
         *
         * @param viewModel DestinationViewModel on which the user tapped
         */
        void onClick(@NonNull ChequeBookDestinationViewModel viewModel);
    }
}
