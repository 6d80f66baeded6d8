/*
 * Shows one collapsible SOS advice row with a title, an arrow and a content text. onBind sets the
 * texts, the expanded state chosen by the adapter and the position that is later reported. Tapping
 * the title container flips the content visibility and the arrow, then tells the listener the new
 * state so the adapter can keep it for later binds.
 */
package fr.caldetro.android.customerarea.viewholders.soscards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosAdvice;

public class SosCardsAdviceViewHolder extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public ImageView mArrow;
    public TextView mContent;
    /**
     * Position passed to the listener on each toggle; onBind sets it from the adapter's
     * positionForTab value.
     */
    public int mCurrentPosition;

    public SosCardsAdviceViewHolder(View view, SosCardAdviceTabStateListener listener) {
        super(view);

        RelativeLayout container = view.findViewById(R.id.viewholder_sos_cards_advice_container_title);
        this.mTitle = view.findViewById(R.id.viewholder_sos_cards_advice_item_title);
        this.mArrow = view.findViewById(R.id.viewholder_sos_cards_advice_arrow);
        this.mContent = view.findViewById(R.id.viewholder_sos_cards_advice_item_content);

        container.setOnClickListener(view1 -> {
            // True when the content is hidden now, meaning the tap is about to expand it; the
            // listener receives this new state.
            boolean isExpanded = mContent.getVisibility() == View.GONE;
            mContent.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            mArrow.setImageResource(isExpanded ? R.drawable.arrow_up_grey : R.drawable.arrow_down_grey);

            if (listener != null) {
                listener.onTabStateSwitched(mCurrentPosition, isExpanded);
            }
        });
    }

    public void onBind(@NonNull SosAdvice sosAdvice, boolean isExpanded, int positionForTab) {
        this.mCurrentPosition = positionForTab;
        mTitle.setText(sosAdvice.getTitle());
        mContent.setText(sosAdvice.getContent());
        mContent.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    public interface SosCardAdviceTabStateListener {
        void onTabStateSwitched(int positionInTab, boolean isExpanded);
    }
}
