/*
 * Lets the user pick account product categories for a bank, either when adding a bank (synchro
 * type 0) or when updating credentials (type 2). initViews reads the BankViewModel and the type
 * from the intent and gives the view model's authentication modes to the presenter. The presenter
 * calls back displayListProductName to fill the list. Continue passes the selected modes to the
 * presenter, which calls back either the embedded or the redirect credential route. The redirect
 * route opens a web view for a result and forwards the returned queue and connection ids to the
 * next screen.
 */
package fr.caldetro.android.customerarea.activities.banks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.adapters.banks.AggregSelectAccountProductAdapter
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE
import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE
import fr.caldetro.android.customerarea.core.common.utils.StringUtils.transformToBase64
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCategoriesProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregModeAuthentification
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregSelectAccountProductContract
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregSelectAccountProductPresenter
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

class AggregSelectAccountProductActivity : BaseActivity<AggregSelectAccountProductPresenter>(),
    AggregSelectAccountProductContract.View,
    AggregSelectAccountProductAdapter.ItemClickListener {

    /**
     * The value stays -1 until initViews reads the extra. initToolbar runs after initViews, so
     * swapping those two calls would build the toolbar with -1.
     */
    private var synchroType: Int = -1

    private lateinit var recyclerView: CustomRecyclerView

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity starts, which the result API requires.
     */
    val launchAggregWebView: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onAggregWebViewActivityResult(result)
        }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bankVM: BankViewModel, synchroType : Int) =
            Intent(context, AggregSelectAccountProductActivity::class.java).apply {
                // These keys must match the ones read in initViews.
                putExtra("AGGREGATION_BANK_VIEW_MODEL_EXTRA", bankVM)
                putExtra("SYNCHRONIZATION_TYPE_EXTRA", synchroType)
            }
    }

    override fun instantiatePresenter() = AggregSelectAccountProductPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_aggreg_select_account_product)

        initBackground(R.id.aggregation_choice_account_mainLayout)
        initViews()
        initToolbar(synchroType)
    }

    private fun onAggregWebViewActivityResult(result: ActivityResult) {
        val extra : Bundle? = result.data?.extras
        // A cancelled result, a missing data intent or missing extras all do nothing and leave
        // this screen open.
        if (result.resultCode == Activity.RESULT_OK && extra != null) {
                startActivity(
                    if(extra.getInt("EXTRA_SYNCHRO_TYPE") == 2){
                        AggregSynchroCredentialsActivity.newIntent(
                            context,
                            presenter.bankVM,
                            REDIRECT_AUTHENTICATION_TYPE,
                            transformToBase64(extra.getString("queue_id", "")),
                            extra.getString("connection_id", ""),
                            BankViewModel.getRedirectAuthenticationMode(presenter.bankVM)!!.nom!!
                        )
                    } else {
                        AggregSynchroAddBankActivity.newIntent(
                            context,
                            presenter.bankVM,
                            REDIRECT_AUTHENTICATION_TYPE,
                            transformToBase64(extra.getString("queue_id", "")),
                            extra.getString("connection_id", "")
                        )

                    }

                )
        }
    }

    private fun initToolbar(synchroType: Int) {
        val result = initToolbar(R.id.aggregation_banks_toolbar, 3, titleToolBar(synchroType))
        // Closing returns to the synthesis screen through backToActivity instead of going back one
        // step.
        result.setCloseButtonListener {
            SynthesisActivity.backToActivity(context)
        }
    }

    private fun initViews() {
        // A missing view model throws IllegalArgumentException, so onCreate fails before any view
        // is bound.
        val bankVM = IntentCompat.getParcelableExtra(intent, "AGGREGATION_BANK_VIEW_MODEL_EXTRA", BankViewModel::class.java)
        if (bankVM == null)
            throw IllegalArgumentException(getString(R.string.aggregation_error_viewmodel_not_found))

        presenter.bankVM = bankVM

        synchroType = intent.getIntExtra("SYNCHRONIZATION_TYPE_EXTRA", -1)

        findViewById<TextView>(R.id.aggregation_bank_name).text = bankVM.fullLabel

        recyclerView = findViewById(R.id.aggregation_banks_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // When authenticationModes is null, the presenter is never asked to map, and the list gets
        // no adapter.
        bankVM.authenticationModes?.let {
            presenter.mappingProductName(it)
        }
        findViewById<TextView>(R.id.aggregation_bank_description).apply {
            // Any type other than 0 or 2 leaves the description from the layout unchanged.
            when (synchroType) {
                0 -> text =
                    getString(R.string.aggregation_selected_accounts_add_bank_desc)
                2 -> text =
                    getString(R.string.aggregation_selected_accounts_update_credential_desc)
            }
        }
    }

    override fun displayListProductName(newCategoriesProductList: List<AggregCategoriesProduct>, bankVM: BankViewModel) {
        // A new adapter is built on each call, and setCategoriesProducts runs before the adapter
        // is attached.
        AggregSelectAccountProductAdapter(newCategoriesProductList, bankVM, this@AggregSelectAccountProductActivity, synchroType).apply {
            setCategoriesProducts()
            recyclerView.adapter = this
        }
    }

    override fun onContinueButtonClicked(aggregModeAuthentications: List<AggregModeAuthentification>) {
        presenter.goCredential(aggregModeAuthentications)
    }

    override fun displayEmbeddedCredential(bankVM: BankViewModel) {
        // Type 2 opens the credential update. Every other value, including -1, starts adding the
        // bank with embedded authentication.
        if (synchroType == 2)
            AggregCredentialsActivity.startActivityForUpdateCredentials(this@AggregSelectAccountProductActivity, bankVM, false)
        else
            AggregCredentialsActivity.startActivityForAddBank(this@AggregSelectAccountProductActivity, bankVM, EMBEDDED_AUTHENTICATION_TYPE, "")
    }

    override fun displayRedirectCredential(bankId: String, bankName: String, channelDefinitionId: String, connectionId: String?) {
        // The web view's result comes back through launchAggregWebView to
        // onAggregWebViewActivityResult.
        launchAggregWebView.launch(
            AggregWebViewActivity.newIntent(
                context,
                bankId,
                bankName,
                channelDefinitionId,
                connectionId,
                synchroType
            )
        )
    }

    /**
     * Throws when the view model can not be found.
     */
    override fun showViewModelError() {
        // Because the message is wrapped in a Throwable cause, the exception's message becomes
        // that cause's toString, not the bare string.
        throw IllegalArgumentException(Throwable(getString(R.string.aggregation_error_viewmodel_not_found)))
    }

    @StringRes
    private fun titleToolBar(synchroType: Int): Int {
        // Any other type, including the default -1, gives 0 as the title resource.
        return when(synchroType){
            2 -> R.string.settings_update_credententials
            0 -> R.string.aggregation_add_banks_title
            else -> 0
        }
    }
}
