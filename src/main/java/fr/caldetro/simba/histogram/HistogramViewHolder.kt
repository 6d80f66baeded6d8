package fr.caldetro.simba.histogram

import android.content.Context

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.simba.histogram.HistogramItemView.ItemStyle

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class HistogramViewHolder(context: Context) : RecyclerView.ViewHolder(HistogramItemView(context)) {

    /**
     * Must be set before bind, because each bar's height is scaled against it.
     */
    var maxValue: Float = 0f

    /**
     * Binds the [HistogramViewModel] and the max value for the view in the parent histogram view.
     */
    internal fun bind(viewModel: HistogramViewModel, style: ItemStyle? = null) {
        with(itemView as HistogramItemView) {
            // A null style keeps the style already on the recycled item view.
            style?.let { this.itemStyle = it }
            bind(viewModel, maxValue)
        }
    }
}
