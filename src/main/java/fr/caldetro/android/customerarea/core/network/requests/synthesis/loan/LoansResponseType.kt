/*
 * Supplies Gson with the complete Response<LoansQuery.Data> type, which erasure would lose.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

internal class LoansResponseType : TypeToken<Response<LoansQuery.Data>>()
