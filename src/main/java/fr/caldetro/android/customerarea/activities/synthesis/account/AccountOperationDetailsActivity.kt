/*
 * Shows the details of one account operation passed in by intent, handled through a presenter that
 * calls back into the View contract methods here. createIntent packs the account and operation
 * models under two keys. onCreate binds the views and adapter and hands those models to the
 * presenter, then loadContent hides the flipper, shows a progress dialog and asks for the
 * operation. The presenter answers with showOperationView or showErrorOperationView, which pick a
 * flipper child and show the flipper again. A read-more tap from the adapter asks the presenter
 * for fee details, which come back through displayOperationFees, and the direct debits button
 * opens mandate management when access is granted.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.account.AccountOperationDetailsReadMoreActivity
import fr.caldetro.android.customerarea.account.AccountOperationDetailsReadMoreGuideActivity
import fr.caldetro.android.customerarea.account.OperationFeesInformationsModel
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationDetailsAdapter
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity
import fr.caldetro.android.customerarea.mandates.helpers.MandateBloopHelper
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.OperationDetailsContract
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationDetailsPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel
import fr.caldetro.android.customerarea.views.CustomViewFlipper
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import kotlin.jvm.JvmStatic

/**
 * This class allows to display the operation details.
 */
class AccountOperationDetailsActivity : BaseActivity<OperationDetailsPresenter>(),
    OperationDetailsContract.View,
    View.OnClickListener,
    OperationDetailsAdapter.OperationDetailsListener {
    // VIEWS ------------------------------------------------------------------------------------ //
    /** Flipper view */
    lateinit var flipperView: CustomViewFlipper

    /** Error view */
    lateinit var errorPlaceHolderView: WSErrorPlaceHolderView

    /** Recycler view's adapter */
    lateinit var adapter: OperationDetailsAdapter

    lateinit var directDebitsButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_details)
        initBackground(R.id.activity_operation_details_root)
        initToolbar(R.id.activity_operation_details_toolbar, 2, R.string.operation_details_title)
        initViews()
        initRecyclerView()
        // The extras go to the presenter before loadContent, so they are in place when
        // loadOperation runs. initViews and initRecyclerView come first because loadContent and
        // the callbacks use the lateinit flipper, button and adapter.
        initExtraBundle()
        loadContent()
        // Because this is sent from onCreate, the page tag goes out once per creation of the
        // activity rather than on each return to it.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Detail_Operations")
    }

    fun initExtraBundle() {
        // getParcelableExtra returns null when the key is absent, so an intent not built with
        // createIntent leaves these presenter fields null.
        presenter.accountViewModel =
            IntentCompat.getParcelableExtra(intent, AccountViewModelExtra, SynthesisAccountViewModel::class.java)
        presenter.operationViewModel =
            IntentCompat.getParcelableExtra(intent, OperationViewModelExtra, OperationViewModel::class.java)
    }

    /**
     * Init views
     */
    fun initViews() {
        flipperView = findViewById(R.id.activity_operation_details_viewFlipper)
        errorPlaceHolderView = findViewById(R.id.activity_operation_details_errorPlaceHolderView)
        directDebitsButton = findViewById<Button>(R.id.button_direct_debits_management)
            .apply {
                setOnClickListener(this@AccountOperationDetailsActivity)
            }
    }

    fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.activity_operation_details_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The activity registers itself as the listener, so onReadMoreClicked below is the
        // adapter's route to the fee request.
        adapter = OperationDetailsAdapter().apply { defineOperationDetailListener(this@AccountOperationDetailsActivity) }
        recyclerView.adapter = adapter
    }

    fun loadContent() {
        // GONE hides both children while loading. showOperationView and showErrorOperationView
        // each make the flipper visible again after choosing a child.
        flipperView.visibility = View.GONE
        showProgressDialog()
        presenter.loadOperation()
    }

    /**
     * @return [OperationDetailsPresenter]
     */
    override fun instantiatePresenter(): OperationDetailsPresenter {
        return OperationDetailsPresenter()
    }

    override fun showOperationView(item: OperationDetailsViewModel) {
        adapter.setOperation(item.operationDetailsViewModel)
        // GONE, unlike INVISIBLE, also frees the button's space when the operation is not a direct
        // debit.
        directDebitsButton.visibility = if (item.isDirectDebit) View.VISIBLE else View.GONE
        flipperView.displayedChild = OperationDetailsView
        flipperView.visibility = View.VISIBLE
    }

    override fun displayOperationFees(operationFeesInformationsModel: OperationFeesInformationsModel) {
        startActivity(AccountOperationDetailsReadMoreActivity.createIntent(this, operationFeesInformationsModel))
    }

    override fun displayOperationFeesGuideTarifaire() {
        startActivity(AccountOperationDetailsReadMoreGuideActivity.createIntent(this))
    }

    override fun showErrorOperationView(throwable: Throwable) {
        // The block given to the placeholder reruns loadContent, which hides the flipper again and
        // repeats the request.
        errorPlaceHolderView.setNetworkError(throwable) { loadContent() }
        flipperView.displayedChild = ErrorView
        flipperView.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_direct_debits_management -> {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Detail_operation::Clic_Gerer_Prelevements")
                // The click tag is sent whether or not access is granted. The listing opens only
                // when the access check passes; otherwise this method does nothing more.
                if (MandateBloopHelper.hasDirectDebitManagementAccessRight(this, presenter.accessRightManager)) {
                    MandatesListingActivity.startActivity(this)
                }
            }
        }
    }

    override fun onReadMoreClicked() {
        showProgressDialog()
        presenter.getFeesInformations()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            lightAccountViewModel: SynthesisAccountViewModel,
            operationViewModel: OperationViewModel
        ): Intent {
            return Intent(context, AccountOperationDetailsActivity::class.java).apply {
                putExtra(AccountViewModelExtra, lightAccountViewModel)
                putExtra(OperationViewModelExtra, operationViewModel)
            }
        }
    }
}

/**
 * These are child indices of the flipper, and they must follow the order of its children in the
 * layout.
 */
private const val OperationDetailsView = 0
private const val ErrorView = 1

/**
 * These keys are shared by createIntent and initExtraBundle, and both sides must use the same
 * constant for a model to come through.
 */
private const val AccountViewModelExtra = "AccountViewModelExtra"
/**
 * This key carries the whole OperationViewModel.
 */
private const val OperationViewModelExtra = "OperationIdExtra"
