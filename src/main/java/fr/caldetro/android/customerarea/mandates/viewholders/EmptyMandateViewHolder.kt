/*
 * Builds the empty-state row of the mandates list from the empty transfer account layout and
 * restyles it on each bind. bind colours the title and description, and sets the description and
 * button texts. It shows and styles the button and routes its clicks to the optional listener.
 * Without a listener, clicks on the button do nothing.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.adapters.MandatesListAdapter

class EmptyMandateViewHolder(itemView: View, private val clickListener: MandatesListAdapter.MandateClickListener? = null) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun inflate(parent: ViewGroup, clickListener: MandatesListAdapter.MandateClickListener? = null): EmptyMandateViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_empty_transfer_account_list, parent, false)
            return EmptyMandateViewHolder(view, clickListener)
        }
    }

    private val title: TextView = itemView.findViewById(R.id.title_empty_account_list)
    private val description: TextView = itemView.findViewById(R.id.no_content_description)
    private val infoButton: Button = itemView.findViewById(R.id.btn_empty_list)

    fun bind() {
        val resources = itemView.context.resources

        val textColor = ContextCompat.getColor(itemView.context, R.color.blue_light_saint_patrick)
        title.setTextColor(textColor)
        description.setTextColor(textColor)
        // Only the title's colour is set; its text stays as the layout defines it.
        description.text = resources.getString(R.string.mandates_listing_empty_list)

        infoButton.text = resources.getString(R.string.app_know_more)
        // The button is shown on every bind instead of relying on its visibility in the layout.
        infoButton.visibility = View.VISIBLE
        // The one-argument setTextAppearance is an API 23 method.
        infoButton.setTextAppearance(R.style.Widget_App_Button_Primary)
        infoButton.setBackgroundResource(R.drawable.background_button_primary)
        // Each bind replaces the previous click listener, so repeated binds never stack handlers.
        infoButton.setOnClickListener {
            this.clickListener?.onKnowMoreClick()
        }
    }
}
