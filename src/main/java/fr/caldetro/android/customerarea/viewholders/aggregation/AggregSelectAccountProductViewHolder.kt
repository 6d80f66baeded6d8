/*
 * Binds a selectable aggregation product row: the product name, a trigram badge taken from the
 * bank view model, and a check box whose state is copied into the product's isSelected flag. Each
 * check change is also reported to the listener, which must be set with setOnCheckListener before
 * the first change.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel
import fr.caldetro.android.customerarea.views.switchviews.TriggerCheckBox

class AggregSelectAccountProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * lateinit: a check change before setOnCheckListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnCheckListener
    val labelTextView: TextView = view.findViewById(R.id.item_choose_account_label)
    val trigramAccountTextView: TextView = view.findViewById(R.id.item_choose_account_trigram)
    val checkBox: TriggerCheckBox = view.findViewById(R.id.item_choose_account_check_view)

    fun bind(bankVM: BankViewModel?, aggregCategoriesProduct: AggregCategoriesProduct?) {
        labelTextView.text = aggregCategoriesProduct?.nom
        updateTrigram(bankVM?.shortLabel, bankVM?.color)
        // A tap anywhere on the row flips the check box rather than changing the product directly.
        itemView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }
        // Anything other than true shows the box unchecked, including a null product.
        checkBox.setCheckedNoTrigger(aggregCategoriesProduct?.isSelected == true)
        // The listener is replaced on each bind, so it writes to the product bound last; with a
        // null product only the listener is told.
        checkBox.setCheckedChangeListener { isChecked ->
            if (aggregCategoriesProduct != null)
                aggregCategoriesProduct.isSelected = isChecked
            listener.onCheck(isChecked)
        }
    }

    /**
     * Null or empty text hides the badge; otherwise the badge gets a rounded background of color,
     * falling back to the simba_dark_blue constant when color is null.
     */
    fun updateTrigram(text: String?, color: Int?) {
        if (!text.isNullOrEmpty()) {
            trigramAccountTextView.text = text
            val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.very_small_radius_card)
            val drawable = PaletteHelper.generateDrawable(color ?: R.color.simba_dark_blue, radius)
            trigramAccountTextView.background = drawable
            trigramAccountTextView.visibility = View.VISIBLE
        } else {
            hideTrigram()
        }
    }

    fun hideTrigram() {
        trigramAccountTextView.visibility = View.GONE
    }


    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        this.listener = onCheckListener
    }

    interface OnCheckListener {
        fun onCheck(isChecked: Boolean)
    }
}
