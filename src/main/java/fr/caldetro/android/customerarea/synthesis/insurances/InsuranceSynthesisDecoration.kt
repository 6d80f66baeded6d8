/*
 * Sets the spacing around each row of the insurance synthesis list, choosing offsets by the
 * concrete view class of the row. All dimensions are read from resources once, in the constructor,
 * and getItemOffsets only picks among them. The last row of the whole attached adapter also gets
 * an extra bottom margin.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.TitleSeparator

class InsuranceSynthesisDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.simba_margin_24)
    val marginVertical = context.resources.getDimensionPixelSize(R.dimen.simba_margin_24)
    val insuranceDetailsMarginVertical =
        context.resources.getDimensionPixelSize(R.dimen.simba_margin_16)
    val firstTitleMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_32)
    val titleMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_40)
    val lastViewMarginBottom = context.resources.getDimensionPixelSize(R.dimen.simba_margin_48)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        // Counts every item of the adapter attached to the RecyclerView, so with a ConcatAdapter
        // the bottom margin goes only to the final row of the combined list.
        val lastViewPosition = (parent.adapter?.itemCount ?: 0) - 1
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == lastViewPosition) {
            outRect.bottom = lastViewMarginBottom
        }

        // The class checks run in order, and the first match decides the offsets. Example: a
        // TitleSeparator at position 0 gets the 32 dimension on top, and any later one gets the 40
        // dimension.
        if (view is TitleSeparator) {
            outRect.top = if (adapterPosition == 0) firstTitleMarginTop else titleMarginTop
            outRect.left = marginHorizontal
            outRect.right = marginHorizontal
        } else if (view is ActionView) {
            outRect.top = marginVertical
            outRect.left = marginHorizontal
            outRect.right = marginHorizontal
        } else if (view is WSErrorPlaceHolderView) {
            // The error placeholder gets only a top offset, so its left and right stay 0 and it
            // spans the full width.
            outRect.top = titleMarginTop
        } else {
            // Any other row, such as an insurance detail row, gets the 16 dimension on top and 24
            // on each side.
            outRect.top = insuranceDetailsMarginVertical
            outRect.left = marginHorizontal
            outRect.right = marginHorizontal
        }
    }
}
