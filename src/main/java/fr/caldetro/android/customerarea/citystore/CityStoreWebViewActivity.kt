package fr.caldetro.android.customerarea.citystore

import android.content.Context
import android.content.Intent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivityNoPresenter

/**
 * Shows the city store site, whose address comes from the adherent request of the cards screen.
 */
class CityStoreWebViewActivity : BaseWebViewActivityNoPresenter() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, url: String?): Intent {
            val intent = Intent(context, CityStoreWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL_CONTENT, url)
            intent.putExtra(EXTRA_TOOL_BAR_TITLE, context.getString(R.string.cards_city_store_title))
            return intent
        }
    }
}
