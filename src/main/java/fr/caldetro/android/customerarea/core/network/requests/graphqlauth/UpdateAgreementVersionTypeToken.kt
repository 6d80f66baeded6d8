/*
 * Anonymous-subclass TypeToken holding Response of UpdateAgreementVersionMutation.Data, so Gson
 * knows the inner data type when parsing the stub.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdateAgreementVersionMutation

class UpdateAgreementVersionTypeToken : TypeToken<Response<UpdateAgreementVersionMutation.Data>>()
