/*
 * Sets text on a row whose root view must itself be a TextView, from either a string resource id
 * or a plain string; any other root type fails with ClassCastException on bind.
 */
package fr.caldetro.android.customerarea.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NoContentViewHolder extends RecyclerView.ViewHolder {
    public NoContentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void bindView(int item) {
        ((TextView) itemView).setText(item);
    }

    public void bindView(String item) {
        ((TextView) itemView).setText(item);
    }
}
