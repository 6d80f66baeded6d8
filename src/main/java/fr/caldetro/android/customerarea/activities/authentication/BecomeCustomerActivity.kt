/*
 * Shows the entry screen for a user who is not connected. It offers four routes: log in as an
 * existing customer, open the become-customer web page in a Custom Tab, open the SOS cards screen,
 * or show an info dialog. Each of the first three clicks sends an analytics action through
 * xitiManager before it navigates. A flag in the default preferences picks the description text,
 * so the first launch differs from every later one. Back sets RESULT_CANCELED and finishes.
 */
package fr.caldetro.android.customerarea.activities.authentication

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.preference.PreferenceManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity

class BecomeCustomerActivity : BaseActivity<EmptyPresenter>() {

    override fun isConnectedActivity(): Boolean = false

    /**
     * This getter fetches the default SharedPreferences again on each access instead of keeping a
     * reference.
     */
    private val defaultSharedPref: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle and enabled from the start, so every
        // back press goes through onBackInvoked.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_become_customer)
        val newCustomer: Button = findViewById(R.id.new_customer)
        // The flag is read before it is written, so the very first onCreate sees false and shows
        // the first description.
        val isLaunchedOneTime: Boolean = defaultSharedPref.getBoolean(AS_BEEN_LAUNCHED_ONE_TIME, false)

        findViewById<TextView>(R.id.description).setText(if (isLaunchedOneTime) R.string.become_customer_second_desc else R.string.become_customer_first_desc)
        // The flag is written at once with an asynchronous apply, so any later creation, including
        // recreation after rotation, shows the second description.
        defaultSharedPref.edit().putBoolean(AS_BEEN_LAUNCHED_ONE_TIME, true).apply()

        xitiManager.sendPage("Page_De_Chargement", null)

        findViewById<Button>(R.id.already_customer).setOnClickListener {
            xitiManager.sendAction("Page_De_Chargement::Je_Suis_Deja_Client", null)
            startActivity(LoginNewProfileActivity.newIntent(context))
        }

        newCustomer.setOnClickListener {
            xitiManager.sendAction("Page_De_Chargement::Je_Ne_Suis_Pas_Client", null)
            // The Custom Tab is built with default settings, and its intent is started directly
            // with the URL set as data.
            CustomTabsIntent.Builder().build().apply {
                intent.data = Uri.parse(getString(R.string.url_become_customer))
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.sos_cards).setOnClickListener {
            xitiManager.sendAction("Connexion::Besoin_Aide::Clic_SOS_Carte")
            SOSCardsActivity.startActivity(this)
        }

        findViewById<View>(R.id.info_utils).setOnClickListener {
            DialogManager().showInfosFragment(supportFragmentManager, "TAG_DIALOG_INFO")
        }
    }

    fun onBackInvoked() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Changing this key's value makes existing installs lose the stored flag and show the
         * first description again.
         */
        const val AS_BEEN_LAUNCHED_ONE_TIME = "become_customer_launched"
    }
}
