/*
 * Shows cheque book destinations as a list with one of them marked as selected. setDestinations
 * replaces the rows and the selected destination together, and each bound row asks isSelected
 * whether it carries the mark. A tap is passed to the DestinationChooserListener only for a row
 * that is not already selected. A tap never changes mSelectedDestination, so the caller must call
 * setDestinations again for the mark to move.
 */
package fr.caldetro.android.customerarea.adapters.chequebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.viewholders.chequebook.DestinationChooserViewHolder;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookDestinationViewModel;

import java.util.ArrayList;
import java.util.List;

public class DestinationsChooserAdapter extends RecyclerView.Adapter<DestinationChooserViewHolder> {
    public List<ChequeBookDestinationViewModel> mItems;

    public DestinationChooserListener mListener;
    /**
     * Compared with each row's destination through equals; a null value marks no row, because
     * equals against null returns false.
     */
    public ChequeBookDestination mSelectedDestination;

    public DestinationsChooserAdapter(DestinationChooserListener listener) {
        mListener = listener;
        mItems = new ArrayList<>();
    }

    /**
     * Null destinations leave the list empty; the whole list is rebound so the mark moves to the
     * new selection.
     */
    public void setDestinations(List<ChequeBookDestinationViewModel> destinations, ChequeBookDestination selectedDestination) {
        mItems.clear();
        mSelectedDestination = selectedDestination;

        if (destinations != null) {
            mItems.addAll(destinations);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public DestinationChooserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_choose_chequebook_detination, parent, false);
        return new DestinationChooserViewHolder(view, chequeBookDestinationViewModel -> {
            // Tapping the row that is already selected does nothing, and the tap is also dropped
            // when no listener is set.
            if (mListener != null && !isSelected(chequeBookDestinationViewModel)) {
                mListener.onDestinationItemClick(chequeBookDestinationViewModel);
            }
        });
    }

    @Override
    public void onBindViewHolder(DestinationChooserViewHolder holder, int position) {
        ChequeBookDestinationViewModel chequeDetinationViewModel = mItems.get(position);
        // The selected flag is recomputed at each bind and never stored per row.
        holder.bind(chequeDetinationViewModel, isSelected(chequeDetinationViewModel));
    }

    public final boolean isSelected(ChequeBookDestinationViewModel chequeBookDestinationViewModel) {
        return chequeBookDestinationViewModel.getChequeBookDestination().equals(mSelectedDestination);
    }

    public interface DestinationChooserListener {
        void onDestinationItemClick(@NonNull ChequeBookDestinationViewModel chequeBookDestinationViewModel);
    }
}
