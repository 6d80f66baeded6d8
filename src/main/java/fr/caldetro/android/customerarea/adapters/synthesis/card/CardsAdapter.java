/*
 * Builds a flat list of typed wrappers from a cards synthesis view model and shows it in a
 * RecyclerView, with cards in model order and at most one city store entry at the end. The view
 * type stored in each wrapper picks the holder and how it is bound. Card holders report taps back
 * to this adapter, which looks the position up in the list and forwards the card only to a
 * listener that implements CardsClickListener. City store taps go to any non-null listener.
 * setCards swaps the whole list and redraws every row.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.synthesis.card.CardViewHolder;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsSynthesisViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CityStoreViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cards tab: one row per card, then the city store entry when the customer has the
 * city store right.
 */
public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CardViewHolder.CardItemClickListener {

    /**
     * View type codes stored in each ItemWrapper, returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    public static final int ITEM_CARD = 0;
    public static final int ITEM_CITY_STORE = 1;

    public interface BaseCardsClickListener {
        void onCityStoreClicked(CityStoreViewModel cityStoreViewModel);
    }

    /**
     * Screens that also open a card from the list implement this one.
     */
    public interface CardsClickListener extends BaseCardsClickListener {
        void onCardClicked(int position, @NonNull CardViewModel card);
    }

    /**
     * With a null listener every tap does nothing. A listener that only implements the base
     * interface gets city store taps but never card taps.
     */
    @Nullable
    private final BaseCardsClickListener mListener;
    private final List<ItemWrapper<?>> mItems = new ArrayList<>();

    /**
     * A null view model gives an empty list. No notify is sent here.
     */
    public CardsAdapter(@Nullable BaseCardsClickListener listener, @Nullable CardsSynthesisViewModel viewModel) {
        mListener = listener;
        if (viewModel != null) {
            fillItems(viewModel);
        }
    }

    public void setCards(@Nullable CardsSynthesisViewModel viewModel) {
        // The list is cleared first so rows from the previous model never stay, even when the new
        // model is null.
        mItems.clear();
        if (viewModel != null) {
            fillItems(viewModel);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: two cards plus a city store give types [0, 0, 1], so three rows. Without a city
     * store they give [0, 0].
     */
    private void fillItems(@NonNull CardsSynthesisViewModel viewModel) {
        for (CardViewModel card : viewModel.getCards()) {
            mItems.add(new ItemWrapper<>(ITEM_CARD, card));
        }
        if (viewModel.getCityStore() != null) {
            mItems.add(new ItemWrapper<>(ITEM_CITY_STORE, viewModel.getCityStore()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The city store row uses a plain anonymous holder because its title is found and set in
        // onBindViewHolder. Every other type gets a card holder.
        if (viewType == ITEM_CITY_STORE) {
            View view = inflater.inflate(R.layout.cards_viewholder_city_store, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        CardViewHolder holder = new CardViewHolder(inflater.inflate(R.layout.cards_viewholder_card, parent, false));
        // The holder calls onCardItemClick with its position, so card taps go through the
        // adapter's list.
        holder.setClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position).getItem();
        // Dispatch is on the holder class. The cast to CardViewModel holds because only ITEM_CARD
        // rows get a CardViewHolder.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind((CardViewModel) item);
        } else if (item instanceof CityStoreViewModel) {
            CityStoreViewModel cityStore = (CityStoreViewModel) item;
            TextView title = holder.itemView.findViewById(R.id.cards_city_store_title);
            title.setText(cityStore.getTitle());
            // The click listener is set again on each bind, so a recycled row reports the city
            // store it now shows. mListener is checked when the tap happens.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCityStoreClicked(cityStore);
                }
            });
        }
    }

    @Override
    public void onCardItemClick(int position) {
        // NO_POSITION means the holder no longer maps to an item, so the tap is dropped, as are
        // taps when the listener is missing or only a BaseCardsClickListener.
        if (position == RecyclerView.NO_POSITION || !(mListener instanceof CardsClickListener)) {
            return;
        }
        Object item = mItems.get(position).getItem();
        // Only a card wrapper at that position is forwarded; any other item is ignored.
        if (item instanceof CardViewModel) {
            ((CardsClickListener) mListener).onCardClicked(position, (CardViewModel) item);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
