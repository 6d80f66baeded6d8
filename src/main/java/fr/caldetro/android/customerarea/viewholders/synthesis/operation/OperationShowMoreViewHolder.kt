/*
 * Holds the "show more" row of an operation list and exposes its button so the caller can attach
 * the click action.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.operation

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class OperationShowMoreViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: Button = itemView.findViewById(R.id.btn_show_more)
}
