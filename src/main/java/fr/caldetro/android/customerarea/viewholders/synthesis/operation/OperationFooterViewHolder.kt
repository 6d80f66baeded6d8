/*
 * Holds the footer row of an operation list and binds no data.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.operation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OperationFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
