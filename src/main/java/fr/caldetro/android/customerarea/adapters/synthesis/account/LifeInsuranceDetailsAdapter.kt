/*
 * Lists the labelled detail rows of a life-insurance view model, followed by an optional footer
 * text. setListDetails clears the shared list, rebuilds it from the view model and then redraws
 * everything. getItemViewType and onBindViewHolder read the type stored in each wrapper to choose
 * the row layout and how its item is cast. An unknown view type makes onCreateViewHolder throw.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.models.transverse.TitleLabel
import fr.caldetro.android.customerarea.viewholders.TitleContentInfoViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.saving.LifeInsuranceDetailsFooterViewHolder
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceSubDetailsViewModel

class LifeInsuranceDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var wrapperList : MutableList<ItemWrapper<*>> = mutableListOf()

  companion object {
    private const val TITLE_LABEL_AND_INFO = 0
    private const val FOOTER_DETAILS = 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TITLE_LABEL_AND_INFO -> {
        TitleContentInfoViewHolder(parent.inflateLayout(R.layout.item_title_content_info_t3))
      }
      FOOTER_DETAILS -> {
        return LifeInsuranceDetailsFooterViewHolder(parent.inflateLayout(R.layout.item_insurance_life_details_footer))
      }
      else -> throw IllegalArgumentException("This item type is not exists")
    }
  }

  private fun ViewGroup.inflateLayout(@LayoutRes resId: Int): View {
    return LayoutInflater.from(context).inflate(resId, this, false)
  }

  override fun getItemViewType(position: Int): Int = wrapperList[position].type

  override fun getItemCount() = wrapperList.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    val item = wrapperList[position]
    val footerCount = wrapperList.count { it.type == FOOTER_DETAILS }
    // isLast marks the final detail row and skips the footer if there is one. With three details
    // and a footer the size is 4, so position 2 is last; without a footer the size is 3 and
    // position 2 is still last.
    val isLast = if (footerCount == 1) position == (wrapperList.size - 2) else position == (wrapperList.size - 1)

    when (viewType) {
      TITLE_LABEL_AND_INFO -> {
        (holder as TitleContentInfoViewHolder).bind(item.item as TitleLabel, isLast)
      }
      FOOTER_DETAILS -> {
        (holder as LifeInsuranceDetailsFooterViewHolder).bind(item.item as CharSequence)
      }
    }
  }

  fun setListDetails(viewModel: LifeInsuranceSubDetailsViewModel) {
    // Clearing first keeps rows from an earlier call from piling up.
    clearWrappers()
    buildListDetails(viewModel)
    notifyDataSetChanged()
  }

  private fun buildListDetails(lifeInsuranceSubDetail: LifeInsuranceSubDetailsViewModel) {
    //Fill list
    lifeInsuranceSubDetail.items?.forEach { item ->
      item.label?.let {
        // Items with a null or empty label are left out and get no row.
        if (item.label.isNotEmpty()) {
          wrapperList.add(ItemWrapper(TITLE_LABEL_AND_INFO, item))
        }
      }
    }
    //Add footer
    lifeInsuranceSubDetail.footerLabel?.let {
      // An empty footer label adds no footer row, so isLast falls on the real last detail.
      if (it.isNotEmpty()) {
        wrapperList.add(ItemWrapper(FOOTER_DETAILS, it))
      }
    }
  }

  private fun clearWrappers() {
    wrapperList.clear()
  }
}
