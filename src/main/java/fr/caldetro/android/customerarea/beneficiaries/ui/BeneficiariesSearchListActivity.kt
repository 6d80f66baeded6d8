/*
 * Lets the user search a list of beneficiaries passed in through the launching intent, and delete
 * one after confirming. createIntent stores the list as an extra, which onCreate reads back and
 * shows sorted by lowercased title. onSearch filters that same full list on each query. A delete
 * tap remembers the item and opens a confirmation pop-up; its positive button starts the deletion
 * through searchListViewModel. The resulting ui states reach handleDeleteBeneficiary, which drops
 * the item and sets the flag the back callback reads.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.BeneficiariesListActivity
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.BeneficiariesSearchListViewModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel
import java.util.Locale
import kotlin.jvm.JvmStatic

class BeneficiariesSearchListActivity :
    AbstractSearchListActivity<EmptyPresenter>(),
    BeneficiariesSearchListAdapter.DeleteClickListener {

    /**
     * Set only in onDeleteResultItemClick and read in onClick after confirmation; it is lateinit,
     * so a confirmed delete with no earlier item tap would throw.
     */
    private lateinit var beneficiaryViewModel: BeneficiaryViewModel
    /**
     * Assigned in onCreateAdapter; onCreate calls setData on it after super.onCreate, so the
     * adapter must exist by then.
     */
    lateinit var adapter: BeneficiariesSearchListAdapter
    /**
     * The full unfiltered list; if the intent has no extra it stays null, and searches and
     * deletions then leave the adapter untouched.
     */
    var beneficiaryViewModels: MutableList<BeneficiaryViewModel>? = null
    val searchListViewModel: BeneficiariesSearchListViewModel by viewModels()
    /**
     * Becomes true after the first successful deletion and is never reset in this class.
     */
    private var refreshedBeneficiariesListActivity: Boolean = false

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override val defaultHint: Int? = R.string.beneficiaries_search_hint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupOnBackPressedCallback()
        searchListViewModel.uiState.collectWith(this, ::handleDeleteBeneficiary)

        setHelperText(getString(R.string.beneficiaries_search_help_text))

        beneficiaryViewModels =
            intent.extras?.getParcelableArrayList("BENEFICIARY_LIST_VIEW_MODEL_EXTRA")
        // Ordering here ignores case, so "alice" comes before "Bob".
        beneficiaryViewModels?.let { beneficiaryViewModels ->
            adapter.setData(beneficiaryViewModels.sortedBy { it.title.lowercase(Locale.ROOT) })
        }
    }

    override fun onSearch(text: String) {
        beneficiaryViewModels?.let { beneficiaryViewModels ->
            val filteredList = beneficiaryViewModels.filter {
                // The title is lowercased and accent-stripped; the query is accent-stripped too and
                // matched ignoring case.
                StringUtils
                    .stripAccents(it.title.lowercase(Locale.ROOT))
                    .contains(StringUtils.stripAccents(text), true)
            }
            // Filtering always starts from the full list, so each query is independent of the
            // last. This sort uses the raw title, so uppercase comes first: "Bob" before "alice".
            adapter.setData(filteredList.sortedBy { it.title })
        }
    }

    override fun onCreateAdapter(): RecyclerView.Adapter<*> {
        adapter = BeneficiariesSearchListAdapter(this)
        adapter.itemClickListener = adapter
        return adapter
    }

    override fun onDeleteResultItemClick(position: Int, itemModel: BeneficiaryViewModel) {
        beneficiaryViewModel = itemModel
        PopUpConfirmDeleteBeneficiary.showPopUpConfirmDeleteBeneficiary(
            this,
            supportFragmentManager,
            itemModel
        )
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when {
            // Any button other than positive stops here; a positive click is acted on only for the
            // delete confirmation tag.
            which != Dialog.BUTTON_POSITIVE -> return
            "DELETE_BENEFICIARY_CONFIRMATION_DIALOG" == dialog.tag -> {
                // This progress dialog is hidden in handleDeleteBeneficiary once the deletion
                // succeeds.
                showProgressDialog()
                dialog.dismiss()
                searchListViewModel.deleteIban(beneficiaryViewModel)
            }
        }
    }

    private fun handleDeleteBeneficiary(uiState: BeneficiaryDeleteUiState) {
        when (uiState) {
            is BeneficiaryDeleteUiState.Error -> showNetworkError(uiState.throwable)
            is BeneficiaryDeleteUiState.Success -> {
                refreshedBeneficiariesListActivity = true
                // Removal matches the state's item by equality. The adapter is then refilled from
                // the whole remaining list.
                beneficiaryViewModels?.remove(uiState.beneficiaryViewModel)
                beneficiaryViewModels?.let { beneficiaryViewModel ->
                    adapter.setData(beneficiaryViewModel.sortedBy { it.title })
                }
                hideProgressDialog()
            }
            BeneficiaryDeleteUiState.Empty -> Unit
        }
    }

    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // Registering this callback replaces the default back handling, so this branch alone
            // decides where back goes.
            if (refreshedBeneficiariesListActivity) {
                finish()
            } else {
                BeneficiariesListActivity.backToActivity(context)
            }
        }
    }

    override fun isKeyboardOpenOnStart() = true

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            beneficiaryViewModels: ArrayList<BeneficiaryViewModel>
        ): Intent {
            val intent = Intent(context, BeneficiariesSearchListActivity::class.java)
            // This key must match the one onCreate reads, or the screen opens with no list.
            intent.putExtra("BENEFICIARY_LIST_VIEW_MODEL_EXTRA", beneficiaryViewModels)
            return intent
        }
    }
}
