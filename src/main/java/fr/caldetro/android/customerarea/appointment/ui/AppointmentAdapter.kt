/*
 * Shows appointments in a RecyclerView with one row layout and reports the tapped row's
 * appointment to the listener given at construction. Data enters only through setAppointments,
 * which wraps each item before storing it.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery.Appointment
import fr.caldetro.android.customerarea.models.ItemWrapper

class AppointmentAdapter(val itemListener: OnClickAppointmentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val appointments = mutableListOf<ItemWrapper<Appointment>>()

    /**
     * Each call appends after the rows already held, then redraws the whole list.
     */
    fun setAppointments(appointments: List<Appointment>) {
        appointments.forEach {
            this.appointments.add(ItemWrapper(0, it))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.activity_appointment_list_item, parent, false)

        return AppointmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast holds because onCreateViewHolder only creates AppointmentViewHolder. The
        // click listener is set again on every bind, so a recycled row reports its current item.
        val item = appointments[position].item
        (holder as AppointmentViewHolder).bind(item)
        holder.itemView.setOnClickListener { itemListener.onAppointmentClicked(item) }
    }

    override fun getItemCount() = appointments.size

    companion object

    interface OnClickAppointmentListener {
        fun onAppointmentClicked(appointment: Appointment)
    }
}
