/*
 * Shows a life-insurance screen for a view model passed as a parcelable intent extra. loadContent
 * reads the extra, shows any aggregation error, starts a progress dialog and passes the model to
 * the presenter. The presenter answers through one of three view callbacks: one loads a web-view
 * fragment for a URL, one loads a details fragment, and one shows a network error whose retry runs
 * loadContent again. The content callbacks select flipper child 0 and the error callback selects
 * child 1.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.core.content.IntentCompat
import androidx.core.view.isVisible

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.aggregation.ui.AggregationErrorView
import fr.caldetro.android.customerarea.aggregation.ui.bindDetail
import fr.caldetro.android.customerarea.fragments.synthesis.account.LifeInsuranceDetailsFragment
import fr.caldetro.android.customerarea.fragments.synthesis.account.LifeInsuranceWebViewFragment
import fr.caldetro.android.customerarea.helpers.FragmentHelper
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.LifeInsuranceContract
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.LifeInsurancePresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class LifeInsuranceActivity : BaseActivity<LifeInsurancePresenter>(), LifeInsuranceContract.View {

    /**
     * Stays null when the intent has no readable extra under the key. binAggregationErrorView then
     * hides the error view, and the presenter receives null.
     */
    var lifeInsuranceViewModel: LifeInsuranceViewModel? = null

    lateinit var flipperView: ViewFlipper
    lateinit var headerView: LinearLayout

    lateinit var errorPlaceHolderView: WSErrorPlaceHolderView
    lateinit var aggregationErrorView: AggregationErrorView

    companion object {
        /**
         * createIntent writes this key and loadContent reads it, so both must use the same key or
         * the read returns null.
         */
        private const val LifeInsuranceViewModelExtra: String = "LifeInsuranceViewModelExtra"

        /**
         * This is the intent shape that loadContent expects.
         */
        @JvmStatic
        fun createIntent(context: Context, lifeInsuranceViewModel: LifeInsuranceViewModel): Intent {
            return Intent(context, LifeInsuranceActivity::class.java).apply {
                putExtra(LifeInsuranceViewModelExtra, lifeInsuranceViewModel)
            }
        }
    }

    override fun instantiatePresenter(): LifeInsurancePresenter {
        return LifeInsurancePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_life_insurance)
        // setContentView must run before initViews, because findViewById needs the inflated
        // layout. initViews must run before loadContent, because loadContent touches lateinit
        // views and would throw if they were unset.
        initBackground(R.id.activity_insurance_life_details_root)
        initToolbar(R.id.activity_insurance_life_details_toolbar, 2, R.string.life_insurance_details_title)
        initViews()
        loadContent()
    }

    fun initViews() {
        errorPlaceHolderView = findViewById(R.id.activity_insurance_life_details_errorPlaceHolderView)
        flipperView = findViewById(R.id.activity_insurance_life_details_viewFlipper)
        headerView = findViewById(R.id.activity_insurance_life_details_headerView)
        aggregationErrorView = findViewById(R.id.aggregation_error)
    }

    /**
     * Also used as the retry action. It hides the flipper and header and resets the flipper to
     * child 0, so every attempt starts hidden until a presenter callback arrives.
     */
    fun loadContent() {
        flipperView.isVisible = false
        flipperView.displayedChild = 0
        headerView.isVisible = false
        lifeInsuranceViewModel =
            IntentCompat.getParcelableExtra(intent, LifeInsuranceViewModelExtra, LifeInsuranceViewModel::class.java)

        binAggregationErrorView()
        showProgressDialog()
        presenter.loadContent(lifeInsuranceViewModel)
    }

    fun binAggregationErrorView() {
        // Example: with no model, or no aggregationError, bindDetail gets null and the view is
        // hidden.
        val aggregationError = lifeInsuranceViewModel?.aggregationError
        aggregationErrorView.bindDetail(aggregationError)
        aggregationErrorView.isVisible = aggregationError != null
    }

    override fun showInsuranceLifeURL(url: String) {
        flipperView.isVisible = true
        flipperView.displayedChild = 0
        headerView.isVisible = false

        val fragment = LifeInsuranceWebViewFragment.createInstance(url)
        FragmentHelper.showFragment(supportFragmentManager, fragment, R.id.activity_insurance_life_details_frame, false)
    }

    /**
     * Unlike the other callbacks, this one leaves the header's visibility unchanged.
     */
    override fun showInsuranceLifeDetails(viewModel: LifeInsuranceDetailsViewModel) {
        flipperView.isVisible = true
        flipperView.displayedChild = 0

        val fragment = LifeInsuranceDetailsFragment.createInstance(viewModel)
        FragmentHelper.showFragment(
            supportFragmentManager,
            fragment,
            R.id.activity_insurance_life_details_frame,
            false
        )
    }

    override fun showInsuranceError(throwable: Throwable) {
        flipperView.isVisible = true
        flipperView.displayedChild = 1
        headerView.isVisible = false

        // Retrying re-reads the extra, rebinds the aggregation error and asks the presenter again.
        errorPlaceHolderView.setNetworkError(throwable) {
            loadContent()
        }
    }
}
