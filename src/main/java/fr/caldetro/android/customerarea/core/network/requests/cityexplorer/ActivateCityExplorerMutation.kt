/*
 * Defines the GraphQL mutation the Apollo client sends to activate City Explorer. It carries one
 * ActivateCityExplorerCommand input and reads back an activation date and a calculated
 * deactivation date as strings. The variables object writes that input under the key "input", and
 * composeRequestBody puts it together with QUERY_DOCUMENT. On the way back, parse hands the JSON
 * to SimpleOperationResponseParser. That parser calls responseFieldMapper, which runs Data.invoke
 * and then ActivateCityExplorer.invoke. Each class reads and writes its fields through the index
 * order of its own RESPONSE_FIELDS array.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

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
import fr.caldetro.android.customerarea.core.network.requests.type.ActivateCityExplorerCommand
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("RemoveExplicitTypeArguments", "PrivatePropertyName")
data class ActivateCityExplorerMutation(
    val input: ActivateCityExplorerCommand
) : Mutation<ActivateCityExplorerMutation.Data, ActivateCityExplorerMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type parameter, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    /**
     * Every other parse overload ends up here, and the shared parser walks the response through
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The fixed false and true mean no automatic persisted query and the full query document
     * included, the same as the explicit three-argument overload.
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
     * Built once for each instance from input. The single key "input" must match the $input
     * variable declared in QUERY_DOCUMENT.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
      "input" to input
    )

        // Writes the command as a nested object through the command's own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }

    data class Data(
        val activateCityExplorer: ActivateCityExplorer?
    ) : Operation.Data {
        /**
         * A null activateCityExplorer is written as a null object value.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], activateCityExplorer?.marshaller())
      }

        companion object {
            /**
             * The argument map marks "input" as a variable reference, so its value comes from the
             * operation's variables at request time. The true flag makes the field nullable.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                  "activateCityExplorer",
                  "activateCityExplorer",
                  mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "input"
                    )
                  ),
                  true,
                  null
                )
              )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
            Data.invoke(reader)
          }

            /**
             * The field is declared nullable, so a null response value leaves activateCityExplorer
             * null instead of failing.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                activateCityExplorer = reader.readObject<ActivateCityExplorer>(RESPONSE_FIELDS[0]) { objectReader ->
                  ActivateCityExplorer.invoke(objectReader)
                }
            )
        }
    }

    /**
     * Both dates stay as the raw strings from the response and are never parsed here.
     */
    data class ActivateCityExplorer(
        val __typename: String = "ActivateCityExplorerCommandResult",
        val activationDate: String,
        val calculatedDeactivationDate: String
    ) {
        /**
         * Indices 0 to 2 must stay in step with RESPONSE_FIELDS and with the order read in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], activationDate)
        writer.writeString(RESPONSE_FIELDS[2], calculatedDeactivationDate)
      }

        companion object {
            /**
             * Each false flag declares the field non-null, which the !! reads in invoke rely on.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("activationDate", "activationDate", null, false, null),
                ResponseField.forString("calculatedDeactivationDate", "calculatedDeactivationDate", null, false, null)
              )

            fun Mapper(): ResponseFieldMapper<ActivateCityExplorer> = ResponseFieldMapper { reader ->
            ActivateCityExplorer.invoke(reader)
          }

            /**
             * If any of the three fields comes back null, the !! throws a NullPointerException and
             * the whole response fails to map.
             */
            operator fun invoke(reader: ResponseReader): ActivateCityExplorer = ActivateCityExplorer(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            activationDate = reader.readString(RESPONSE_FIELDS[1])!!,
            calculatedDeactivationDate = reader.readString(RESPONSE_FIELDS[2])!!
          )
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId() for this operation.
         */
        const val OPERATION_ID: String = "18abf7921ef1be9a540becbd8092bff6ebc48e765f7d9db64651a58cf0ea095c"

        /**
         * Built once when the class loads. ${'$'} puts a literal dollar sign into the raw string,
         * and trimMargin removes the leading | markers before minifying.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
              """
              |mutation ActivateCityExplorer(${'$'}input: ActivateCityExplorerCommand!) {
              |  activateCityExplorer(input: ${'$'}input) {
              |    __typename
              |    activationDate
              |    calculatedDeactivationDate
              |  }
              |}
              """.trimMargin()
            )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ActivateCityExplorer"
        }
    }
}
