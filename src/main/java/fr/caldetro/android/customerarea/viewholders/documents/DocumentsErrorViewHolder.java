/*
 * Shows a web-service error placeholder row that spans the list width, passing the error and an
 * optional retry callback to the placeholder view when bound.
 */
package fr.caldetro.android.customerarea.viewholders.documents;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

/**
 * ViewHolder of documents error placeholder
 */
public class DocumentsErrorViewHolder extends RecyclerView.ViewHolder {

    public Runnable mOnClickListener;

    public DocumentsErrorViewHolder(@NonNull View itemView, @Nullable Runnable onClickListener) {
        super(itemView);
        // Gives the item view list layout params of full width and content height, replacing any
        // it had.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mOnClickListener = onClickListener;
    }

    public void bindView(Throwable error) {
        WSErrorPlaceHolderView view = (WSErrorPlaceHolderView) itemView;
        view.setNetworkError(error, mOnClickListener);
    }


}
