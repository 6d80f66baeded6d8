package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.fragments.synthesis.card.CardsFragment

/**
 * Cards overview: hosts the cards synthesis fragment. The two flags of the deep links (open the
 * card details / options, open the city explorer offer) travel to the fragment as arguments.
 */
class CardsActivity : BaseActivityNoPresenter() {

    companion object {
        const val EXTRA_OPEN_DETAILS = "extra_cards_open_details"
        const val EXTRA_OPEN_CITY_EXPLORER = "extra_cards_open_city_explorer"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, openDetails: Boolean = false, openCityExplorer: Boolean = false): Intent {
            return Intent(context, CardsActivity::class.java)
                .putExtra(EXTRA_OPEN_DETAILS, openDetails)
                .putExtra(EXTRA_OPEN_CITY_EXPLORER, openCityExplorer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cards_activity_cards)
        initToolbar(R.id.cards_activity_toolbar, 2, R.string.cards_toolbar_title)
        if (savedInstanceState == null) {
            val fragment = CardsFragment.newInstance()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_OPEN_DETAILS, intent.getBooleanExtra(EXTRA_OPEN_DETAILS, false))
                putBoolean(EXTRA_OPEN_CITY_EXPLORER, intent.getBooleanExtra(EXTRA_OPEN_CITY_EXPLORER, false))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.cards_activity_container, fragment)
                .commit()
        }
    }
}
