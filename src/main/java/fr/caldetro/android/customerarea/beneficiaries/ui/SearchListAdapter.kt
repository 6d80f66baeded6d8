/*
 * Base RecyclerView adapter for search results that holds a list of ItemWrapper entries, whose
 * type chooses between a no-result row and an item row. Subclasses supply the item view holder and
 * the no-result text. This class creates and binds holders by type, casts each wrapper's item back
 * to the model type and wires each row's delete icon to the optional click listener. Callers fill
 * wrappersList directly and must notify the adapter afterwards.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import kotlin.annotation.AnnotationRetention

open class SearchListAdapter<M>(var itemClickListener: ItemClickListener<M>? = null) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Source-only IntDef, so the annotation only lets lint check that view-type ints are one of
     * these two values; nothing is kept at runtime.
     */
    @IntDef(Type.TYPE_NO_RESULT, Type.TYPE_ITEM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val TYPE_NO_RESULT = 0
            const val TYPE_ITEM = 1
        }
    }

    /**
     * Each wrapper's type drives getItemViewType, and for TYPE_ITEM rows its item is read back as
     * the row's model.
     */
    val wrappersList = ArrayList<ItemWrapper<*>>()

    /**
     * Any view type other than the two constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @Type viewType: Int): ViewHolder {
        return when (viewType) {
            Type.TYPE_NO_RESULT -> NoResultViewHolder(parent)
            Type.TYPE_ITEM -> onCreateItemSearchResultViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            Type.TYPE_NO_RESULT -> (holder as NoResultViewHolder).bindView(
                getNoResultMessageRes()
            )

            Type.TYPE_ITEM -> onBindItemSearchResultViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    open fun onCreateItemSearchResultViewHolder(parent: ViewGroup): ViewHolder {
        return SearchItemViewHolder<M>(parent)
    }

    /**
     * The cast is unchecked, so an item of the wrong type is not caught at this line.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getItemSearchResultModel(position: Int): M {
        return wrappersList[position].item as M
    }

    open fun onBindItemSearchResultViewHolder(holder: ViewHolder, position: Int) {
        val itemModel: M = getItemSearchResultModel(position)
        (holder as SearchItemViewHolder<M>).bindView(itemModel)
        // The listener receives the position and model captured at bind time, and nothing happens
        // when no listener is set.
        holder.itemBeneficiaryDelete.setOnClickListener {
            itemClickListener
                ?.onDeleteResultItemClick(position, itemModel)
        }
    }

    override fun getItemCount(): Int {
        return wrappersList.size
    }

    @Type
    override fun getItemViewType(position: Int): Int {
        return wrappersList[position].type
    }

    @StringRes
    open fun getNoResultMessageRes(): Int {
        return R.string.empty_list
    }

    interface ItemClickListener<M> {
        fun onDeleteResultItemClick(position: Int, itemModel: M)
    }

    open class SearchItemViewHolder<M>(parent: ViewGroup) :
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_beneficiary_adapter_new, parent, false)
        ) {

        val itemBeneficiaryTitle: TextView = itemView.findViewById(R.id.item_beneficiary_title)
        val itemBeneficiaryIban: TextView = itemView.findViewById(R.id.item_beneficiary_iban)
        val itemBeneficiaryBankName: TextView =
            itemView.findViewById(R.id.item_beneficiary_bank_name)
        val itemBeneficiaryDelete: ImageView =
            itemView.findViewById(R.id.item_beneficiary_delete)
        /**
         * bindView is the entry point the adapter calls, and subclasses fill the row by overriding
         * bind.
         */
        fun bindView(model: M) {
            bind(model)
        }

        @CallSuper
        open fun bind(model: M) {
        }
    }

    class NoResultViewHolder(parent: ViewGroup) : ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_beneficiary_no_result_search, parent, false
        )
    ) {
        /**
         * The no-result layout's root view must be a TextView, because itemView is cast to one to
         * set the message.
         */
        fun bindView(@StringRes titleRes: Int) {
            (this.itemView as TextView).setText(titleRes)
        }
    }
}
