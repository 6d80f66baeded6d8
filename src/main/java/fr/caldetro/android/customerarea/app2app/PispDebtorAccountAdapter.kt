/*
 * Shows a selectable list of debtor accounts where at most one row is highlighted at a time. The
 * adapter keeps the selected index in selectedPosition, and each ViewHolder reads it when binding.
 * A click updates that index and asks RecyclerView to rebind the old and new rows, then tells the
 * optional listener. Decoration adds outer spacing, with extra top space only above the first row.
 */
package fr.caldetro.android.customerarea.app2app

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.DebtorAccountViewModel
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.views.CheckedAccountView

import java.util.Locale

/**
 * selectedPosition is an adapter index, and null means nothing is selected; callers may preset it
 * to show an initial choice.
 */
class PispDebtorAccountAdapter(
    val items: List<ItemWrapper<DebtorAccountViewModel>>,
    var selectedPosition: Int? = null,
    var listener: Listener? = null
) : RecyclerView.Adapter<PispDebtorAccountAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, items[position].item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Pixel sizes are read once from resources when the decoration is built, then reused for every
     * item.
     */
    class Decoration(context: Context) : RecyclerView.ItemDecoration() {
        private val marginLeft = context.resources.getDimensionPixelSize(R.dimen.simba_margin_24)
        private val marginRight = context.resources.getDimensionPixelSize(R.dimen.simba_margin_16)
        private val firstMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_32)
        private val marginBottom = context.resources.getDimensionPixelSize(R.dimen.simba_margin_8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // getChildAdapterPosition returns NO_POSITION for views without a bound position, and
            // such views get no top margin.
            val isFirst = parent.getChildAdapterPosition(view) == 0

            outRect.left = marginLeft
            outRect.top = if (isFirst) {
                firstMarginTop
            } else {
                0
            }
            outRect.right = marginRight
            outRect.bottom = marginBottom
        }
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_checked_account_picker, parent, false)
    ) {
        /**
         * The root of listitem_checked_account_picker must be a CheckedAccountView, otherwise this
         * cast throws ClassCastException.
         */
        private val checkedAccountView: CheckedAccountView = itemView as CheckedAccountView

        fun bind(position: Int, viewModel: DebtorAccountViewModel) {
            with(checkedAccountView) {
                // The comparison is set on every bind, so a recycled row never keeps a stale
                // highlight.
                isSelected = selectedPosition != null && position == selectedPosition
                // The side strip is redrawn from the account colour on each bind, with all eight
                // corner values set to zero.
                sideColorView.background = PaletteHelper.generateRectDrawable(
                    viewModel.color,
                    floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                )
                label.text = viewModel.accountName
                // Holder name and account number share one text view on two lines.
                accountNumber.text = String.format(Locale.ROOT, "%s\n%s", viewModel.holderName, viewModel.accountNumber)

                // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and
                // rebinds rows 2 and 5. Tapping row 5 again changes nothing and rebinds nothing.
                setOnClickListener {
                    with(selectedPosition) {
                        if (null == this || this != position) {
                            val previous = selectedPosition
                            selectedPosition = position
                            if (null != previous) {
                                notifyItemChanged(previous)
                            }
                            notifyItemChanged(position)
                        }
                    }

                    // The listener is called on every click, including a click on the row that is
                    // already selected.
                    listener?.onSelectedAccountChange(position = position, viewModel = viewModel)
                }
            }
        }
    }

    interface Listener {
        fun onSelectedAccountChange(position: Int, viewModel: DebtorAccountViewModel)
    }
}
