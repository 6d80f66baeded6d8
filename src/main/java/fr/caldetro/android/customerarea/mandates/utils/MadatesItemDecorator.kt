/*
 * Sets the top spacing of each mandates list row, treating a row whose item is a String as a
 * header. Headers get the large margin except at position 0, where they get none. Any other row
 * gets the small margin just under a header, the normal margin otherwise, and the normal margin at
 * position 0. Nothing is set when the view has no adapter position or the adapter is not a
 * MandatesListAdapter.
 */
package fr.caldetro.android.customerarea.mandates.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.adapters.MandatesListAdapter

class MadatesItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val firstItemMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_8)
    private val normalMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_16)
    private val headerMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_40)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        (parent.adapter as? MandatesListAdapter)?.let { mandatesListAdapter ->
            val item = mandatesListAdapter.items.getOrNull(position)?.item
            if (item is String){
                // header case
                if (position != 0) {
                    outRect.top = headerMarginTop
                }
            } else {
                // Example: a header at 0, items at 1 and 2 give item 1 the small margin and item 2
                // the normal one.
                outRect.top = if (position >= 1) mandatesListAdapter.getItemMargin(position) else normalMarginTop
            }
        }
    }

    private fun MandatesListAdapter.getItemMargin(position: Int): Int {
        // At position 0 the lookup at -1 returns null, which is not a String, so the normal margin
        // applies.
        return if (items.getOrNull(position - 1)?.item is String) {
            firstItemMarginTop
        } else {
            normalMarginTop
        }
    }
}
