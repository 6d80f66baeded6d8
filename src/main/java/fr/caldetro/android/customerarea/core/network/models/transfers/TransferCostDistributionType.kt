/*
 * Lists cost distribution choices; each constant overrides three abstract getters: a string code
 * and two Android string resource ids for title and description. SHARE, OUR and BEN give codes 01,
 * 02 and 03.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import fr.caldetro.android.customerarea.core.R

enum class TransferCostDistributionType {
    SHARE {
        override val title: Int
            get() = R.string.cost_distribution_share_title
        override val description: Int
            get() = R.string.cost_distribution_share_desc
        override val code: String
            get() = "01"
    },
    OUR {
        override val title: Int
            get() = R.string.cost_distribution_our_title
        override val description: Int
            get() = R.string.cost_distribution_our_desc
        override val code: String
            get() = "02"
    },
    BEN {
        override val title: Int
            get() = R.string.cost_distribution_ben_title
        override val description: Int
            get() = R.string.cost_distribution_ben_desc
        override val code: String
            get() = "03"
    },
    /**
     * NONE returns an empty code and 0 for both ids, and 0 is not a valid Android resource id, so
     * its title and description must not be looked up.
     */
    NONE {
        override val code: String
            get() = ""
        override val description: Int
            get() = 0
        override val title: Int
            get() = 0
    };

    abstract val code: String

    /**
     * String StringRes
     */
    abstract val description: Int

    /**
     * String StringRes
     */
    abstract val title: Int
}
