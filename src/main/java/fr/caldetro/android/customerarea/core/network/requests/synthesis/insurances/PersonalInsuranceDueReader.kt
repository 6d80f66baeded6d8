/*
 * A singleton function that turns a ResponseReader into InsurancesQuery.Due1 through Due1's
 * invoke, the same call PersonalDueMapper makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object PersonalInsuranceDueReader : Function1<ResponseReader, InsurancesQuery.Due1> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.Due1 = InsurancesQuery.Due1.invoke(reader)
}
