/*
 * Captures Response of BiometryMutation.Data as a full generic type, which Gson needs to parse the
 * biometry stub.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.BiometryMutation

class BiometryTypeToken : TypeToken<Response<BiometryMutation.Data>>()
