/*
 * Holds one title TextView, looked up once in the constructor; bind writes the given non-null text
 * into it for each header row.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mHeaderTextView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        mHeaderTextView = itemView.findViewById(R.id.news_header_textView_title);
    }

    public void bind(@NonNull String text) {
        mHeaderTextView.setText(text);
    }
}
