package fr.caldetro.android.customerarea.viewholders.documents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of documents home title item
 */
public class DocumentsHomeTitleViewHolder extends RecyclerView.ViewHolder {

    public DocumentsHomeTitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind data to the view holder
     *
     * @param titleRes title to show
     */
    public void bindView(int titleRes) {
        // The item view must itself be a TextView. titleRes is a string resource id, not text.
        TextView textView = (TextView) itemView;

        textView.setText(titleRes);
    }


}
