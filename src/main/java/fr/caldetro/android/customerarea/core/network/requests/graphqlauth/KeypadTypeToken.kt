/*
 * Lets Gson build a Response holding KeypadQuery.Data, whose generic argument erasure would
 * otherwise lose.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery

class KeypadTypeToken : TypeToken<Response<KeypadQuery.Data>>()
