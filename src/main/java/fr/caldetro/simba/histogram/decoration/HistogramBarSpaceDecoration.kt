package fr.caldetro.simba.histogram.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a space between two histogram bars: every item but the last gets [spaceBetween] px on its
 * right. The outer margins come from [HistogramSideDecoration].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class HistogramBarSpaceDecoration(private val spaceBetween: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < lastPosition) {
            outRect.right = spaceBetween
        }
    }
}
