/*
 * Shows account alert preferences in a RecyclerView, each account row showing its label, external
 * id and an alert-count badge. setData wraps each model in an ItemWrapper tagged TYPE_ACCOUNT and,
 * when there are more than three accounts, appends either a "more" row after the first three or a
 * "less" row after all of them. getItemViewType reads the wrapper's tag, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills it and routes clicks to the
 * ItemSelectedListener. setData itself sends no change notification to the RecyclerView.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView

class AccountAdapter(val listener: ItemSelectedListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for a tapped account row and for the rows that expand or collapse the list.
     */
    interface ItemSelectedListener {
        fun itemSelected(model: AccountAlertPreferencesModel)
        fun moreAccountClicked()
        fun lessAccountClicked()
    }

    class Type {
        companion object {
            const val TYPE_ACCOUNT = 1
            const val TYPE_MORE_ACCOUNT = 2
            const val TYPE_LESS_ACCOUNT = 3
        }
    }

    /**
     * Number of models given to the last setData call, kept so the "more" row can show how many
     * accounts are hidden.
     */
    private var length: Int = 0
    private var wrapperList: MutableList<ItemWrapper<*>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.TYPE_MORE_ACCOUNT -> MoreAccountViewHolder(parent)
            Type.TYPE_LESS_ACCOUNT -> LessAccountViewHolder(parent)
            else -> AccountViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            Type.TYPE_ACCOUNT -> {
                val model = wrapperList[position].item as AccountAlertPreferencesModel
                (holder as AccountViewHolder).bind(model)
            }

            Type.TYPE_MORE_ACCOUNT -> {
                // A holder of another class is skipped silently instead of failing on a cast.
                val moreAccountViewHolder = if (holder is MoreAccountViewHolder) holder else null
                moreAccountViewHolder?.apply {
                    // Hidden count is the total minus the three rows shown, e.g. 5 accounts give
                    // "2". This row exists only when there are more than three accounts, so the
                    // count is never negative.
                    bind((length-3).toString())
                    itemView.setOnClickListener {
                        listener.moreAccountClicked()
                    }
                }
            }
            Type.TYPE_LESS_ACCOUNT -> {
                val lessAccountViewHolder = if (holder is LessAccountViewHolder) holder else null
                lessAccountViewHolder?.apply {
                    itemView.setOnClickListener {
                        listener.lessAccountClicked()
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int = wrapperList.size

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions give -1, which onCreateViewHolder's else branch turns into an
        // AccountViewHolder.
        return wrapperList.getOrNull(position)?.type ?: -1
    }

    inner class AccountViewHolder(val parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_alerting_account_list, parent, false)) {

        val label by lazy { itemView.findViewById<TextView>(R.id.alerting_account_label) }
        val accountNumber by lazy { itemView.findViewById<TextView>(R.id.alerting_account_account_number) }
        val alertCount by lazy { itemView.findViewById<TextView>(R.id.alert_count_tv) }
        val notificationIcon by lazy { itemView.findViewById<CustomImageView>(R.id.notification_icon) }
        val linearLayoutBadge by lazy { itemView.findViewById<LinearLayout>(R.id.linear_layout_badge) }
        /**
         * These read the lazy views while the holder is being built, so they keep the layout's
         * original icon, text colors and badge background for bind to restore.
         */
        private val defaultIcon = notificationIcon.drawable
        private val defaultCountColors = alertCount.textColors
        private val defaultBadgeBackground = linearLayoutBadge.background

        fun bind(model: AccountAlertPreferencesModel){
            // Both branches set the icon, color and background, so a recycled holder never keeps
            // the previous row's zero-alert styling.
            if(model.activeAlertsCount == 0){
                notificationIcon.setImageResource(R.drawable.alerting_alert_off_icon)
                alertCount.setTextColor(ContextCompat.getColor(itemView.context, R.color.simba_light_text))
                linearLayoutBadge.setBackgroundResource(R.drawable.alert_off_badge_background)
            } else {
                notificationIcon.setImageDrawable(defaultIcon)
                alertCount.setTextColor(defaultCountColors)
                linearLayoutBadge.background = defaultBadgeBackground
            }
            label.text = model.label
            accountNumber.text = model.externalId
            alertCount.text = model.displayAlertsCount()
            // The listener is set again on every bind so it captures the model now shown.
            itemView.setOnClickListener { listener.itemSelected(model) } }
    }

    inner class MoreAccountViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_alerting_more_accounts, parent, false)) {
        /**
         * The label is set only when the inflated root view is a Button.
         */
        fun bind(accountNotShowed: String){
            (itemView as? Button)?.text = itemView.context.getString(R.string.alerting_my_alerts_see_more_accounts, accountNotShowed)
        }
    }

    inner class LessAccountViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_alerting_less_accounts, parent, false))

    /**
     * isShowed selects the expanded list. Lists of three or fewer accounts get no extra row either
     * way.
     */
    fun setData(alertPreferences: List<AccountAlertPreferencesModel>, isShowed:Boolean) {

        length = alertPreferences.size
        wrapperList.clear()
        wrapperList.addAll(alertPreferences.map { ItemWrapper(Type.TYPE_ACCOUNT, it) })

        if (alertPreferences.size > 3 && isShowed.not()) {
            // Collapsed mode keeps the first three account rows and then the "more" row, e.g. 5
            // accounts give 4 rows.
            wrapperList = wrapperList.subList(0, 3)
            wrapperList.add(ItemWrapper(Type.TYPE_MORE_ACCOUNT, null))
        } else if (alertPreferences.size > 3 && isShowed) {
            // Expanded mode keeps every account and adds a "less" row, e.g. 5 accounts give 6
            // rows.
            wrapperList.add(ItemWrapper(Type.TYPE_LESS_ACCOUNT, null))
        }
    }

}
