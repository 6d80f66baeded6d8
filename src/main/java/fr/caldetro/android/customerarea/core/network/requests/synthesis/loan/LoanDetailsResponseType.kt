/*
 * Carries the full Response<LoanDetailsQuery.Data> type for Gson despite generic erasure.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

internal class LoanDetailsResponseType : TypeToken<Response<LoanDetailsQuery.Data>>()
