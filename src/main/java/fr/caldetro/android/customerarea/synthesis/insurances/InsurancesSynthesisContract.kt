/*
 * Declares the view and presenter roles of the insurance synthesis screen on top of the shared
 * synthesis contract. The presenter checks access and loads content, and the view shows the empty,
 * filled or unavailable state.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract

interface InsurancesSynthesisContract : AbstractSynthesisContract {
    interface View : AbstractSynthesisContract.View {
        fun showEmptyView(viewModel: EmptyInsuranceSynthesisViewModel)
        fun showContentView(viewModel: InsurancesViewModel)
        fun displayFeatureNotAvailable(message: String)
        fun showContentView()
    }

    interface Presenter : AbstractSynthesisContract.Presenter {
        fun loadContent()
        fun checkAccessRight()
    }
}
