/*
 * Defines a GraphQL query, built on the Apollo client API, that asks whether an account is
 * enrolled: it sends one GetAccountEnrollmentQuery variable and reads back a nullable object
 * holding __typename and isEnrolled. A caller creates the query with its input. Apollo then calls
 * variables() and composeRequestBody to build the request, and one of the parse overloads to turn
 * the JSON reply into Response<Data>. Parsing runs from SimpleOperationResponseParser through
 * responseFieldMapper into Data.invoke, which reads the nested object with
 * GetAccountEnrollmentStatus.invoke. The RESPONSE_FIELDS array in each companion sets the field
 * names and the index order that reading and writing share.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountEnrollmentQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries are equal exactly when their input values are equal.
 */
data class AccountEnrollmentStatusQuery(val input: GetAccountEnrollmentQuery) :
    Query<AccountEnrollmentStatusQuery.Data, AccountEnrollmentStatusQuery.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Built from input when the query is constructed. Both the value map and the marshaller use
     * the key "input", which must match the $input variable declared in QUERY_DOCUMENT.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result.put("input", input)
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Serialization of the input's own fields is handed to the input object's
                    // marshaller.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data(reader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the response JSON and uses this operation's responseFieldMapper to
        // build Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that this overload can reuse the BufferedSource
        // path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // ScalarTypeAdapters.DEFAULT means no custom scalar adapters are registered.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // autoPersistQueries=false and withQueryDocument=true, so the body carries the full query
        // text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        // The caller chooses both flags, for example leaving out the document text when persisted
        // queries are in use.
        return OperationRequestBodyComposer.compose(this,
                                                    autoPersistQueries,
                                                    withQueryDocument,
                                                    scalarTypeAdapters)
    }

    data class Data(val getAccountEnrollmentStatus: GetAccountEnrollmentStatus?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When getAccountEnrollmentStatus is null, a null object is written for the
                    // field.
                    writer.writeObject(RESPONSE_FIELDS[0], getAccountEnrollmentStatus?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map says the field's "input" argument comes from the operation variable
             * named "input", not from a literal. The true flag marks the field optional, so a null
             * result is accepted.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getAccountEnrollmentStatus",
                                                            "getAccountEnrollmentStatus",
                                                            mapOf(
                                                                "input" to mapOf("kind" to "Variable",
                                                                                 "variableName" to "input")
                                                            ), true, null))

            /**
             * Builds the same mapping as the query's responseFieldMapper(), for callers that need
             * only Data.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(reader: ResponseReader): Data {
                        return Data(reader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getAccountEnrollmentStatus = reader.readObject(RESPONSE_FIELDS[0]) {
                        GetAccountEnrollmentStatus(it)
                    }
                )
            }
        }
    }

    data class GetAccountEnrollmentStatus(
        val __typename: String = "GetAccountEnrollmentResult",
        val isEnrolled: Boolean,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes use the same indices as the reads in invoke: 0 is __typename and 1 is
                    // isEnrolled.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], isEnrolled)
                }
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional (false), which is what the non-null reads
             * below depend on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                                                            "__typename",
                                                            null,
                                                            false,
                                                            null),
                                                  ResponseField.forBoolean("isEnrolled",
                                                             "isEnrolled",
                                                             null,
                                                             false,
                                                             null))

            fun Mapper(): ResponseFieldMapper<GetAccountEnrollmentStatus> {
                return object : ResponseFieldMapper<GetAccountEnrollmentStatus> {
                    override fun map(reader: ResponseReader): GetAccountEnrollmentStatus {
                        return GetAccountEnrollmentStatus(reader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): GetAccountEnrollmentStatus {
                // The !! operators throw a NullPointerException if the response leaves out either
                // field or sends null for it, so a malformed reply fails the parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val isEnrolled = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return GetAccountEnrollmentStatus(
                    __typename = __typename,
                    isEnrolled = isEnrolled
                )
            }
        }
    }

    companion object {
        /**
         * Fixed identifier reported by operationId() for this operation.
         */
        const val OPERATION_ID: String = "c89df1060f940b785fffdd8df026f806c65c212887a5a9cd3d46aae72dbc8e1b"


        /**
         * ${'$'} yields a literal dollar sign so that Kotlin does not treat $input as a string
         * template. The minifier compacts the whitespace in the query text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AccountEnrollmentStatus(${'$'}input: GetAccountEnrollmentQuery!) {\n" +
                "  getAccountEnrollmentStatus(input: ${'$'}input) {\n" +
                "    __typename\n" +
                "    isEnrolled\n" +
                "  }\n" +
                "}")


        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AccountEnrollmentStatus"
            }
        }
    }
}
