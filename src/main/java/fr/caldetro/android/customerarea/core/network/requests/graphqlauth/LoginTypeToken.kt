/*
 * Carries the complete type Response of LoginMutation.Data so the login stub can be parsed by
 * Gson.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation

class LoginTypeToken : TypeToken<Response<LoginMutation.Data>>()
