/*
 * Shows a web-service error row. The retry callback is fixed at construction, and bind passes each
 * error with that same callback to the placeholder view's setNetworkError.
 */
package fr.caldetro.android.customerarea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

public class WSErrorViewHolder extends RecyclerView.ViewHolder {

  public WSErrorPlaceHolderView mErrorPlaceHolderView;
  public Runnable mRetryListener;

  public WSErrorViewHolder(View itemView, Runnable retryListener) {
    super(itemView);
    mRetryListener = retryListener;
    mErrorPlaceHolderView = itemView.findViewById(R.id.item_wsPlaceholderView);
  }

  public void bind(Throwable error) {
    mErrorPlaceHolderView.setNetworkError(error, mRetryListener);
  }
}
