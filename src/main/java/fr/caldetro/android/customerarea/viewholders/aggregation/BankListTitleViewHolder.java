/*
 * Sets title text on a row whose root view must be a TextView, from either a string resource id or
 * a string.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BankListTitleViewHolder extends RecyclerView.ViewHolder {
    public BankListTitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The int is a string resource id; a non-TextView root fails here with ClassCastException.
     */
    public void bindView(int item) {
        ((TextView) itemView).setText(item);
    }

    public void bindView(String item) {
        ((TextView) itemView).setText(item);
    }
}
