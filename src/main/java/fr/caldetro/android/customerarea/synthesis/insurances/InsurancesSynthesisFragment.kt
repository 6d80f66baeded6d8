/*
 * Hosts the insurance synthesis screen on a single RecyclerView inside a ViewFlipper and hands the
 * work to an InsurancesSynthesisPresenter. loadContent only asks the presenter to check access
 * rights. The View callbacks then follow: showContentView() shows progress and starts loading,
 * showContentView(viewModel) and showEmptyView replace the list adapter with a ConcatAdapter, and
 * displayFeatureNotAvailable shows the error view. Row and action clicks come back through the two
 * adapter listener interfaces, send Xiti tags through presenter.xitiManager and start detail,
 * estimate, advisor or external app activities.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.core.xiti.XitiTag
import fr.caldetro.android.customerarea.fragments.synthesis.AbstractSynthesisFragment
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType
import fr.caldetro.android.customerarea.promotedapps.ExternalAppLauncherActivity
import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps

class InsurancesSynthesisFragment :
    AbstractSynthesisFragment<InsurancesSynthesisContract.View, InsurancesSynthesisPresenter>(),
    InsurancesSynthesisContract.View, InsuranceSynthesisAdapter.Listener,
    InsuranceSynthesisActionAdapter.Listener {
    /**
     * Both view fields stay null until initViews runs, which is why the render methods use safe
     * calls and null checks.
     */
    private var viewFlipper: ViewFlipper? = null
    private var insuranceSynthesisRecyclerView: RecyclerView? = null

    override fun instantiatePresenter(): InsurancesSynthesisPresenter {
        return InsurancesSynthesisPresenter()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_insurances_synthesis, container, false)
    }

    /**
     * The layout manager and decoration are attached once here, while adapters are replaced on
     * each render. Each addItemDecoration call adds another decoration, so doing it on every
     * render would stack the offsets.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        viewFlipper = view.findViewById(R.id.view_flipper)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_insurance_synthesis)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(InsuranceSynthesisDecoration(requireContext()))
        insuranceSynthesisRecyclerView = recyclerView
    }

    override fun loadContent() {
        // Check AccessRight and load content
        presenter.checkAccessRight()
    }

    override fun getSynthesisPageType(): SynthesisPageType {
        return SynthesisPageType.INSURANCES
    }

    /**
     * Takes no view model: it shows the progress dialog, asks the presenter to load and sends the
     * page tag. The overload below is the one that draws the data.
     */
    override fun showContentView() {
        showProgressDialog()
        presenter.loadContent()
        sendTag()
    }

    override fun showContentView(viewModel: InsurancesViewModel) {
        displayContentView()
        // Flips back to the first child of the flipper in case another one was shown.
        viewFlipper?.displayedChild = 0
        val personalInsuranceAdapter = getInsuranceSynthesisAdapter(
            getString(R.string.title_personal_insurance),
            viewModel.personalInsurances
        )
        val iardInsuranceAdapter = getInsuranceSynthesisAdapter(
            getString(R.string.title_iard_insurance),
            viewModel.iardInsurances
        )

        val actionAdapter = InsuranceSynthesisActionAdapter(requireContext())
        actionAdapter.listener = this
        actionAdapter.setItems(viewModel.actions)

        // The adapter order sets the row order: personal section, IARD section, then actions. It
        // replaces any previous adapter rather than appending to it.
        if (insuranceSynthesisRecyclerView != null) {
            insuranceSynthesisRecyclerView!!.adapter = ConcatAdapter(
                personalInsuranceAdapter,
                iardInsuranceAdapter,
                actionAdapter
            )
        }
    }

    /**
     * Each section gets its own adapter with this fragment as listener, so taps on rows of either
     * section reach onInsuranceClicked.
     */
    private fun getInsuranceSynthesisAdapter(
        title: String,
        items: List<InsuranceDetailsViewModel>
    ): InsuranceSynthesisAdapter {
        val adapter = InsuranceSynthesisAdapter(requireContext())
        adapter.listener = this
        adapter.setItems(title, items)
        return adapter
    }

    override fun onInsuranceClicked(viewModel: InsuranceDetailsViewModel) {
        // INSURANCE_GOODS is tagged as a goods click, and every other type as a person click. Both
        // use the contract label and then open the detail screen with the whole view model.
        if (viewModel.type == EnumInsuranceType.INSURANCE_GOODS) {
            presenter.xitiManager.sendAction(
                XitiTag.SynthesisInsurance.getClickInsuranceGoods(
                    viewModel.insuranceContractLabel
                )
            )
        } else {
            presenter.xitiManager.sendAction(
                XitiTag.SynthesisInsurance.getClickInsurancePerson(
                    viewModel.insuranceContractLabel
                )
            )
        }
        startActivity(
            SynthesisInsuranceDetailActivity.newInstance(
                requireContext(),
                viewModel
            )
        )
    }

    override fun onActionClicked(viewModel: InsuranceActionViewModel) {
        // Only codes 1 and 2 are handled; the when has no else branch, so any other code does
        // nothing.
        when (viewModel.actionCode) {
            1 -> onEstimateInsuranceClicked()
            2 -> onDeclareSinisterClicked()
        }
    }

    /**
     * The error path still sends the page tag, the same one used for the content and empty states.
     */
    override fun displayFeatureNotAvailable(message: String) {
        displayErrorView()
        sendTag()
        setError(getString(R.string.feature_not_available_title), message)
    }

    override fun showEmptyView(viewModel: EmptyInsuranceSynthesisViewModel) {
        displayContentView()
        sendTag()
        viewFlipper?.displayedChild = 0
        // The lambda runs when the user asks to contact an advisor: it sends the click tag, then
        // opens AdvisorActivity.
        val mAdapter = EmptyInsuranceSynthesisAdapter(
            viewModel
        ) {
            presenter.xitiManager
                .sendAction("Synthese_Assurance::Accueil::Clic_Contacter_Conseiller")
            AdvisorActivity.startActivity(
                requireContext(),
                1,
                true
            )
        }

        // The action rows are set up the same way as in showContentView(viewModel), so their
        // clicks also reach onActionClicked.
        val actionAdapter = InsuranceSynthesisActionAdapter(requireContext())
        actionAdapter.listener = this
        actionAdapter.setItems(viewModel.actions)

        if (insuranceSynthesisRecyclerView != null) {
            insuranceSynthesisRecyclerView!!.adapter = ConcatAdapter(
                mAdapter,
                actionAdapter
            )
        }
    }

    /**
     * Unlike the estimate action, this sends no click tag before launching the external app.
     */
    private fun onDeclareSinisterClicked() {
        startActivity(
            ExternalAppLauncherActivity.newIntent(
                requireActivity(),
                PromotedExternalApps.LCL_ASSURANCE
            )
        )
    }

    private fun onEstimateInsuranceClicked() {
        presenter.xitiManager.sendAction("Synthese_Assurance::Accueil::Clic_Faire_Devis")
        // The estimate URL comes from string resources and opens in an in-app web activity, not an
        // external browser.
        val url = getString(R.string.synthesis_insurance_make_an_estimate_url)
        startActivity(
            SynthesisInsuranceEstimateWebActivity.newInstance(
                requireContext(), url
            )
        )
    }

    private fun sendTag() {
        presenter.xitiManager.sendPage("Synthese_Assurance::Accueil")
    }

    /**
     * Left empty, so this screen plays no animation.
     */
    override fun playAnimation() {}

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to be created.
         */
        @JvmStatic
        fun newInstance(): InsurancesSynthesisFragment {
            return InsurancesSynthesisFragment()
        }
    }
}
