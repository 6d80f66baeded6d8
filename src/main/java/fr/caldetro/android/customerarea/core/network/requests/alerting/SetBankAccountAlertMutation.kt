/*
 * Defines an Apollo GraphQL mutation that sends one AlertSettingsInput to the manageAlertsSettings
 * field and reads back only the result's __typename. The variables object serializes the input
 * under the key "input", and that key matches both the $input variable in QUERY_DOCUMENT and the
 * variableName in Data.RESPONSE_FIELDS. composeRequestBody hands this operation to
 * OperationRequestBodyComposer, which combines the document, operation name and variables into a
 * request body. The parse overloads all end in SimpleOperationResponseParser, which reads the
 * response through responseFieldMapper, so Data.invoke and then ManageAlertsSettings.invoke build
 * the result.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

import fr.caldetro.android.customerarea.core.network.requests.type.AlertSettingsInput

import java.io.IOException
import java.util.LinkedHashMap

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SetBankAccountAlertMutation(
    public val input: AlertSettingsInput
) : Mutation<SetBankAccountAlertMutation.Data, SetBankAccountAlertMutation.Data, Operation.Variables> {
    public override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        public override fun valueMap(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            // The key "input" must match the $input variable in QUERY_DOCUMENT, or the server
            // receives an unbound variable.
            result.put("input", this@SetBankAccountAlertMutation.input)
            return result
        }

        public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // The input writes its own nested fields through its marshaller, so this writer only
            // places it under "input".
            writer -> writer.writeObject("input", this@SetBankAccountAlertMutation.input.marshaller())
        }
    }

    public override fun variables(): Operation.Variables = variables

    public override fun name(): OperationName = OPERATION_NAME

    public override fun operationId(): String = OPERATION_ID

    @Throws(IOException::class)
    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload, so
        // both overloads parse the same way.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings apply.
     */
    @Throws(IOException::class)
    public override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text rather than relying on the operation id alone.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets callers choose persisted-query behaviour; with withQueryDocument false, the server must
     * already recognise the operation by its id.
     */
    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data serves as both the raw and the wrapped result type, so no conversion is needed here.
     */
    public override fun wrapData(data: Data?): Data? = data

    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    public data class Data(
        public val manageAlertsSettings: ManageAlertsSettings?
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], manageAlertsSettings?.marshaller())
        }

        public companion object {
            public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("manageAlertsSettings", "manageAlertsSettings",
                        mapOf("input" to mapOf("kind" to "Variable", "variableName" to
                        "input")), true, null)
            )

            public operator fun invoke(reader: ResponseReader): Data = reader.run {
                // When the response holds null for this field, readObject returns null and the
                // lambda does not run, leaving manageAlertsSettings null.
                val manageAlertsSettings = readObject<ManageAlertsSettings>(RESPONSE_FIELDS[0]) { reader ->
                    ManageAlertsSettings.invoke(reader)
                }
                Data(
                    manageAlertsSettings = manageAlertsSettings
                )
            }

            public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The default "DefaultReturn" applies only when the class is built directly; invoke always
     * passes the value read from the response.
     */
    public data class ManageAlertsSettings(
        public val __typename: String = "DefaultReturn"
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        }

        public companion object {
            public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): ManageAlertsSettings =
                    reader.run {
                // The field is declared non-null, and !! throws NullPointerException if the reader
                // returns null for __typename.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                ManageAlertsSettings(
                    __typename = __typename
                )
            }

            public fun Mapper(): ResponseFieldMapper<ManageAlertsSettings> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    public companion object {
        public const val OPERATION_ID: String =
                "ed8e181ee261736df306249df1ad7857adf1da5a070a3075073f57c30a85e178"

        /**
         * Minified once when the companion initializes. ${'$'} produces a literal dollar sign, so
         * the text contains $input rather than a Kotlin template.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation SetBankAccountAlert(${'$'}input: AlertSettingsInput!) {\n  manageAlertsSettings(input: ${'$'}input) {\n    __typename\n  }\n}"
        )

        public val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            public override fun name(): String = "SetBankAccountAlert"
        }
    }
}
