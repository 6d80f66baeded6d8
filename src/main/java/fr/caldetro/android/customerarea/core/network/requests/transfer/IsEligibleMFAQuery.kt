/*
 * Defines a GraphQL query for the Apollo client that sends one input object and reads back an
 * eligibility result: a required authentication type, plus optional contacts, an optional device
 * and an optional reason. Outgoing, the variables object writes the constructor's input under the
 * key "input", and composeRequestBody packs it with the query text. Incoming, parse hands the
 * bytes to SimpleOperationResponseParser, which calls responseFieldMapper; that builds Data, which
 * builds IsEligibleMfaOperation, which builds Contact and Device. In each nested class, the reader
 * and the marshaller index RESPONSE_FIELDS by position, so that order must stay the same in both.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

import fr.caldetro.android.customerarea.core.network.requests.type.IsEligibleMfaQuery

import java.util.LinkedHashMap

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class IsEligibleMFAQuery(val input: IsEligibleMfaQuery) :
	Query<IsEligibleMFAQuery.Data, IsEligibleMFAQuery.Data, Operation.Variables> {
	/**
	 * Built once per instance around the constructor's input; both marshaller and valueMap use the
	 * key "input", which must match the $input variable in QUERY_DOCUMENT and the variableName in
	 * Data.RESPONSE_FIELDS.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// Serialising the fields of the input object is left to the input type's own
				// marshaller.
				writer.writeObject("input", input.marshaller())
			}
		}

		override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
			put("input", input)
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data(it) here resolves to the companion's invoke operator, because Data's constructor takes
	 * an IsEligibleMfaOperation rather than a reader.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

	/**
	 * The parser reads the JSON response and passes its data part through responseFieldMapper; the
	 * byte and default-adapter overloads below all end up here.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * This overload and the next one always send the full query text and never request an
	 * automatic persisted query; the third overload lets the caller pick both flags.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = scalarTypeAdapters
		)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
		)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = autoPersistQueries,
		withQueryDocument = withQueryDocument,
		scalarTypeAdapters = scalarTypeAdapters,
	)

	override fun operationId(): String = OPERATION_ID
	/**
	 * Data is both the raw and the wrapped type of this query, so it is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	companion object {
		/**
		 * Returned by operationId(); the composer only uses it when a body is built with
		 * autoPersistQueries set to true.
		 */
		const val OPERATION_ID: String = "8ff061fd6c20c83cd14bd2e07eec96b02fbd67177daa8c4b9fec05eea8bbc9f5"

		/**
		 * The selection set here must list the same fields as the RESPONSE_FIELDS arrays below; a
		 * field that the reader asks for but the query omits comes back missing.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"query IsEligibleMFAQuery(\$input: IsEligibleMfaQuery!) {\n  isEligibleMfaOperation(input: \$input) {\n    __typename\n    authenticationType\n    contacts {\n      __typename\n      label\n      index\n    }\n    device {\n      __typename\n      name\n      id\n    }\n    reason\n  }\n}"
		)

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "IsEligibleMFAQuery"
		}
	}

	/**
	 * Holds the top-level result field, which may be null when the server returns no eligibility
	 * object.
	 */
	data class Data(val isEligibleMfaOperation: IsEligibleMfaOperation?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], isEligibleMfaOperation?.marshaller())
		}

		companion object {
			/**
			 * The argument map binds the field's input argument to the operation variable named
			 * input; the true flag marks the field as nullable.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(
					"isEligibleMfaOperation",
					"isEligibleMfaOperation",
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

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

			operator fun invoke(reader: ResponseReader): Data {
				// readObject yields null when the field is null, so Data can have a null
				// isEligibleMfaOperation.
				return Data(
					isEligibleMfaOperation = reader.readObject<IsEligibleMfaOperation>(RESPONSE_FIELDS[0]) { reader ->
						IsEligibleMfaOperation(reader)
					}
				)
			}
		}
	}

	data class Contact(
		val __typename: String = "Contact",
		val label: String?,
		val index: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Writes happen in the same index order as RESPONSE_FIELDS, which the reader below
			// relies on too.
			writer.writeString(RESPONSE_FIELDS[1], label)
			writer.writeString(RESPONSE_FIELDS[2], index)
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("label", "label", null, true, null),
				ResponseField.forString("index", "index", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { invoke(it) }

			operator fun invoke(reader: ResponseReader): Contact {
				// __typename is declared non-null, so a response that lacks it throws here, while
				// a missing label or index just becomes null.
				return Contact(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					label = reader.readString(RESPONSE_FIELDS[1]),
					index = reader.readString(RESPONSE_FIELDS[2]),
				)
			}
		}
	}

	/**
	 * Has the same layout and null rules as Contact, with name and id as the optional strings.
	 */
	data class Device(
		val __typename: String = "Device",
		val name: String?,
		val id: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], name)
			writer.writeString(RESPONSE_FIELDS[2], id)
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forString("id", "id", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<Device> = ResponseFieldMapper { invoke(it) }

			operator fun invoke(reader: ResponseReader): Device {
				return Device(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					name = reader.readString(RESPONSE_FIELDS[1]),
					id = reader.readString(RESPONSE_FIELDS[2]),
				)
			}
		}
	}

	/**
	 * The default __typename is "IsEligibleMfaResult"; it only applies when an instance is built
	 * by hand, since the reader always sets it from the response.
	 */
	data class IsEligibleMfaOperation(
		val __typename: String = "IsEligibleMfaResult",
		val authenticationType: String,
		val contacts: List<Contact?>?,
		val device: Device?,
		val reason: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], authenticationType)
			// A null contacts list is written as null; null entries are kept in place, so [c1,
			// null] writes two items, the second one null.
			writer.writeList(RESPONSE_FIELDS[2], contacts) { value, listItemWriter ->
				value?.forEach {
					listItemWriter.writeObject(it?.marshaller())
				}
			}
			writer.writeObject(RESPONSE_FIELDS[3], device?.marshaller())
			writer.writeString(RESPONSE_FIELDS[4], reason)
		}

		companion object {
			/**
			 * Only index 0 and index 1 are non-null; contacts, device and reason may be absent.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("authenticationType", "authenticationType", null, false, null),
				ResponseField.forList("contacts", "contacts", null, true, null),
				ResponseField.forObject("device", "device", null, true, null),
				ResponseField.forString("reason", "reason", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<IsEligibleMfaOperation> = ResponseFieldMapper { invoke(it) }

			operator fun invoke(reader: ResponseReader): IsEligibleMfaOperation {
				// authenticationType is forced non-null, so a null or missing value in the
				// response throws instead of yielding a result.
				return IsEligibleMfaOperation(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					authenticationType = reader.readString(RESPONSE_FIELDS[1])!!,
					contacts = reader.readList<Contact>(RESPONSE_FIELDS[2]) {
						// Each list item is read as a nested object through Contact's invoke; a
						// null item stays null in the list.
						it.readObject<Contact> { reader -> Contact(reader) }
					},
					device = reader.readObject<Device>(RESPONSE_FIELDS[3]) { reader -> Device(reader) },
					reason = reader.readString(RESPONSE_FIELDS[4]),
				)
			}
		}
	}
}
