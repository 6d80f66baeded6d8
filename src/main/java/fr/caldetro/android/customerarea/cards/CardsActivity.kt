package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType

/**
 * Cards overview: the synthesis opened on its cards tab (the synthesis fragments need a SynthesisActivity host). The two
 * flags of the deep links (open the card details / options, open the city explorer offer) travel to the cards page as
 * arguments.
 */
class CardsActivity : SynthesisActivity() {

    companion object {
        const val EXTRA_OPEN_DETAILS = "extra_cards_open_details"
        const val EXTRA_OPEN_CITY_EXPLORER = "extra_cards_open_city_explorer"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, openDetails: Boolean = false, openCityExplorer: Boolean = false): Intent {
            return Intent(context, CardsActivity::class.java)
                .putExtra("page_type_extra", SynthesisPageType.CARDS)
                .putExtra(EXTRA_OPEN_DETAILS, openDetails)
                .putExtra(EXTRA_OPEN_CITY_EXPLORER, openCityExplorer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.activity_synthesis_toolbar, 1, R.string.cards_toolbar_title)
        synthesisAdapter.getItem(SynthesisPageType.CARDS.ordinal).arguments = Bundle().apply {
            putBoolean(EXTRA_OPEN_DETAILS, intent.getBooleanExtra(EXTRA_OPEN_DETAILS, false))
            putBoolean(EXTRA_OPEN_CITY_EXPLORER, intent.getBooleanExtra(EXTRA_OPEN_CITY_EXPLORER, false))
        }
    }

    override fun getNavigationItemType(): Int = 2
}
