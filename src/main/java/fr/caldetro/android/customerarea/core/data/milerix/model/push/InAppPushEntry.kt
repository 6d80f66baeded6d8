/*
 * Holds one in-app push entry as Jackson fills it from the MileRix JSON, with each property bound
 * by its JSON key. It also turns the raw template label into a NewsFeedItemTemplate, which the
 * news feed uses to choose a layout. actions starts as an empty list, so it stays non-null when
 * the key is absent.
 */
package fr.caldetro.android.customerarea.core.data.milerix.model.push

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate
import java.util.Locale

class InAppPushEntry {
    @JsonProperty("actions")
    var actions: List<ActionsEntry> = ArrayList()

    @JsonProperty("has_dialog_box")
    var dialogBox: String? = null
        private set

    @JsonProperty("id_milerix")
    @Suppress("UnusedPrivateProperty")
    var idMilerix: String? = null

    @JsonProperty("id_campagne")
    var idCampagne: String? = null

    @JsonProperty("id_push")
    @Suppress("UnusedPrivateProperty")
    var idPush: String? = null

    @JsonProperty("id_hashed")
    @Suppress("UnusedPrivateProperty")
    var idHashed: String? = null

    @JsonProperty("read")
    @Suppress("UnusedPrivateProperty")
    var read: String? = null

    @JsonProperty("date_push")
    var datePush: String? = null

    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("short_content")
    var shortContent: String? = null

    /**
     * Excluded from JSON binding, so Jackson never fills it; it starts empty.
     */
    @JsonIgnore
    @JvmField
    val additionalProperties: MutableMap<String, Any> = HashMap()

    @JsonProperty("type_picto")
    var typePicto: Int? = null

    @JsonProperty("place_pastille")
    var placePastille: String? = null

    /**
     * Raw template label; it is read only through templateType.
     */
    @JsonProperty("type_template")
    private var typeTemplate: String? = null

    val templateType: NewsFeedItemTemplate
        get() {
            // The label is lowercased with the default locale before matching. For example,
            // "Promotion" and "promo-fonction" both give TYPE_FEATURE_PROMO, while a null or
            // unrecognised label falls through to TYPE_STANDARD.
            return when (typeTemplate?.lowercase(Locale.getDefault())) {
                "action" -> NewsFeedItemTemplate.TYPE_ACTION
                "promotion" -> NewsFeedItemTemplate.TYPE_FEATURE_PROMO
                "animation commerciale" -> NewsFeedItemTemplate.TYPE_COMMERCIAL_OFFER
                "standard" -> NewsFeedItemTemplate.TYPE_STANDARD
                "promo-fonction" -> NewsFeedItemTemplate.TYPE_FEATURE_PROMO
                else -> NewsFeedItemTemplate.TYPE_STANDARD
            }
        }
}
