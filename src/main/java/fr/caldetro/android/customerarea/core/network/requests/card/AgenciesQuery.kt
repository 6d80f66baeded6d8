/*
 * Builds one GraphQL query that sends a GetAgenciesQuery input and turns the JSON reply into a
 * tree of immutable data classes: a result wrapper, a list of agencies, each agency's closed
 * dates, and a weekly schedule of seven days, each with morning and afternoon times. Requests go
 * through composeRequestBody, which hands this operation, its query text and its variables to
 * OperationRequestBodyComposer. Replies go through the parse overloads into
 * SimpleOperationResponseParser, which starts at Data through responseFieldMapper and descends
 * through each nested type's invoke, reading fields in the order of that type's RESPONSE_FIELDS
 * array. Each type's marshaller writes the same fields back in the same order, so a type's array,
 * invoke and marshaller must be changed together, and the selection in QUERY_DOCUMENT must list
 * the same fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetAgenciesQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query value itself, which holds the input and answers the Query interface. Because variables
 * is declared in the body rather than the constructor, the data class's equals, hashCode, copy and
 * toString cover only input, so two queries with equal input compare equal.
 */
data class AgenciesQuery(
  val input: GetAgenciesQuery
) : Query<AgenciesQuery.Data, AgenciesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Maps each variable name to its value, here a single entry. The key "input" must match $input
    // in QUERY_DOCUMENT and the variableName in Data's argument map, or the names no longer line
    // up.
    override fun valueMap(): Map<String, Any> {
      // A new map is built on each call, so a caller that changes the returned map does not affect
      // later calls.
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    // Writes the input as a nested JSON object by handing the writer the input's own marshaller;
    // this@AgenciesQuery is needed because a plain this here would be the anonymous Variables
    // object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@AgenciesQuery.input.marshaller())
    }
  }

  /**
   * Returns the fixed OPERATION_ID string, the same for every input value.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text that the companion builds once; it is not rebuilt on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped type are the same type here, so the parsed data passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point of response reading: a new mapper that runs Data.invoke on the top-level reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Returns the same Variables object on every call for this instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * A constant object whose name matches the operation name written in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The three other parse overloads all end here. This one hands the source and this operation to
   * SimpleOperationResponseParser and returns its Response, whose data is built from
   * responseFieldMapper. Read failures surface as the declared IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource. For example,
   * parse(bytes) calls this overload with DEFAULT adapters, which wraps the bytes and calls
   * parse(source, DEFAULT), which then reaches the parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Every response field read in this file is a String, Int,
   * Boolean, Double, object or list, so no custom scalar adapter is involved in reading.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Byte form with default adapters; it goes through the Buffer overload above and then the source
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the full
   * QUERY_DOCUMENT text together with the variables written by the Variables marshaller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Uses the same fixed flags as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Passes the caller's three choices straight through; the two overloads above are this same call
   * with fixed values.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Root of the reply. getAgencies is nullable, so a reply where it is null still builds a Data
   * with getAgencies = null, and no nested reading takes place.
   */
  data class Data(
    val getAgencies:
        GetAgencies?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null getAgencies hands writeObject a null marshaller in place of nested content.
      it.writeObject(RESPONSE_FIELDS[0], getAgencies?.marshaller())
    }

    companion object {
      /**
       * A single entry describing the selected field. Its response name and field name are both
       * getAgencies. Its argument input is marked as a Variable reference to the variable named
       * input rather than a literal value. The true marks the field as optional, which matches the
       * nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "getAgencies",
              "getAgencies",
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

      /**
       * Reads the root from the top-level reader. readObject runs the lambda with a reader scoped
       * to the getAgencies object. The lambda's parameter shadows the outer reader, so the nested
       * fields are read from the nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        getAgencies =
            reader.readObject<GetAgencies>(RESPONSE_FIELDS[0]) { reader ->
            GetAgencies.invoke(reader)
            }
      )

      /**
       * A function with a type-like name. Each call builds a new mapper that calls the invoke
       * above, and every nested type below repeats this pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * Result wrapper in which number and agencies are required, unlike almost every field beneath
   * it. The __typename default applies only when an instance is built by hand; invoke always
   * passes the value read from the reply.
   */
  data class GetAgencies(
    val __typename: String = "GetAgenciesResult",
    val number: Int,
    val agencies: List<Agency>
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them: __typename, then number,
     * then agencies.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], number)
      // Each agency is written as a nested object through its own marshaller. The values?. guard
      // covers a null list, although agencies itself is non-null.
      it.writeList(RESPONSE_FIELDS[2], agencies) { values, listItemWriter ->
        values?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * This index order is shared with invoke and marshaller. All three entries pass false for
       * optional, matching the non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("number", "number", null, false, null),
          ResponseField.forList("agencies", "agencies", null, false, null)
      )

      /**
       * The !! calls make the required data strict: a null __typename, number, list or list item
       * throws NullPointerException, and building fails. For example, agencies [A, B] gives a list
       * of two Agency values, while [A, null] fails on the second item, in the it!! map step.
       */
      operator fun invoke(reader: ResponseReader): GetAgencies = GetAgencies(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        number = reader.readInt(RESPONSE_FIELDS[1])!!,
        agencies = reader.readList<Agency>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<Agency> { reader ->
          Agency.invoke(reader)
        }!!
        }!!.map { it!! }
      )

      /**
       * Wraps invoke in a mapper for reading a GetAgencies on its own.
       */
      fun Mapper(): ResponseFieldMapper<GetAgencies> = ResponseFieldMapper.invoke { GetAgencies(it) }
    }
  }

  /**
   * One agency. Every field except __typename is nullable, so a reply missing any of them still
   * builds an Agency, and callers must handle each null themselves.
   */
  data class Agency(
    val __typename: String = "Agency",
    val address: String?,
    val agencyType: String?,
    val closedDates:
        List<ClosedDate>?,
    val communicationArea: String?,
    val country: String?,
    val fax: String?,
    val hasVault: Boolean?,
    val hours: Hours?,
    val id: String?,
    val isActive: Boolean?,
    val lastModified: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val managedBy: String?,
    val name: String?,
    val phoneNumber: String?,
    val postalCode: Int?,
    val timezone: String?,
    val town: String?,
    val unitType: Int?
  ) {
    /**
     * Writes the 21 fields at indices 0 to 20 in declaration order; a null list, a null hours
     * object or a null scalar is passed to the writer as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], address)
      it.writeString(RESPONSE_FIELDS[2], agencyType)
      // Closed dates are written as nested objects through ClosedDate.marshaller, one per list
      // item.
      it.writeList(RESPONSE_FIELDS[3], closedDates) { values, listItemWriter ->
        values?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[4], communicationArea)
      it.writeString(RESPONSE_FIELDS[5], country)
      it.writeString(RESPONSE_FIELDS[6], fax)
      it.writeBoolean(RESPONSE_FIELDS[7], hasVault)
      it.writeObject(RESPONSE_FIELDS[8], hours?.marshaller())
      it.writeString(RESPONSE_FIELDS[9], id)
      it.writeBoolean(RESPONSE_FIELDS[10], isActive)
      it.writeInt(RESPONSE_FIELDS[11], lastModified)
      it.writeDouble(RESPONSE_FIELDS[12], latitude)
      it.writeDouble(RESPONSE_FIELDS[13], longitude)
      it.writeString(RESPONSE_FIELDS[14], managedBy)
      it.writeString(RESPONSE_FIELDS[15], name)
      it.writeString(RESPONSE_FIELDS[16], phoneNumber)
      it.writeInt(RESPONSE_FIELDS[17], postalCode)
      it.writeString(RESPONSE_FIELDS[18], timezone)
      it.writeString(RESPONSE_FIELDS[19], town)
      it.writeInt(RESPONSE_FIELDS[20], unitType)
    }

    companion object {
      /**
       * Twenty-one entries, all optional except __typename. Adding a field means appending an
       * entry here, adding a read at the same index in invoke, adding a write in marshaller and
       * adding a line to the agencies selection in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("address", "address", null, true, null),
          ResponseField.forString("agencyType", "agencyType", null, true, null),
          ResponseField.forList("closedDates", "closedDates", null, true, null),
          ResponseField.forString("communicationArea", "communicationArea", null, true, null),
          ResponseField.forString("country", "country", null, true, null),
          ResponseField.forString("fax", "fax", null, true, null),
          ResponseField.forBoolean("hasVault", "hasVault", null, true, null),
          ResponseField.forObject("hours", "hours", null, true, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forBoolean("isActive", "isActive", null, true, null),
          ResponseField.forInt("lastModified", "lastModified", null, true, null),
          ResponseField.forDouble("latitude", "latitude", null, true, null),
          ResponseField.forDouble("longitude", "longitude", null, true, null),
          ResponseField.forString("managedBy", "managedBy", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
          ResponseField.forInt("postalCode", "postalCode", null, true, null),
          ResponseField.forString("timezone", "timezone", null, true, null),
          ResponseField.forString("town", "town", null, true, null),
          ResponseField.forInt("unitType", "unitType", null, true, null)
      )

      /**
       * Reads each field by index into the nullable properties; only __typename is forced with !!.
       * For closedDates, ?.map keeps a null list as null, but a null item inside a present list
       * throws through it!!. For example, null gives null, [] gives an empty list, and [{begin: 1,
       * end: 2}] gives one ClosedDate(begin = 1, end = 2).
       */
      operator fun invoke(reader: ResponseReader): Agency = Agency(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        address = reader.readString(RESPONSE_FIELDS[1]),
        agencyType = reader.readString(RESPONSE_FIELDS[2]),
        closedDates = reader.readList<ClosedDate>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<ClosedDate> { reader ->
          ClosedDate.invoke(reader)
          }
        }?.map { it!! },
        communicationArea = reader.readString(RESPONSE_FIELDS[4]),
        country = reader.readString(RESPONSE_FIELDS[5]),
        fax = reader.readString(RESPONSE_FIELDS[6]),
        hasVault = reader.readBoolean(RESPONSE_FIELDS[7]),
        hours =
            reader.readObject<Hours>(RESPONSE_FIELDS[8]) { reader ->
            Hours.invoke(reader)
            },
        id = reader.readString(RESPONSE_FIELDS[9]),
        isActive = reader.readBoolean(RESPONSE_FIELDS[10]),
        lastModified = reader.readInt(RESPONSE_FIELDS[11]),
        latitude = reader.readDouble(RESPONSE_FIELDS[12]),
        longitude = reader.readDouble(RESPONSE_FIELDS[13]),
        managedBy = reader.readString(RESPONSE_FIELDS[14]),
        name = reader.readString(RESPONSE_FIELDS[15]),
        phoneNumber = reader.readString(RESPONSE_FIELDS[16]),
        postalCode = reader.readInt(RESPONSE_FIELDS[17]),
        timezone = reader.readString(RESPONSE_FIELDS[18]),
        town = reader.readString(RESPONSE_FIELDS[19]),
        unitType = reader.readInt(RESPONSE_FIELDS[20])
      )

      /**
       * A mapper over Agency.invoke, following the same pattern as the other types.
       */
      fun Mapper(): ResponseFieldMapper<Agency> = ResponseFieldMapper.invoke { Agency(it) }
    }
  }

  /**
   * A closed period whose begin and end are nullable integers. This code neither converts them nor
   * checks that begin comes before end.
   */
  data class ClosedDate(
    val __typename: String = "ClosedDate",
    val begin: Int?,
    val end: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], begin)
      it.writeInt(RESPONSE_FIELDS[2], end)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("begin", "begin", null, true, null),
          ResponseField.forInt("end", "end", null, true, null)
      )

      /**
       * Reads the three fields by index. A null begin or end stays null, and only __typename is
       * required.
       */
      operator fun invoke(reader: ResponseReader): ClosedDate = ClosedDate(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        begin = reader.readInt(RESPONSE_FIELDS[1]),
        end = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<ClosedDate> = ResponseFieldMapper.invoke { ClosedDate(it) }
    }
  }

  /**
   * Weekly schedule with one slot per day. Each day has its own class of identical shape, so
   * values for different days are different types even when their fields match.
   */
  data class Hours(
    val __typename: String = "OpeningDaysHours",
    val monday: Monday?,
    val tuesday: Tuesday?,
    val wednesday: Wednesday?,
    val thursday: Thursday?,
    val friday: Friday?,
    val saturday: Saturday?,
    val sunday: Sunday?
  ) {
    /**
     * Writes the seven days at indices 1 to 7, Monday first; a null day is passed as a null
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], monday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], tuesday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[3], wednesday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[4], thursday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[5], friday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[6], saturday?.marshaller())
      it.writeObject(RESPONSE_FIELDS[7], sunday?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("monday", "monday", null, true, null),
          ResponseField.forObject("tuesday", "tuesday", null, true, null),
          ResponseField.forObject("wednesday", "wednesday", null, true, null),
          ResponseField.forObject("thursday", "thursday", null, true, null),
          ResponseField.forObject("friday", "friday", null, true, null),
          ResponseField.forObject("saturday", "saturday", null, true, null),
          ResponseField.forObject("sunday", "sunday", null, true, null)
      )

      /**
       * Reads each day independently, so a null day leaves only that slot null. A schedule can
       * therefore carry some days and not others.
       */
      operator fun invoke(reader: ResponseReader): Hours = Hours(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        monday =
            reader.readObject<Monday>(RESPONSE_FIELDS[1]) { reader ->
            Monday.invoke(reader)
            },
        tuesday =
            reader.readObject<Tuesday>(RESPONSE_FIELDS[2]) { reader ->
            Tuesday.invoke(reader)
            },
        wednesday =
            reader.readObject<Wednesday>(RESPONSE_FIELDS[3]) { reader ->
            Wednesday.invoke(reader)
            },
        thursday =
            reader.readObject<Thursday>(RESPONSE_FIELDS[4]) { reader ->
            Thursday.invoke(reader)
            },
        friday =
            reader.readObject<Friday>(RESPONSE_FIELDS[5]) { reader ->
            Friday.invoke(reader)
            },
        saturday =
            reader.readObject<Saturday>(RESPONSE_FIELDS[6]) { reader ->
            Saturday.invoke(reader)
            },
        sunday =
            reader.readObject<Sunday>(RESPONSE_FIELDS[7]) { reader ->
            Sunday.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Hours> = ResponseFieldMapper.invoke { Hours(it) }
    }
  }

  /**
   * One day's entry: whether it is open, and its hours. isOpen and openingHours are nullable
   * independently, so an open day with no hours, or hours with isOpen null, both build without
   * error.
   */
  data class Monday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * In QUERY_DOCUMENT these fields sit inside an inline fragment on OpeningDay; here they are
       * read by index as plain fields of the day object, after the required __typename.
       */
      operator fun invoke(reader: ResponseReader): Monday = Monday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Monday> = ResponseFieldMapper.invoke { Monday(it) }
    }
  }

  /**
   * Same shape as Monday. Only the nested hours type differs (OpeningHours1), which makes
   * Tuesday's hours a distinct type from Monday's.
   */
  data class Tuesday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Same read order as Monday.invoke, with the nested hours built by OpeningHours1.invoke.
       */
      operator fun invoke(reader: ResponseReader): Tuesday = Tuesday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours1>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours1.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Tuesday> = ResponseFieldMapper.invoke { Tuesday(it) }
    }
  }

  /**
   * Same shape as Monday, with its hours typed as OpeningHours2.
   */
  data class Wednesday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Reads __typename, isOpen and then the hours through OpeningHours2.invoke.
       */
      operator fun invoke(reader: ResponseReader): Wednesday = Wednesday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours2>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours2.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Wednesday> = ResponseFieldMapper.invoke { Wednesday(it) }
    }
  }

  /**
   * Same shape as Monday, with its hours typed as OpeningHours3.
   */
  data class Thursday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours3?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Reads __typename, isOpen and then the hours through OpeningHours3.invoke.
       */
      operator fun invoke(reader: ResponseReader): Thursday = Thursday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours3>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours3.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Thursday> = ResponseFieldMapper.invoke { Thursday(it) }
    }
  }

  /**
   * Same shape as Monday, with its hours typed as OpeningHours4.
   */
  data class Friday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours4?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Reads __typename, isOpen and then the hours through OpeningHours4.invoke.
       */
      operator fun invoke(reader: ResponseReader): Friday = Friday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours4>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours4.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Friday> = ResponseFieldMapper.invoke { Friday(it) }
    }
  }

  /**
   * Same shape as Monday, with its hours typed as OpeningHours5.
   */
  data class Saturday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours5?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Reads __typename, isOpen and then the hours through OpeningHours5.invoke.
       */
      operator fun invoke(reader: ResponseReader): Saturday = Saturday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours5>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours5.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Saturday> = ResponseFieldMapper.invoke { Saturday(it) }
    }
  }

  /**
   * Same shape as Monday, with its hours typed as OpeningHours6, the last of the seven day slots.
   */
  data class Sunday(
    val __typename: String = "OpeningDay",
    val isOpen: Boolean?,
    val openingHours:
        OpeningHours6?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
      it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
          ResponseField.forObject("openingHours", "openingHours", null, true, null)
      )

      /**
       * Reads __typename, isOpen and then the hours through OpeningHours6.invoke.
       */
      operator fun invoke(reader: ResponseReader): Sunday = Sunday(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isOpen = reader.readBoolean(RESPONSE_FIELDS[1]),
        openingHours =
            reader.readObject<OpeningHours6>(RESPONSE_FIELDS[2]) { reader ->
            OpeningHours6.invoke(reader)
            }
      )

      fun Mapper(): ResponseFieldMapper<Sunday> = ResponseFieldMapper.invoke { Sunday(it) }
    }
  }

  /**
   * Morning and afternoon opening and closing times held as plain strings. Nothing in this code
   * parses them, so their format is whatever the reply contains. Monday uses this type, and the
   * numbered copies serve the other days.
   */
  data class OpeningHours(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    /**
     * The write order is amClose, amOpen, pmClose, pmOpen, matching RESPONSE_FIELDS indices 1 to
     * 4, not open-before-close.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      /**
       * A required __typename followed by four optional string fields, in the same order as in the
       * query selection.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      /**
       * Any of the four times can be null independently, so a day with only morning times builds
       * with both pm fields null.
       */
      operator fun invoke(reader: ResponseReader): OpeningHours = OpeningHours(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours> = ResponseFieldMapper.invoke { OpeningHours(it) }
    }
  }

  /**
   * A copy of OpeningHours used by Tuesday. A change to one hours type has to be repeated in all
   * seven copies and in each day of QUERY_DOCUMENT.
   */
  data class OpeningHours1(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      /**
       * Same four reads as OpeningHours.invoke, each of them nullable.
       */
      operator fun invoke(reader: ResponseReader): OpeningHours1 = OpeningHours1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours1> = ResponseFieldMapper.invoke { OpeningHours1(it) }
    }
  }

  /**
   * Wednesday's copy of the same four time fields.
   */
  data class OpeningHours2(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OpeningHours2 = OpeningHours2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours2> = ResponseFieldMapper.invoke { OpeningHours2(it) }
    }
  }

  /**
   * Thursday's copy of the same four time fields.
   */
  data class OpeningHours3(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OpeningHours3 = OpeningHours3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours3> = ResponseFieldMapper.invoke { OpeningHours3(it) }
    }
  }

  /**
   * Friday's copy of the same four time fields.
   */
  data class OpeningHours4(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OpeningHours4 = OpeningHours4(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours4> = ResponseFieldMapper.invoke { OpeningHours4(it) }
    }
  }

  /**
   * Saturday's copy of the same four time fields.
   */
  data class OpeningHours5(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OpeningHours5 = OpeningHours5(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours5> = ResponseFieldMapper.invoke { OpeningHours5(it) }
    }
  }

  /**
   * Sunday's copy of the same four time fields.
   */
  data class OpeningHours6(
    val __typename: String = "OpeningHours",
    val amClose: String?,
    val amOpen: String?,
    val pmClose: String?,
    val pmOpen: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], amClose)
      it.writeString(RESPONSE_FIELDS[2], amOpen)
      it.writeString(RESPONSE_FIELDS[3], pmClose)
      it.writeString(RESPONSE_FIELDS[4], pmOpen)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amClose", "amClose", null, true, null),
          ResponseField.forString("amOpen", "amOpen", null, true, null),
          ResponseField.forString("pmClose", "pmClose", null, true, null),
          ResponseField.forString("pmOpen", "pmOpen", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OpeningHours6 = OpeningHours6(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        amClose = reader.readString(RESPONSE_FIELDS[1]),
        amOpen = reader.readString(RESPONSE_FIELDS[2]),
        pmClose = reader.readString(RESPONSE_FIELDS[3]),
        pmOpen = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<OpeningHours6> = ResponseFieldMapper.invoke { OpeningHours6(it) }
    }
  }

  /**
   * Constants shared by every AgenciesQuery instance and initialised once with the companion.
   */
  companion object {
    /**
     * Returned as-is by operationId(); it does not depend on the input.
     */
    const val OPERATION_ID: String =
        "6bc6c2b49881e15fb7c2e03369ae92a27a1a79e40250247405ae5d63003e9fc9"

    /**
     * trimMargin drops everything up to and including each leading "|", and ${'$'} emits a literal
     * dollar sign so that $input is not read as a Kotlin string template. minify then compacts the
     * result. The selection must list exactly the fields that the RESPONSE_FIELDS arrays read,
     * including every __typename.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query Agencies(${'$'}input: GetAgenciesQuery!) {
        |  getAgencies(input: ${'$'}input) {
        |    __typename
        |    number
        |    agencies {
        |      __typename
        |      address
        |      agencyType
        |      closedDates {
        |        __typename
        |        begin
        |        end
        |      }
        |      communicationArea
        |      country
        |      fax
        |      hasVault
        |      hours {
        |        __typename
        |        monday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        tuesday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        wednesday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        thursday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        friday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        saturday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |        sunday {
        |          __typename
        |          ... on OpeningDay {
        |            isOpen
        |            openingHours {
        |              __typename
        |              amClose
        |              amOpen
        |              pmClose
        |              pmOpen
        |            }
        |          }
        |        }
        |      }
        |      id
        |      isActive
        |      lastModified
        |      latitude
        |      longitude
        |      managedBy
        |      name
        |      phoneNumber
        |      postalCode
        |      timezone
        |      town
        |      unitType
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Its name, Agencies, matches the name after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Agencies"
    }
  }
}
