/*
 * Describes one GraphQL query operation that sends a single input object and reads back a list of
 * appointment reasons plus a context string, using Apollo's runtime types. The outer query class
 * supplies the document, variables, name and id, composes the request body, and parses responses
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then
 * reads GetAppointmentReasons, which reads each Reason, each level through its own RESPONSE_FIELDS
 * array. Each marshaller writes fields in the same index order that its invoke reads them, so the
 * arrays and both methods must change together.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentReasonsQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with equal input compare equal and share a hash code, while the
 * document, name and id never depend on the instance.
 */
data class AppointmentReasonsQuery(val input: GetAppointmentReasonsQuery) : Query<AppointmentReasonsQuery.Data, AppointmentReasonsQuery.Data, Operation.Variables> {

	override fun queryDocument(): String = QUERY_DOCUMENT

	@Transient
	val variables: Operation.Variables = object : Operation.Variables() {
		// Returns a fresh mutable map on each call holding the single "input" entry, which matches
		// $input in QUERY_DOCUMENT.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["input"] = this@AppointmentReasonsQuery.input
		}
		// Writes input as a nested object under the same "input" key and delegates its inner
		// fields to the input type's own marshaller.
		override fun marshaller(): InputFieldMarshaller =
			InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
	}

	override fun variables() = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the raw and the wrapped result type, so the value passes through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
		ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }

	/**
	 * Reads the response JSON from source, and the parser uses responseFieldMapper to turn the
	 * data part into Data; read failures surface as IOException.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into an okio Buffer so byte input takes the same path as stream input.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
		Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both short overloads pass autoPersistQueries false and withQueryDocument true, so the body
	 * carries the full query text rather than only OPERATION_ID.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
																	scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
																					 scalarTypeAdapters)

	/**
	 * Root of the response tree; getAppointmentReasons is null when the server returns null for
	 * that field.
	 */
	data class Data(val getAppointmentReasons: GetAppointmentReasons?) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeObject(RESPONSE_FIELDS.get(0), getAppointmentReasons?.marshaller())
			}
		}

		companion object {
			/**
			 * The single entry forwards the operation variable "input" as the field's argument,
			 * and the true flag marks the field as nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(
							ResponseField.forObject("getAppointmentReasons", "getAppointmentReasons",
																			mapOf("input" to mapOf("kind" to "Variable", "variableName" to
																																								 "input")),
																			true, null)
							)

			/**
			 * Reads the object at index 0 and hands its nested reader to
			 * GetAppointmentReasons.invoke.
			 */
			operator fun invoke(reader: ResponseReader): Data =
					Data(
							getAppointmentReasons = reader.readObject<GetAppointmentReasons>(RESPONSE_FIELDS[0]) { reader ->
								GetAppointmentReasons.invoke(reader) })

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
				Data.invoke(responseReader)
			}
		}
	}

	/**
	 * __typename has a default here, but invoke always passes the value read from the response
	 * instead.
	 */
	data class GetAppointmentReasons(
		val __typename: String = "GetAppointmentReasonsResult",
		val reasons: List<Reason>?,
		val wsagdContext: String

	) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS.get(0), this@GetAppointmentReasons.__typename)
				// A null reasons list is written as null; each present item is written as an
				// object through its own marshaller.
				writer.writeList(RESPONSE_FIELDS.get(1), this@GetAppointmentReasons.reasons) { it, itemWriter ->
					it?.let { it.forEach { itemWriter.writeObject(it.marshaller()) } }
				}
				writer.writeString(RESPONSE_FIELDS.get(2), this@GetAppointmentReasons.wsagdContext)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(
						ResponseField.forString("__typename", "__typename", null, false, null),
						ResponseField.forList("reasons", "reasons", null, true, null),
						ResponseField.forString("wsagdContext", "wsagdContext", null, false, null)
					)

			/**
			 * Non-null fields use !!, so a missing __typename or wsagdContext throws
			 * NullPointerException while reading; reasons may be null as a whole, but map { it!! }
			 * throws if any element is null, so a list such as [reason, null] fails.
			 */
			operator fun invoke(reader: ResponseReader):
				GetAppointmentReasons = GetAppointmentReasons(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					reasons = reader.readList<Reason>(RESPONSE_FIELDS[1]) { it.readObject<Reason> { Reason.invoke(it) } }?.map { it!! },
					wsagdContext = reader.readString(RESPONSE_FIELDS[2])!!
			)

			fun Mapper(): ResponseFieldMapper<GetAppointmentReasons> =
					ResponseFieldMapper { responseReader ->
						GetAppointmentReasons.invoke(responseReader)
					}
		}
	}

	/**
	 * All numeric fields are Double, matching the forDouble entries below, so a code sent as 12
	 * arrives as 12.0.
	 */
	data class Reason(
		val __typename: String = "ReasonResult",

		val reasonCode: Double,

		val reasonLabel: String,

		val natureCode: Double,

		val natureLabel: String,

		val agencyDuration: Double,

		val phoneDuration: Double,

		val visioDuration: Double
	) {

		/**
		 * Indices 0 to 7 here must follow the RESPONSE_FIELDS order; shifting one entry would
		 * write a value under another field's name.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS.get(0), this@Reason.__typename)
				writer.writeDouble(RESPONSE_FIELDS.get(1), this@Reason.reasonCode)
				writer.writeString(RESPONSE_FIELDS.get(2), this@Reason.reasonLabel)
				writer.writeDouble(RESPONSE_FIELDS.get(3), this@Reason.natureCode)
				writer.writeString(RESPONSE_FIELDS.get(4), this@Reason.natureLabel)
				writer.writeDouble(RESPONSE_FIELDS.get(5), this@Reason.agencyDuration)
				writer.writeDouble(RESPONSE_FIELDS.get(6), this@Reason.phoneDuration)
				writer.writeDouble(RESPONSE_FIELDS.get(7), this@Reason.visioDuration)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(
						ResponseField.forString("__typename", "__typename", null, false, null),
						ResponseField.forDouble("reasonCode", "reasonCode", null, false, null),
						ResponseField.forString("reasonLabel", "reasonLabel", null, false, null),
						ResponseField.forDouble("natureCode", "natureCode", null, false, null),
						ResponseField.forString("natureLabel", "natureLabel", null, false, null),
						ResponseField.forDouble("agencyDuration", "agencyDuration", null, false, null),
						ResponseField.forDouble("phoneDuration", "phoneDuration", null, false, null),
						ResponseField.forDouble("visioDuration", "visioDuration", null, false, null))
			/**
			 * Every field is non-null and read with !!, so one absent value makes building the
			 * Reason throw NullPointerException.
			 */
			operator fun invoke(reader: ResponseReader): Reason =
					Reason(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
								 reasonCode = reader.readDouble(RESPONSE_FIELDS[1])!!,
								 reasonLabel = reader.readString(RESPONSE_FIELDS[2])!!,
								 natureCode = reader.readDouble(RESPONSE_FIELDS[3])!!,
								 natureLabel = reader.readString(RESPONSE_FIELDS[4])!!,
								 agencyDuration = reader.readDouble(RESPONSE_FIELDS[5])!!,
								 phoneDuration = reader.readDouble(RESPONSE_FIELDS[6])!!,
								 visioDuration = reader.readDouble(RESPONSE_FIELDS[7])!!)

			fun Mapper(): ResponseFieldMapper<Reason> = ResponseFieldMapper { responseReader ->
				Reason.invoke(responseReader)
			}
		}
	}

	companion object {
		/**
		 * Returned unchanged by operationId() for every instance of the query.
		 */
		const val OPERATION_ID: String =
				"dd89f9923d0ac0b54f0fcb5a7702b773067b152fe2bb5fb5773adc07a90f74d7"

		/**
		 * Minified once when the companion object loads; the \$ escapes stop Kotlin from treating
		 * $input as a string template.
		 */
		val QUERY_DOCUMENT: String =
				QueryDocumentMinifier.minify("query AppointmentReasons(\$input: GetAppointmentReasonsQuery!) {\n" +
																		 "  getAppointmentReasons(input: \$input) {\n" +
																		 "    __typename\n" +
																		 "    reasons {\n" +
																		 "      __typename\n" +
																		 "      reasonCode\n" +
																		 "      reasonLabel\n" +
																		 "      natureCode\n" +
																		 "      natureLabel\n" +
																		 "      agencyDuration\n" +
																		 "      phoneDuration\n" +
																		 "      visioDuration\n" +
																		 "    }\n" +
																		 "    wsagdContext\n" +
																		 "  }\n" +
																		 "}")

		/**
		 * Returned by name(); "AppointmentReasons" matches the operation name declared in
		 * QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "AppointmentReasons"
			}
		}
	}
}
