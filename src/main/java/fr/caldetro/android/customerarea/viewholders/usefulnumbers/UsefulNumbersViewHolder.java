/*
 * Looks up the title view once, when the row is created. Each bind writes the category title into
 * it, and a null title shows empty text.
 */
package fr.caldetro.android.customerarea.viewholders.usefulnumbers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * A row of the useful-number categories: shows the category title.
 */
public class UsefulNumbersViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitle;

    public UsefulNumbersViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.viewholder_num_utile_title);
    }

    public void bind(String title) {
        mTitle.setText(title);
    }
}
