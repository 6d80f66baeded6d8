/*
 * Holds a button row whose root view is a TextView, labelled and decorated from a LabelIcon when
 * bound.
 */
package fr.caldetro.android.customerarea.viewholders.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.transverse.LabelIcon;

public class StrokeButtonViewHolder extends RecyclerView.ViewHolder {

    public StrokeButtonViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(LabelIcon labelIcon) {
        TextView textView = (TextView) itemView;
        textView.setText(labelIcon.getLabelResId());
        // The LabelIcon icon goes at the start and a right chevron at the end; the zero top and
        // bottom values leave those sides without a drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(labelIcon.getIconResId(), 0, R.drawable.ic_chevron_right, 0);
    }

}
