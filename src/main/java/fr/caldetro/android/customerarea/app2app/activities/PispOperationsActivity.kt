/*
 * Shows a list of PISP operations in a RecyclerView under a title that counts them. onCreate
 * inflates the layout, then initView sets up the toolbar and the list. showOperations, the
 * view-contract callback, sets the plural title and installs a new adapter. Callers start the
 * screen through newIntent.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.PispOperationsAdapter
import fr.caldetro.android.customerarea.app2app.models.PispOperationViewModel
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispOperationsContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispOperationsPresenter
import fr.caldetro.android.customerarea.widget.TitleSeparator

/**
 * This [PispOperationsActivity] is responsible for showing the PISP operations.
 */
class PispOperationsActivity : BaseActivity<PispOperationsPresenter>(), PispOperationsContract.View {

    /**
     * The lookup is lazy, so it runs on first access and must come after setContentView;
     * requireViewById throws if the id is missing.
     */
    val recyclerView by lazy { ActivityCompat.requireViewById<RecyclerView>(this, R.id.recycler_view) }
    val titleSeparator by lazy { ActivityCompat.requireViewById<TitleSeparator>(this, R.id.title_separator) }

    override fun instantiatePresenter(): PispOperationsPresenter = PispOperationsPresenter()

    override fun isConnectedActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pisp_operations)
        initView()
    }

    override fun showOperations(viewModels: List<PispOperationViewModel>) {
        // On an empty list the title keeps its previous text, but the adapter is still replaced,
        // so the list empties.
        if (viewModels.isNotEmpty()) {
            // The size both picks the plural form and fills the format argument, so 3 items choose
            // the plural form showing 3.
            titleSeparator.title = (resources.getQuantityString(
                    R.plurals.pisp_beneficiary_cell_operation_virment,
                    viewModels.size,
                    viewModels.size))
        }

        recyclerView.adapter = PispOperationsAdapter(viewModels)
    }

    /**
     * Must run after setContentView because both lazy views need the inflated layout.
     */
    fun initView() {
        initToolbar(R.id.toolbar, 2, R.string.pisp_title_operations_detail)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(PispOperationsAdapter.Decoration(this))
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, PispOperationsActivity::class.java)
        }
    }
}
