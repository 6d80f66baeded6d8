/*
 * Keeps the generic Response<RevolvingLoansQuery.Data> type readable at runtime, so Gson rebuilds
 * the nested Data instead of plain maps.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery

internal class RevolvingLoanResponseType : TypeToken<Response<RevolvingLoansQuery.Data>>()
