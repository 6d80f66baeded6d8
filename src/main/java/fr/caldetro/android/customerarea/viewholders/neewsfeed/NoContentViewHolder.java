/*
 * Placeholder row holder that shows a string resource as its message.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NoContentViewHolder extends RecyclerView.ViewHolder
{
	public NoContentViewHolder(View itemView)
	{
		super(itemView);
	}

	public void bind(int stringId)
	{
		// The row's root view must itself be a TextView; with any other root view this cast throws
		// ClassCastException.
		TextView empty = (TextView)itemView;
		empty.setText(stringId);
	}
}
