package fr.caldetro.simba.histogram.behavior

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that stops with the target item centred in the RecyclerView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * Distance that moves the centre of the item view onto the centre of the visible area.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
