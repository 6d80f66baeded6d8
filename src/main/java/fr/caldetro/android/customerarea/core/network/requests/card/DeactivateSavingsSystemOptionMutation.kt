/*
 * Describes a GraphQL mutation for the Apollo Android runtime that sends a
 * SavingsOptionDeactivationCommand as the variable input and reads back whether the option is
 * active. The runtime calls queryDocument, variables and composeRequestBody to build the request,
 * then passes the server's JSON to parse, which hands a ResponseReader to responseFieldMapper.
 * That mapper builds Data, which builds DeactivateSavingsSystemOption from the nested object, each
 * level reading fields by index from its own RESPONSE_FIELDS array. The marshallers walk the same
 * arrays the other way, writing the objects back out as response fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import fr.caldetro.android.customerarea.core.network.requests.type.SavingsOptionDeactivationCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come from input alone, because variables is declared in the body and not in
 * the constructor, so two mutations with equal inputs compare equal.
 */
data class DeactivateSavingsSystemOptionMutation(
    val input: SavingsOptionDeactivationCommand
) : Mutation<DeactivateSavingsSystemOptionMutation.Data, DeactivateSavingsSystemOptionMutation.Data, Operation.Variables> {
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Delegates to the command's own marshaller, so the variables JSON gets a
                    // single key input whose inner shape the command type decides.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

        // Exposes the raw command object, not its marshalled form, under the same key input that
        // marshal writes.
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "input" to input
            )
        }

    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every parse overload ends here: ByteString input is written into an okio Buffer first, and a
     * missing adapter set becomes ScalarTypeAdapters.DEFAULT before SimpleOperationResponseParser
     * reads the JSON through responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The one- and zero-argument overloads fix autoPersistQueries to false and withQueryDocument
     * to true, so the full document text is sent; only the three-argument overload lets the caller
     * change them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * OPERATION_ID is a fixed constant returned as is; it is not computed at runtime from
     * QUERY_DOCUMENT.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the parsed data unchanged because the data and wrapped-data type parameters are both
     * Data; a null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val deactivateSavingsSystemOption: DeactivateSavingsSystemOption?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only entry in RESPONSE_FIELDS; a null result is written with
                    // a null marshaller, which the nullable flag on that field allows.
                    writer.writeObject(RESPONSE_FIELDS[0], deactivateSavingsSystemOption?.marshaller())
                }
            }
        }


        companion object {
            /**
             * The argument map tells the runtime that the field argument input is bound to the
             * operation variable named input rather than a literal; the true flag marks the field
             * as nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deactivateSavingsSystemOption",
                    "deactivateSavingsSystemOption",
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

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * readObject runs the lambda only for a non-null object, so a JSON null leaves
             * deactivateSavingsSystemOption null instead of failing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    deactivateSavingsSystemOption = reader.readObject(RESPONSE_FIELDS[0]) { reader -> DeactivateSavingsSystemOption.invoke(reader) }
                )
            }
        }
    }


    /**
     * The __typename default applies only when an instance is built by hand; invoke always
     * replaces it with the value read from the response.
     */
    data class DeactivateSavingsSystemOption(
        val __typename: String = "SavingsOptionDeactivationResult",
        val isOptionActive: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes must follow RESPONSE_FIELDS order: index 0 is __typename and index 1
                    // is isOptionActive.
                    writer.writeString(RESPONSE_FIELDS[0], this@DeactivateSavingsSystemOption.__typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], this@DeactivateSavingsSystemOption.isOptionActive)
                }
            }
        }


        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOptionActive", "isOptionActive", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<DeactivateSavingsSystemOption> {
                return object : ResponseFieldMapper<DeactivateSavingsSystemOption> {
                    override fun map(responseReader: ResponseReader): DeactivateSavingsSystemOption {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Both fields are declared non-nullable, so the !! asserts turn a missing or null
             * value into a NullPointerException; a response with __typename
             * SavingsOptionDeactivationResult and isOptionActive false yields isOptionActive =
             * false.
             */
            operator fun invoke(reader: ResponseReader): DeactivateSavingsSystemOption {
                return DeactivateSavingsSystemOption(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isOptionActive = reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }


    companion object {
        const val OPERATION_ID: String = "bdfa7f2d46435b16ccb3313ea1a4f679c9c6e54eeb7118a5a12facc95ad08390"

        /**
         * Minified once when the companion loads; the escaped dollar signs stop Kotlin string
         * templating, so the text keeps the GraphQL variable reference $input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeactivateSavingsSystemOption(\$input: SavingsOptionDeactivationCommand!) {\n" +
                    "  deactivateSavingsSystemOption(input: \$input) {\n" +
                    "    __typename\n" +
                    "    isOptionActive\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returned by name(); it matches the operation name written inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeactivateSavingsSystemOption"
        }

    }
}
