/*
 * Defines an Apollo GraphQL query that sends one PwdRecovStatusQueryCommand and maps the reply
 * into nested immutable data classes. The query supplies the operation id, minified document and
 * name, and its variables write the input under the key "input"; the request body composer reads
 * all of these to build the payload. On reply, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, which builds
 * GetPwdRecovQueryStatus and its QrCode list. Each nested class reads and writes its fields by
 * index into its own RESPONSE_FIELDS array, so that array's order must match the reader and
 * marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.PwdRecovStatusQueryCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetPwdRecovQueryStatutQuery(
    val input: PwdRecovStatusQueryCommand
) : Query<GetPwdRecovQueryStatutQuery.Data, GetPwdRecovQueryStatutQuery.Data, Operation.Variables> {
    /**
     * Built from input and not a constructor property, so it takes no part in the data class's
     * equals, hashCode or copy and is excluded from JVM serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" matches the $input variable declared in QUERY_DOCUMENT and the
        // variableName referenced in Data.RESPONSE_FIELDS.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("input", input)
        }

        // Writes the command as a nested object through the command's own marshaller, not as a
        // scalar.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and wrapped type here, so it is returned unchanged, including when
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Called by the response parser with a reader positioned on the "data" object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The ByteString overloads wrap the bytes in a Buffer, and the overloads without adapters pass
     * ScalarTypeAdapters.DEFAULT, so all four reach this one.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Per the parameter names of the three-argument overload, false means no automatic persisted
     * query and true means the full query text is included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response; getPwdRecovQueryStatus is nullable because its ResponseField is
     * flagged optional.
     */
    data class Data(
        val getPwdRecovQueryStatus: GetPwdRecovQueryStatus?
    ) : Operation.Data {
        // The safe call writes null for the object when the status is absent.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getPwdRecovQueryStatus?.marshaller())
        }

        companion object {
            /**
             * The argument map tells Apollo that the field's input argument comes from the
             * operation variable named input rather than a literal; the true flag marks the field
             * optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getPwdRecovQueryStatus", "getPwdRecovQueryStatus", mapOf<String, Any?>(
                        "input" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * readObject yields null for a null field; otherwise it hands a nested reader to
             * GetPwdRecovQueryStatus.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val getPwdRecovQueryStatus = readObject<GetPwdRecovQueryStatus>(RESPONSE_FIELDS[0]) {
                    GetPwdRecovQueryStatus.invoke(it)
                }

                Data(getPwdRecovQueryStatus = getPwdRecovQueryStatus)
            }

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Nullability follows the optional flags in RESPONSE_FIELDS: __typename, idDemande,
     * idTimestampDemande and timestampFinDemande are required, the rest may be null; idDemande is
     * a Double because it is declared with forDouble.
     */
    data class GetPwdRecovQueryStatus(
        val __typename: String = "PwdRecovStatusQueryCommandResult",
        val idDemande: Double,
        val idTimestampDemande: String,
        val etatDemande: String?,
        val timestampFinDemande: String,
        val codePortailDistribution: String?,
        val nbQRCodeKO: Int?,
        val qrCodes: List<QrCode?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], idDemande)
            writer.writeString(RESPONSE_FIELDS[2], idTimestampDemande)
            writer.writeString(RESPONSE_FIELDS[3], etatDemande)
            writer.writeString(RESPONSE_FIELDS[4], timestampFinDemande)
            writer.writeString(RESPONSE_FIELDS[5], codePortailDistribution)
            writer.writeInt(RESPONSE_FIELDS[6], nbQRCodeKO)
            // A null qrCodes list writes nothing per item because of the safe call, and a null
            // element is written as a null object.
            writer.writeList(RESPONSE_FIELDS[7], qrCodes) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("idDemande", "idDemande", null, false, null),
                ResponseField.forString("idTimestampDemande", "idTimestampDemande", null, false, null),
                ResponseField.forString("etatDemande", "etatDemande", null, true, null),
                ResponseField.forString("timestampFinDemande", "timestampFinDemande", null, false, null),
                ResponseField.forString("codePortailDistribution", "codePortailDistribution", null, true, null),
                ResponseField.forInt("nbQRCodeKO", "nbQRCodeKO", null, true, null),
                ResponseField.forList("qrCodes", "qrCodes", null, true, null)
            )

            /**
             * Required fields use !!, so a reply that omits or nulls any of them fails here with a
             * NullPointerException instead of producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): GetPwdRecovQueryStatus = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val idDemande = readDouble(RESPONSE_FIELDS[1])!!
                val idTimestampDemande = readString(RESPONSE_FIELDS[2])!!
                val etatDemande = readString(RESPONSE_FIELDS[3])
                val timestampFinDemande = readString(RESPONSE_FIELDS[4])!!
                val codePortailDistribution = readString(RESPONSE_FIELDS[5])
                val nbQRCodeKO = readInt(RESPONSE_FIELDS[6])
                // Both the list and its elements may be null, matching List<QrCode?>?; each
                // non-null element is built by QrCode.invoke from its own nested reader.
                val qrCodes = readList<QrCode>(RESPONSE_FIELDS[7]) {
                    it.readObject<QrCode> {
                        QrCode.invoke(it)
                    }
                }

                GetPwdRecovQueryStatus(
                    __typename = __typename,
                    idDemande = idDemande,
                    idTimestampDemande = idTimestampDemande,
                    etatDemande = etatDemande,
                    timestampFinDemande = timestampFinDemande,
                    codePortailDistribution = codePortailDistribution,
                    nbQRCodeKO = nbQRCodeKO,
                    qrCodes = qrCodes
                )
            }

            fun Mapper(): ResponseFieldMapper<GetPwdRecovQueryStatus> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * One entry of the qrCodes list, holding only its typename and identifier.
     */
    data class QrCode(
        val __typename: String = "TimestampQRCode",
        val idTimestampQRCode: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], idTimestampQRCode)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("idTimestampQRCode", "idTimestampQRCode", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): QrCode = reader.run {
                // Both fields are required, so a null value for either throws here.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val idTimestampQRCode = readString(RESPONSE_FIELDS[1])!!

                QrCode(__typename = __typename, idTimestampQRCode = idTimestampQRCode)
            }

            fun Mapper(): ResponseFieldMapper<QrCode> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and passed to the body composer to identify this operation
         * alongside QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "bd20fa4f3c9896f45c68bb93bd58b8d4669f043af169d04b5e6369fe5a3b4242"

        /**
         * trimMargin strips the leading "|" margins and ${'$'} emits a literal dollar sign so
         * Kotlin does not interpolate; the selection set's field names must match the
         * RESPONSE_FIELDS entries or the reader finds nothing.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query GetPwdRecovQueryStatut(${'$'}input: PwdRecovStatusQueryCommand!) {
        |  getPwdRecovQueryStatus(input: ${'$'}input) {
        |    __typename
        |    idDemande
        |    idTimestampDemande
        |    etatDemande
        |    timestampFinDemande
        |    codePortailDistribution
        |    nbQRCodeKO
        |    qrCodes {
        |      __typename
        |      idTimestampQRCode
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * The name matches the query declaration inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPwdRecovQueryStatut"
        }
    }
}
