package fr.caldetro.android.customerarea.viewholders.synthesis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * Row of the general conditions text shown at the end of a synthesis list.
 */
public class CGSynthesisViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    public CGSynthesisViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.listitem_synthesis_cgu_text);
    }

    /**
     * @param textResId string resource of the conditions text
     */
    public void bindView(@StringRes Integer textResId) {
        textView.setText(textResId);
    }
}
