/*
 * Shows a clickable text row in the bank list. bindView sets the text from a string resource id
 * and stores the view type, and the click handler reports that view type so one listener can tell
 * the rows apart.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SeeBanksViewHolder extends RecyclerView.ViewHolder {

  public OnClickListener mClickListener;
  public int mViewType;

  public SeeBanksViewHolder(View itemView, OnClickListener clickListener) {
    super(itemView);
    mClickListener = clickListener;

    // The listener receives the view type stored by the last bind.
    itemView.setOnClickListener(view -> {
      if (mClickListener != null) {
        mClickListener.onClick(mViewType);
      }
    });
  }

  /**
   * item is a string resource id, and the root view must be a TextView or the cast fails.
   */
  public void bindView(int item, int viewType) {
    mViewType = viewType;
    ((TextView) itemView).setText(item);
  }

  /**
   * Gets only the view type of the clicked row, with no model attached.
   */
  public interface OnClickListener {
    void onClick(int viewType);
  }
}
