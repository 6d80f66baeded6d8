/*
 * Maps the GraphQL scalars ID and Void to the Kotlin classes used for their values, String and
 * Any.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  },

  VOID {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "Void"
  }
}
