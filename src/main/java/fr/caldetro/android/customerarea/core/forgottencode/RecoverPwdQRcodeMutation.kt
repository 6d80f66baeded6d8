/*
 * Describes one GraphQL mutation for the Apollo Android client: it holds the
 * RecoverPwdQRcodeCommand input, supplies the query text, operation name and id, and turns the
 * server's JSON reply into typed Kotlin objects. Sending goes through composeRequestBody, which
 * writes the query document and the input variable into a request body. Receiving goes through the
 * parse overloads, which hand the bytes to Apollo's parser; that parser calls responseFieldMapper
 * and so Data.invoke, which in turn reads the nested RecoverPwdQRcode. Each RESPONSE_FIELDS array
 * must list its fields in the order that its marshaller and reader index them.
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
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import fr.caldetro.android.customerarea.core.forgottencode.type.RecoverPwdQRcodeCommand

/**
 * input is the only constructor state; both the variables object and the request body read it, so
 * two instances with equal input produce the same request.
 */
data class RecoverPwdQRcodeMutation(val input: RecoverPwdQRcodeCommand): Mutation<RecoverPwdQRcodeMutation.Data, RecoverPwdQRcodeMutation.Data, Operation.Variables> {

    /**
     * recoverPwdQRcode is null when the server returns null for the field, which the nullable flag
     * in RESPONSE_FIELDS allows.
     */
    data class Data(val recoverPwdQRcode: RecoverPwdQRcode?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], recoverPwdQRcode?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo that the field's input argument comes from the
             * operation variable named input, matching $input in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("recoverPwdQRcode", "recoverPwdQRcode", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * The lambda builds the nested object from a sub-reader scoped to that object, so its
             * field reads resolve inside it.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader1 ->
                    RecoverPwdQRcode.invoke(reader1)
                })
            }
        }
    }

    /**
     * The properties mirror the selection set in QUERY_DOCUMENT one to one, in the same order.
     */
    data class RecoverPwdQRcode(val __typename: String, val token: String, val codeRecup: String, val civilite: String?, val nom: String?, val prenom: String?, val raisonSociale: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], token)
                writer.writeString(RESPONSE_FIELDS[2], codeRecup)
                writer.writeString(RESPONSE_FIELDS[3], civilite)
                writer.writeString(RESPONSE_FIELDS[4], nom)
                writer.writeString(RESPONSE_FIELDS[5], prenom)
                writer.writeString(RESPONSE_FIELDS[6], raisonSociale)
            }
        }

        companion object {
            /**
             * Entries 0 to 2 are marked non-optional (false) and entries 3 to 6 optional (true);
             * this must agree with the !! in invoke and with the nullable constructor parameters.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("token", "token", null, false, null), ResponseField.forString("codeRecup", "codeRecup", null, false, null), ResponseField.forString("civilite", "civilite", null, true, null), ResponseField.forString("nom", "nom", null, true, null), ResponseField.forString("prenom", "prenom", null, true, null), ResponseField.forString("raisonSociale", "raisonSociale", null, true, null), )
            /**
             * The !! on the first three reads throws NullPointerException if the reply lacks
             * __typename, token or codeRecup; the other four pass null through unchanged.
             */
            operator fun invoke(reader: ResponseReader) = RecoverPwdQRcode(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]))
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap exposes the raw command object, while marshaller below writes it through the
        // command's own marshaller to build the request JSON.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["input"] = this@RecoverPwdQRcodeMutation.input
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", this@RecoverPwdQRcodeMutation.input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = variables
    /**
     * Data is returned unchanged, because the operation's data type and wrapped type are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    companion object {
        /**
         * Returned by operationId(); it is a fixed string that identifies this query document.
         */
        const val OPERATION_ID = "02c4d5f644503b43e694d7d5b3258b2a14a9df6f76b02c62c9ea2e7151e0e4e0"

        val QUERY_DOCUMENT: String = "mutation RecoverPwdQRcode(\$input: RecoverPwdQRcodeCommand!) {\n  recoverPwdQRcode(input: \$input) {\n    __typename\n    token\n    codeRecup\n    civilite\n    nom\n    prenom\n    raisonSociale\n  }\n}"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RecoverPwdQRcode"
        }
    }

    /**
     * Parses a byte stream; the ByteString overload and the default-adapter overloads below all
     * end up here.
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
     * By default it sends the full query document and does not use automatic persisted-query mode.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
