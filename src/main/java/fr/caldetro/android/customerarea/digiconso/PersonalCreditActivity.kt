/*
 * Shows a personalised personal-credit offer screen built from the RevolvingDetailViewModel in the
 * launching Intent, and passes the simulate/request action to ChooserConsoCreditPresenter. Tapping
 * the bottom button logs an analytics action and asks the presenter for accounts on the PRESCORE
 * route. The presenter answers through displayAccounts, showError, displayWebViewDigiconso or
 * showErrorToken. Start the screen with newIntent, because viewModel is read lazily from
 * EXTRA_DATA and cast without a fallback.
 */
package fr.caldetro.android.customerarea.digiconso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.revolvingpreoffer.RevolvingDetailViewModel
import fr.caldetro.android.customerarea.utils.AppTextUtils
import fr.caldetro.android.customerarea.widget.BottomStickyButton

class PersonalCreditActivity : BaseActivity<ChooserConsoCreditPresenter>(), ChooserConsoCreditContract.ChooserConsoCreditView {
    override fun instantiatePresenter(): ChooserConsoCreditPresenter {
        return ChooserConsoCreditPresenter()
    }

    /**
     * Resolved on first access, in initViews, and cast to a non-null type. If the extra written by
     * newIntent is missing or of another type, the cast throws at that point.
     */
    val viewModel by lazy {
        intent.getSerializableExtra(EXTRA_DATA) as RevolvingDetailViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digiconso_personal_credit)
        initToolbar(R.id.toolbar, 2, R.string.digiconso_personal_credit_title)
        // Runs after setContentView because every findViewById in initViews needs the inflated
        // layout.
        initViews()
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Pret_Personnel")

    }

    fun initViews() {
        findViewById<BottomStickyButton>(R.id.btn_action).setOnClickListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Credits::Offre_Personnalisee_Pret_Personnel::Clic_Simuler_Demander_Credit")

            // The request is asynchronous: the answer comes back later through displayAccounts, or
            // through showError.
            presenter.getAccounts(IdParcoursEnum.PRESCORE.value)
        }

        findViewById<TextView>(R.id.tv_example).text = AppTextUtils.fromHtml(presenter.getTextPersonalCredit())
        findViewById<TextView>(R.id.tv_title).text = viewModel.buildDescription(this)
    }

    override fun displayAccounts(list: List<DigiconsoAccountViewModel>, parcoursId: String, idCodeOffre: String?) {
        // The list is copied into an ArrayList before being passed to the chooser screen's intent
        // builder.
        startActivity(ChooserConsoCreditActivity.newIntent(this, parcoursId, ArrayList(list)))
    }

    override fun showError(error: Throwable?) {
        hideProgressDialog()

        // The presenter signals "no eligible account" with a null error, which gets the dedicated
        // dialog. Any real throwable gets the generic network error display.
        if (error == null)
            DialogManager().showDigiConsoNoAccount(this, supportFragmentManager)
        else
            showNetworkError(error)
    }

    override fun displayWebViewDigiconso(url: String?, nniHmiToken: String?) {
        startActivity(DigiconsoWebViewActivity.newIntent(this, url, nniHmiToken))
    }

    override fun showErrorToken(error: Throwable?) {
        hideProgressDialog()
        showNetworkError(error)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Base handling runs first for every dialog. Only the dialog tagged "adviserTag" opens the
        // advisor screen.
        if ("adviserTag" == dialog.tag) {
            AdvisorActivity.startActivity(this, 1, true)
        }
    }

    companion object {
        const val EXTRA_DATA = "extra_data"

        @JvmStatic
        fun newIntent(context: Context, viewModel: RevolvingDetailViewModel): Intent {
            val starter = Intent(context, PersonalCreditActivity::class.java)
            starter.putExtra(EXTRA_DATA, viewModel)
            return starter
        }
    }
}
