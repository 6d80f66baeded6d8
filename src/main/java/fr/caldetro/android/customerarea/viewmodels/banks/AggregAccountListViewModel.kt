/*
 * Groups one aggregated bank's accounts, loan contracts and life insurances into three separate
 * LightAccountViewModel lists. It also takes the bank's long label as bankName when a CMS bank is
 * given. All of this is assembled in the companion's build.
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import android.content.Context

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

class AggregAccountListViewModel {
    /**
     * Stays null when build receives no cmsBank.
     */
    var bankName: String? = null
    var accountViewModels: MutableList<LightAccountViewModel> = ArrayList()
    var creditViewModels: MutableList<LightAccountViewModel> = ArrayList()
    var insurancelifeViewModels: MutableList<LightAccountViewModel> = ArrayList()

    companion object {

        @JvmStatic
        fun build(context: Context, accounts: List<ClientAccountsQuery.Account>, credits: List<LoansQuery.Contract>,
                  lifeInsurances: List<ClientAccountsQuery.LifeInsurance>, cmsBank: CMSBank?): AggregAccountListViewModel {
            val viewModel = AggregAccountListViewModel()
            // Each list is replaced by a new one, and each input element adds exactly one entry in
            // input order. An empty input list therefore gives an empty list.
            viewModel.accountViewModels = ArrayList()
            for (account in accounts) {
                // Each of the three builder calls gets the same false flag and the same possibly
                // null cmsBank.
                viewModel.accountViewModels.add(LightAccountViewModel.Companion.build(context, account, false, cmsBank))
            }
            viewModel.creditViewModels = ArrayList()
            for (contract in credits) {
                viewModel.creditViewModels.add(LightAccountViewModel.Companion.build(context, contract, false, cmsBank))
            }
            viewModel.insurancelifeViewModels = ArrayList()
            for (lifeInsurance in lifeInsurances) {
                viewModel.insurancelifeViewModels.add(LightAccountViewModel.Companion.build(context, lifeInsurance, false, cmsBank))
            }
            // Without a cmsBank, bankName keeps its null default.
            cmsBank?.let {
                viewModel.bankName = cmsBank.longLabel
            }
            return viewModel
        }
    }

}
