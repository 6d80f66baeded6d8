/*
 * Defines a GraphQL query for Apollo that sends one input object and reads back a list of
 * instalment amounts. The outer class gives Apollo the operation id, the minified document and the
 * name, and builds the request body through OperationRequestBodyComposer. Parsing goes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data,
 * GetProfessionalRevolvingLoanInstalments and Instalment each pair a RESPONSE_FIELDS array with a
 * reader-based invoke and a writer-based marshaller, and all three use the same indices, so
 * reading and writing stay aligned. The nesting follows the query: Data holds a nullable result,
 * and that result holds a non-null list of instalments.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetProfessionalRevolvingLoanInstalmentsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come only from input, because variables is declared in the class body
 * rather than in the constructor.
 */
data class ProfessionalRevolvingLoanInstalmentsQuery(
    val input: GetProfessionalRevolvingLoanInstalmentsQuery
) : Query<ProfessionalRevolvingLoanInstalmentsQuery.Data, ProfessionalRevolvingLoanInstalmentsQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends up here: ByteString input is copied into an okio Buffer, and
     * the one-argument forms pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true mean autoPersistQueries is off and the full query text is sent
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Each call returns a fresh map with the single key "input", which matches the $input
        // variable in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        // The input object writes its own fields through its marshaller, nested under the "input"
        // key.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    data class Data(
        val getProfessionalRevolvingLoanInstalments: GetProfessionalRevolvingLoanInstalments?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getProfessionalRevolvingLoanInstalments?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map marks "input" as a reference to the operation variable and not a
             * literal value; the true flag makes the field optional, so a null result is allowed.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getProfessionalRevolvingLoanInstalments",
                    "getProfessionalRevolvingLoanInstalments",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * If the server returns null for the field, readObject yields null and Data is built
             * with a null result without reading any further.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val getProfessionalRevolvingLoanInstalments: GetProfessionalRevolvingLoanInstalments? =
                    reader.readObject(RESPONSE_FIELDS[0]) { GetProfessionalRevolvingLoanInstalments(it) }
                return Data(getProfessionalRevolvingLoanInstalments)
            }
        }
    }

    /**
     * The __typename defaults apply only when the class is built directly; values read from a
     * response take the server's string.
     */
    data class GetProfessionalRevolvingLoanInstalments(
        val __typename: String = "GetProfessionalRevolvingLoanInstalmentsResult",
        val instalments: List<Instalment>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each element is written through its own marshaller; a null element is passed to
                // writeObject as null.
                writer.writeList(RESPONSE_FIELDS[1], instalments) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("instalments", "instalments", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<GetProfessionalRevolvingLoanInstalments> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * Both fields are declared non-optional, so a missing __typename or instalments list
             * throws at the !! and the whole parse fails. An empty list is accepted and gives no
             * instalments.
             */
            operator fun invoke(reader: ResponseReader): GetProfessionalRevolvingLoanInstalments {
                return GetProfessionalRevolvingLoanInstalments(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    instalments = reader.readList<Instalment>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Instalment> { objectReader -> Instalment(objectReader) }
                    }!! as List<Instalment>
                )
            }
        }
    }

    data class Instalment(
        val __typename: String = "Instalment",
        val amount: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Instalment> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * The amount is read as a Double, so a value such as 125.5 comes through as-is; a null
             * amount throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Instalment {
                return Instalment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId() and used by the composer to identify the operation.
         */
        const val OPERATION_ID: String = "1d48b970114e6558775f073ed5dd1ebf6bd54c160289d63efcd8d19ee18c8c37"
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ProfessionalRevolvingLoanInstalments"
            }
        }
        /**
         * The document is minified once when the companion loads. The ${'$'} form puts a literal
         * dollar sign into the raw string, so the text reads $input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query ProfessionalRevolvingLoanInstalments(${'$'}input: GetProfessionalRevolvingLoanInstalmentsQuery!) {
          getProfessionalRevolvingLoanInstalments(input: ${'$'}input) {
            __typename
            instalments {
              __typename
              amount
            }
          }
        }
            """
        )
    }

    /**
     * Each call builds a new mapper that does the same thing as Data.Mapper(): it hands the root
     * reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(it)
        }
    }
}
