/*
 * Shows a no-result message in a row whose root must be a TextView; bindView takes a string
 * resource id, not a number to print.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NoResultViewHolder extends RecyclerView.ViewHolder {
  public NoResultViewHolder(View itemView) {
    super(itemView);
  }

  public void bindView(int item) {
    ((TextView) itemView).setText(item);
  }
}
