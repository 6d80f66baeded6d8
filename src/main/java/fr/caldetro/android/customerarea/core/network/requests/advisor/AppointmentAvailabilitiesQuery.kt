/*
 * Defines a GraphQL query that sends a GetAppointmentAvailabilitiesQuery input and turns the reply
 * into nested Kotlin data classes. Requests are built by the composeRequestBody overloads, which
 * pass this operation, its variables and the minified QUERY_DOCUMENT to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper(). Reading descends from Data to GetAppointmentAvailabilities to each
 * Availability, and each type reads its fields by index from its own RESPONSE_FIELDS array. The
 * marshaller methods walk the same arrays at the same indices to write values back, so each
 * array's order has to agree with both its reader and its writer.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentAvailabilitiesQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only constructor argument is the input, so two queries built with equal inputs compare equal
 * as data classes.
 */
data class AppointmentAvailabilitiesQuery(
        val input: GetAppointmentAvailabilitiesQuery
) : Query<AppointmentAvailabilitiesQuery.Data, AppointmentAvailabilitiesQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" matches the $input variable declared in QUERY_DOCUMENT and the variableName
    // used in Data.RESPONSE_FIELDS.
    override fun valueMap():
        Map<String, kotlin.Any> =
        mutableMapOf<String, Any>().apply {

          put("input", input)
        }

    // Writes the input as a nested object by delegating to the input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * The top-level read starts in Data.invoke, which then descends into the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
          reader ->
    Data.invoke(reader)
  }

  /**
   * Returns data unchanged because Data is both the raw and the wrapped type parameter of Query.
   */
  override fun wrapData(data: Data?): Data? =
      data

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  override fun variables(): Operation.Variables =
      variables

  override fun name(): OperationName =
      OPERATION_NAME

  /**
   * The other three parse overloads all end here, either by adding default scalar adapters or by
   * converting bytes to a source.
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both this overload and the no-argument one pass withQueryDocument = true and
   * autoPersistQueries = false.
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

  /**
   * Passes the caller's two flags to the composer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response. Its single field may be null, matching the true nullability flag in
   * RESPONSE_FIELDS.
   */
  data class Data(
    val getAppointmentAvailabilities: GetAppointmentAvailabilities?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getAppointmentAvailabilities?.marshaller())
    }

    companion object {
      /**
       * The arguments map marks "input" as kind Variable, so the field's argument refers to the
       * operation variable named input instead of a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getAppointmentAvailabilities", "getAppointmentAvailabilities", mapOf(
            "input" to mapOf(
                      "kind" to "Variable", 
                      "variableName" to "input"
                    )
          ), true, null)
      )

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      /**
       * The nested object is read with GetAppointmentAvailabilities.invoke; a null result is kept,
       * since the property is nullable.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(
            getAppointmentAvailabilities = reader.readObject<GetAppointmentAvailabilities>(RESPONSE_FIELDS[0]) {
          reader ->
          GetAppointmentAvailabilities.invoke(reader)
        }
        )
    }
  }

  /**
   * __typename defaults to the result type name, so it can be left out when building the class by
   * hand.
   */
  data class GetAppointmentAvailabilities(
    val __typename: String = "GetAppointmentAvailabilitiesResult",
    val availabilities: List<Availability?>?,
    val duration: Double?,
    val smsReminder: Boolean?,
    val smsPhoneNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed through as null, and a null element is written as a null object
      // through value?.marshaller().
      writer.writeList(RESPONSE_FIELDS[1], availabilities) { value, listItemWriter -> value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
       }
      writer.writeDouble(RESPONSE_FIELDS[2], duration)
      writer.writeBoolean(RESPONSE_FIELDS[3], smsReminder)
      writer.writeString(RESPONSE_FIELDS[4], smsPhoneNumber)
    }

    companion object {
      /**
       * Only __typename is declared non-null (false); the other four fields are optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("availabilities", "availabilities", null, true, null),
        ResponseField.forDouble("duration", "duration", null, true, null),
        ResponseField.forBoolean("smsReminder", "smsReminder", null, true, null),
        ResponseField.forString("smsPhoneNumber", "smsPhoneNumber", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<GetAppointmentAvailabilities> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      /**
       * The !! on __typename throws NullPointerException if it is missing. Each list item is read
       * as an object via Availability.invoke, so the list type is List<Availability?>?.
       */
      operator fun invoke(reader: ResponseReader): GetAppointmentAvailabilities =
        GetAppointmentAvailabilities(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
            availabilities = reader.readList<Availability>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Availability> { reader ->
            Availability.invoke(reader)
          }
        }
          , 
            duration = reader.readDouble(RESPONSE_FIELDS[2]), 
            smsReminder = reader.readBoolean(RESPONSE_FIELDS[3]), 
            smsPhoneNumber = reader.readString(RESPONSE_FIELDS[4])
        )
    }
  }

  /**
   * Six fields are non-nullable. advisorIndex and agencyCode are held as Double because the
   * response fields are declared with forDouble.
   */
  data class Availability(
    val __typename: String = "AvailabilityResult",
    val date: String,
    val advisorIndex: Double,
    val agencyCode: Double,
    val agencyName: String?,
    val agencyAddress: String?,
    val startHour: String,
    val endHour: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeDouble(RESPONSE_FIELDS[2], advisorIndex)
      writer.writeDouble(RESPONSE_FIELDS[3], agencyCode)
      writer.writeString(RESPONSE_FIELDS[4], agencyName)
      writer.writeString(RESPONSE_FIELDS[5], agencyAddress)
      writer.writeString(RESPONSE_FIELDS[6], startHour)
      writer.writeString(RESPONSE_FIELDS[7], endHour)
    }

    companion object {
      /**
       * The six entries flagged false line up with the !! reads in invoke; agencyName and
       * agencyAddress are the only optional fields.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("date", "date", null, false, null),
        ResponseField.forDouble("advisorIndex", "advisorIndex", null, false, null),
        ResponseField.forDouble("agencyCode", "agencyCode", null, false, null),
        ResponseField.forString("agencyName", "agencyName", null, true, null),
        ResponseField.forString("agencyAddress", "agencyAddress", null, true, null),
        ResponseField.forString("startHour", "startHour", null, false, null),
        ResponseField.forString("endHour", "endHour", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Availability> = ResponseFieldMapper.invoke { reader
          ->
        invoke(reader)
      }

      /**
       * A null in any of the six required fields throws NullPointerException at its !!, which
       * aborts the parse of the whole response, not only this item.
       */
      operator fun invoke(reader: ResponseReader): Availability =
        Availability(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
            date = reader.readString(RESPONSE_FIELDS[1])!!, 
            advisorIndex = reader.readDouble(RESPONSE_FIELDS[2])!!, 
            agencyCode = reader.readDouble(RESPONSE_FIELDS[3])!!, 
            agencyName = reader.readString(RESPONSE_FIELDS[4]), 
            agencyAddress = reader.readString(RESPONSE_FIELDS[5]), 
            startHour = reader.readString(RESPONSE_FIELDS[6])!!, 
            endHour = reader.readString(RESPONSE_FIELDS[7])!!
        )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "9d20516a79e51bd7030680d8081be0e6eb99f4ad1616bdc20a2d06d3eed0d3cd"

    /**
     * Minified once, when the companion object is initialized. ${'$'} inserts a literal dollar
     * sign so that $input is not read as a Kotlin string template, and trimMargin removes the
     * leading | margins. The selected fields mirror the RESPONSE_FIELDS arrays of the nested
     * classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query AppointmentAvailabilities(${'$'}input: GetAppointmentAvailabilitiesQuery!) {
          |  getAppointmentAvailabilities(input: ${'$'}input) {
          |    __typename
          |    availabilities {
          |      __typename
          |      date
          |      advisorIndex
          |      agencyCode
          |      agencyName
          |      agencyAddress
          |      startHour
          |      endHour
          |    }
          |    duration
          |    smsReminder
          |    smsPhoneNumber
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns the same query name that QUERY_DOCUMENT declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AppointmentAvailabilities"
    }
  }
}
