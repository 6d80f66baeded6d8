/*
 * Subclassing TypeToken keeps the type argument of Response of GetVerifyTermsOfUseQuery.Data
 * available at runtime for Gson parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.GetVerifyTermsOfUseQuery

class GetVerifyTermsOfUseTypeToken : TypeToken<Response<GetVerifyTermsOfUseQuery.Data>>()
