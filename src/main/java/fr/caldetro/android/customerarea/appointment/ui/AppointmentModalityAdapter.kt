/*
 * Shows a single header row where an appointment's advisor and its channel (agency, phone or
 * video) are chosen, starting from the values in an AppointmentModalityModel. The adapter always
 * reports one item and keeps the holder it last bound. Its two selection setters push changes
 * straight into that holder without rebinding the list. Clicks only reach the optional Listener;
 * the views change when selectedAdvisorIndex or selectedChannel is set.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAdvisorModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityModel
import fr.caldetro.simba.widget.SelectionItemView

class AppointmentModalityAdapter(
    var model: AppointmentModalityModel,
    private val listener: Listener? = null,
) : RecyclerView.Adapter<AppointmentModalityAdapter.ViewHolder>() {
    interface Listener {
        fun onAdvisorSelectionClick(advisors: List<AppointmentAdvisorModel>, selectedAdvisorIndex: Double)
        fun onChannelClick(channel: AppointmentModalityChannelModel.Channel)
    }

    /**
     * Holder of the only row, kept so the setters can update it. It stays uninitialized until
     * onBindViewHolder runs.
     */
    private lateinit var viewHolder: ViewHolder
    /**
     * Read once from model when the adapter is built, so assigning a new model later leaves it
     * unchanged. Setting an equal value does nothing. A change made before any bind is only
     * stored, and the next bind() shows it.
     */
    var selectedAdvisorIndex: Double = model.selectedAdvisorIndex
        set(value) {
            if (field != value) {
                field = value
                if (::viewHolder.isInitialized) viewHolder.updateSelectedAdvisor()
            }
        }

    /**
     * Follows the same rules as selectedAdvisorIndex: it is seeded from model, ignored when equal,
     * and applied to the views only once a holder has been bound.
     */
    var selectedChannel: AppointmentModalityChannelModel.Channel = model.selectedChannel
        set(value) {
            if (field != value) {
                field = value
                if (::viewHolder.isInitialized) viewHolder.updateSelectedChannel()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    /**
     * Remembers the holder so later selection changes reach the row that is on screen.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewHolder = holder
        holder.bind()
    }

    /**
     * One row holds the whole header, so onBindViewHolder never uses position.
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_appointment_modality_header, parent, false),
    ) {
        private val advisorSelectionItemView: SelectionItemView = itemView.findViewById(R.id.selection_item_view_advisor)
        private val agencySelectionItemView: SelectionItemView = itemView.findViewById(R.id.selection_item_view_agency)
        private val phoneSelectionItemView: SelectionItemView = itemView.findViewById(R.id.selection_item_view_phone)
        private val videoSelectionItemView: SelectionItemView = itemView.findViewById(R.id.selection_item_view_video)

        /**
         * Links each of the three channels to its view, so bind and updateSelectedChannel can walk
         * all of them the same way.
         */
        private val channelViewMap = mapOf(
            AppointmentModalityChannelModel.Channel.AGENCY to agencySelectionItemView,
            AppointmentModalityChannelModel.Channel.PHONE to phoneSelectionItemView,
            AppointmentModalityChannelModel.Channel.VIDEO to videoSelectionItemView,
        )

        fun bind() {
            // If no advisor has an index equal to selectedAdvisorIndex, the text is set to null.
            val advisor = model.advisors.firstOrNull { it.index == selectedAdvisorIndex }
            advisorSelectionItemView.text = advisor?.displayName
            // The dropdown icon and the click handler appear only when there is more than one
            // advisor to pick from. With zero or one advisor, both are cleared and the row reads
            // as fixed.
            if (model.advisors.size > 1) {
                advisorSelectionItemView.setTextCompoundDrawables(
                    start = R.drawable.space_24dp,
                    end = R.drawable.ic_dropdown_selected_item_view,
                )
                advisorSelectionItemView.setOnClickListener {
                    listener?.onAdvisorSelectionClick(model.advisors, selectedAdvisorIndex)
                }
            } else {
                advisorSelectionItemView.setTextCompoundDrawables(start = 0, end = 0)
                advisorSelectionItemView.setOnClickListener(null)
            }

            channelViewMap.forEach { (channel, selectionItemView) ->
                val channelModel = model.channels.firstOrNull { it.channel == channel }
                selectionItemView.hint = channelModel?.duration
                selectionItemView.setOnClickListener {
                    listener?.onChannelClick(channel)
                }
            }

            // Check state is applied last, so it matches selectedChannel after every full bind.
            updateSelectedChannel()
        }

        fun updateSelectedAdvisor() {
            val advisor = model.advisors.firstOrNull { it.index == selectedAdvisorIndex }
            advisorSelectionItemView.text = advisor?.displayName
            advisorSelectionItemView.setOnClickListener {
                listener?.onAdvisorSelectionClick(model.advisors, selectedAdvisorIndex)
            }
        }

        fun updateSelectedChannel(){
            // If selectedChannel is AGENCY, PHONE or VIDEO, exactly one view ends up checked; for
            // any other value, none is.
            channelViewMap.forEach { (channel, selectionItemView) ->
                selectionItemView.setChecked(channel == selectedChannel)
            }
        }
    }
}
