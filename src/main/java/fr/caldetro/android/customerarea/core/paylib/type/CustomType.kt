/*
 * Maps the GraphQL ID scalar to kotlin.String, so ID values are read and written as plain strings.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.ScalarType

/**
 * An enum of all supported Custom Scalars
 */
@Suppress("ImplicitNullableNothingType", "UsePropertyAccessSyntax", "unused", "EnumEntryName")
enum class CustomType : ScalarType {
    ID {
        override fun typeName(): String = "ID"
        override fun className(): String = "kotlin.String"
    }
}
