package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

/**
 * <pre>

 Type template

 Values:<ul>
 <li>          ACTION         </li>
 <li>          STANDARD         </li>
 <li>          PROMO_FONCTION         </li>
 <li>          ANIMATION_COMMERCIALE         </li>
 <li>          UNKNOWN         </li>
 </ul></pre>
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "CustomX")
enum class TypeTemplate(override val rawValue: String) : EnumValue {
    ACTION("ACTION"),

    ANIMATION_COMMERCIALE("ANIMATION_COMMERCIALE"),

    PROMO_FONCTION("PROMO_FONCTION"),

    STANDARD("STANDARD"),

    UNKNOWN("UNKNOWN"),

    /**
     * Fallback for raw values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unmatched raw value returns UNKNOWN__ instead
         * of throwing. UNKNOWN is a separate real value and never serves as the fallback.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
