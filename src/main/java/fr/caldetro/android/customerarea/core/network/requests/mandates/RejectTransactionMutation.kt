/*
 * Sends a GraphQL mutation that rejects a transaction described by a RejectTransactionCommand
 * input, and turns the JSON reply into typed Kotlin objects through the Apollo runtime. The outer
 * class supplies the query text, the operation name and the variables, and composeRequestBody
 * passes them to OperationRequestBodyComposer to build the request bytes. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which gets Data.Mapper from
 * responseFieldMapper. Data then reads its nested RejectTransaction through RESPONSE_FIELDS
 * arrays, whose order must match the marshallers and readers index by index.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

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
import fr.caldetro.android.customerarea.core.network.requests.type.RejectTransactionCommand
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RejectTransactionMutation(
	val input: RejectTransactionCommand
) : Mutation<RejectTransactionMutation.Data, RejectTransactionMutation.Data, Operation.Variables> {
	/**
	 * The anonymous variables object is left out of Java serialization of the mutation. It reads
	 * input each time it is called, so valueMap and marshaller always reflect the constructor
	 * argument.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()

			// The key "input" must match the $input variable declared in QUERY_DOCUMENT and
			// referenced in Data.RESPONSE_FIELDS.
			result["input"] = input
			return result
		}

		// Writes the input as a nested object by delegating to the command's own marshaller.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeObject("input", input.marshaller())
		}
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return Data.Mapper()
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * This overload copies the bytes into an okio Buffer and reuses the BufferedSource path. The
	 * overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both fixed-argument overloads send the full query text and turn off automatic persisted
	 * queries; only the three-argument overload lets a caller choose otherwise.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
				operation = this,
				autoPersistQueries = false,
				withQueryDocument = true,
				scalarTypeAdapters = scalarTypeAdapters
			)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = false,
		withQueryDocument = true,
		scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun operationId(): String = OPERATION_ID

	/**
	 * The operation's data type and result type are both Data, so the value passes through
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * rejectTransaction is null whenever the server returns null for the field, which
	 * RESPONSE_FIELDS allows by marking it optional.
	 */
	data class Data(
		val rejectTransaction: RejectTransaction?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(
					RESPONSE_FIELDS[0],
						rejectTransaction?.marshaller()
				)
			}
		}

		companion object {
			/**
			 * The arguments map tells the reader that rejectTransaction takes its input argument
			 * from the operation variable named input, not from a literal value.
			 */
			@JvmField
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject(
					"rejectTransaction",
					"rejectTransaction",
					mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable",
							"variableName" to "input")),
						true,
						null
				)
			)

			/**
			 * invoke lets Data(reader) read like a constructor call; the lambda builds
			 * RejectTransaction from the nested object's reader.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					rejectTransaction = reader.readObject<RejectTransaction>(RESPONSE_FIELDS[0])
							{ reader -> RejectTransaction(reader) }
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper { reader -> Data(reader) }
			}
		}
	}

	/**
	 * __typename defaults to the schema type name. The other fields are nullable because their
	 * response fields are declared optional.
	 */
	data class RejectTransaction(
		val __typename: String = "RejectTransactionCommandResult",
		val isSuccess: Boolean?,
		val returnCode: String?,
		val returnDetails: String?
	) {
		/**
		 * Writes fields at the same indices as RESPONSE_FIELDS, so reordering that array means
		 * updating both marshaller and invoke.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], isSuccess)
				writer.writeString(RESPONSE_FIELDS[2], returnCode)
				writer.writeString(RESPONSE_FIELDS[3], returnDetails)
			}
		}

		companion object {
			@JvmField
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
				),
				ResponseField.forBoolean(
					"isSuccess",
					"isSuccess",
					null,
					true,
					null
				),
				ResponseField.forString(
					"returnCode",
					"returnCode",
					null,
					true,
					null
				),
				ResponseField.forString(
					"returnDetails",
					"returnDetails",
					null,
					true,
					null
				)
			)

			/**
			 * __typename is declared non-optional, so the !! throws a NullPointerException if the
			 * reply omits it. The other three fields pass null through.
			 */
			operator fun invoke(reader: ResponseReader): RejectTransaction {
				return RejectTransaction(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						isSuccess = reader.readBoolean(RESPONSE_FIELDS[1]),
						returnCode = reader.readString(RESPONSE_FIELDS[2]),
						returnDetails = reader.readString(RESPONSE_FIELDS[3])
				)
			}

			fun Mapper(): ResponseFieldMapper<RejectTransaction> {
				return ResponseFieldMapper { reader -> RejectTransaction(reader) }
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
			"cdeb21cc552c2df1808d00d01e2ceea010f565c114561a4dcc878ca8cb065c7f"

		/**
		 * trimMargin strips the leading | margins first, then minify compacts the text once, when
		 * the companion object is initialised.
		 */
		@JvmField
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
          |mutation RejectTransaction(${'$'}input: RejectTransactionCommand!) {
          |  rejectTransaction(input: ${'$'}input) {
          |    __typename
          |    isSuccess
          |    returnCode
          |    returnDetails
          |  }
          |}
        """.trimMargin()
		)

		/**
		 * This name must equal the operation name written in QUERY_DOCUMENT.
		 */
		@JvmField
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "RejectTransaction"
		}
	}
}
