/*
 * Shows an error placeholder whose message comes from a string resource id passed to bind. The
 * constructor only accepts a WSErrorPlaceHolderView, which keeps the cast in bind valid.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

public class SynthesisErrorViewHolder extends RecyclerView.ViewHolder {
    public SynthesisErrorViewHolder(@NonNull WSErrorPlaceHolderView itemView) {
        super(itemView);
    }

    public void bind(final int messageResId) {
        ((WSErrorPlaceHolderView) itemView).setError(itemView.getContext().getString(messageResId));
    }
}
