/*
 * Two-choice answer, YES or NO, where each constant carries a short code string and the string
 * resource id of its title.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import fr.caldetro.android.customerarea.R

enum class CardOppositionCodeLostOrStoleType {
    YES {
        override val code = "O"
        override val title: Int = R.string.yes
    },

    NO {
        override val code = "N"
        override val title: Int = R.string.no
    };

    abstract val title: Int
    abstract val code: String
}
