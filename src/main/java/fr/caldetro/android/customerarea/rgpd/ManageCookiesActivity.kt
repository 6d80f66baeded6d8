/*
 * Builds one switch row per category from the privacy manager's setting, ticking the categories
 * already accepted. On save it writes each editable switch back as a consent and then closes the
 * screen. For the audience category it also passes that switch's state and the cloud card
 * provider's uuid to the audience flag.
 */
package fr.caldetro.android.customerarea.rgpd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.rgpd.PrivacyManager

/**
 * Lets the user change, category by category, the consent given to cookies and audience
 * measurement at the first start. The categories the app cannot turn off are shown on and locked.
 * Saving stores each category and turns the audience tracking on or off with its category.
 */
class ManageCookiesActivity : BaseActivity<ManageCookiesPresenter>() {

    /**
     * Keyed by category id; filled in onCreate and read only by saveConsents.
     */
    private val switches = mutableMapOf<String, SwitchCompat>()

    override fun instantiatePresenter(): ManageCookiesPresenter = ManageCookiesPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.strongauth_activity_manage_cookies)
        initToolbar(R.id.toolbar, 2, R.string.strongauth_manage_cookies_title)

        val privacyManager = presenter.privacyManager
        // Called before the setting and the accepted categories are read from the same manager.
        privacyManager.setup()
        val privacySetting = privacyManager.privacySetting
        val accepted = privacyManager.getAcceptedCategories()

        findViewById<TextView>(R.id.manage_cookies_desc).text = privacySetting.information.content
        val container = findViewById<LinearLayout>(R.id.manage_cookies_categories)
        privacySetting.tcPrivacyCategories.forEach { category ->
            switches[category.id] = addCategory(container, category.name, category.description).apply {
                // A category whose id is not in the accepted list starts unchecked.
                isChecked = accepted.contains(category.id)
            }
        }
        privacySetting.localDisabledPrivacyCategories.forEach { category ->
            addCategory(container, category.name, category.description).apply {
                isChecked = true
                // These locked rows are not put in switches, so saving never writes them.
                isEnabled = false
            }
        }
        findViewById<Button>(R.id.manage_cookies_save).setOnClickListener { saveConsents() }
    }

    private fun addCategory(container: LinearLayout, name: String, description: String): SwitchCompat {
        val item = LayoutInflater.from(this).inflate(R.layout.strongauth_listitem_cookie_category, container, false)
        item.findViewById<TextView>(R.id.cookie_category_description).text = description
        container.addView(item)
        // The switch carries the category name, while the description goes in a separate text; the
        // row is added to the container before its switch is returned.
        return item.findViewById<SwitchCompat>(R.id.cookie_category_switch).apply { text = name }
    }

    private fun saveConsents() {
        val privacyManager = presenter.privacyManager
        switches.forEach { (id, switch) ->
            privacyManager.setConsentAccepted(id, switch.isChecked)
            // Only the audience category's id triggers the flag, after its consent has been
            // stored.
            if (id == PrivacyManager.KEY_AUDIENCE_DATA) {
                privacyManager.flagAudienceDataAccepted(switch.isChecked, presenter.cloudCardProvider.uuid)
            }
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ManageCookiesActivity::class.java)
    }
}
