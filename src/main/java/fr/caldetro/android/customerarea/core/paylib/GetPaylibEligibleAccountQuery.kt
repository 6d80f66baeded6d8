/*
 * Defines the GetPaylibEligibleAccount GraphQL query, which sends one PaylibEligibleAccountQuery
 * input and reads back an object holding lists of IBAN and phone-number entries. The outer class
 * gives the Apollo client the query text, variables, name and identifier, and composes request
 * bodies from them. Responses come back through parse, which hands the JSON to the response
 * parser. That parser calls responseFieldMapper, which builds Data, which in turn builds
 * GetPaylibEligibleAccount and its Iban and PhoneNumber lists. Each nested type also has a
 * marshaller that writes the same fields back out by the same indices, so reading and writing stay
 * symmetric.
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.paylib.type.PaylibEligibleAccountQuery

data class GetPaylibEligibleAccountQuery(
  val input: PaylibEligibleAccountQuery
) : Query<GetPaylibEligibleAccountQuery.Data, GetPaylibEligibleAccountQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the variable $input declared in QUERY_DOCUMENT; with any other key the
    // server's required variable would be left unset.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          put("input", input)
        }

    // Writes the input as a nested object through its own marshaller, which is how it becomes part
    // of the request's variables JSON.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeObject("input", input.marshaller())
        }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser with a reader over the response's data object; Data(reader) then
   * reads each nested field in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as its own wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Iban(
    val __typename: String,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], value)
        }

    companion object {
      /**
       * The marshaller and invoke address fields by array index, so the order of this array is
       * binding: index 0 is __typename and index 1 is value, and swapping entries would read and
       * write the wrong keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("value", "value", null, true, null)
            )

      operator fun invoke(reader: ResponseReader): Iban {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val value = reader.readString(RESPONSE_FIELDS[1])
        // __typename is declared non-nullable, so !! throws NullPointerException if the reader
        // yields null, whereas a missing value is kept as null.
        return Iban(__typename!!, value)
      }
    }
  }

  data class PhoneNumber(
    val __typename: String,
    val label: String?,
    val value: String?,
    val nature: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], label)
          writer.writeString(RESPONSE_FIELDS[2], value)
          writer.writeString(RESPONSE_FIELDS[3], nature)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("label", "label", null, true, null),
              ResponseField.forString("value", "value", null, true, null),
              ResponseField.forString("nature", "nature", null, true, null)
            )

      /**
       * Reads the four strings by index. For example, RESPONSE_FIELDS[2] is value, so
       * {"label":"a","value":"b"} yields label "a", value "b" and nature null.
       */
      operator fun invoke(reader: ResponseReader): PhoneNumber {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val label = reader.readString(RESPONSE_FIELDS[1])
        val value = reader.readString(RESPONSE_FIELDS[2])
        val nature = reader.readString(RESPONSE_FIELDS[3])
        return PhoneNumber(__typename!!, label, value, nature)
      }
    }
  }

  data class GetPaylibEligibleAccount(
    val __typename: String,
    val ibans: List<Iban?>?,
    val phoneNumbers: List<PhoneNumber?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // A null ibans list is passed through as null. Inside a non-null list, each null Iban is
          // written as a null item rather than skipped, so list length and positions are kept.
          writer.writeList(RESPONSE_FIELDS[1], ibans) { value, listItemWriter ->
              value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
              }
            }
          writer.writeList(RESPONSE_FIELDS[2], phoneNumbers) { value, listItemWriter ->
              value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
              }
            }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("ibans", "ibans", null, true, null),
              ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null)
            )

      operator fun invoke(reader: ResponseReader): GetPaylibEligibleAccount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        // Each list item is read as an object through Iban(reader), and the whole list is null
        // when the field is null in the response.
        val ibans = reader.readList<Iban>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Iban> { reader ->
              Iban(reader)
            }
          }
        val phoneNumbers = reader.readList<PhoneNumber>(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject<PhoneNumber> { reader ->
              PhoneNumber(reader)
            }
          }
        return GetPaylibEligibleAccount(__typename!!, ibans, phoneNumbers)
      }
    }
  }

  data class Data(
    val getPaylibEligibleAccount: GetPaylibEligibleAccount?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], getPaylibEligibleAccount?.marshaller())
        }

    companion object {
      /**
       * The argument map marks input as a Variable reference named input rather than a literal, so
       * the field's arguments resolve from this operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("getPaylibEligibleAccount", "getPaylibEligibleAccount",
                  mapOf("input" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "input"
                  )), true, null)
            )

      operator fun invoke(reader: ResponseReader): Data {
        // A null getPaylibEligibleAccount field leaves the property null instead of throwing,
        // because the field is declared nullable.
        val getPaylibEligibleAccount = reader.readObject<GetPaylibEligibleAccount>(RESPONSE_FIELDS[0]) { reader ->
          GetPaylibEligibleAccount(reader)
        }
        return Data(getPaylibEligibleAccount)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "570257e4e6e216ff1df6c3e712aae87fa192e4a6bea912a38e3467d378849e69"

    /**
     * ${'$'} inserts a literal dollar sign, and trimIndent strips the shared indentation from the
     * sent text.
     */
    val QUERY_DOCUMENT: String = """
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
    """.trimIndent()

    /**
     * Name reported to the client; it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPaylibEligibleAccount"
    }
  }

    /**
     * Every other parse overload ends here: the parser reads the JSON from source and builds Data
     * through responseFieldMapper, and read errors propagate as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * When no adapters are given, ScalarTypeAdapters.DEFAULT is used.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so the body carries the full
     * query text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query mode and whether to include the document; the other
     * composeRequestBody overloads are fixed cases of this one.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
