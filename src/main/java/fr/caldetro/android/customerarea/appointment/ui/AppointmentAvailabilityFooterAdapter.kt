/*
 * Drives a RecyclerView footer that always has exactly one row, showing an error with retry, a
 * no-registered-phone notice, advisor links, appointment modification links, or an empty row. Each
 * setter replaces the single held ItemWrapper, skips the update when nothing changed, and calls
 * notifyItemChanged(0). The adapter then reads the wrapper's type to pick a view holder and casts
 * the item back to bind it. Every click is forwarded to the optional Listener.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AdvisorLinksModel
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

/**
 * The click lambdas read listener when the click happens, so a listener assigned or replaced after
 * binding still receives the events.
 */
class AppointmentAvailabilityFooterAdapter(
    var listener: Listener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These start at 1 because a null wrapper falls back to the default view type 0, which must
     * stay distinct so it reaches the empty holder.
     */
    companion object {
        private const val VIEW_TYPE_ERROR = 1
        private const val VIEW_TYPE_ADVISOR_LINKS = 2
        private const val VIEW_TYPE_NO_PHONE_NUMBER = 3
        private const val VIEW_TYPE_MODIFICATION_LINKS = 4
    }

    /**
     * Holds the footer's only state, a view type plus its payload; null means the empty row is
     * shown.
     */
    private var itemWrapper: ItemWrapper<*>? = null

    fun setError(throwable: Throwable) {
        // Throwable does not override equals, so only the same exception instance is skipped; a
        // new exception with the same message still redraws the row.
        if (itemWrapper?.item == throwable) return
        itemWrapper = ItemWrapper(VIEW_TYPE_ERROR, throwable)
        notifyItemChanged(0)
    }

    fun setNoRegisteredPhone() {
        // The type is compared instead of the item because the item is null here, and after
        // clear() the check null == null would wrongly skip the update.
        if (itemWrapper?.type == VIEW_TYPE_NO_PHONE_NUMBER) return
        itemWrapper = ItemWrapper(VIEW_TYPE_NO_PHONE_NUMBER, null)
        notifyItemChanged(0)
    }

    fun setAdvisorLinks(model: AdvisorLinksModel) {
        // The check uses the model's equals, so an equal model already on screen causes no rebind.
        if (itemWrapper?.item == model) return
        itemWrapper = ItemWrapper(VIEW_TYPE_ADVISOR_LINKS, model)
        notifyItemChanged(0)
    }

    fun setModificationLinks(message: String) {
        // Strings compare by content, so setting the same message twice redraws only once.
        if (itemWrapper?.item == message) return
        itemWrapper = ItemWrapper(VIEW_TYPE_MODIFICATION_LINKS, message)
        notifyItemChanged(0)
    }

    fun clear() {
        // If the footer is already empty, nothing is notified.
        itemWrapper ?: return
        itemWrapper = null
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int {
        // When itemWrapper is null, super returns 0, which no constant matches, so
        // onCreateViewHolder falls through to EmptyViewHolder.
        return itemWrapper?.type ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ERROR -> ErrorViewHolder(parent)
            VIEW_TYPE_NO_PHONE_NUMBER -> NoRegisteredPhoneViewHolder(parent)
            VIEW_TYPE_ADVISOR_LINKS -> AdvisorLinksViewHolder(parent)
            VIEW_TYPE_MODIFICATION_LINKS -> ModificationLinksViewHolder(parent)
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_empty, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the payload with as?, so bind is not called when the item has a
        // different type; EmptyViewHolder has no branch and is never bound.
        when (holder) {
            is ErrorViewHolder -> (itemWrapper?.item as? Throwable)?.let { holder.bind(it) }
            is AdvisorLinksViewHolder -> (itemWrapper?.item as? AdvisorLinksModel)?.let {
                holder.bind(
                    it
                )
            }
            is ModificationLinksViewHolder -> (itemWrapper?.item as? String)?.let {
                holder.bind(
                    it
                )
            }
            is NoRegisteredPhoneViewHolder -> holder.bind()
        }
    }

    /**
     * The row count stays 1 even when cleared, so position 0 always exists for notifyItemChanged.
     */
    override fun getItemCount() = 1

    inner class ErrorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_appointment_availability_error,
            parent,
            false
        )
    ) {
        /**
         * The layout's root view must be a WSErrorPlaceHolderView, or the cast throws; its retry
         * action is routed to the listener.
         */
        fun bind(throwable: Throwable) {
            (itemView as WSErrorPlaceHolderView).setNetworkError(
                throwable,
                WSErrorMsgSource.CMS_WS_DEFAULT
            ) {
                listener?.onRetryFetchingAvailabilitiesClick()
            }
        }
    }

    inner class NoRegisteredPhoneViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_appointment_availability_no_registered_phone, parent, false
        )
    ) {
        private val contactAdvisorButton: Button = itemView.findViewById(R.id.button_contact_advisor)

        fun bind() {
            contactAdvisorButton.setOnClickListener {
                listener?.onContactAdvisorClick()
            }
        }
    }

    /**
     * This holder shares its layout with ModificationLinksViewHolder, so bind sets both button
     * labels in code instead of relying on the layout.
     */
    inner class AdvisorLinksViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_appointment_availability_footer_links,
            parent,
            false
        )
    ) {
        private val messageTextView: TextView =
            itemView.findViewById(R.id.tv_appointment_footer_links_message)
        private val seeOtherAvailabilitiesGroup: Group =
            itemView.findViewById(R.id.group_top_link_availabilities)
        private val seeOtherAvailabilitiesButton: Button =
            itemView.findViewById(R.id.button_top_link_availabilities)
        private val contactAdvisorButton: Button =
            itemView.findViewById(R.id.button_bottom_link_availabilities)

        fun bind(model: AdvisorLinksModel) {
            messageTextView.text = model.message
            // The group toggles the top link together with its related views; the contact button
            // stays visible either way.
            seeOtherAvailabilitiesGroup.visibility =
                if (model.otherAvailabilitiesLinkVisible) View.VISIBLE else View.GONE
            seeOtherAvailabilitiesButton.setText(R.string.appointment_availability_see_other_advisors)
            seeOtherAvailabilitiesButton.setOnClickListener {
                listener?.onOtherAdvisorsAvailabilityClick()
            }
            contactAdvisorButton.setText(R.string.appointment_availability_contact_my_advisor)
            contactAdvisorButton.setOnClickListener {
                listener?.onContactAdvisorClick()
            }
        }
    }

    /**
     * The top button of the shared layout becomes "keep" and the bottom one becomes "cancel".
     */
    inner class ModificationLinksViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_appointment_availability_footer_links,
            parent,
            false
        )
    ) {
        private val messageTextView: TextView =
            itemView.findViewById(R.id.tv_appointment_footer_links_message)
        private val keepAppointmentButton: Button =
            itemView.findViewById(R.id.button_top_link_availabilities)
        private val cancelAppointmentButton: Button =
            itemView.findViewById(R.id.button_bottom_link_availabilities)

        fun bind(message: String) {
            messageTextView.text = message
            keepAppointmentButton.setText(R.string.appointment_availability_keep_appointment)
            keepAppointmentButton.setOnClickListener {
                listener?.onKeepAppointmentClick()
            }
            cancelAppointmentButton.setText(R.string.appointment_availability_cancel_appointment)
            cancelAppointmentButton.setOnClickListener {
                listener?.onCancelAppointmentClick()
            }
        }
    }

    /**
     * There is one callback per clickable action; the contact-advisor callback is used by both the
     * no-phone row and the advisor-links row.
     */
    interface Listener {
        fun onRetryFetchingAvailabilitiesClick()

        fun onContactAdvisorClick()

        fun onOtherAdvisorsAvailabilityClick()

        fun onKeepAppointmentClick()

        fun onCancelAppointmentClick()

    }
}
