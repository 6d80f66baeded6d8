/*
 * Displays the scheduled-transfer list, whose rows are held by a presenter rather than by the
 * adapter. The presenter is built with this adapter as its view. The adapter reads counts and
 * wrappers back from it in getItemCount and getItemViewType, and the presenter signals changes
 * through notifyOperationsItemsSetChange, which redraws the whole list. Each wrapper's type picks
 * the row layout, and the holder's class decides how the wrapped item is cast when bound.
 */
package fr.caldetro.android.customerarea.adapters.transfers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersScheduledListAdapterContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter;
import fr.caldetro.android.customerarea.viewholders.transfers.TransfersScheduledEmptyViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.TransfersScheduledHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.transfers.TransfersScheduledViewHolder;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;

import java.util.List;

public class TransfersScheduledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements TransfersScheduledListAdapterContract.View {

    /**
     * Interface de callback sur le click des items
     */
    public interface ItemClickListener
    {
        /**
         * Callback sur le click d'un item de la liste
         *
         * @param viewModel Le view model de l'item cliqué
         */
        void onItemClicked(final TransfersListItemViewModel viewModel, int position);
    }

    @NonNull
    public final TransfersScheduledListAdapterPresenter mPresenter;
    /**
     * Handed to each transfer row holder when that holder is created, so replacing this field
     * later only reaches holders created afterwards.
     */
    public ItemClickListener mItemClickListener;

    /**
     * Le Constructeur
     *
     * @param mListener <link>{@link ItemClickListener}</link>
     */
    public TransfersScheduledAdapter(ItemClickListener mListener)
    {
        super();
        this.mItemClickListener = mListener;
        // Passing this lets the presenter call back into the adapter through the contract's notify
        // method.
        mPresenter = new TransfersScheduledListAdapterPresenter(this);
    }

    @Override
    public int getItemViewType(int position)
    {
        // The wrapper type doubles as the view type that onCreateViewHolder switches on.
        return mPresenter.getItemWrapper(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Any type other than 1, 2, 3 or 4 yields the empty-list row. Placing default first
            // does not change which case a value matches.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_transfers_scheduled_no_content, parent, false);
                return new TransfersScheduledEmptyViewHolder(view);
            // Types 2 and 4 share the transfer row layout, and only these holders receive the
            // click listener.
            case 2:
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_transfers_scheduled_adapter, parent, false);
                return new TransfersScheduledViewHolder(view, this.mItemClickListener);
            // Types 1 and 3 share the header layout.
            case 1:
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_transfers_scheduled_header, parent, false);
                return new TransfersScheduledHeaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemWrapper itemWrapper = mPresenter.getItemWrapper(position);

        // The holder's class decides the cast: transfer rows expect a TransfersListItemViewModel
        // plus their position, while empty and header rows expect a String. A wrapper whose item
        // does not match its type fails with a ClassCastException here.
        if (holder instanceof TransfersScheduledViewHolder)
        {
            ((TransfersScheduledViewHolder) holder).bindViews((TransfersListItemViewModel) itemWrapper.getItem(),position);
        }

        if (holder instanceof TransfersScheduledEmptyViewHolder)
        {
            ((TransfersScheduledEmptyViewHolder) holder).bindViews((String) itemWrapper.getItem());
        }

        if (holder instanceof TransfersScheduledHeaderViewHolder)
        {
            ((TransfersScheduledHeaderViewHolder) holder).bindViews((String) itemWrapper.getItem());
        }
    }

    @Override
    public int getItemCount() {

        // The count comes from the presenter, so it must agree with the wrappers returned by
        // getItemWrapper for every position below it.
        return mPresenter.getItemWrappersSize();
    }

    /**
     * Notifies that the items list changed
     *
     * @param oldItemWrappers the old items list
     * @param newItemWrappers the new items list
     *
     */
    @Override
    public void notifyOperationsItemsSetChange(final List<ItemWrapper> oldItemWrappers, final List<ItemWrapper> newItemWrappers)
    {
        // Both lists are ignored, and the whole list is redrawn rather than diffed.
        notifyDataSetChanged();
    }

    @NonNull
    public TransfersScheduledListAdapterPresenter getPresenter()
    {
        // Callers reach the row data through this presenter, since the adapter keeps none of its
        // own.
        return mPresenter;
    }
}
