/*
 * Preserves the generic type Response of SelectContractMutation.Data past erasure, so Gson can
 * deserialize the contract selection stub.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.SelectContractMutation

class SelectContractTypeToken : TypeToken<Response<SelectContractMutation.Data>>()
