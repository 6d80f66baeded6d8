/*
 * Shows two lists in turn in one RecyclerView: the top-level transfer options, or the presenter's
 * settings items. showParameters records which list is on screen and decides what a tap means.
 * Opened with the show-settings extra, whether started fresh or brought back by
 * startActivityToShowPaylibParams, the screen goes straight to the settings and asks the presenter
 * to load the user information. Presenter callbacks then refresh that list or open the phone
 * number, account and tutorial screens.
 */
package fr.caldetro.android.customerarea.paylib

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.paylib.PaylibOptionsAdapter
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.PhoneNumberChoiceActivity
import fr.caldetro.android.customerarea.models.paylib.PaylibOptionsItem
import fr.caldetro.android.customerarea.transfers.options.activities.TransferOptionsChoiceActivity

/**
 * Transfer options of a customer who can use Paylib (lcl://virement_mes_options): the Paylib
 * settings or the transfer ceilings and countries. The Paylib settings (activation, phone number,
 * account) are listed on the same screen once chosen.
 */
class PaylibOptionsChoiceListActivity : BaseActivity<PaylibParametersPresenter>(), PaylibParametersContract.View,
    PaylibOptionsAdapter.ItemClickListener {

    /**
     * One adapter, built with this activity as its click listener, serves both lists; only its
     * items are swapped through setItems.
     */
    private val adapter = PaylibOptionsAdapter(this)
    /**
     * Changed only by showOptions and showPaylibParameters, and read by onItemClicked and
     * notifyParametersItemsChanged.
     */
    private var showParameters = false

    override fun instantiatePresenter() = PaylibParametersPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfers_activity_paylib_options_choice_list)
        initToolbar(R.id.paylib_options_choice_list_toolbar, 2, R.string.my_transfer_options)
        findViewById<RecyclerView>(R.id.paylib_options_choice_list_recycler).apply {
            layoutManager = LinearLayoutManager(this@PaylibOptionsChoiceListActivity)
            adapter = this@PaylibOptionsChoiceListActivity.adapter
        }
        // Defaults to false, so an intent from plain newIntent opens the options list.
        showParameters = intent.getBooleanExtra(EXTRA_SHOW_PAYLIB_PARAMS, false)
        if (showParameters) showPaylibParameters() else showOptions()
    }

    /**
     * With SINGLE_TOP and this screen already on top, the new intent arrives here instead of in
     * onCreate. setIntent makes later reads of intent see the new extras. Without the extra, the
     * list already shown is left as it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra(EXTRA_SHOW_PAYLIB_PARAMS, false)) showPaylibParameters()
    }

    private fun showOptions() {
        showParameters = false
        xitiManager.sendPage("Operations::Virement::Mes_Options")
        // The types 10 and 11 given here are the values onItemClicked matches while the options
        // list is shown.
        adapter.setItems(
            listOf(
                PaylibOptionsItem(TYPE_PAYLIB, R.string.paylib_options_paylib_choice, null, R.drawable.ic_ico_paylib_bleu),
                PaylibOptionsItem(TYPE_TRANSFER_OPTIONS, R.string.transfers_options_ceilings_countries)
            )
        )
    }

    private fun showPaylibParameters() {
        showParameters = true
        xitiManager.sendPage("Operations::Virement::Mes_Options::Parametres_Paylib")
        // The items are shown at once and replaced through notifyParametersItemsChanged when the
        // presenter reports that the loaded information changed them.
        adapter.setItems(presenter.getSettingsItems())
        presenter.loadGetPaylibUserInformation()
    }

    override fun onItemClicked(settingsType: Int) {
        // Order matters: in settings mode every tap goes to the presenter, even one whose type is
        // 10 or 11. Only in options mode are the two option types handled here, and any other type
        // does nothing.
        when {
            showParameters -> presenter.itemClicked(this, settingsType)
            settingsType == TYPE_PAYLIB -> showPaylibParameters()
            settingsType == TYPE_TRANSFER_OPTIONS -> startActivity(TransferOptionsChoiceActivity.newIntent(this))
        }
    }

    /**
     * Ignored while the options list is shown, so a late presenter update cannot replace the
     * options with settings items.
     */
    override fun notifyParametersItemsChanged() {
        if (showParameters) adapter.setItems(presenter.getSettingsItems())
    }

    override fun displayGhostMessage(error: Throwable, errorMessage: String?) {
        showNetworkError(error)
    }

    override fun startPaylibPhoneNumberActivity(iban: String?, favPhoneNumber: String?) {
        startActivity(
            PhoneNumberChoiceActivity.newIntentForPaylibEnrollment(
                this,
                getString(R.string.paylib_parameters_phonechoice_title),
                false,
                false
            )
        )
    }

    /**
     * The phone number may be null and is passed on unchanged.
     */
    override fun startPaylibAccountActivity(valuePhoneNumber: String?) {
        startActivity(PaylibAccountChoiceActivity.newIntentFromParams(this, valuePhoneNumber))
    }

    override fun startPaylibTutorialActivity(enrollmentStatus: Int) {
        startActivity(PaylibTutorialActivity.newIntent(this, enrollmentStatus))
    }

    companion object {
        private const val EXTRA_SHOW_PAYLIB_PARAMS = "EXTRA_SHOW_PAYLIB_PARAMS"
        private const val TYPE_PAYLIB = 10
        private const val TYPE_TRANSFER_OPTIONS = 11

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PaylibOptionsChoiceListActivity::class.java)

        /**
         * Back from a Paylib settings screen: the screens above are cleared and the Paylib settings
         * are shown again, reloaded.
         */
        @JvmStatic
        fun startActivityToShowPaylibParams(context: Context) {
            // CLEAR_TOP removes the screens above an existing instance and SINGLE_TOP reuses it,
            // so onNewIntent reloads the settings. If no instance exists, a new one reads the
            // extra in onCreate.
            context.startActivity(
                newIntent(context)
                    .putExtra(EXTRA_SHOW_PAYLIB_PARAMS, true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
