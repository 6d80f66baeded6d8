/*
 * Describes one GraphQL query for the Apollo runtime: it sends a single PwdRecovQRcodeStatusQuery
 * input object and reads back a status record with an optional list of QR code entries. The query
 * object supplies the document text, identifier, name and variables that composeRequestBody packs
 * into a request. On the way back, parse hands the body to SimpleOperationResponseParser along
 * with this query, and responseFieldMapper builds Data, which builds GetPwdRecovQRcodeQueryStatus
 * and then each QrCode. Every nested type keeps a private RESPONSE_FIELDS array whose index order
 * must match both its invoke reads and its marshaller writes.
 */
package fr.caldetro.android.customerarea.core.forgottencode

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.forgottencode.type.PwdRecovQRcodeStatusQuery

/**
 * input is the only constructor property, so two queries with equal inputs are equal as data
 * classes; Data is used as both the raw and the wrapped result type.
 */
data class GetPwdRecovQRcodeQueryStatutQuery(val input: PwdRecovQRcodeStatusQuery) : Query<
        GetPwdRecovQRcodeQueryStatutQuery.Data, GetPwdRecovQRcodeQueryStatutQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Fixed value returned by operationId() for every instance, whatever the input.
         */
        const val OPERATION_ID =
            "9d0e10bb5df8e0f5d1e901ddf72500cf92ebfad54d5e11b1fb9707832e639158"
        /**
         * The selection here and the RESPONSE_FIELDS arrays below describe the same fields, so
         * adding or removing a field means changing both; the \$ escapes stop Kotlin from reading
         * $input as a string template.
         */
        val QUERY_DOCUMENT = "query GetPwdRecovQRcodeQueryStatut(\$input: PwdRecovQRcodeStatusQuery!) {\n" +
                "  getPwdRecovQRcodeQueryStatus(input: \$input) {\n" +
                "    __typename\n" +
                "    idDemande\n" +
                "    idTimestampDemande\n" +
                "    etatDemande\n" +
                "    timestampFinDemande\n" +
                "    codePortailDistribution\n" +
                "    nbQRCodeKO\n" +
                "    qrCodes {\n" +
                "      __typename\n" +
                "      idTimestampQRCode\n" +
                "    }\n" +
                "  }\n" +
                "}"
        /**
         * A single shared instance; the name it returns matches the operation name written in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetPwdRecovQRcodeQueryStatut"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order; with only the "input" key the map always holds
            // exactly one entry.
            val result: MutableMap<String, Any> =
                LinkedHashMap<String, Any>()
            result.put("input", input)
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Delegating to input's own marshaller nests the input object's fields under
                    // the "input" variable.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Raw and wrapped types are both Data, so the value passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call builds a new mapper that only delegates to Data.invoke for the top-level response
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * The status is nullable because its ResponseField is declared optional (the true argument),
     * so a null in the response gives a Data holding null rather than a failure.
     */
    data class Data(val getPwdRecovQRcodeQueryStatus: GetPwdRecovQRcodeQueryStatus?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The ?. call means a null status is written as a null object instead of
                    // throwing.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        getPwdRecovQRcodeQueryStatus?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The argument map marks "input" as a Variable named input, so the field's argument is
             * bound to the operation variable and not to a literal value.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forObject(
                        "getPwdRecovQRcodeQueryStatus",
                        "getPwdRecovQRcodeQueryStatus",
                        mapOf<String, Any>(
                            "input".to(mapOf<String, Any>(
                                "kind".to("Variable"),
                                "variableName" to "input"
                            ))
                        ),
                        true,
                        null
                    )
                )

            operator fun invoke(reader: ResponseReader): Data {
                // Reads the single field at index 0 and passes the nested reader to
                // GetPwdRecovQRcodeQueryStatus.invoke.
                return Data(reader.readObject<GetPwdRecovQRcodeQueryStatus>(RESPONSE_FIELDS[0],
                    object : ResponseReader.ObjectReader<GetPwdRecovQRcodeQueryStatus> {
                        override fun read(reader: ResponseReader): GetPwdRecovQRcodeQueryStatus {
                            return GetPwdRecovQRcodeQueryStatus.invoke(
                                reader
                            )
                        }
                    })
                )
            }
        }
    }

    /**
     * Nullability follows RESPONSE_FIELDS: the entries declared with false (__typename, idDemande,
     * idTimestampDemande, timestampFinDemande) are non-null properties, and the rest are nullable.
     * idDemande is a Double, so a whole-number value such as 42 becomes 42.0.
     */
    data class GetPwdRecovQRcodeQueryStatus(
        val __typename: String,
        val idDemande: Double,
        val idTimestampDemande: String,
        val etatDemande: String?,
        val timestampFinDemande: String,
        val codePortailDistribution: String?,
        val nbQRCodeKO: Int?,
        val qrCodes: List<QrCode?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Each write pairs index i of RESPONSE_FIELDS with the matching property, in
                    // the same order that invoke reads them.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeDouble(RESPONSE_FIELDS[1], idDemande)
                    writer.writeString(RESPONSE_FIELDS[2], idTimestampDemande)
                    writer.writeString(RESPONSE_FIELDS[3], etatDemande)
                    writer.writeString(RESPONSE_FIELDS[4], timestampFinDemande)
                    writer.writeString(RESPONSE_FIELDS[5], codePortailDistribution)
                    writer.writeInt(RESPONSE_FIELDS[6], nbQRCodeKO)
                    writer.writeList(RESPONSE_FIELDS[7], qrCodes,
                        object : ResponseWriter.ListWriter<QrCode?> {
                            override fun write(
                                values: List<QrCode?>?,
                                listItemWriter: ResponseWriter.ListItemWriter
                            ) {
                                // A null list returns without writing items, while a null element
                                // is still written through value?.marshaller(); for example, [a,
                                // null] keeps both slots.
                                if (values == null) return
                                for (value in values) {
                                    listItemWriter.writeObject(value?.marshaller())
                                }
                            }
                        })
                }
            }
        }

        companion object {
            /**
             * invoke reads positions 0 to 7 straight into constructor parameters, so reordering
             * these entries without reordering those reads would put values in the wrong
             * properties.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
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
             * The !! on indexes 0, 1, 2 and 4 throws NullPointerException if the reader returns
             * null for a required field, while the optional fields pass null through.
             */
            operator fun invoke(reader: ResponseReader): GetPwdRecovQRcodeQueryStatus {
                return GetPwdRecovQRcodeQueryStatus(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readList<QrCode>(RESPONSE_FIELDS[7], object : ResponseReader.ListReader<QrCode> {
                        // Each list element is read as a nested object and turned into a QrCode by
                        // QrCode.invoke.
                        override fun read(listItemReader: ResponseReader.ListItemReader): QrCode {
                            return listItemReader.readObject<QrCode>(object :
                                ResponseReader.ObjectReader<QrCode> {
                                override fun read(reader: ResponseReader): QrCode {
                                    return QrCode.invoke(reader)
                                }
                            })
                        }
                    })
                )
            }
        }
    }

    /**
     * One entry of qrCodes; both fields are declared required in RESPONSE_FIELDS and are non-null
     * here.
     */
    data class QrCode(val __typename: String, val idTimestampQRCode: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], idTimestampQRCode)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("idTimestampQRCode", "idTimestampQRCode", null, false, null)
                )

            /**
             * Both reads use !!, so a missing __typename or idTimestampQRCode throws
             * NullPointerException, which the optional qrCodes list cannot absorb.
             */
            operator fun invoke(reader: ResponseReader): QrCode {
                return QrCode(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Hands the body to SimpleOperationResponseParser with this query as the operation, which is
     * how responseFieldMapper and the nested invoke functions are reached.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, and reuses the overload
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default adapters, reached through the ByteString path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false and true in the positions that the three-argument overload names
     * autoPersistQueries and withQueryDocument, so this form sends the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Default adapters with the same flags as the overload above.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags, with no defaults applied.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
