/*
 * RecyclerView adapter for the card families, kept in a private copy that updateData replaces. The
 * header holder is an anonymous ViewHolder with nothing to bind. Each card holder gets the click
 * listener when it is created and its visual and description when it is bound.
 */
package fr.caldetro.android.customerarea.adapters.soscards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the card families of the SOS card screen, after a leading title row: position 0 is the
 * title, position n is the card n - 1.
 */
public class SosCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CARD = 1;

    public interface SosCardsClickListener {
        void onCardClicked(int cardIndex);
    }

    @Nullable
    private final SosCardsClickListener mListener;
    private final List<CardType> mCards = new ArrayList<>();

    /**
     * May be null; it is passed unchanged to every card holder.
     */
    public SosCardsAdapter(@Nullable SosCardsClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list leaves only the header row, so the count is 1.
     */
    public void updateData(@Nullable List<CardType> cards) {
        mCards.clear();
        if (cards != null) {
            mCards.addAll(cards);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so every other position maps to a card.
        return position == 0 ? TYPE_HEADER : TYPE_CARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.cards_viewholder_sos_card_header, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new SosCardViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_card, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder fails this check and is left as inflated.
        if (holder instanceof SosCardViewHolder) {
            // Example: position 3 binds the card at index 2.
            CardType cardType = mCards.get(position - 1);
            SosCardViewHolder cardHolder = (SosCardViewHolder) holder;
            cardHolder.bindImageResource(cardType.getGenericVisual());
            cardHolder.setContentDescription(cardType.getDisplayName());
        }
    }

    @Override
    public int getItemCount() {
        // The header row counts even when there are no cards.
        return mCards.size() + 1;
    }
}
