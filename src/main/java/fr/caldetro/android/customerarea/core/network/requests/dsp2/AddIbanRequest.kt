/*
 * Declares the two-step add-IBAN contract. An init call takes a label, a country code and an IBAN,
 * then an execute call returns the creation result.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation

import io.reactivex.Single

interface AddIbanRequest {
    fun postInit(libelle: String, codePays: String, cptIban: String): Single<NewIban>
    fun postExecute(): Single<NewIbanExecuteCreation>
}
