/*
 * Lists one selectable row per category product, followed by a final continue button. Checking a
 * row calls onCheck, which recomputes whether any product is selected. That result is bound into
 * the button as stateButton. Tapping the button sends the listener every authentication mode of
 * the bank that has a selected category product. synchroType changes behaviour: 2 makes the rows
 * single-choice, tracked by row_index, and 0 refreshes the whole list after each check.
 */
package fr.caldetro.android.customerarea.adapters.banks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.aggregation.AggregSelectAccountProductViewHolder
import fr.caldetro.android.customerarea.viewholders.common.PaletteButtonViewHolder
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

class AggregSelectAccountProductAdapter(
    private val categoriesProductList: List<AggregCategoriesProduct>,
    private val bankVM: BankViewModel?,
    private val listener: ItemClickListener,
    private val synchroType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AggregSelectAccountProductViewHolder.OnCheckListener {

    companion object {
        private const val TYPE_LOGIN = 0
        private const val TYPE_BUTTON = 1
    }

    /**
     * True while at least one category product is selected. It is recomputed in onCheck and passed
     * to the button when it is bound.
     */
    private var stateButton = false
    private val mItems: MutableList<ItemWrapper<*>> = ArrayList()
    /**
     * Position of the row picked in single-choice mode. -1 means no row has been picked yet, so
     * the checkboxes keep the state they were bound with.
     */
    private var row_index = -1

    /**
     * Must be called before anything is shown, because mItems starts empty and getItemCount
     * returns 0 until then.
     */
    fun setCategoriesProducts() {
        mItems.clear()
        categoriesProductList.forEach { categoriesProduct ->
            mItems.add(ItemWrapper(TYPE_LOGIN, categoriesProduct))
        }
        // The button is always the last row. Its item is the label's string resource id, which is
        // later cast back to Int.
        mItems.add(ItemWrapper(TYPE_BUTTON, R.string.app_continue))
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onContinueButtonClicked(aggregModeAuthentications: List<AggregModeAuthentification>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOGIN -> onCreateAccountViewHolder(parent)
            TYPE_BUTTON -> onCreatePrimaryButtonViewHolder(parent)
            else -> throw IllegalArgumentException("This item type is not exists")
        }
    }

    private fun onCreatePrimaryButtonViewHolder(parent: ViewGroup): PaletteButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_palette_button, parent, false)
        // The selection is read when the click happens, not when the holder is created, so it
        // reflects the latest checks.
        view.setOnClickListener {
            listener.onContinueButtonClicked(getSelectedItems())
        }
        return PaletteButtonViewHolder(view)
    }

    private fun onCreateAccountViewHolder(parent: ViewGroup): AggregSelectAccountProductViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_aggreg_select_account_product, parent, false)
        return AggregSelectAccountProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_LOGIN -> (holder as AggregSelectAccountProductViewHolder)
                .apply {
                    // position indexes categoriesProductList directly. This works because the
                    // login rows fill positions 0 to n-1 in the same order as that list.
                    bind(bankVM, categoriesProductList[position])
                    setOnCheckListener(this@AggregSelectAccountProductAdapter)

                    if(synchroType == 2)
                        checkOneItem(this, position)
                }
            TYPE_BUTTON -> (holder as PaletteButtonViewHolder)
                .bind(stateButton, mItems[position].item as Int)
        }
    }

    /**
     * Reads the selection from the bank's authenticationModes, not from categoriesProductList. A
     * mode is added once for each selected product it holds, so a mode with two selected products
     * appears twice. A null bankVM or null modes give an empty list.
     */
    private fun getSelectedItems(): List<AggregModeAuthentification> {
        val selectedItems = mutableListOf<AggregModeAuthentification>()
        bankVM?.authenticationModes?.forEach { authentification ->
            authentification.categoriesProduct?.forEach {
              if (it?.isSelected == true) {
                    selectedItems.add(authentification)
                }
            }
        }
        return selectedItems
    }

    /**
     * A row tap stores its position and rebinds every row. Each row's checkbox is then checked
     * only if its position equals row_index. Making the checkbox non-clickable leaves the row tap
     * as the only way to change the choice here.
     */
    private fun checkOneItem(accountViewHolder: AggregSelectAccountProductViewHolder, position: Int) {
        accountViewHolder.itemView.setOnClickListener {
            row_index = position
            notifyDataSetChanged()
        }

        if (row_index != -1) {
            accountViewHolder.checkBox.isChecked = row_index == position
        }

        accountViewHolder.checkBox.isClickable = false
    }

    override fun getItemViewType(position: Int): Int = mItems[position].type

    override fun getItemCount(): Int = mItems.size

    /**
     * Rebuilt from scratch on every check. Comparing with == true treats a null isSelected as not
     * selected.
     */
    override fun onCheck(isChecked: Boolean) {
        stateButton = false
        categoriesProductList.forEach {  categoriesProduct ->
            if (categoriesProduct.isSelected == true) {
                stateButton = true
            }
        }

        // Only synchroType 0 rebinds the rows at once, which pushes the new stateButton to the
        // button. Otherwise the button picks up the change the next time it is bound.
        if (synchroType == 0)
            notifyDataSetChanged()
    }
}
