/*
 * Gives Gson the parameterized Response<LoanRecommendationsQuery.Data> type that erasure would
 * otherwise hide.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

internal class LoanRecommendationsResponseType : TypeToken<Response<LoanRecommendationsQuery.Data>>()
