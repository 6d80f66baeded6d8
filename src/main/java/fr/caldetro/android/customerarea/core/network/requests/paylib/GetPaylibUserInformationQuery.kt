/*
 * Builds and decodes one Apollo GraphQL query that fetches a user's IBAN, enrolled phone numbers
 * and a profile string for one input object. The query class supplies the minified document, the
 * operation id and name, and variables that write the input through its own marshaller, while
 * OperationRequestBodyComposer assembles the request body. On a response,
 * SimpleOperationResponseParser calls responseFieldMapper, which reaches Data.invoke, which in
 * turn reads nested objects through the GetPaylibUserInformation, Iban and PhoneNumber factories.
 * Each nested class also has a marshaller that writes its fields back by the same indexes as its
 * RESPONSE_FIELDS array, so that array, the reads, the writes and the query text must stay
 * aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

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
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibUserInformationQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

@JvmSuppressWildcards
data class GetPaylibUserInformationQuery(
  val input: PaylibUserInformationQuery
) : Query<GetPaylibUserInformationQuery.Data, GetPaylibUserInformationQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
        "input" to input
    )

    // Writes the input as a nested JSON object by delegating to the input type's own marshaller,
    // under the same "input" key as valueMap.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  /**
   * The parser hands this mapper a reader positioned on the response's data object; it produces
   * the same result as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * All four parse overloads end here: the ByteString forms first wrap their bytes in an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString),
        scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags map to autoPersistQueries = false and withQueryDocument = true, as the
   * three-argument overload below shows, so the default body always carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
        this,
        false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Data is both the raw and the wrapped type parameter, so no conversion is needed and null
   * passes through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query response data
   */
  data class Data(
    val getPaylibUserInformation: GetPaylibUserInformation?
  ) : Operation.Data {
    /**
     * When getPaylibUserInformation is null, a null marshaller is passed, so the field is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], getPaylibUserInformation?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments map tells the reader that the field takes the $input variable as its
       * argument. The true flag marks the field as optional, which is why the property is
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getPaylibUserInformation", "getPaylibUserInformation", mapOf(
          "input" to mapOf(
              "kind" to "Variable",
              "variableName" to "input"
          )
          ), true, null)
      )

      /**
       * readObject yields null when the field is null in the response; otherwise the lambda builds
       * the nested object from a reader scoped to it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getPaylibUserInformation = reader.readObject<GetPaylibUserInformation>(
              RESPONSE_FIELDS[0]) { reader ->
             GetPaylibUserInformation(reader)
          }
        )
      }

      /**
       * Returns the same mapping as the query's responseFieldMapper, for callers that only need
       * the data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when the class is built directly; parsing always passes
   * the value read from the response.
   */
  data class GetPaylibUserInformation(
    /**
     * The __typename field.
     */
    val __typename: String = "PaylibUserInformationQueryResult",
    val iban: Iban?,
    val phoneNumbers: List<PhoneNumber?>?,
    val userProfile: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], iban?.marshaller())
        // A null list makes the lambda receive null, so nothing is written. Null entries inside
        // the list are written as null objects, which keeps list positions intact.
        writer.writeList(RESPONSE_FIELDS[2], phoneNumbers) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[3], userProfile)
      }
    }

    companion object {
      /**
       * Indexes 0 to 3 here are the ones that invoke and marshaller use. __typename is the only
       * field declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("iban", "iban", null, true, null),
          ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null),
          ResponseField.forString("userProfile", "userProfile", null, true, null)
      )

      /**
       * The !! makes parsing throw a NullPointerException if __typename is missing. Every other
       * field accepts null.
       */
      operator fun invoke(reader: ResponseReader): GetPaylibUserInformation {
        return GetPaylibUserInformation(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          iban = reader.readObject<Iban>(RESPONSE_FIELDS[1]) { reader ->
            Iban(reader)
          },
          phoneNumbers = reader.readList<PhoneNumber>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<PhoneNumber> {
              // Each list element is read as a PhoneNumber object, and a null element stays null
              // in the resulting list.
              PhoneNumber(it)
            }
          },
          userProfile = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<GetPaylibUserInformation> = object :
          ResponseFieldMapper<GetPaylibUserInformation> {
        override fun map(responseReader: ResponseReader): GetPaylibUserInformation =
          GetPaylibUserInformation.invoke(responseReader)
      }
    }
  }

  data class Iban(
    /**
     * The __typename field.
     */
    val __typename: String = "Iban",
    val value: String?
  ) {
    /**
     * Writes __typename and value in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      /**
       * Like the other factories, this one throws if __typename is absent, while a null value is
       * kept as null.
       */
      operator fun invoke(reader: ResponseReader): Iban {
        return Iban(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Iban> = object :
          ResponseFieldMapper<Iban> {
        override fun map(responseReader: ResponseReader): Iban = Iban.invoke(responseReader)
      }
    }
  }

  data class PhoneNumber(
    /**
     * The __typename field.
     */
    val __typename: String = "PhoneNumberEnrollment",
    val label: String?,
    val value: String?,
    val status: String?,
    val favorite: Boolean?
  ) {
    /**
     * favorite is written as a Boolean, so a null is written as null rather than as false.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], label)
        writer.writeString(RESPONSE_FIELDS[2], value)
        writer.writeString(RESPONSE_FIELDS[3], status)
        writer.writeBoolean(RESPONSE_FIELDS[4], favorite)
      }
    }

    companion object {
      /**
       * The order of the five descriptors defines indexes 0 to 4, which are shared by invoke and
       * marshaller; the favorite field is the only Boolean among them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forBoolean("favorite", "favorite", null, true, null)
      )

      /**
       * readBoolean returns null for a missing or null favorite, so callers must tell null apart
       * from false.
       */
      operator fun invoke(reader: ResponseReader): PhoneNumber {
        return PhoneNumber(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          label = reader.readString(RESPONSE_FIELDS[1]),
          value = reader.readString(RESPONSE_FIELDS[2]),
          status = reader.readString(RESPONSE_FIELDS[3]),
          favorite = reader.readBoolean(RESPONSE_FIELDS[4])
        )
      }

      /**
       * Mapper lets other code parse a standalone PhoneNumber object with the same rules as the
       * list reader above.
       */
      fun Mapper(): ResponseFieldMapper<PhoneNumber> = object :
          ResponseFieldMapper<PhoneNumber> {
        override fun map(responseReader: ResponseReader): PhoneNumber {
          return PhoneNumber.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); Apollo's persisted-query path can send it in
     * place of the document.
     */
    const val OPERATION_ID: String = "71ef08b86338896c05fcd9314855adfdc23028198b0a1ed3ec92e6cd182ab35c"

    /**
     * ${'$'} inserts a literal dollar sign, because a raw string would otherwise treat $input as
     * Kotlin interpolation. trimMargin removes the leading | markers before minify compacts the
     * whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetPaylibUserInformation(${'$'}input: PaylibUserInformationQuery!) {
        |  getPaylibUserInformation(input: ${'$'}input) {
        |    __typename
        |    iban {
        |      __typename
        |      value
        |    }
        |    phoneNumbers {
        |      __typename
        |      label
        |      value
        |      status
        |      favorite
        |    }
        |    userProfile
        |  }
        |}
      """.trimMargin()
  )

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetPaylibUserInformation"
      }
    }
  }
}
