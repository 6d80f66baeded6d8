/*
 * Holds the last synchronization event and turns the params of the event's details into a list of
 * CredentialViewModel, one per param.
 */
package fr.caldetro.android.customerarea.viewmodels.banks

import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroLastEvent

class AggregStrongAuthentViewModel {
    /**
     * Reading this before build assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var lastEvent: AggregSynchroLastEvent
    var credentials: List<CredentialViewModel> = ArrayList()

    companion object {

        @JvmStatic
        fun build(lastState: AggregSynchroLastEvent): AggregStrongAuthentViewModel {

            val viewModel = AggregStrongAuthentViewModel()
            viewModel.lastEvent = lastState

            // When details is null, credentials stays an empty list.
            lastState.details?.let {
                viewModel.credentials = it.params.map { credential -> CredentialViewModel.build(credential) }
            }
            return viewModel
        }
    }

}
