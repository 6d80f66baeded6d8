/*
 * Exposes Response of UpdatePasswordMutation.Data as a reified generic type for Gson, which a
 * plain Class reference cannot do.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdatePasswordMutation

class UpdatePasswordTypeToken : TypeToken<Response<UpdatePasswordMutation.Data>>()
