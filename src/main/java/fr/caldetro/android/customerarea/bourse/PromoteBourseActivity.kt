/*
 * Promotional screen. On creation it records a page view with xitiManager. Its single button
 * records a click action and then opens StockExchangeSpaceActivity. newIntent builds the intent
 * callers use to open this screen.
 */
package fr.caldetro.android.customerarea.bourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.StockExchangeSpaceActivity

/**
 * What the stock exchange space offers, opened from the drawer and from the savings tab; its
 * button opens the stock exchange space itself.
 */
class PromoteBourseActivity : BaseActivity<PromoteBoursePresenter>() {

    /**
     * The button is looked up lazily, so it is resolved only after setContentView has set the
     * layout in onCreate.
     */
    private val accessButton: Button by lazy { findViewById(R.id.promote_bourse_access_button) }

    override fun instantiatePresenter(): PromoteBoursePresenter = PromoteBoursePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accounts_activity_promote_bourse)
        initToolbar(R.id.toolbar, 2, R.string.accounts_promote_bourse_title)
        xitiManager.sendPage("Bourse::Promotion_Espace_Bourse")
        // Each tap sends the action and then starts the stock exchange space. This screen is not
        // finished, so back returns to it.
        accessButton.setOnClickListener {
            xitiManager.sendAction("Bourse::Promotion_Espace_Bourse::Clic_Acceder_Espace_Bourse")
            StockExchangeSpaceActivity.startActivity(this)
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PromoteBourseActivity::class.java)
    }
}
