/*
 * Holds the contracts from a login mutation result, optionally narrowed to one contract type; each
 * save clears the list first, so it never mixes results from two saves.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.models.authentication.Contract
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation

/**
 * Cache to store data from LoginMutation
 */
class ContractListCache {
    val contractList = mutableListOf<Contract>()
    lateinit var data: LoginMutation.Data

    fun saveAllContracts(result: LoginMutation.Data) {
        saveContractsWithType(result = result, contractType = null)
    }

    fun saveContractsWithType(result: LoginMutation.Data, contractType: String?) {
        contractList.clear()
        result.login?.contracts?.filter {
            // A null contractType lets every entry through, null entries included, which become
            // Contracts with all fields null; with a type such as "X", only entries whose type
            // equals "X" are kept.
            contractType?.let { type ->
                type == it?.type
            } ?: true
        }?.forEach { contract ->
            contractList.add(
                Contract(
                    type = contract?.type,
                    id = contract?.id,
                    openingDate = contract?.openingDate
                )
            )
        }
    }

}
