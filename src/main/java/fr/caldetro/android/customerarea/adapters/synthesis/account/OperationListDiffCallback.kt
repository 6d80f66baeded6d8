/*
 * Compares two lists of item wrappers for DiffUtil, treating two items as the same when their
 * types match.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import androidx.recyclerview.widget.DiffUtil

import fr.caldetro.android.customerarea.models.ItemWrapper

class OperationListDiffCallback(private var oldList: List<ItemWrapper<*>>,
    private var newList: List<ItemWrapper<*>>) : DiffUtil.Callback() {

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition].type == newList[newItemPosition].type
  }

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  /**
   * Contents count as equal only for same-typed items of type 1 or 4 whose items are equal, or of
   * type 5 with equal groupId. Every other type always reports a change, so those rows are rebound
   * on each diff.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return if (oldList[oldItemPosition].type == newList[newItemPosition].type) {
      when (oldList[oldItemPosition].type) {
        1 -> {
          oldList[oldItemPosition].item == newList[newItemPosition].item
        }
        4 -> {
          oldList[oldItemPosition].item == newList[newItemPosition].item
        }
        5 -> {
          oldList[oldItemPosition].groupId == newList[newItemPosition].groupId
        }
        else -> {
          false
        }
      }
    }
    else {
      false
    }
  }
}
