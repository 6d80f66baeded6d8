/*
 * Shows a list of bank withdrawals. setBankWithdrawals wraps each withdrawal with type 0, replaces
 * the whole list and redraws it. getItemViewType and onBindViewHolder read that type back to pick
 * and fill a withdrawal row. Any other type gets the empty layout and is never bound.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder
import fr.caldetro.android.customerarea.viewholders.withdrawal.BankWithdrawalViewHolder

class BankWithdrawalsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var itemsWrapper: List<ItemWrapper<*>> = emptyList()

  override fun getItemViewType(position: Int): Int {
    return itemsWrapper[position].type
  }

  override fun getItemCount(): Int {
    return itemsWrapper.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == 0) {
      BankWithdrawalViewHolder(parent)
    } else {
      EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty, parent, false))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemWrapper = itemsWrapper[position]
    if (itemWrapper.type == 0) {
      (holder as BankWithdrawalViewHolder).bind(itemWrapper.item as BankWithdrawal)
      // The divider shows on every row but the last. With three items, positions 0 and 1 get one
      // and position 2 does not.
      holder.setDivider(position < itemCount - 1)
    }
  }

  fun setBankWithdrawals(items: List<BankWithdrawal>) {
    val wrapper: MutableList<ItemWrapper<*>> = mutableListOf()
    items.forEach {
      wrapper.add(ItemWrapper(0, it))
    }
    itemsWrapper = wrapper
    notifyDataSetChanged()
  }
}
