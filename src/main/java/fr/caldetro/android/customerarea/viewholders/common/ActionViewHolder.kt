/*
 * Wraps a freshly created ActionView as a RecyclerView row and exposes it back typed as
 * ActionView.
 */
package fr.caldetro.android.customerarea.viewholders.common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.cards.ActionView

class ActionViewHolder(context: Context) : RecyclerView.ViewHolder(ActionView(context))
{
    val actionView: ActionView
        get() = itemView as ActionView
}
