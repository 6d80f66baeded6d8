/*
 * A singleton function that turns a ResponseReader into InsurancesQuery.Due through Due's invoke,
 * the same call DueMapper makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object IardInsuranceDueReader : Function1<ResponseReader, InsurancesQuery.Due> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.Due = InsurancesQuery.Due.invoke(reader)
}
