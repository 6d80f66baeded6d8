/*
 * Exposes Response<RevolvingLoanSimulationQuery.Data> as a runtime Type through the superclass,
 * and the mock passes it to Gson.fromJson when it reads the simulation stub.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoanSimulationQuery

internal class RevolvingLoanSimulationResponseType : TypeToken<Response<RevolvingLoanSimulationQuery.Data>>()
