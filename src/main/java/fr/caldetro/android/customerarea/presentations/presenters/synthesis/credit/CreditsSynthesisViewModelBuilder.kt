/*
 * Builds the credit synthesis view model from aggregated credits plus the held LCL loans. The
 * presenter supplies the context, CMS aggregation data, access rights and profile.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.models.synthesis.credit.AggregatedCreditsWrapper
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditsSynthesisViewModel

class CreditsSynthesisViewModelBuilder(private val presenter: CreditsSynthesisPresenter, private val lclCredits: LclLoansWrapper) : (AggregatedCreditsWrapper) -> CreditsSynthesisViewModel? {

    override fun invoke(aggregatedCredits: AggregatedCreditsWrapper): CreditsSynthesisViewModel? {
        // The presenter's values are read on each call, not at construction. The result may be
        // null.
        return CreditsSynthesisViewModel.build(presenter.context, lclCredits, aggregatedCredits, presenter.cachesProvider.cmsCache.agregation, presenter.accessRightManager, presenter.userSession.currentProfile)
    }
}
