package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

class BankCredentialsMapper(private val bankViewModel: BankViewModel?, private val cmsBank: CMSBank?) : (AggregBank) -> BankViewModel {

    /**
     * Both held values may be null. With a bank view model, each bank fills it; without one, each
     * bank gets a new view model.
     */
    override fun invoke(aggregBank: AggregBank): BankViewModel {
        return bankViewModel?.let { BankViewModel.build(aggregBank, it, cmsBank) } ?: BankViewModel.build(aggregBank, cmsBank)
    }
}
