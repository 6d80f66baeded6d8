package fr.caldetro.android.customerarea.opposition.navigation.form

import androidx.annotation.StringRes
import fr.caldetro.android.customerarea.R

/**
 * Type of the opposition.
 */
enum class CardOppositionLostOrStoleType {
    /**
     * getCode() is the value sent to the API, so changing it changes the request; getTitle() only
     * changes the label shown.
     */
    LOST {
        override fun getCode(): String = "P" // 'Perte' -> lost
        override fun getTitle(): Int = R.string.card_opposition_form_lost
    },
    STOLE {
        override fun getCode(): String = "V" // 'Vol' -> stole
        override fun getTitle(): Int = R.string.card_opposition_form_stole
    };

    /**
     * Returns api code
     */
    abstract fun getCode(): String
    /**
     * Returns item title for UI
     */
    @StringRes
    abstract fun getTitle(): Int
}
