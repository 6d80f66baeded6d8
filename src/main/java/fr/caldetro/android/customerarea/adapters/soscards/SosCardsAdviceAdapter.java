package fr.caldetro.android.customerarea.adapters.soscards;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosAdvice;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardsAdviceHeaderViewHolder;
import fr.caldetro.android.customerarea.viewholders.soscards.SosCardsAdviceViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Advice in case of a lost or stolen card: the first advice is the title of the list, each other
 * one a row that opens to show its content. The open rows are kept across recycling.
 */
public class SosCardsAdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SosCardsAdviceViewHolder.SosCardAdviceTabStateListener {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ADVICE = 1;

    private final List<SosAdvice> mAdvices = new ArrayList<>();
    private final SparseBooleanArray mExpanded = new SparseBooleanArray();

    public SosCardsAdviceAdapter(@Nullable List<SosAdvice> advices) {
        if (advices != null) {
            mAdvices.addAll(advices);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ADVICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new SosCardsAdviceHeaderViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_cards_advice_header, parent, false));
        }
        return new SosCardsAdviceViewHolder(inflater.inflate(R.layout.cards_viewholder_sos_cards_advice, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SosAdvice advice = mAdvices.get(position);
        if (holder instanceof SosCardsAdviceHeaderViewHolder) {
            ((SosCardsAdviceHeaderViewHolder) holder).onBind(advice);
        } else if (holder instanceof SosCardsAdviceViewHolder) {
            ((SosCardsAdviceViewHolder) holder).onBind(advice, mExpanded.get(position), position);
        }
    }

    @Override
    public void onTabStateSwitched(int positionInTab, boolean isExpanded) {
        mExpanded.put(positionInTab, isExpanded);
    }

    @Override
    public int getItemCount() {
        return mAdvices.size();
    }
}
