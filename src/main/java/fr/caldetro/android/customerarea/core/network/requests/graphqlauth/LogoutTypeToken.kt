/*
 * Supplies Gson with Response of LogoutMutation.Data as a runtime type, which a Class literal
 * cannot encode.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.LogoutMutation

class LogoutTypeToken : TypeToken<Response<LogoutMutation.Data>>()
