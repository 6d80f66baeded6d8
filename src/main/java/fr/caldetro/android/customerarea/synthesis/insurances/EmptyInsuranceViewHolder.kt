/*
 * Uses a WSErrorPlaceHolderView built in code as a full-width row. On bind it copies the view
 * model's icon, title, message and action text into that view, and passes the listener on as its
 * action.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class EmptyInsuranceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(WSErrorPlaceHolderView(parent.context, 1)) {
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The cast holds because the constructor always supplies a WSErrorPlaceHolderView as itemView.
     */
    fun bind(viewModel: EmptyInsuranceSynthesisViewModel, listener: Runnable) {
        (itemView as WSErrorPlaceHolderView).apply {
            setTopIcon(viewModel.icon)
            setError(viewModel.title, viewModel.message, viewModel.actionText, listener)
        }
    }
}
