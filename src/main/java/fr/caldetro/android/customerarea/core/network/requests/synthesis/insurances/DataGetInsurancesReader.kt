/*
 * Wraps InsurancesQuery.GetInsurances's invoke in a singleton function object, so a ResponseReader
 * can become GetInsurances wherever a lambda is expected.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object DataGetInsurancesReader : Function1<ResponseReader, InsurancesQuery.GetInsurances> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.GetInsurances = InsurancesQuery.GetInsurances.invoke(reader)
}
