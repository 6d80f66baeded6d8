/*
 * Builds the insurance synthesis screen model from a query response: two lists of insurance
 * details, with null entries skipped, plus a list of action buttons. The estimate action is always
 * added. The sinister-declaration action is added only when either insurance list is non-empty.
 * isEmpty ignores actions and tells the presenter whether to show the empty view.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesQuery

data class InsurancesViewModel(
    val iardInsurances: List<InsuranceDetailsViewModel>,
    val personalInsurances: List<InsuranceDetailsViewModel>,
    val actions: List<InsuranceActionViewModel>
) {

    companion object {

        fun build(data: InsurancesQuery.Data, isInsuranceAppInstalled: Boolean, context: Context): InsurancesViewModel {
            val iardInsurancesView = mutableListOf<InsuranceDetailsViewModel>()
            val personalInsurancesView = mutableListOf<InsuranceDetailsViewModel>()
            val actionsView = mutableListOf<InsuranceActionViewModel>()

            // A null getInsurances or a null list leaves the matching view list empty rather than
            // failing.
            val iardInsurances = data.getInsurances?.iardInsurances
            iardInsurances?.filterNotNull()?.forEach {
                iardInsurancesView.add(InsuranceDetailsViewModel.build(it))
            }

            val personalInsurances = data.getInsurances?.personalInsurances
            personalInsurances?.filterNotNull()?.forEach {
                personalInsurancesView.add(InsuranceDetailsViewModel.build(it))
            }
            val estimateTitle = context.getString(R.string.action_title_estimate_insurance)
            val estimateDescription = context.getString(R.string.action_description_estimate_insurance)
            actionsView.add(InsuranceActionViewModel(R.drawable.ic_devis, estimateTitle, estimateDescription, 1))

            //On ajoute le deuxime bouton seulement si il y a des sinistres à déclarer
            if (iardInsurancesView.isNotEmpty() || personalInsurancesView.isNotEmpty()) {
                // The description depends on whether the insurance app is installed, as checked by
                // the presenter; the title does not.
                val descriptionTextResId = if (isInsuranceAppInstalled) R.string.action_description_declare_sinister_installed else R.string.action_description_declare_sinister_not_installed
                val sinisterTitle = context.getString(R.string.action_title_declare_sinister)
                actionsView.add(InsuranceActionViewModel(R.drawable.ic_lclassurance, sinisterTitle, context.getString(descriptionTextResId), 2))
            }

            return InsurancesViewModel(iardInsurancesView, personalInsurancesView, actionsView)
        }
    }

    /**
     * A model that holds only the estimate action still counts as empty.
     */
    val isEmpty: Boolean get() = iardInsurances.isEmpty() && personalInsurances.isEmpty()
}
