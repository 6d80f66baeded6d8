package fr.caldetro.android.customerarea.opposition.navigation.form

import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R

/**
 * Type of the opposition.
 */
enum class CardOppositionLostOrStoleType {
    /**
     * code is the value sent to the API, so changing it changes the request; title only
     * changes the label shown.
     */
    LOST {
        override val code: String = "P" // 'Perte' -> lost
        override val title: Int = R.string.card_opposition_form_lost
    },
    STOLE {
        override val code: String = "V" // 'Vol' -> stole
        override val title: Int = R.string.card_opposition_form_stole
    };

    /**
     * Returns api code
     */
    abstract val code: String
    /**
     * Returns item title for UI
     */
    @get:StringRes
    abstract val title: Int
}
