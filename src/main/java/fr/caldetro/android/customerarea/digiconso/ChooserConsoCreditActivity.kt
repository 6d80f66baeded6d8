/*
 * Screen that lists accounts so the user can pick one for a consumer credit flow. onCreate reads
 * the parcours id and optional offer code from the intent. If no accounts came with the intent, it
 * shows a progress dialog and asks the presenter to fetch them; the presenter answers through
 * displayAccounts or showError. Otherwise the passed list is shown at once. Tapping a row asks the
 * presenter for a token, and displayWebViewDigiconso then opens the web view. initViews runs
 * before both branches so the adapter exists when accounts arrive.
 */
package fr.caldetro.android.customerarea.digiconso

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.AccountsChooserAdapter
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

class ChooserConsoCreditActivity : BaseActivity<ChooserConsoCreditPresenter>(), ChooserConsoCreditContract.ChooserConsoCreditView, AccountsChooserAdapter.AccountChooserListener {

    override fun instantiatePresenter() = ChooserConsoCreditPresenter()

    /**
     * Read from the intent on first use and null if the extra is missing, in which case the !!
     * uses below throw.
     */
    private val parcoursId: String? by lazy{ intent.getStringExtra(ID_PARCOURS) }

    /**
     * The !! throws if the extra is absent, so only an empty list, not a missing one, leads to the
     * live fetch.
     */
    private val accounts: ArrayList<DigiconsoAccountViewModel> by lazy { IntentCompat.getParcelableArrayListExtra(intent, EXTRA_ACCOUNTS, DigiconsoAccountViewModel::class.java)!! }

    /**
     * Stays null until initViews, and the safe call in displayAccounts skips the update before
     * then.
     */
    var mAdapter : AccountChooserAdapterDigiconso? = null

    companion object {
        const val EXTRA_ACCOUNTS = "extra_accounts"
        const val ID_PARCOURS = "ID_PARCOURS"
        const val ID_CODE_OFFRE = "idCodeOffre"
        @JvmStatic
        fun newIntent(context: Context, parcoursId: String, accounts: ArrayList<DigiconsoAccountViewModel>): Intent {
            return Intent(context, ChooserConsoCreditActivity::class.java).apply {
                putExtra(ID_PARCOURS, parcoursId)
                putParcelableArrayListExtra(EXTRA_ACCOUNTS, accounts)
            }
        }

        /**
         * Same as the overload above, and also stores the offer code, which may be null.
         */
        @JvmStatic
        fun newIntent(context: Context, parcoursId: String, idCodeOffre: String?, accounts: ArrayList<DigiconsoAccountViewModel>): Intent {
            return Intent(context, ChooserConsoCreditActivity::class.java).apply {
                putExtra(ID_PARCOURS, parcoursId)
                putExtra(ID_CODE_OFFRE, idCodeOffre)
                putParcelableArrayListExtra(EXTRA_ACCOUNTS, accounts)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_digiconso_chooser_conso_credit)

        initToolbar(R.id.toolbar, 2, R.string.digiconso_conso_credit_title)

        // Gives the presenter the offer code before any fetch starts; it is null when the intent
        // lacks it.
        getPresenter().apply {
            idCodeOffre = intent.getStringExtra(ID_CODE_OFFRE)
        }


        initViews()
        // With an empty list, the progress dialog shows and the presenter fetches; with two passed
        // accounts, both appear at once without a fetch.
        val useLiveFetch = accounts.isEmpty()

        if (useLiveFetch) {
            showProgressDialog()
            getPresenter().getAccounts(this.parcoursId!!)
        } else {
            displayAccounts(accounts, this.parcoursId!!, intent.getStringExtra(ID_CODE_OFFRE))
        }

        // Compares the raw extra with the NOTIFICATION enum's string, so only that origin sends
        // the tracking action.
        if (intent.getStringExtra(ID_PARCOURS) == IdParcoursEnum.NOTIFICATION.toString()) {
            this.xitiManager.sendAction("Fil_Activite::Animation_Offre::Credit_Conso::Clic_Simuler")
        }
    }

    private fun initViews() {
        mAdapter = AccountChooserAdapterDigiconso(this)
        findViewById<RecyclerView>(R.id.rv_chooser).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * The cast holds because this screen's adapter is only filled with DigiconsoAccountViewModel
     * items.
     */
    override fun onAccountItemClick(vm: LightAccountViewModel) {
        showProgressDialog()
        getPresenter().callPostToken(vm as DigiconsoAccountViewModel, this.parcoursId!!)
    }


    override fun displayAccounts(list: List<DigiconsoAccountViewModel>, parcoursId: String, idCodeOffre: String?) {
        hideProgressDialog()
        // A null code leaves the value set in onCreate untouched.
        idCodeOffre?.let { getPresenter().idCodeOffre = idCodeOffre }
        mAdapter?.setAccounts(list)
    }

    override fun showError(error: Throwable?) {
        hideProgressDialog()
        // A non-null error shows the network error, while null is handled as having no account and
        // shows the no-account dialog.
        error?.let { this.showNetworkError(error) } ?: DialogManager().showDigiConsoNoAccount(this, this.supportFragmentManager)
    }

    /**
     * Only the positive button acts: the "adviserTag" dialog opens the advisor screen, and any
     * other tag closes this screen.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "adviserTag" -> AdvisorActivity.startActivity(this.context, 1, true)
                else -> finish()
            }
        }
    }

    /**
     * Cancelling any bottom sheet also closes the screen.
     */
    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        super.onCancel(dialog)
        finish()
    }

    override fun displayWebViewDigiconso(url: String?, nniHmiToken: String?) {
        this.startActivity(DigiconsoWebViewActivity.newIntent(this, url, nniHmiToken))
    }

    /**
     * Token failures only show the network error and never the no-account dialog.
     */
    override fun showErrorToken(error: Throwable?) {
        this.showNetworkError(error)
    }


}
