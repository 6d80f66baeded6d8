/*
 * Writes a nullable list of IardInsurance through a ListItemWriter, with one writeObject call per
 * element, using that element's marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseWriter

object IardInsurancesWriter : Function2<List<InsurancesQuery.IardInsurance?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<InsurancesQuery.IardInsurance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing. A null element still gets a writeObject call, but with a
        // null marshaller.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
    }
}
