/*
 * Defines a GraphQL query that fetches the details of one instant loan for a given input object
 * and maps the JSON reply into typed Kotlin objects. The query class gives Apollo its document
 * text, variables, name and id. Apollo builds the request body through
 * OperationRequestBodyComposer and reads the reply through SimpleOperationResponseParser. Reading
 * goes top-down: Data reads the getInstantLoanDetails object, which reads its scalars and then a
 * list of Repayment objects, each step indexing its companion RESPONSE_FIELDS array. Writing
 * follows the same path in the same index order, so each array, reader, writer and QUERY_DOCUMENT
 * must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetInstantLoanDetailsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InstantLoanDetailsQuery(
    public val input: GetInstantLoanDetailsQuery
) : Query<InstantLoanDetailsQuery.Data, InstantLoanDetailsQuery.Data, Operation.Variables> {
    /**
     * Built once per query instance from input. Marked transient so JVM serialization skips this
     * anonymous object; equality of the data class still depends only on input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
        // variableName in Data.RESPONSE_FIELDS, or the server receives an unbound argument.
        it.writeObject("input", input.marshaller())
      }

      // Unlike the marshaller, which writes the object's fields, this map exposes the input object
      // itself under the same key.
      public override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("input", input)
      }
    }

    /**
     * Apollo calls this with the root reader of the response; it delegates to Data.invoke, which
     * starts the top-down read.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
    }

    public override fun queryDocument(): String = QUERY_DOCUMENT

    public override fun variables(): Operation.Variables = variables

    public override fun name(): OperationName = OPERATION_NAME

    /**
     * All four parse overloads end here. The ByteString forms wrap the bytes in an okio Buffer,
     * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    public override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    public override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads send the full query text with persisted queries turned off; only the
     * three-argument overload lets the caller change those two flags.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
        )

    public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    public override fun composeRequestBody(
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
     * Returns a fixed constant from the companion, the same for every input value.
     */
    public override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
     */
    public override fun wrapData(data: Data?): Data? = data

  /**
   * getInstantLoanDetails is null when the server returns null for that field, which
   * RESPONSE_FIELDS allows by marking it optional.
   */
  public data class Data(
      public val getInstantLoanDetails: GetInstantLoanDetails?
    ) : Operation.Data {
      public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // The safe call writes a null object when there is no loan, instead of calling marshaller
        // on null.
        it.writeObject(RESPONSE_FIELDS[0],
            getInstantLoanDetails?.marshaller())
      }

      public companion object {
        /**
         * The argument map binds the field's "input" argument to the query variable named input
         * rather than to a literal value. Index 0 is the only entry.
         */
        @JvmField
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("getInstantLoanDetails", "getInstantLoanDetails",
                mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable",
                "variableName" to "input")), true, null)
          )

        /**
         * readObject passes a nested reader positioned on the loan object, and
         * GetInstantLoanDetails.invoke reads it. A null field gives a null property.
         */
        public operator fun invoke(reader: ResponseReader): Data = Data(
            getInstantLoanDetails = reader.readObject<GetInstantLoanDetails>(RESPONSE_FIELDS[0])
              { reader0 ->
              GetInstantLoanDetails.invoke(reader0)
            }
          )

        /**
         * Wraps the same logic as invoke in the mapper form that Apollo APIs expect.
         */
        public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          Data.invoke(it)
        }
      }
    }

    /**
     * Every scalar is nullable. Only __typename and repayments are non-null. The __typename
     * default applies only when the object is built by hand, because invoke always reads the value
     * from the response.
     */
    public data class GetInstantLoanDetails(
      public val __typename: String = "InstantLoanDetails",
      public val account: String?,
      public val amount: Double?,
      public val branch: String?,
      public val cancelable: Boolean?,
      public val creationDate: String?,
      public val effectiveFeesDate: String?,
      public val effectiveReleaseDate: String?,
      public val expectedFeesDate: String?,
      public val feesAmount: Double?,
      public val immediate: Boolean?,
      public val keyLetter: String?,
      public val label: String?,
      public val numhrscrt: String?,
      public val numteccrt: Double?,
      public val releaseDate: String?,
      public val repayedAmount: Double?,
      public val repayedAmountRate: Double?,
      public val repayments: List<Repayment>,
      public val retractationDate: String?,
      public val signatureDate: String?
    ) {
      /**
       * Writes fields in RESPONSE_FIELDS index order. Adding a field needs a new array entry, a
       * writer line here, a reader argument in invoke and a line in QUERY_DOCUMENT, all at the
       * same position.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], account)
        it.writeDouble(RESPONSE_FIELDS[2], amount)
        it.writeString(RESPONSE_FIELDS[3], branch)
        it.writeBoolean(RESPONSE_FIELDS[4], cancelable)
        it.writeString(RESPONSE_FIELDS[5], creationDate)
        it.writeString(RESPONSE_FIELDS[6], effectiveFeesDate)
        it.writeString(RESPONSE_FIELDS[7], effectiveReleaseDate)
        it.writeString(RESPONSE_FIELDS[8], expectedFeesDate)
        it.writeDouble(RESPONSE_FIELDS[9], feesAmount)
        it.writeBoolean(RESPONSE_FIELDS[10], immediate)
        it.writeString(RESPONSE_FIELDS[11], keyLetter)
        it.writeString(RESPONSE_FIELDS[12], label)
        it.writeString(RESPONSE_FIELDS[13], numhrscrt)
        it.writeDouble(RESPONSE_FIELDS[14], numteccrt)
        it.writeString(RESPONSE_FIELDS[15], releaseDate)
        it.writeDouble(RESPONSE_FIELDS[16], repayedAmount)
        it.writeDouble(RESPONSE_FIELDS[17], repayedAmountRate)
        // The list writer hands over a nullable value even though repayments is non-null. Each
        // item is written through its own Repayment marshaller, which keeps the nesting.
        it.writeList(RESPONSE_FIELDS[18], repayments) { value, listItemWriter ->
                value?.forEach { value_ ->
                  listItemWriter.writeObject(value_.marshaller())
                }
              }
        it.writeString(RESPONSE_FIELDS[19], retractationDate)
        it.writeString(RESPONSE_FIELDS[20], signatureDate)
      }

      public companion object {
        /**
         * The fourth argument marks a field as optional. Only __typename and repayments pass
         * false, which matches their non-null properties and the !! operators in invoke.
         */
        @JvmField
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("account", "account", null, true, null),
            ResponseField.forDouble("amount", "amount", null, true, null),
            ResponseField.forString("branch", "branch", null, true, null),
            ResponseField.forBoolean("cancelable", "cancelable", null, true, null),
            ResponseField.forString("creationDate", "creationDate", null, true, null), 
            ResponseField.forString("effectiveFeesDate", "effectiveFeesDate", null, true, null),
            ResponseField.forString("effectiveReleaseDate", "effectiveReleaseDate", null, true,
            null), ResponseField.forString("expectedFeesDate", "expectedFeesDate", null, true,
            null), ResponseField.forDouble("feesAmount", "feesAmount", null, true, null),
            ResponseField.forBoolean("immediate", "immediate", null, true, null),
            ResponseField.forString("keyLetter", "keyLetter", null, true, null),
            ResponseField.forString("label", "label", null, true, null),
            ResponseField.forString("numhrscrt", "numhrscrt", null, true, null),
            ResponseField.forDouble("numteccrt", "numteccrt", null, true, null),
            ResponseField.forString("releaseDate", "releaseDate", null, true, null),
            ResponseField.forDouble("repayedAmount", "repayedAmount", null, true, null),
            ResponseField.forDouble("repayedAmountRate", "repayedAmountRate", null, true, null),
            ResponseField.forList("repayments", "repayments", null, false, null),
            ResponseField.forString("retractationDate", "retractationDate", null, true, null),
            ResponseField.forString("signatureDate", "signatureDate", null, true, null)
          )

        public fun Mapper(): ResponseFieldMapper<GetInstantLoanDetails> = ResponseFieldMapper {
          GetInstantLoanDetails.invoke(it)
        }

        /**
         * The !! on __typename and on repayments throws a NullPointerException if the server omits
         * or nulls either one. For example, "repayments": [] yields an empty list, while
         * "repayments": null fails the whole parse. Each list element gets its own reader and goes
         * to Repayment.invoke, and the unchecked cast types the list as List<Repayment>.
         */
        @Suppress("UNCHECKED_CAST")
        public operator fun invoke(reader: ResponseReader): GetInstantLoanDetails =
            GetInstantLoanDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            account = reader.readString(RESPONSE_FIELDS[1]), amount = reader.readDouble(RESPONSE_FIELDS[2]),
            branch = reader.readString(RESPONSE_FIELDS[3]), cancelable =
            reader.readBoolean(RESPONSE_FIELDS[4]), creationDate = reader.readString(RESPONSE_FIELDS[5]),
            effectiveFeesDate = reader.readString(RESPONSE_FIELDS[6]), effectiveReleaseDate =
            reader.readString(RESPONSE_FIELDS[7]), expectedFeesDate = reader.readString(RESPONSE_FIELDS[8]),
            feesAmount = reader.readDouble(RESPONSE_FIELDS[9]), immediate =
            reader.readBoolean(RESPONSE_FIELDS[10]), keyLetter = reader.readString(RESPONSE_FIELDS[11]),
            label = reader.readString(RESPONSE_FIELDS[12]), numhrscrt = reader.readString(RESPONSE_FIELDS[13]),
            numteccrt = reader.readDouble(RESPONSE_FIELDS[14]), releaseDate =
            reader.readString(RESPONSE_FIELDS[15]), repayedAmount = reader.readDouble(RESPONSE_FIELDS[16]),
            repayedAmountRate = reader.readDouble(RESPONSE_FIELDS[17]), repayments =
            reader.readList<Repayment>(RESPONSE_FIELDS[18]) { reader0 ->
              reader0.readObject<Repayment> { reader1 ->
                Repayment.invoke(reader1)
              }
            }!! as List<Repayment>, retractationDate = reader.readString(RESPONSE_FIELDS[19]),
            signatureDate = reader.readString(RESPONSE_FIELDS[20]))
      }
    }

    /**
     * One entry of a loan's repayment list. Only __typename is required. The amount and both dates
     * may be null.
     */
    public data class Repayment(
      public val __typename: String = "Repayment",
      public val amount: Double?,
      public val effectiveDate: String?,
      public val expectedDate: String?
    ) {
      /**
       * Writes the four fields at the same indexes that invoke reads from.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeDouble(RESPONSE_FIELDS[1], amount)
        it.writeString(RESPONSE_FIELDS[2], effectiveDate)
        it.writeString(RESPONSE_FIELDS[3], expectedDate)
      }

      public companion object {
        @JvmField
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("amount", "amount", null, true, null),
            ResponseField.forString("effectiveDate", "effectiveDate", null, true, null),
            ResponseField.forString("expectedDate", "expectedDate", null, true, null)
          )

        public fun Mapper(): ResponseFieldMapper<Repayment> = ResponseFieldMapper {
          Repayment.invoke(it)
        }

        /**
         * The !! on __typename throws if the server sends no type name for an item. This stops the
         * outer list read and the whole loan parse with it.
         */
        public operator fun invoke(reader: ResponseReader): Repayment = Repayment(__typename =
            reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readDouble(RESPONSE_FIELDS[1]),
            effectiveDate = reader.readString(RESPONSE_FIELDS[2]), expectedDate =
            reader.readString(RESPONSE_FIELDS[3]))
      }
    }

    /**
     * Constants shared by every instance of the query, so they are built once per class rather
     * than once per request.
     */
    public companion object {
      public val OPERATION_NAME: OperationName = object : OperationName {
        // This name must match the operation name declared in QUERY_DOCUMENT.
        public override fun name(): String = "InstantLoanDetails"
      }

      public const val OPERATION_ID: String =
          "f44e200ab721bca8fe1f7c707fbccc3757d0342304643aa11ce062e9dff5e8f2"

      /**
       * Minified once when the companion loads. The ${'$'} escape puts a literal $ into the raw
       * string, so the sent text declares $input. The selection order in both nested blocks
       * matches the RESPONSE_FIELDS order of GetInstantLoanDetails and Repayment.
       */
      public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query InstantLoanDetails(${'$'}input: GetInstantLoanDetailsQuery!) {
        |  getInstantLoanDetails(input: ${'$'}input) {
        |    __typename
        |    account
        |    amount
        |    branch
        |    cancelable
        |    creationDate
        |    effectiveFeesDate
        |    effectiveReleaseDate
        |    expectedFeesDate
        |    feesAmount
        |    immediate
        |    keyLetter
        |    label
        |    numhrscrt
        |    numteccrt
        |    releaseDate
        |    repayedAmount
        |    repayedAmountRate
        |    repayments {
        |      __typename
        |      amount
        |      effectiveDate
        |      expectedDate
        |    }
        |    retractationDate
        |    signatureDate
        |  }
        |}
        """.trimMargin()
      )
    }
  }
