package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

class BankCredentialsMapper(private val bankViewModel: BankViewModel?, private val cmsBank: CMSBank?) : (AggregBank) -> BankViewModel {

    /**
     * Both held values may be null; they are passed unchanged to BankViewModel.build with each
     * bank.
     */
    override fun invoke(aggregBank: AggregBank): BankViewModel {
        return BankViewModel.build(aggregBank, bankViewModel, cmsBank)
    }
}
