/*
 * Shows alert preferences as tiles in a RecyclerView. setData wraps each preference in an
 * ItemWrapper and replaces the backing list, but sends no change notification itself, so the
 * caller must refresh the adapter afterwards. onBindViewHolder unwraps each item and passes it to
 * AccountViewHolder.bind. bind picks the label, channel text, icon and colours from the model's
 * active state, highlights any threshold at the end of the label, and reports clicks to the
 * listener.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import fr.caldetro.android.customerarea.alerting.utils.highlightText
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView
import java.util.Locale

class AccountAlertsAdapter(
    val listener: ItemSelectedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var wrapperList: MutableList<ItemWrapper<*>> = mutableListOf()
    /**
     * Currency symbol put after every threshold; nothing shown here ever reassigns it.
     */
    private var currency: String = "\u20ac"

    /**
     * Only one kind of row exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AccountViewHolder(parent)

    /**
     * The casts hold because setData inserts only AlertPreferenceModel items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountViewHolder).bind(wrapperList[position].item as AlertPreferenceModel)
    }

    override fun getItemCount(): Int = wrapperList.size

    fun setData(alertPreferences: List<AlertPreferenceModel>) {
        // Clearing first makes a second call replace the list rather than append to it; an empty
        // input leaves the adapter empty.
        wrapperList.clear()
        // Every wrapper gets 0 as its first value.
        val accountWrapperList: List<ItemWrapper<AlertPreferenceModel>> = alertPreferences.map { alert -> ItemWrapper(0, alert) }
        wrapperList.addAll(accountWrapperList)
    }

    // Highlights the trailing threshold part of the text in dark blue
    fun setThresholdText(
        thresholdValue: String,
        text: String,
        context: Context
    ): CharSequence {
        // The highlighted range covers the last thresholdValue.length characters, e.g. text
        // "Balance 50 €" (12 chars) with " 50 €" (5 chars) gives start 7, end 12. thresholdValue
        // must not be longer than text, or start goes negative.
        val spannableText = SpannableString(
            text.highlightText(
                context = context,
                start = text.length.minus(thresholdValue.length),
                end = text.length,
                context.getColor(R.color.simba_dark_blue)
            )
        )
        // The range is recomputed from the SpannableString's own length, so it lines up with the
        // first range only while highlightText keeps the text length unchanged.
        spannableText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.simba_dark_blue)),
            spannableText.length.minus(thresholdValue.length),
            spannableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableText
    }

    inner class AccountViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_alerting_alert_tile,
            parent,
            false
        )
    ) {
        val label by lazy { itemView.findViewById<TextView>(R.id.alert_tile_title) }
        val alertChannels by lazy { itemView.findViewById<TextView>(R.id.alert_channels_tv) }
        val notificationIcon by lazy { itemView.findViewById<CustomImageView>(R.id.notification_icon) }
        /**
         * Reading these forces the lazy lookups when the holder is built. The captured icon and
         * colours are restored on active rows, because a recycled holder may last have been bound
         * to an inactive row that replaced them.
         */
        private val defaultIcon = notificationIcon.drawable
        private val defaultChannelColors = alertChannels.textColors

        fun bind(model: AlertPreferenceModel) {
            // Plain label first; replaced below when a threshold is present.
            label.text = model.label.capitalize(Locale.getDefault())
            when (model.isActive) {
                true -> {
                    alertChannels.text = setChannelText(model.channels)
                    notificationIcon.setImageDrawable(defaultIcon)
                    alertChannels.setTextColor(defaultChannelColors)
                    // A null threshold keeps the plain label, while an empty one is shown as zero,
                    // e.g. "" gives " 0 €".
                    model.threshold?.let { threshold ->
                        val displayThreshold = if (threshold.isEmpty()) {
                            " 0 $currency"
                        } else {
                            " $threshold $currency"
                        }
                        // Capitalizing the joined string only affects the label's first character,
                        // since the threshold part starts with a space.
                        label.text = setThresholdText(
                            thresholdValue = displayThreshold,
                            text = "${model.label}$displayThreshold".capitalize(Locale.getDefault()) ?: "",
                            context = parent.context
                        )
                    }
                }
                // A null isActive is treated the same as inactive.
                false, null -> {
                    notificationIcon.setImageResource(R.drawable.alerting_alert_off_icon)
                    alertChannels.setTextColor(parent.context.getColor(R.color.simba_light_text))
                    alertChannels.text = parent.context.getString(R.string.alerting_my_alerts_account_alerts_list_item_no_notif_text)
                }
            }
            // Set again on every bind so that a recycled row reports its current model, not the
            // previous one.
            itemView.setOnClickListener { listener.itemSelected(model) }
        }

        /**
         * A null or empty list, or one containing "UNKNOWN", gives the generic "activated" text. A
         * single "MAIL" gives mail text and a single "NOTIFICATION" gives notification text.
         * Anything else, e.g. ["MAIL","NOTIFICATION"] or one unrecognised value, gives the
         * combined text.
         */
        fun setChannelText(channels: List<String>?): String = if (
            !channels.isNullOrEmpty()
            && !channels.contains("UNKNOWN")
        ) {
            when {
                channels.contains("MAIL")
                        && channels.size <= 1 -> parent.context.getString(R.string.alerting_my_alerts_account_alerts_list_item_mail_text)

                channels.contains("NOTIFICATION") && channels.size <= 1 -> parent.context.getString(R.string.alerting_my_alerts_account_alerts_list_item_notif_text)

                else -> parent.context.getString(R.string.alerting_my_alerts_account_alerts_list_item_notif_and_mail_text)
            }
        } else {
            parent.context.getString(R.string.alerting_my_alerts_account_alerts_list_item_activated_text)
        }
    }

    /**
     * Receives the model of the tapped tile.
     */
    interface ItemSelectedListener {
        fun itemSelected(viewModel: AlertPreferenceModel)
    }

    companion object
}
