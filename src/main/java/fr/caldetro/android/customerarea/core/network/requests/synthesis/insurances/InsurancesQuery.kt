/*
 * Defines a GraphQL query that sends a single `input` object and turns the JSON response into
 * nested immutable data classes. A caller builds the query with its input. `variables()` exposes
 * that input under the name `input`, and `composeRequestBody` serializes it together with
 * `QUERY_DOCUMENT`. On the way back, each `parse` overload funnels into
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`. From there `Data` builds
 * `GetInsurances`, which builds the insurance lists and their `Due`/`Holder` children. Each nested
 * class keeps three members in step by index: `RESPONSE_FIELDS`, the reading `invoke` and the
 * writing `marshaller`. Required fields are unwrapped with `!!`, so a null in any of them throws
 * while parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetInsurancesQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only `input` is a constructor property, so data-class `equals`, `hashCode` and `copy` depend on
 * the input alone.
 */
data class InsurancesQuery(
  val input: GetInsurancesQuery
) : Query<InsurancesQuery.Data, InsurancesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, holding one entry under the key `input`. The key must
    // match the `$input` variable declared in `QUERY_DOCUMENT`.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    // Writes the input as a nested JSON object by delegating to the input type's own marshaller.
    // The key `input` again has to match the document's variable name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", this@InsurancesQuery.input.marshaller())
    }
  }

  /**
   * The parser calls this with the root reader. It is the start of the chain Data → GetInsurances
   * → insurance lists → Due/Holder.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other `parse` overload ends here. The parser reads the response JSON and builds `Data`
   * through `responseFieldMapper`, using the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio `Buffer` so they can be read as a `BufferedSource` by the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters supplied, falls back to `ScalarTypeAdapters.DEFAULT`.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never uses automatic persisted queries, so the server
   * does not need to know `OPERATION_ID` beforehand.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick the persisted-query mode. For example, `autoPersistQueries = true` with
   * `withQueryDocument = false` sends the operation id without the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * `Data` serves as both the raw and the wrapped type parameter, so no conversion is needed and
   * null passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. `getInsurances` is nullable, so an absent or null result gives
   * `Data(null)` rather than an exception.
   */
  data class Data(
    val getInsurances: GetInsurances?
  ) : Operation.Data {
    /**
     * Writes the parsed tree back in response shape. A null `getInsurances` is written as a null
     * object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getInsurances?.marshaller())
    }

    companion object {
      /**
       * The arguments map marks the `input` argument as a reference to the operation variable
       * named `input`, not a literal. The `true` flag makes the field optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getInsurances", "getInsurances",
            mapOf<String, Any>("input" to mapOf<String, Any>(
          "kind" to "Variable", "variableName" to "input")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // `readObject` returns null for a null JSON field. Nothing is forced non-null at this
        // level, unlike in the nested classes.
        val getInsurances = reader.readObject<GetInsurances>(RESPONSE_FIELDS[0]) { objectReader ->
          GetInsurances(objectReader)
        }
        return Data(getInsurances)
      }

      /**
       * Builds the same `Data` as `responseFieldMapper`, for callers that want a mapper from the
       * companion.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * Everything except `__typename` is nullable, including both lists and each element in them. A
   * server that omits the eligibility flags still parses.
   */
  data class GetInsurances(
    val __typename: String = "GetInsurancesResult",
    val isEligibleTop: Boolean?,
    val isEligiblePacificaTop: Boolean?,
    val isPrivateBanking: Boolean?,
    val iardInsurances: List<IardInsurance?>?,
    val personalInsurances: List<PersonalInsurance?>?
  ) {
    /**
     * Writes fields in `RESPONSE_FIELDS` index order. Each list is written element by element, and
     * a null element becomes a null object entry.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isEligibleTop)
      writer.writeBoolean(RESPONSE_FIELDS[2], isEligiblePacificaTop)
      writer.writeBoolean(RESPONSE_FIELDS[3], isPrivateBanking)
      writer.writeList(RESPONSE_FIELDS[4], iardInsurances) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[5], personalInsurances) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * Indices 0 to 5 are shared with `invoke` and `marshaller`. Adding or reordering a field
       * means updating all three together.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isEligibleTop", "isEligibleTop", null, true, null),
        ResponseField.forBoolean("isEligiblePacificaTop", "isEligiblePacificaTop", null, true, null),
        ResponseField.forBoolean("isPrivateBanking", "isPrivateBanking", null, true, null),
        ResponseField.forList("iardInsurances", "iardInsurances", null, true, null),
        ResponseField.forList("personalInsurances", "personalInsurances", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetInsurances {
        // `__typename` is declared non-optional. If it is missing, `!!` throws
        // `NullPointerException`, and the value read replaces the constructor default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isEligibleTop = reader.readBoolean(RESPONSE_FIELDS[1])
        val isEligiblePacificaTop = reader.readBoolean(RESPONSE_FIELDS[2])
        val isPrivateBanking = reader.readBoolean(RESPONSE_FIELDS[3])
        // Each list item is read as an object through a sub-reader. A null item stays null, which
        // is why the element type is `IardInsurance?`.
        val iardInsurances = reader.readList<IardInsurance>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<IardInsurance> { objectReader -> IardInsurance(objectReader) }
        }
        val personalInsurances = reader.readList<PersonalInsurance>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<PersonalInsurance> { objectReader -> PersonalInsurance(objectReader) }
        }
        return GetInsurances(
          __typename = __typename,
          isEligibleTop = isEligibleTop,
          isEligiblePacificaTop = isEligiblePacificaTop,
          isPrivateBanking = isPrivateBanking,
          iardInsurances = iardInsurances,
          personalInsurances = personalInsurances
        )
      }

      fun Mapper(): ResponseFieldMapper<GetInsurances> = ResponseFieldMapper { GetInsurances(it) }
    }
  }

  /**
   * Every field is non-null. A single null or missing value in any entry makes `invoke` throw, so
   * one bad item fails the whole list.
   */
  data class IardInsurance(
    val __typename: String = "Insurance",
    val id: String,
    val label: String,
    val due: Due,
    val holder: Holder,
    val effectiveDate: String,
    val producerCode: String,
    val agencyAccountNumber: String,
    val supportAccountNumteccrt: String,
    val insuranceType: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], label)
      // Safe to call without a null check because `due` and `holder` are non-null properties.
      writer.writeObject(RESPONSE_FIELDS[3], due.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], holder.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], effectiveDate)
      writer.writeString(RESPONSE_FIELDS[6], producerCode)
      writer.writeString(RESPONSE_FIELDS[7], agencyAccountNumber)
      writer.writeString(RESPONSE_FIELDS[8], supportAccountNumteccrt)
      writer.writeString(RESPONSE_FIELDS[9], insuranceType)
    }

    companion object {
      /**
       * All ten fields are marked non-optional (`false`). `invoke` enforces this with `!!` on
       * every read.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forObject("due", "due", null, false, null),
        ResponseField.forObject("holder", "holder", null, false, null),
        ResponseField.forString("effectiveDate", "effectiveDate", null, false, null),
        ResponseField.forString("producerCode", "producerCode", null, false, null),
        ResponseField.forString("agencyAccountNumber", "agencyAccountNumber", null, false, null),
        ResponseField.forString("supportAccountNumteccrt", "supportAccountNumteccrt", null, false, null),
        ResponseField.forString("insuranceType", "insuranceType", null, false, null)
      )

      /**
       * Reads strictly in index order. For example, if the response has `"label": null`,
       * `readString` returns null and the `!!` on `label` throws `NullPointerException`.
       */
      operator fun invoke(reader: ResponseReader): IardInsurance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        // `due` is built from a nested reader into a `Due`. The trailing `!!` rejects a null `due`
        // object.
        val due = reader.readObject<Due>(RESPONSE_FIELDS[3]) { objectReader ->
          Due(objectReader)
        }!!
        val holder = reader.readObject<Holder>(RESPONSE_FIELDS[4]) { objectReader ->
          Holder(objectReader)
        }!!
        val effectiveDate = reader.readString(RESPONSE_FIELDS[5])!!
        val producerCode = reader.readString(RESPONSE_FIELDS[6])!!
        val agencyAccountNumber = reader.readString(RESPONSE_FIELDS[7])!!
        val supportAccountNumteccrt = reader.readString(RESPONSE_FIELDS[8])!!
        val insuranceType = reader.readString(RESPONSE_FIELDS[9])!!
        return IardInsurance(
          __typename = __typename,
          id = id,
          label = label,
          due = due,
          holder = holder,
          effectiveDate = effectiveDate,
          producerCode = producerCode,
          agencyAccountNumber = agencyAccountNumber,
          supportAccountNumteccrt = supportAccountNumteccrt,
          insuranceType = insuranceType
        )
      }

      fun Mapper(): ResponseFieldMapper<IardInsurance> = ResponseFieldMapper { IardInsurance(it) }
    }
  }

  /**
   * Same fields and rules as `IardInsurance`, but typed with `Due1` and `Holder1`. An
   * `IardInsurance` and a `PersonalInsurance` holding equal values are therefore never `equals`.
   */
  data class PersonalInsurance(
    val __typename: String = "Insurance",
    val id: String,
    val label: String,
    val due: Due1,
    val holder: Holder1,
    val effectiveDate: String,
    val producerCode: String,
    val agencyAccountNumber: String,
    val supportAccountNumteccrt: String,
    val insuranceType: String
  ) {
    /**
     * Same field order as `RESPONSE_FIELDS` below; `due` and `holder` use their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeObject(RESPONSE_FIELDS[3], due.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], holder.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], effectiveDate)
      writer.writeString(RESPONSE_FIELDS[6], producerCode)
      writer.writeString(RESPONSE_FIELDS[7], agencyAccountNumber)
      writer.writeString(RESPONSE_FIELDS[8], supportAccountNumteccrt)
      writer.writeString(RESPONSE_FIELDS[9], insuranceType)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("label", "label", null, false, null),
        ResponseField.forObject("due", "due", null, false, null),
        ResponseField.forObject("holder", "holder", null, false, null),
        ResponseField.forString("effectiveDate", "effectiveDate", null, false, null),
        ResponseField.forString("producerCode", "producerCode", null, false, null),
        ResponseField.forString("agencyAccountNumber", "agencyAccountNumber", null, false, null),
        ResponseField.forString("supportAccountNumteccrt", "supportAccountNumteccrt", null, false, null),
        ResponseField.forString("insuranceType", "insuranceType", null, false, null)
      )

      /**
       * Mirrors `IardInsurance.invoke` field for field; any null required value throws at its
       * `!!`.
       */
      operator fun invoke(reader: ResponseReader): PersonalInsurance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])!!
        val label = reader.readString(RESPONSE_FIELDS[2])!!
        val due = reader.readObject<Due1>(RESPONSE_FIELDS[3]) { objectReader ->
          Due1(objectReader)
        }!!
        val holder = reader.readObject<Holder1>(RESPONSE_FIELDS[4]) { objectReader ->
          Holder1(objectReader)
        }!!
        val effectiveDate = reader.readString(RESPONSE_FIELDS[5])!!
        val producerCode = reader.readString(RESPONSE_FIELDS[6])!!
        val agencyAccountNumber = reader.readString(RESPONSE_FIELDS[7])!!
        val supportAccountNumteccrt = reader.readString(RESPONSE_FIELDS[8])!!
        val insuranceType = reader.readString(RESPONSE_FIELDS[9])!!
        return PersonalInsurance(
          __typename = __typename,
          id = id,
          label = label,
          due = due,
          holder = holder,
          effectiveDate = effectiveDate,
          producerCode = producerCode,
          agencyAccountNumber = agencyAccountNumber,
          supportAccountNumteccrt = supportAccountNumteccrt,
          insuranceType = insuranceType
        )
      }

      fun Mapper(): ResponseFieldMapper<PersonalInsurance> = ResponseFieldMapper { PersonalInsurance(it) }
    }
  }

  /**
   * Holder of an entry in `iardInsurances`; all five strings are required.
   */
  data class Holder(
    val __typename: String = "Holder",
    val civility: String,
    val firstName: String,
    val lastName: String,
    val minorTop: String
  ) {
    /**
     * Writes `__typename` first, then the remaining fields in `RESPONSE_FIELDS` index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], civility)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], minorTop)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("civility", "civility", null, false, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, false, null),
        ResponseField.forString("minorTop", "minorTop", null, false, null)
      )

      /**
       * Each `!!` makes a null name or civility value abort parsing of the enclosing insurance
       * entry.
       */
      operator fun invoke(reader: ResponseReader): Holder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val civility = reader.readString(RESPONSE_FIELDS[1])!!
        val firstName = reader.readString(RESPONSE_FIELDS[2])!!
        val lastName = reader.readString(RESPONSE_FIELDS[3])!!
        val minorTop = reader.readString(RESPONSE_FIELDS[4])!!
        return Holder(
          __typename = __typename,
          civility = civility,
          firstName = firstName,
          lastName = lastName,
          minorTop = minorTop
        )
      }

      fun Mapper(): ResponseFieldMapper<Holder> = ResponseFieldMapper { Holder(it) }
    }
  }

  /**
   * `date`, `periodicity` and `amount` stay raw strings. No number or date parsing happens here,
   * so their format is whatever the server sends.
   */
  data class Due(
    val __typename: String = "Due",
    val date: String,
    val periodicity: String,
    val amount: String
  ) {
    /**
     * Writes the four strings back in index order; none can be null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], periodicity)
      writer.writeString(RESPONSE_FIELDS[3], amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("date", "date", null, false, null),
        ResponseField.forString("periodicity", "periodicity", null, false, null),
        ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Any of the four strings being null throws at its `!!`.
       */
      operator fun invoke(reader: ResponseReader): Due {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val date = reader.readString(RESPONSE_FIELDS[1])!!
        val periodicity = reader.readString(RESPONSE_FIELDS[2])!!
        val amount = reader.readString(RESPONSE_FIELDS[3])!!
        return Due(
          __typename = __typename,
          date = date,
          periodicity = periodicity,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Due> = ResponseFieldMapper { Due(it) }
    }
  }

  /**
   * Field-for-field copy of `Due`, used only under `personalInsurances`. A change to one must be
   * mirrored in the other.
   */
  data class Due1(
    val __typename: String = "Due",
    val date: String,
    val periodicity: String,
    val amount: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], periodicity)
      writer.writeString(RESPONSE_FIELDS[3], amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("date", "date", null, false, null),
        ResponseField.forString("periodicity", "periodicity", null, false, null),
        ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Same reading rules as `Due.invoke`.
       */
      operator fun invoke(reader: ResponseReader): Due1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val date = reader.readString(RESPONSE_FIELDS[1])!!
        val periodicity = reader.readString(RESPONSE_FIELDS[2])!!
        val amount = reader.readString(RESPONSE_FIELDS[3])!!
        return Due1(
          __typename = __typename,
          date = date,
          periodicity = periodicity,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<Due1> = ResponseFieldMapper { Due1(it) }
    }
  }

  /**
   * Field-for-field copy of `Holder`, used only under `personalInsurances`. Keep both in step when
   * editing.
   */
  data class Holder1(
    val __typename: String = "Holder",
    val civility: String,
    val firstName: String,
    val lastName: String,
    val minorTop: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], civility)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], minorTop)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("civility", "civility", null, false, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, false, null),
        ResponseField.forString("minorTop", "minorTop", null, false, null)
      )

      /**
       * Same reading rules as `Holder.invoke`; a null field throws.
       */
      operator fun invoke(reader: ResponseReader): Holder1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val civility = reader.readString(RESPONSE_FIELDS[1])!!
        val firstName = reader.readString(RESPONSE_FIELDS[2])!!
        val lastName = reader.readString(RESPONSE_FIELDS[3])!!
        val minorTop = reader.readString(RESPONSE_FIELDS[4])!!
        return Holder1(
          __typename = __typename,
          civility = civility,
          firstName = firstName,
          lastName = lastName,
          minorTop = minorTop
        )
      }

      fun Mapper(): ResponseFieldMapper<Holder1> = ResponseFieldMapper { Holder1(it) }
    }
  }

  companion object {
    /**
     * Opaque id returned by `operationId()`. The request body carries it when persisted queries
     * are enabled through the three-argument `composeRequestBody`.
     */
    const val OPERATION_ID: String =
        "4460d75e111f62e09d070540e57727dc8f27b7ccf242f82817d7a28080907b54"

    /**
     * Computed once when the companion is initialized. `${'$'}` inserts a literal dollar sign
     * without triggering Kotlin string templates, `trimMargin` strips the `|` prefixes, and
     * `minify` compacts whitespace. Every selected field must match a `RESPONSE_FIELDS` name; a
     * field that is read but not selected comes back null and fails its `!!`.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Insurances(${'$'}input: GetInsurancesQuery!) {
      |  getInsurances(input: ${'$'}input) {
      |    __typename
      |    isEligibleTop
      |    isEligiblePacificaTop
      |    isPrivateBanking
      |    iardInsurances {
      |      __typename
      |      id
      |      label
      |      due {
      |        __typename
      |        date
      |        periodicity
      |        amount
      |      }
      |      holder {
      |        __typename
      |        civility
      |        firstName
      |        lastName
      |        minorTop
      |      }
      |      effectiveDate
      |      producerCode
      |      agencyAccountNumber
      |      supportAccountNumteccrt
      |      insuranceType
      |    }
      |    personalInsurances {
      |      __typename
      |      id
      |      label
      |      due {
      |        __typename
      |        date
      |        periodicity
      |        amount
      |      }
      |      holder {
      |        __typename
      |        civility
      |        firstName
      |        lastName
      |        minorTop
      |      }
      |      effectiveDate
      |      producerCode
      |      agencyAccountNumber
      |      supportAccountNumteccrt
      |      insuranceType
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns `Insurances`, the same name declared after `query` in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Insurances"
    }
  }
}
