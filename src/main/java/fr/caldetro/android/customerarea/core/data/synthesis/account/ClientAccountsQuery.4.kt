package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelMode
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus

class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

    /**
     * Connection-channel object as it appears in the response. Every field except __typename is
     * optional and may be null.
     */
    data class Channel(
        val __typename: String = "ConnectionChannel",
        val id: String?,
        val mode: ChannelMode?,
        val syncStatus: ChannelSyncStatus?,
        val syncDate: String?,
        val syncTime: String?,
        val lastAttemptDate: String?,
        val lastAttemptTime: String?,
        val expirationDate: String?,
        val expirationTime: String?,
        val productCategory: List<ChannelProductCategory>?
    ) {

        /**
         * Writes each field at the same index invoke() reads it from, so a Channel round-trips
         * through the same field definitions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                // Enums are written as their raw string value. A null mode or syncStatus is
                // written as null.
                writer.writeString(RESPONSE_FIELDS[2], mode?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], syncStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], syncDate)
                writer.writeString(RESPONSE_FIELDS[5], syncTime)
                writer.writeString(RESPONSE_FIELDS[6], lastAttemptDate)
                writer.writeString(RESPONSE_FIELDS[7], lastAttemptTime)
                writer.writeString(RESPONSE_FIELDS[8], expirationDate)
                writer.writeString(RESPONSE_FIELDS[9], expirationTime)
                // Each product category is written as its raw enum value
                writer.writeList(RESPONSE_FIELDS[10], productCategory) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item.rawValue) }
                }
            }
        }

        companion object {
            /**
             * Positions in this array are the field indices used by marshaller() and invoke().
             * Reordering or inserting an entry here means updating both, or values land in the
             * wrong fields.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forEnum("mode", "mode", null, true, null),
                ResponseField.forEnum("syncStatus", "syncStatus", null, true, null),
                ResponseField.forString("syncDate", "syncDate", null, true, null),
                ResponseField.forString("syncTime", "syncTime", null, true, null),
                ResponseField.forString("lastAttemptDate", "lastAttemptDate", null, true, null),
                ResponseField.forString("lastAttemptTime", "lastAttemptTime", null, true, null),
                ResponseField.forString("expirationDate", "expirationDate", null, true, null),
                ResponseField.forString("expirationTime", "expirationTime", null, true, null),
                ResponseField.forList("productCategory", "productCategory", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Channel = reader.run {
                // __typename is declared non-nullable above, so a response without it fails here
                // with a NullPointerException instead of building a Channel.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                // Enum fields are read as strings and converted only when present, so a null value
                // stays null and never reaches safeValueOf.
                val mode = readString(RESPONSE_FIELDS[2])?.let { ChannelMode.safeValueOf(it) }
                val syncStatus = readString(RESPONSE_FIELDS[3])?.let { ChannelSyncStatus.safeValueOf(it) }
                val syncDate = readString(RESPONSE_FIELDS[4])
                val syncTime = readString(RESPONSE_FIELDS[5])
                val lastAttemptDate = readString(RESPONSE_FIELDS[6])
                val lastAttemptTime = readString(RESPONSE_FIELDS[7])
                val expirationDate = readString(RESPONSE_FIELDS[8])
                val expirationTime = readString(RESPONSE_FIELDS[9])
                // Each list element is converted on its own through safeValueOf. A null list gives
                // a null productCategory.
                val productCategory = readList<ChannelProductCategory>(RESPONSE_FIELDS[10]) { listReader ->
                    ChannelProductCategory.safeValueOf(listReader.readString())
                }
                Channel(
                    __typename = __typename,
                    id = id,
                    mode = mode,
                    syncStatus = syncStatus,
                    syncDate = syncDate,
                    syncTime = syncTime,
                    lastAttemptDate = lastAttemptDate,
                    lastAttemptTime = lastAttemptTime,
                    expirationDate = expirationDate,
                    expirationTime = expirationTime,
                    productCategory = productCategory
                )
            }

            /**
             * The factory keeps a capitalised name, so the function-naming lint is suppressed.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Civility object from the response. Only __typename is guaranteed; code and both labels may
     * each be null.
     */
    data class Civility(
        val __typename: String = "Civility",
        val code: String?,
        val shortLabel: String?,
        val longLabel: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeString(RESPONSE_FIELDS[2], shortLabel)
                writer.writeString(RESPONSE_FIELDS[3], longLabel)
            }
        }

        companion object {
            /**
             * As with Channel, these indices must stay in step with marshaller() and invoke().
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("shortLabel", "shortLabel", null, true, null),
                ResponseField.forString("longLabel", "longLabel", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Civility = reader.run {
                // A missing __typename throws here, because the field is declared non-nullable.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val code = readString(RESPONSE_FIELDS[1])
                val shortLabel = readString(RESPONSE_FIELDS[2])
                val longLabel = readString(RESPONSE_FIELDS[3])
                Civility(
                    __typename = __typename,
                    code = code,
                    shortLabel = shortLabel,
                    longLabel = longLabel
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Civility> = ResponseFieldMapper { invoke(it) }
        }
    }
}
