/*
 * Gives Gson the erased generic type Response of DefaultContractMutation.Data, which a plain Class
 * object cannot express.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.DefaultContractMutation

class DefaultContractTypeToken : TypeToken<Response<DefaultContractMutation.Data>>()
