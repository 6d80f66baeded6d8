/*
 * A singleton function that turns a ResponseReader into InsurancesQuery.Holder1 through Holder1's
 * invoke, the same call Holder1Mapper makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object PersonalInsuranceHolderReader : Function1<ResponseReader, InsurancesQuery.Holder1> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.Holder1 = InsurancesQuery.Holder1.invoke(reader)
}
