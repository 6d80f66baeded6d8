/*
 * Shows a progress row with a message; the constructor looks up the message TextView once and
 * bindView sets its text from a string resource.
 */
package fr.caldetro.android.customerarea.viewholders.documents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * ViewHolder of document progress view item
 */
public class DocumentsProgressViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once at construction, so each bind avoids a view search.
     */
    public TextView mTextView;

    public DocumentsProgressViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.documents_progress_message);
    }

    public void bindView(@StringRes int messageRes) {
        mTextView.setText(messageRes);
    }
}
