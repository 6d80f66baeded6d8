/*
 * Shows agency schedule rows in a RecyclerView, each with a weekday and its morning and afternoon
 * texts. Assigning items replaces the whole list and redraws every row. Each holder inflates its
 * row layout when it is created. Binding sets the texts and chooses a bold or regular style from
 * the model's highlight flag.
 */
package fr.caldetro.android.customerarea.advisor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.advisor.domain.AgencyScheduleModel

class AgencyScheduleAdapter : RecyclerView.Adapter<AgencyScheduleAdapter.ViewHolder>() {

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_agency_schedule, parent, false)
    ) {
        val weekDayTextView: TextView = itemView.findViewById(R.id.tv_week_day)
        val morningTextView: TextView = itemView.findViewById(R.id.tv_morning)
        val afternoonTextView: TextView = itemView.findViewById(R.id.tv_afternoon)

        fun bind(model: AgencyScheduleModel) {
            weekDayTextView.text = model.weekDay
            morningTextView.text = model.morning
            afternoonTextView.text = model.afternoon
            // The style is reset on every bind, so a recycled row that was highlighted before does
            // not stay bold.
            listOf(weekDayTextView, morningTextView, afternoonTextView).forEach {
                it.setTextAppearance(
                    if (model.highlight)
                    R.style.TextAppearance_Montserrat_Bold_12
                else
                    R.style.TextAppearance_Montserrat_Regular_12)
            }
        }
    }

    var items : List<AgencyScheduleModel> = emptyList()
        set(value) {
            field = value
            // This rebinds every row without comparing old and new lists, so even an unchanged
            // list is redrawn.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
