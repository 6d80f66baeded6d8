/*
 * Defines an Apollo GraphQL query that sends one variable, "input", and asks
 * getPaylibEligibleAccount for lists of IBANs and phone numbers. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper; that hands the reader to
 * Data.invoke, which descends through GetPaylibEligibleAccount.invoke into Iban.invoke and
 * PhoneNumber.invoke. Each nested class reads and writes its fields by position in its own
 * RESPONSE_FIELDS array, so invoke, marshaller and that array must keep the same order. Request
 * bodies come from OperationRequestBodyComposer, using the operation name, query document and
 * variables defined here.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibEligibleAccountQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetPaylibEligibleAccountQuery(
	val input: PaylibEligibleAccountQuery,
) : Query<GetPaylibEligibleAccountQuery.Data, GetPaylibEligibleAccountQuery.Data, Operation.Variables> {

	/**
	 * Returns the one Variables object built when the query is constructed, so repeated calls
	 * share it.
	 */
	override fun variables(): Operation.Variables = variables

	@Transient private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap() = mutableMapOf<String, Any>().apply {
			put("input", input)
		}

		// Writes input as a nested object through the input type's own marshaller, not as a flat
		// value.
		override fun marshaller() = InputFieldMarshaller { writer ->
			writer.writeObject("input", input.marshaller())
		}
	}

	override fun name() = OPERATION_NAME

	override fun queryDocument() = QUERY_DOCUMENT

	/**
	 * Returns data unchanged, because the raw and wrapped data types are both Data.
	 */
	override fun wrapData(data: Data?) = data

	/**
	 * The ByteString overload wraps its bytes in a Buffer and calls this one. The overloads
	 * without adapters pass ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * This overload and the one without arguments fix autoPersistQueries to false and
	 * withQueryDocument to true, so the full query text goes into the body. The three-argument
	 * overload passes the caller's flags through.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = false,
		withQueryDocument = true,
		scalarTypeAdapters = scalarTypeAdapters
	)

	override fun composeRequestBody() = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = false,
		withQueryDocument = true,
		scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = autoPersistQueries,
		withQueryDocument = withQueryDocument,
		scalarTypeAdapters = scalarTypeAdapters
	)

	override fun operationId() = OPERATION_ID

	/**
	 * Entry point that the response parser calls to build Data from the reader.
	 */
	override fun responseFieldMapper() = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

	data class Data(
		val getPaylibEligibleAccount: GetPaylibEligibleAccount?,
	) : Operation.Data {

		/**
		 * A null getPaylibEligibleAccount is written as a null object.
		 */
		override fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], getPaylibEligibleAccount?.marshaller())
		}

		companion object {
			/**
			 * The arguments are response name, field name, argument map, optional flag and
			 * conditions. The map says the field's input argument comes from the variable named
			 * "input", and true marks the field as nullable.
			 */
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject(
					"getPaylibEligibleAccount",
					"getPaylibEligibleAccount",
					mapOf("input" to
					mapOf(
						"kind" to "Variable",
						"variableName" to "input"
					)),
					true,
					null
				)
			)

			fun invoke(reader: ResponseReader) = Data(
				getPaylibEligibleAccount = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
					GetPaylibEligibleAccount.invoke(reader)
				}
			)

			fun Mapper() = ResponseFieldMapper<Data> { reader -> invoke(reader) }
		}
	}

	data class GetPaylibEligibleAccount(
		val __typename: String = "PaylibEligibleAccountQueryResult",
		val ibans: List<Iban?>?,
		val phoneNumbers: List<PhoneNumber?>?,
	) {

		fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// A null list is written as null. Each null element is passed to writeObject as a null
			// marshaller.
			writer.writeList(RESPONSE_FIELDS[1], ibans) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
			}
			writer.writeList(RESPONSE_FIELDS[2], phoneNumbers) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
			}
		}

		companion object {
			/**
			 * Only __typename is non-optional. invoke and marshaller use indices 0, 1 and 2 into
			 * this array, so reordering it changes which field each value maps to.
			 */
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("ibans", "ibans", null, true, null),
				ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null)
			)

			/**
			 * The !! throws NullPointerException if the response has no __typename. The element
			 * types are nullable, so null entries can sit inside either list.
			 */
			fun invoke(reader: ResponseReader) = GetPaylibEligibleAccount(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				ibans = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
					listItemReader.readObject { readerIban ->
						Iban.invoke(readerIban)
					}
				},
				phoneNumbers = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
					listItemReader.readObject { readerPhoneNumber ->
						PhoneNumber.invoke(readerPhoneNumber)
					}
				}
			)

			fun Mapper() = ResponseFieldMapper<GetPaylibEligibleAccount> { reader -> invoke(reader) }
		}
	}

	data class Iban(
		val __typename: String = "Iban",
		val value: String?,
	) {
		fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], value)
		}

		companion object {
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("value", "value", null, true, null)
			)

			/**
			 * A missing __typename fails here through !!, while a null value is allowed.
			 */
			fun invoke(reader: ResponseReader) = Iban(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				value = reader.readString(RESPONSE_FIELDS[1])
			)

			fun Mapper() = ResponseFieldMapper<Iban> { reader -> invoke(reader) }
		}
	}

	data class PhoneNumber(
		val __typename: String = "PhoneNumber",
		val label: String?,
		val value: String?,
		val nature: String?,
	) {
		fun marshaller() = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], label)
			writer.writeString(RESPONSE_FIELDS[2], value)
			writer.writeString(RESPONSE_FIELDS[3], nature)
		}

		companion object {
			/**
			 * Indices 1 to 3 are label, value and nature, and all of them are strings. Reordering
			 * this array without changing invoke and marshaller would swap those values with no
			 * type error.
			 */
			val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("label", "label", null, true, null),
				ResponseField.forString("value", "value", null, true, null),
				ResponseField.forString("nature", "nature", null, true, null)
			)

			fun invoke(reader: ResponseReader) = PhoneNumber(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				label = reader.readString(RESPONSE_FIELDS[1]),
				value = reader.readString(RESPONSE_FIELDS[2]),
				nature = reader.readString(RESPONSE_FIELDS[3])
			)

			fun Mapper() = ResponseFieldMapper<PhoneNumber> { reader -> invoke(reader) }
		}
	}

	companion object {
		/**
		 * This name must match the operation name in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME = object : OperationName {
			override fun name() = "GetPaylibEligibleAccount"
		}

		/**
		 * Fixed identifier returned by operationId().
		 */
		const val OPERATION_ID = "2e6b83a8b25116e1bb808dd1bb8871917f6a1dc16e39ca6506568ad74b3ab712"

		/**
		 * Minified once, when the companion is initialized. ${'$'} puts a literal dollar sign in
		 * the raw string, because a bare $input would be read as a Kotlin template.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
			"""
      query GetPaylibEligibleAccount(${'$'}input: PaylibEligibleAccountQuery!) {
        getPaylibEligibleAccount(input: ${'$'}input) {
          __typename
          ibans {
            __typename
            value
          }
          phoneNumbers {
            __typename
            label
            value
            nature
          }
        }
      }
      """
		)
	}
}
