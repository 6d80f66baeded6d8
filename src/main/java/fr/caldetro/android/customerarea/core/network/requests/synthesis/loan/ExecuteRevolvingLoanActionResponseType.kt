/*
 * Subclassing TypeToken keeps the parameterized type
 * Response<ExecuteRevolvingLoanActionMutation.Data>, which Gson needs at runtime because generic
 * arguments are otherwise erased.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.ExecuteRevolvingLoanActionMutation

internal class ExecuteRevolvingLoanActionResponseType : TypeToken<Response<ExecuteRevolvingLoanActionMutation.Data>>()
