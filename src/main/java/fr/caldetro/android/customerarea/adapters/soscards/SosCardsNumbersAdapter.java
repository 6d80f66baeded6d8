/*
 * RecyclerView adapter for the phone numbers of a card family, built from a list copied at
 * construction. isTextual picks between a text-only holder and a number holder, and both use the
 * same layout. Any position past the list is the footer, which is counted only when isProUser is
 * false and has nothing bound. Every holder gets the same nullable listener.
 */
package fr.caldetro.android.customerarea.adapters.soscards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosCardNumber;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardsNumbersFooterViewHolder;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardsNumbersViewHolder;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardsTextualViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone numbers of a card family: a row per number (a text-only row for an entry without number),
 * then, for a personal customer, a footer leading to the advice screen.
 */
public class SosCardsNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_TEXTUAL = 1;
    public static final int TYPE_FOOTER = 2;

    public interface SosCardsNumbersListener {
        void onNumberItemClicked(@NonNull SosCardNumber sosCardNumber, @Nullable String xitiActionName);

        void onTextualItemClicked(@NonNull SosCardNumber sosCardNumber, @Nullable String xitiActionName);

        void onNumberFooterClicked();
    }

    private final List<SosCardNumber> mNumbers = new ArrayList<>();
    @Nullable
    private final SosCardsNumbersListener mListener;
    /**
     * Set once in the constructor as the inverse of isProUser.
     */
    private final boolean mShowFooter;

    /**
     * A null list gives no number rows: a pro user then sees nothing, and any other user sees only
     * the footer.
     */
    public SosCardsNumbersAdapter(@Nullable List<SosCardNumber> numbers, @Nullable SosCardsNumbersListener listener, boolean isProUser) {
        if (numbers != null) {
            mNumbers.addAll(numbers);
        }
        mListener = listener;
        mShowFooter = !isProUser;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three numbers, position 3 is the footer.
        if (position >= mNumbers.size()) {
            return TYPE_FOOTER;
        }
        return mNumbers.get(position).isTextual() ? TYPE_TEXTUAL : TYPE_NUMBER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FOOTER:
                return new SosCardsNumbersFooterViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_cards_numbers_footer, parent, false), mListener);
            case TYPE_TEXTUAL:
                return new SosCardsTextualViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_cards_number, parent, false), mListener);
            // TYPE_NUMBER and any unknown type both get a number holder.
            default:
                return new SosCardsNumbersViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_cards_number, parent, false), mListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder matches neither check and binds nothing.
        if (holder instanceof SosCardsNumbersViewHolder) {
            ((SosCardsNumbersViewHolder) holder).onBind(mNumbers.get(position));
        } else if (holder instanceof SosCardsTextualViewHolder) {
            ((SosCardsTextualViewHolder) holder).onBind(mNumbers.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: three numbers for a non-pro user give 4 rows, and for a pro user 3.
        return mNumbers.size() + (mShowFooter ? 1 : 0);
    }
}
