/*
 * Keeps the full Response<UnenrollMutation.Data> type for Gson when unEnroll parses its asset,
 * which a plain class literal would erase.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment

import com.apollographql.apollo.api.Response
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.network.requests.enrollment.UnenrollMutation

class EnrollmentRequestMockUnEnrollTypeToken : TypeToken<Response<UnenrollMutation.Data>>()
