/*
 * Lets Gson read the whole Response<ProfessionalRevolvingLoanInstalmentsQuery.Data> type through
 * the generic superclass despite erasure.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

internal class ProfessionalRevolvingLoanInstalmentsResponseType : TypeToken<Response<ProfessionalRevolvingLoanInstalmentsQuery.Data>>()
