/*
 * Wraps the GraphQL mutation InitPaylibSCA for the Apollo client: one required input variable goes
 * out and an optional result with status, requestId and uid comes back. When a request is built,
 * variables() marshals the InitPaylibSCACommand and composeRequestBody puts it next to
 * QUERY_DOCUMENT. On the way back, parse hands the JSON to SimpleOperationResponseParser, which
 * calls responseFieldMapper, then Data.invoke, then InitPaylibSCA.invoke. Each reader and
 * marshaller indexes its RESPONSE_FIELDS array by position, so reading and writing stay in the
 * same field order.
 */
package fr.caldetro.android.customerarea.core.paylib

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
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

import fr.caldetro.android.customerarea.core.paylib.type.InitPaylibSCACommand

data class InitPaylibSCAMutation(val input: InitPaylibSCACommand) : Mutation<InitPaylibSCAMutation.Data, InitPaylibSCAMutation.Data, Operation.Variables> {
	/**
	 * Kept out of Java serialization, and being outside the constructor it plays no part in the
	 * data class's equals or hashCode.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call; the key "input" must match the $input variable declared
		// in QUERY_DOCUMENT.
		override fun valueMap(): MutableMap<String, Any> {
			val result = mutableMapOf<String, Any>()
			result["input"] = input
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					// Hands the nested fields of the command to its own marshaller, so the
					// mutation only names the outer key.
					writer.writeObject("input", input.marshaller())
				}
			}
		}
	}

	override fun operationId(): String = OPERATION_ID
	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun name(): OperationName = OPERATION_NAME
	override fun variables(): Operation.Variables = variables

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(reader: ResponseReader): Data {
				return Data.invoke(reader)
			}
		}
	}

	/**
	 * Data serves as both the raw and the wrapped type, so it passes through unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * __typename and status are declared non-optional below, while requestId and uid may be null.
	 */
	data class InitPaylibSCA(val __typename: String, val status: String, val requestId: String?, val uid: String?) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], this@InitPaylibSCA.__typename)
					writer.writeString(RESPONSE_FIELDS[1], this@InitPaylibSCA.status)
					writer.writeString(RESPONSE_FIELDS[2], this@InitPaylibSCA.requestId)
					writer.writeString(RESPONSE_FIELDS[3], this@InitPaylibSCA.uid)
				}
			}
		}


		companion object {
			/**
			 * The array positions are the indices used by invoke and marshal, so reordering
			 * entries means updating both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("status", "status", null, false, null),
				ResponseField.forString("requestId", "requestId", null, true, null),
				ResponseField.forString("uid", "uid", null, true, null)
			)

			/**
			 * readString yields null for a missing or null field; the two non-null assertions
			 * throw a NullPointerException if the server omits __typename or status.
			 */
			operator fun invoke(reader: ResponseReader): InitPaylibSCA {
				val __typename = reader.readString(RESPONSE_FIELDS[0])
				val status = reader.readString(RESPONSE_FIELDS[1])
				val requestId = reader.readString(RESPONSE_FIELDS[2])
				val uid = reader.readString(RESPONSE_FIELDS[3])
				return InitPaylibSCA(__typename!!, status!!, requestId, uid)
			}
		}
	}

	data class Data(val initPaylibSCA: InitPaylibSCA?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// A null result writes the field as null, because the safe call passes a null
					// marshaller.
					writer.writeObject(RESPONSE_FIELDS[0], initPaylibSCA?.marshaller())
				}
			}
		}


		companion object {
			/**
			 * The arguments map states that the field's input argument is bound to the variable
			 * named input rather than to a literal value.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("initPaylibSCA", "initPaylibSCA", mapOf<String, Any>(
					"input" to mapOf<String, Any>(
						"kind" to "Variable",
						"variableName" to "input"
					)), true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The nested reader runs only for a non-null object, so a null initPaylibSCA in
				// the payload gives Data(null).
				val initPaylibSCA: InitPaylibSCA? = reader.readObject<InitPaylibSCA>(RESPONSE_FIELDS[0], object : ResponseReader.ObjectReader<InitPaylibSCA> {
					override fun read(reader: ResponseReader): InitPaylibSCA {
						return InitPaylibSCA.invoke(reader)
					}
				})
				return Data(initPaylibSCA)
			}
		}
	}

	companion object {
		/**
		 * Constant returned by operationId(), forming this operation's identity together with
		 * QUERY_DOCUMENT and OPERATION_NAME.
		 */
		const val OPERATION_ID: String = "df5fc8f0ec768bb3301a13a6c410a4cab32f29b775df85708f5922847a87feb8"
		/**
		 * The escaped dollar keeps Kotlin from templating, so the text carries the literal GraphQL
		 * variable $input.
		 */
		val QUERY_DOCUMENT: String = "mutation InitPaylibSCA(\$input: InitPaylibSCACommand!) {\n" +
				"  initPaylibSCA(input: \$input) {\n" +
				"    __typename\n" +
				"    status\n" +
				"    requestId\n" +
				"    uid\n" +
				"  }\n" +
				"}"
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "InitPaylibSCA"
			}
		}
	}

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, ScalarTypeAdapters.DEFAULT is used, so no custom scalar mapping
     * applies.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the full query text is sent
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query mode and whether to include the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
