/*
 * Lists credit timeline entries grouped by date, one row per map key, and picks each row's layout
 * from how many entries share that date. getItemViewType and onBindViewHolder both go through
 * getValueFromPosition, which turns a position into a key by the map's iteration order. Dates with
 * several entries get the multiple row, which also receives the click listener; dates with one
 * entry show just that entry.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.credit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.MultipleViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.SingleViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.ViewHolder
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

import org.joda.time.LocalDate

class SynthesisCreditsChartAdapter(timeLineViewModels: Map<LocalDate, List<CreditTimeLineViewModel>>,
                                   private val onMoreButtonClickListener: MoreButtonClickListener)
    : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Receives the whole list of one date; this adapter only hands the listener to
     * MultipleViewHolder.bind.
     */
    interface  MoreButtonClickListener {
        fun onMoreButtonClick(creditsTimelineList: List<CreditTimeLineViewModel>)
    }
    companion object {
        const val MULTIPLE_CREDITS_VIEWHOLDER_TYPE = 0
        const val SINGLE_CREDITS_VIEWHOLDER_TYPE = 1
    }
    val timeLineViewModels: Map<LocalDate, List<CreditTimeLineViewModel>> = timeLineViewModels
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == MULTIPLE_CREDITS_VIEWHOLDER_TYPE) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_aggregation_credit_timeline_more, parent, false)
            MultipleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_aggregation_credit_timeline_amount, parent, false)
            SingleViewHolder(itemView)
        }
    }
    override fun getItemCount(): Int {
        return timeLineViewModels.keys.size
    }
    override fun getItemViewType(position: Int): Int {
        // For example, a date with 3 entries gives MULTIPLE_CREDITS_VIEWHOLDER_TYPE (0), and a
        // date with 1 entry gives SINGLE_CREDITS_VIEWHOLDER_TYPE (1).
        return if (getValueFromPosition(position).size > 1) {
            MULTIPLE_CREDITS_VIEWHOLDER_TYPE
        } else {
            SINGLE_CREDITS_VIEWHOLDER_TYPE
        }
    }
    fun getValueFromPosition(position: Int): List<CreditTimeLineViewModel> {
        val list = timeLineViewModels[getKeyFromIndex(position)]
        // A key with no list yields an empty list instead of null.
        return list ?: ArrayList()
    }
    private fun getKeyFromIndex(position: Int): LocalDate {
        // Row order follows the map's key iteration order, and the key list is rebuilt on every
        // call.
        return timeLineViewModels.keys.toList()[position]
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed here, so each cast matches the holder that onCreateViewHolder
        // built for that type.
        if (getItemViewType(position) == MULTIPLE_CREDITS_VIEWHOLDER_TYPE) {
            val multipleViewHolder = holder as MultipleViewHolder
            multipleViewHolder.bind(getValueFromPosition(position), onMoreButtonClickListener)
        } else if (getItemViewType(position) == SINGLE_CREDITS_VIEWHOLDER_TYPE) {
            val singleViewHolder = holder as SingleViewHolder
            // A single row shows only the first entry of its date's list.
            singleViewHolder.bind(getValueFromPosition(position)[0])
        }
    }
}
