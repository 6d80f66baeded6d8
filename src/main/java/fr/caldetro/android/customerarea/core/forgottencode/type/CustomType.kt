/*
 * Maps the GraphQL ID scalar, the only constant, to kotlin.String, so ID values are handled as
 * strings.
 */
package fr.caldetro.android.customerarea.core.forgottencode.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom GraphQL scalar types.
 */
enum class CustomType : ScalarType {
    ID {
        override fun typeName(): String {
            return "ID"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    };
}
