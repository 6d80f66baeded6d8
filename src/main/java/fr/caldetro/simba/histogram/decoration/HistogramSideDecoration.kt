/*
 * Adds extra spacing before the first item and after the last item of a RecyclerView list by
 * setting item offsets. The two multipliers scale those outer gaps, but a list with one item gets
 * only the unscaled sizes.
 */
package fr.caldetro.simba.histogram.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a margin at the beginning and at the end of a Histogram item list.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class HistogramSideDecoration(
    private val leftSideSize: Int,
    private val rightSideSize: Int
) :
    RecyclerView.ItemDecoration() {

    /**
     * The setter ignores values below 1, so setting 0 or a negative number keeps the previous
     * multiplier.
     */
    var leftSideSizeMultiplier = 1
        set(value) {
            if (value >= 1) {
                field = value
            }
        }

    var rightSideSizeMultiplier = 1
        set(value) {
            if (value >= 1) {
                field = value
            }
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val totalItemCount = parent.adapter?.itemCount ?: 0
        val currentPosition = parent.getChildAdapterPosition(view)
        // Index of the last item, for example 4 when the adapter holds 5 items.
        val referencePosition = totalItemCount - 1

        when {
            // This case is tested first, so a lone item gets both gaps instead of only the scaled
            // left gap it would get as position 0.
            totalItemCount == 1 -> {
                outRect.left = leftSideSize
                outRect.right = rightSideSize
            }
            currentPosition == 0 -> {
                outRect.left = leftSideSize * leftSideSizeMultiplier
            }
            currentPosition == referencePosition -> {
                outRect.right = rightSideSize * rightSideSizeMultiplier
            }
        }

    }
}
