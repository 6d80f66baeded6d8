/*
 * A singleton function that turns a ResponseReader into InsurancesQuery.Holder through Holder's
 * invoke, the same call HolderMapper makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object IardInsuranceHolderReader : Function1<ResponseReader, InsurancesQuery.Holder> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.Holder = InsurancesQuery.Holder.invoke(reader)
}
