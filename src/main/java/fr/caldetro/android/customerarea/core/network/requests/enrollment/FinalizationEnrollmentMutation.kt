/*
 * Defines a GraphQL mutation for the Apollo client that sends one FinalizationQuery input and
 * reads back a finalizationEnrollment object carrying a type name, a status and an optional
 * correlation id. The variables object exposes the input both as a map and through a marshaller,
 * so a request body composed here carries it under the key "input". Every parse overload ends in
 * SimpleOperationResponseParser, which calls back into responseFieldMapper, then Data.invoke, then
 * FinalizationEnrollment.invoke. Each reader and marshaller addresses fields by their index in the
 * matching RESPONSE_FIELDS array, so reads and writes follow that array's order.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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

import fr.caldetro.android.customerarea.core.network.requests.type.FinalizationQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FinalizationEnrollmentMutation(
	val input: FinalizationQuery
) : Mutation<FinalizationEnrollmentMutation.Data, FinalizationEnrollmentMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		Data(it)
	}

	override fun parse(
		source: BufferedSource,
		scalarTypeAdapters: ScalarTypeAdapters
	): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh okio Buffer so that they follow the same BufferedSource path
	 * as the overload above.
	 */
	override fun parse(
		byteString: ByteString,
		scalarTypeAdapters: ScalarTypeAdapters
	): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes false for automatic persisted queries and true for including the document, so the
	 * full minified mutation text is sent.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer
		.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Declared in the class body rather than the constructor, so it is not one of the data class's
	 * equals, hashCode or copy components. Its methods read the current input on each call.
	 */
	@Transient private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
			// The key "input" has to match the $input variable in QUERY_DOCUMENT and the
			// variableName in Data.RESPONSE_FIELDS.
			put("input", input)
		}

		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
			it.writeObject("input", input.marshaller())
		}
	}

	data class Data(
		val finalizationEnrollment: FinalizationEnrollment?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			// When finalizationEnrollment is null, a null marshaller is passed, so the field is
			// written as null.
			it.writeObject(RESPONSE_FIELDS[0], finalizationEnrollment?.marshaller())
		}

		companion object {
			/**
			 * The argument map binds the field's input argument to the operation variable named
			 * "input". The true flag marks the field as optional, which is why Data holds a
			 * nullable value.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(
					"finalizationEnrollment",
					"finalizationEnrollment",
					mapOf("input" to kotlin.collections.mapOf(
							"kind" to "Variable",
							"variableName" to "input"
					)),
					true,
					null
				)
			)

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
				Data(it)
			}

			operator fun invoke(reader: ResponseReader): Data {
				val finalizationEnrollment = reader.readObject<FinalizationEnrollment>(RESPONSE_FIELDS[0]) { objectReader ->
					FinalizationEnrollment.invoke(objectReader)
				}
				return Data(finalizationEnrollment)
			}
		}
	}

	/**
	 * __typename defaults to "FinalizationResult", so code that builds this class directly gets
	 * that value without passing it.
	 */
	data class FinalizationEnrollment(
		val __typename: String = "FinalizationResult",
		val status: String,
		val correlationId: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeString(RESPONSE_FIELDS[1], status)
			it.writeString(RESPONSE_FIELDS[2], correlationId)
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					"__typename",
					"__typename",
					null,
					false,
					null
				),
				ResponseField.forString(
					"status",
					"status",
					null,
					false,
					null
				),
				ResponseField.forString(
					"correlationId",
					"correlationId",
					null,
					true,
					null
				)
			)

			fun Mapper(): ResponseFieldMapper<FinalizationEnrollment> = ResponseFieldMapper {
				FinalizationEnrollment(it)
			}

			/**
			 * The reads follow RESPONSE_FIELDS order. The !! on __typename and status throws
			 * NullPointerException if either comes back null. correlationId stays nullable,
			 * matching its optional flag.
			 */
			operator fun invoke(reader: ResponseReader): FinalizationEnrollment = FinalizationEnrollment(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1])!!,
				reader.readString(RESPONSE_FIELDS[2])
			)
		}
	}

	companion object {
		const val OPERATION_ID: String = "db3fae586e190dc6b14cd90b890c415afde806647036ba2813ca8afae6882a54"
		/**
		 * ${'$'} produces a literal dollar sign inside the Kotlin raw string. Minification runs
		 * once, when the companion is initialised.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
        |mutation FinalizationEnrollment(${'$'}input: FinalizationQuery!) {
        |  finalizationEnrollment(input: ${'$'}input) {
        |    __typename
        |    status
        |    correlationId
        |  }
        |}
        """.trimMargin()
		)
		val OPERATION_NAME: OperationName = object : OperationName {
			// Matches the operation name written in QUERY_DOCUMENT.
			override fun name(): String = "FinalizationEnrollment"
		}
	}
}
