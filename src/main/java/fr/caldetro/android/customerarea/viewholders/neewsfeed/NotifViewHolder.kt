/*
 * Shows one news feed entry as a RecyclerView row backed by a NotifView inflated from the standard
 * news layout. bindViews fills the row from a NewsFeedItem in a fixed order: it refreshes the read
 * state, tells the listener the item was displayed, then sets the icon, title and button label
 * chosen by the lookup helpers below. Template types map to drawables and strings through getIcon
 * and getTitle. Link values map to button labels through the BUTTON_TEXT table, with fixed
 * fallbacks when nothing matches. A click on the row marks the holder's current item read, while
 * the optional button hands off to the inherited onClick.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.NewsFeedHelper
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate
import fr.caldetro.android.customerarea.core.network.models.newsfeed.AlertingNewsFeedItem
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem
import fr.caldetro.simba.widget.NotifView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Inflates the row into parent without attaching it, since RecyclerView adds item views itself;
 * the listener is kept as a field so the click handlers in bindViews can reach it.
 */
class NotifViewHolder internal constructor(parent: ViewGroup, @JvmField val mStandardClickListener: NewsAbstractViewHolder.NewsItemListener)
    : NewsAbstractViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_news_standard, parent, false), mStandardClickListener)
{
    /**
     * Casts on every access, so the root of the inflated layout must be a NotifView or this throws
     * ClassCastException.
     */
    val notifView: NotifView get() = itemView as NotifView


    override fun getSwipeRemoveMode(): Int = 2

    override fun initViews(itemView: View?)
    {
    }

    @DrawableRes
    fun getIcon(type: NewsFeedItemTemplate?): Int
    {
        // Any template not listed, including null, gets the standard icon, so unknown types still
        // show an image.
        return when (type)
        {
            NewsFeedItemTemplate.TYPE_STANDARD -> R.drawable.ic_news_standard
            NewsFeedItemTemplate.TYPE_ACTION -> R.drawable.ic_news_action
            NewsFeedItemTemplate.TYPE_COMMERCIAL_OFFER -> R.drawable.ic_news_commercial
            else -> R.drawable.ic_news_standard
        }
    }

    @StringRes
    fun getTitle(type: NewsFeedItemTemplate?): Int
    {
        // As in getIcon, null and unlisted templates fall back to the standard title.
        return when (type)
        {
            NewsFeedItemTemplate.TYPE_STANDARD -> R.string.news_feed_informations
            NewsFeedItemTemplate.TYPE_ACTION -> R.string.news_feed_lcl_your_business
            NewsFeedItemTemplate.TYPE_COMMERCIAL_OFFER -> R.string.news_feed_commercial_offer_desc
            else -> R.string.news_feed_informations
        }
    }

    fun showSeparator(value: Boolean)
    {
        notifView.showDivider(value)
    }

    override fun bindViews(item: NewsFeedItem, cmsResourceManager: CMSResourceManager?)
    {
        // The read state is applied before the listener is notified; the listener hears about the
        // item on every bind, so a row scrolled back into view reports it again.
        setReadState(item)
        mStandardClickListener.onItemDisplayed(item)

        notifView.apply {
            // True only for an AlertingNewsFeedItem whose resource is ALERT; for any other item
            // the safe cast yields null, which never equals ALERT.
            isAlertVisible = (item as? AlertingNewsFeedItem)?.resource == AlertingNewsFeedItem.Resource.ALERT
            icon = getIcon(item.templateType)
            title = context.getString(getTitle(item.templateType))
            // item.date is treated as epoch milliseconds; the pattern gives the day and the
            // abbreviated month in the device locale, with no year.
            date = SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(item.date))
            description = item.text
            setOnClickListener {
                // Reads the holder's mNewsFeedItem when the click happens, not the item captured
                // at bind time, and does nothing if it is null. The container callback fires only
                // on the first click of an unread item; later clicks just reapply the read state.
                mNewsFeedItem?.let {
                    if (!it.isRead) mStandardClickListener.onItemContainerClicked()
                    it.isRead = true
                    setReadState(it)
                }
            }
            if (NewsFeedHelper.isNewsClickable(item)) {
                buttonText = context.getString(getButtonText(item))
                setOnClickListenerButton { onClick(it) }
            } else {
                // Cleared explicitly because holders are recycled; otherwise a previous item's
                // label could remain on a row that is not clickable.
                buttonText = null
            }
        }
    }

    /**
     * Drops everything from the first "?" onward, then looks the rest up in BUTTON_TEXT. For
     * example, with "/outil/UWDM/Alerte?id=3", indexOf returns 18, the key is "/outil/UWDM/Alerte"
     * and the result is news_feed_btn_consult_documents. With no "?", indexOf gives -1, takeIf
     * turns that into null, and the whole link is used as the key.
     */
    @StringRes
    fun getButtonText(item: NewsFeedItem): Int {
        // The query part of the link is ignored for the lookup
        val name = item.linkValue.substring(0, item.linkValue.indexOf("?").takeIf { it != -1 } ?: item.linkValue.length)
        // A link missing from the table falls back to the generic know-more label; keys are
        // compared exactly and case-sensitively.
        return BUTTON_TEXT[name] ?: R.string.app_know_more
    }

    companion object {
        /**
         * Keys are link values without their query string, and several keys share the same label.
         * The map is built once and shared by all holders.
         */
        @JvmField
        val BUTTON_TEXT: Map<String, Int> = mapOf(
                "lcl://analyser_appareil" to R.string.security_scan_page_title,
                "lcl://pacifica" to R.string.news_feed_btn_pacifica,
                "lcl://authentification_forte" to R.string.news_feed_btn_strong_auth,
                "lcl://commande_chequier" to R.string.title_activity_cheque,
                "lcl://connexion_securite" to R.string.news_feed_btn_secu,
                "lcl://conseiller" to R.string.contact_your_advisor,
                "lcl://credit_renouvelable" to R.string.news_feed_btn_consult_revolving_credit,
                "lcl://credit_renouvelable_utilisation" to R.string.news_feed_btn_use_revolving_credit,
                "lcl://detail_carte" to R.string.news_feed_btn_consult_card,
                "lcl://digiconso" to R.string.news_feed_btn_see_offer,
                "lcl://documents" to R.string.news_feed_btn_consult_documents,
                "lcl://donner_avis" to R.string.title_activity_send_opinion,
                "lcl://espace_projet_immobilier" to R.string.news_feed_btn_consult_immo,
                "lcl://fiche_detail" to R.string.news_feed_btn_see_offer,
                "lcl://fiche_light" to R.string.news_feed_btn_see_offer,
                "lcl://messagerie" to R.string.news_feed_btn_consult_messaging,
                "lcl://compte_rapide" to R.string.news_feed_btn_configure,
                "lcl://numeros_utiles" to R.string.news_feed_btn_access_numbers,
                "lcl://plafond_vir_pays_autorises" to R.string.news_feed_btn_consult_options,
                "lcl://preco_virement" to R.string.news_feed_btn_consult_options,
                "lcl://appointment" to R.string.make_appointment,
                "lcl://parametrage_profil" to R.string.news_feed_btn_access_profile,
                "lcl://sos_carte" to R.string.news_feed_btn_access_sos_card,
                "lcl://cartes" to R.string.news_feed_btn_consult_cards,
                "lcl://synthese" to R.string.news_feed_btn_consult_accounts,
                "lcl://synthese-ctc" to R.string.news_feed_btn_access,
                "lcl://credits" to R.string.news_feed_btn_consult_credits,
                "lcl://epargne" to R.string.news_feed_btn_consult_savings,
                "lcl://vadd" to R.string.news_feed_btn_sign_doc,
                "lcl://virement" to R.string.new_transfer_button,
                "lcl://detail_preco_credit" to R.string.news_feed_btn_see_offer,
                "lcl://cityExplorer" to R.string.news_feed_btn_city_explorer,
                "lcl://cartes_options" to R.string.news_feed_btn_consult_options,
                "lcl://virement_mes_options" to R.string.news_feed_btn_consult_options,
                "lcl://internal_send_opinion" to R.string.title_activity_send_opinion,
                "lcl://internal_optin_incitement" to R.string.news_feed_btn_activate_notif,
                "lcl://internal_creation_incitement" to R.string.save_profile,
                "lcl://internal_welcome_message" to R.string.news_feed_btn_access_profile,
                "lcl://prelevements" to R.string.manage_mandate_transactions,
                "/outil/UWDM/Alerte" to R.string.news_feed_btn_consult_documents,
                "lcl://assurance" to R.string.news_feed_btn_consult_insurance,
                "lcl://gerer_comptes" to R.string.news_feed_btn_configure,
                "lcl://gerer_comptes_lcl" to R.string.news_feed_btn_configure,
                "lcl://mes_alertes" to R.string.news_feed_btn_manage_alerts,
                "lcl://infos-legales" to R.string.news_feed_btn_consult_ref_documents
        )
    }
}
