/*
 * Holds a button row whose root view is itself the TextView, so bind relabels it from a string
 * resource and sets whether it is enabled.
 */
package fr.caldetro.android.customerarea.viewholders.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class PaletteButtonViewHolder extends RecyclerView.ViewHolder {

    public PaletteButtonViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(boolean isEnabled, @StringRes int labelRes) {
        ((TextView) itemView).setText(labelRes);
        itemView.setEnabled(isEnabled);
    }

}
