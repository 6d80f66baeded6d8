/*
 * Captures Response<ExecuteFundsReleasesMutation.Data> as a full type so Gson can deserialize it
 * despite erasure.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

internal class ExecuteFundsReleasesResponseType : TypeToken<Response<ExecuteFundsReleasesMutation.Data>>()
