/*
 * Shows a fee-information screen built from an OperationFeesInformationsModel passed in the
 * launching Intent, and opens the tariff guide screen from its button. onCreate inflates the
 * layout and sets up the toolbar. It then registers the result launcher, reads the extra and fills
 * the views, in that order, because the views read the model. Closing this screen sends a tracking
 * action and finishes it. A RESULT_OK from the guide screen finishes this screen too.
 */
package fr.caldetro.android.customerarea.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter

class AccountOperationDetailsReadMoreActivity : BaseActivityNoPresenter() {

    /**
     * Registered in onCreate because AndroidX only allows registration before the activity reaches
     * STARTED. The button's launch call relies on this having already run.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>


    private lateinit var operationFeesInformationsViewModel: OperationFeesInformationsModel

    /**
     * Resolved on first access, so these views must only be read after setContentView has inflated
     * the layout.
     */
    private val title: TextView by lazy {
        findViewById(R.id.read_more_title)
    }

    private val description: TextView by lazy {
        findViewById(R.id.read_more_content)
    }

    private val button: View by lazy {
        findViewById(R.id.read_more_tarif_guide)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_operation_details_read_more)

        initBackground(R.id.activity_operation_details_read_more_toolbar)
        initToolbar(R.id.activity_operation_details_read_more_toolbar, 7, R.string.operation_details_title).setCloseButtonListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Operations::Tenue_De_Compte::Clic_Fermer_Tenue_De_Compte")
            finish()
        }

        // initExtraBundle must run before initViews, which reads the model it assigns.
        initLauncher()
        initExtraBundle()
        initViews()

        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Operations::Tenue_De_Compte")
    }

    private fun initLauncher() {
        // The guide screen reports RESULT_OK when closed, which closes this screen as well
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    private fun initExtraBundle() {
        // Throws if the extra is absent, so this screen must be started through createIntent.
        operationFeesInformationsViewModel = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_ARGUMENT_OPERATION_FEES_INFORMATIONS_MODEL,
            OperationFeesInformationsModel::class.java
        )!!
    }

    private fun initViews() {
        title.text = operationFeesInformationsViewModel.title
        description.text = operationFeesInformationsViewModel.description

        button.setOnClickListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Operations::Tenue_De_Compte::Clic_Consulter_Guide_Tarifaire")
            registerForActivityResult.launch(AccountOperationDetailsReadMoreGuideActivity.createIntent(this))
        }
    }

    companion object {
        private const val EXTRA_ARGUMENT_OPERATION_FEES_INFORMATIONS_MODEL: String = "OperationFeesInformationsModelExtra"

        @JvmStatic
        fun createIntent(context: Context, operationFeesInformationsViewModel: OperationFeesInformationsModel) : Intent {
            return Intent(context, AccountOperationDetailsReadMoreActivity::class.java).apply {
                putExtra(EXTRA_ARGUMENT_OPERATION_FEES_INFORMATIONS_MODEL, operationFeesInformationsViewModel)
            }
        }
    }
}
