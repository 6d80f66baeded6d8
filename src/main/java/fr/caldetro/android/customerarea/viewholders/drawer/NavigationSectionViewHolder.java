/*
 * Section header holder that fills its title from a string resource id.
 */
package fr.caldetro.android.customerarea.viewholders.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

public class NavigationSectionViewHolder extends RecyclerView.ViewHolder
{
	public TextView mTitle;

	public NavigationSectionViewHolder(View itemView)
	{
		super(itemView);

		mTitle = itemView.findViewById(R.id.title);
	}

	public void bind(int label)
	{
		// Ids of zero or less are skipped, so the title keeps whatever the layout or an earlier
		// bind put there.
		if (label > 0)
		{
			mTitle.setText(label);
		}
	}
}
