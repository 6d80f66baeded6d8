/*
 * Shows operation detail rows of four kinds: plain info, amount, account trigram and read-more.
 * The type in each wrapper picks the view holder. setOperation swaps in a new list on the main
 * thread, then dispatches a DiffUtil result computed against a copy of the old rows, so
 * RecyclerView gets item-level updates rather than a full redraw. The read-more listener must be
 * set through defineOperationDetailListener before a read-more row is created, because that
 * lateinit field is handed to the row's holder.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.models.transverse.AccountTrigramLabel
import fr.caldetro.android.customerarea.models.transverse.TitleLabel
import fr.caldetro.android.customerarea.viewholders.AccountTrigramViewHolder
import fr.caldetro.android.customerarea.viewholders.AmountViewHolder
import fr.caldetro.android.customerarea.viewholders.ReadMoreViewHolder
import fr.caldetro.android.customerarea.viewholders.TitleContentInfoViewHolder

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class OperationDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  interface OperationDetailsListener {
    fun onReadMoreClicked()
  }

  private var wrapperList : MutableList<ItemWrapper<*>> = mutableListOf()
  /**
   * Reading this before defineOperationDetailListener has run throws
   * UninitializedPropertyAccessException, which would happen as soon as a READ_MORE row is
   * created.
   */
  private lateinit var listernerReadMore : OperationDetailsListener

  companion object {
    private const val CONTENT_INFO = 0
    private const val CONTENT_AMOUNT = 1
    private const val CONTENT_TRIGRAM_ACCOUNT = 2
    private const val READ_MORE = 3
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      CONTENT_INFO -> {
        TitleContentInfoViewHolder(parent.inflateLayout(R.layout.item_title_content_info_t3))
      }
      CONTENT_AMOUNT -> {
        // Amount rows reuse the same layout as info rows; only the holder differs.
        return AmountViewHolder(parent.inflateLayout(R.layout.item_title_content_info_t3))
      }
      CONTENT_TRIGRAM_ACCOUNT -> {
        return AccountTrigramViewHolder(parent.inflateLayout(R.layout.listitem_account_trigram))
      }
      READ_MORE -> {
        return ReadMoreViewHolder(parent.inflateLayout(R.layout.listitem_read_more), listernerReadMore)
      }
      else -> throw IllegalArgumentException("This item type is not exists")
    }
  }

  private fun ViewGroup.inflateLayout(@LayoutRes resId: Int): View {
    return LayoutInflater.from(context).inflate(resId, this, false)
  }

  override fun getItemViewType(position: Int): Int = wrapperList[position].type

  override fun getItemCount() = wrapperList.size

  /**
   * Stores the listener and returns that same instance, so the call can be assigned or chained.
   */
  fun defineOperationDetailListener(operationDetailsListenerParam : OperationDetailsListener)
      : OperationDetailsListener {
    listernerReadMore = operationDetailsListenerParam
    return listernerReadMore
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    val item = wrapperList[position]
    // isLast is true only for the final position, so with five rows only position 4 gets it.
    // READ_MORE rows are not bound here; their holder only receives the listener.
    val isLast = position == (wrapperList.size - 1)

    when (viewType) {
      CONTENT_INFO -> {
        (holder as TitleContentInfoViewHolder).bind(item.item as TitleLabel, isLast)
      }
      CONTENT_AMOUNT -> {
        (holder as AmountViewHolder).bind(item.item as TitleLabel, isLast)
      }
      CONTENT_TRIGRAM_ACCOUNT -> {
        (holder as AccountTrigramViewHolder).bind(item.item as AccountTrigramLabel, isLast)
      }
    }
  }

  /**
   * The new list given to the diff is the current wrapperList, so this must run after the swap in
   * setOperation.
   */
  private fun initDiffResult(oldItems : List<ItemWrapper<*>>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(
        OperationListDiffCallback(
            oldItems,
            wrapperList
        )
    )
  }

  private fun notifyOperationsItemsSetChange(diffResult: DiffUtil.DiffResult) {
    //Trigger difference in adapter
    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * The adapter keeps its own mutable copy, so later changes to the caller's list do not reach it.
   */
  fun setOperation(operationItems: List<ItemWrapper<*>>) {
    // This copy is taken in the swap, from the rows the adapter holds when it runs, and before
    // clearWrappers empties the current list object; diffing against it uncopied would compare
    // with an empty list.
    var oldItems = emptyList<ItemWrapper<*>>()

    // The swap, the diff and its dispatch run together on the main thread, so no layout sees
    // the new list before the adapter is told of it.
    val setOperationCompletable = Completable.fromAction {
      oldItems = wrapperList.toList()
      clearWrappers()
      wrapperList = operationItems.toMutableList()
    }
        .subscribeOn(AndroidSchedulers.mainThread())

    // The diff runs in the completion callback, after the action has filled oldItems.
    setOperationCompletable.subscribe {
      // Diff the previous items against the newly set ones
      notifyOperationsItemsSetChange(initDiffResult(oldItems))
    }
  }

  private fun clearWrappers() {
    wrapperList.clear()
  }
}
