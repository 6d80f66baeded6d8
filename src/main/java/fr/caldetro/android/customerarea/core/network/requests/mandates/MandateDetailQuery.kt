/*
 * Defines a GraphQL query that fetches one mandate's detail for a given input, along with the
 * immutable response model it decodes into. To send a request, composeRequestBody hands this
 * operation to OperationRequestBodyComposer, which reads variables() and either QUERY_DOCUMENT or
 * OPERATION_ID. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * calls responseFieldMapper to build Data. Parsing then descends through each nested type's
 * invoke, from Data to GetMandateDetail to MandateDetail, and on to Creditor, Transaction and
 * Debtor. Each type's marshaller writes the same fields back out, so its RESPONSE_FIELDS array
 * serves both directions and must match the selections in QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetMandateDetailQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
data class MandateDetailQuery(
  val input: GetMandateDetailQuery
) : Query<MandateDetailQuery.Data, MandateDetailQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes input as a nested object under the key "input" through input's own marshaller, and
    // that key must match the $input variable declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }


    // Each call builds a fresh map that holds the input object itself rather than a marshalled
    // form of it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["input"] = input 
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * This is an identity function, because no separate wrapper type exists.
   */
  override fun wrapData(data: MandateDetailQuery.Data?): MandateDetailQuery.Data? = data

  /**
   * This is the root entry point for decoding: the parser hands it a reader positioned at the top
   * of the data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<MandateDetailQuery.Data>
      = ResponseFieldMapper { MandateDetailQuery.Data(it) }

  /**
   * The other three parse overloads all delegate here, either directly or through the ByteString
   * overload.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<MandateDetailQuery.Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<MandateDetailQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<MandateDetailQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<MandateDetailQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With the defaults, autoPersistQueries is false and withQueryDocument is true, so the body
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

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


  data class Data(
    val getMandateDetail: GetMandateDetail?
  ) : Operation.Data {
    // A null getMandateDetail is written as a null object, which mirrors how invoke accepts it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          getMandateDetail?.marshaller()) 
    }


    companion object {
      /**
       * The argument map tells the reader that getMandateDetail's input argument is taken from the
       * operation variable named "input". The true flag marks this field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getMandateDetail", "getMandateDetail", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * If readObject finds null, the result is Data(null) instead of a failure, because this is
       * the only level where the root field may be absent.
       */
      operator fun invoke(reader: ResponseReader): MandateDetailQuery.Data =
          Data(
        getMandateDetail = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          GetMandateDetail(reader)
        }
      )

      /**
       * Returns a mapper that does the same thing as invoke, for callers that need a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class GetMandateDetail(
    val __typename: String = "GetMandateDetailQueryResult",
    val mandateDetail: MandateDetail
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], mandateDetail.marshaller())
    }


    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mandateDetail", "mandateDetail", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetMandateDetail {
        // The !! means a null or missing __typename throws a NullPointerException, which aborts
        // the whole parse; the same pattern guards every non-nullable field below.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        val mandateDetail: MandateDetail = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          MandateDetail(reader)
        }!!

        return GetMandateDetail(__typename, mandateDetail)
      }

      fun Mapper(): ResponseFieldMapper<GetMandateDetail> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * id is declared with forDouble, so a numeric identifier such as 42 is carried as 42.0.
   */
  data class MandateDetail(
    val __typename: String = "Mandate",
    val id: Double,
    val creditor: Creditor,
    val ics: String,
    val rum: String,
    val transactions: List<Transaction?>?,
    val debtor: Debtor
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], id)
      writer.writeObject(RESPONSE_FIELDS[2], creditor.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], ics)
      writer.writeString(RESPONSE_FIELDS[4], rum)
      // A null transactions list goes through value?.forEach and writes nothing, while a null
      // element writes a null object, so a list such as [t1, null] keeps its shape.
      writer.writeList(RESPONSE_FIELDS[5], transactions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[6], debtor.marshaller())
    }


    companion object {
      /**
       * invoke and marshaller both address fields by index in this array. Reordering or inserting
       * an entry therefore shifts both of them. Of these seven fields, only transactions is
       * flagged nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, false, null),
        ResponseField.forObject("creditor", "creditor", null, false, null),
        ResponseField.forString("ics", "ics", null, false, null),
        ResponseField.forString("rum", "rum", null, false, null),
        ResponseField.forList("transactions", "transactions", null, true, null),
        ResponseField.forObject("debtor", "debtor", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MandateDetail {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        val id: Double = reader.readDouble(RESPONSE_FIELDS[1])!!

        val creditor: Creditor = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          Creditor(reader)
        }!!

        val ics: String = reader.readString(RESPONSE_FIELDS[3])!!

        val rum: String = reader.readString(RESPONSE_FIELDS[4])!!

        // There is no !! here, so both a null list and null elements pass through. For example, a
        // response of [{...}, null] yields a list holding a Transaction followed by null.
        val transactions: List<Transaction?>? = reader.readList(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject { reader ->
            Transaction(reader)
          }
        }

        val debtor: Debtor = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
          Debtor(reader)
        }!!

        return MandateDetail(__typename, id, creditor, ics, rum, transactions, debtor)
      }

      fun Mapper(): ResponseFieldMapper<MandateDetail> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  data class Creditor(
    val __typename: String = "Creditor",
    val name: String,
    val ultimateName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // When ultimateName is null, it is written as an explicit null.
      writer.writeString(RESPONSE_FIELDS[2], ultimateName)
    }


    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("ultimateName", "ultimateName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Creditor {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        val name: String = reader.readString(RESPONSE_FIELDS[1])!!

        // This is Creditor's only optional field, so it is read without !!.
        val ultimateName: String? = reader.readString(RESPONSE_FIELDS[2])

        return Creditor(__typename, name, ultimateName)
      }

      fun Mapper(): ResponseFieldMapper<Creditor> = ResponseFieldMapper { reader -> invoke(reader)
          }
    }
  }

  /**
   * Apart from __typename, every field is nullable, and the matching flags in RESPONSE_FIELDS are
   * true, so partial transaction records decode without error.
   */
  data class Transaction(
    val __typename: String = "Transaction",
    val id: Double?,
    val amount: Double?,
    val settlementDay: String?,
    val refundMethod: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], amount)
      writer.writeString(RESPONSE_FIELDS[3], settlementDay)
      writer.writeInt(RESPONSE_FIELDS[4], refundMethod)
    }


    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("id", "id", null, true, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forString("settlementDay", "settlementDay", null, true, null),
        ResponseField.forInt("refundMethod", "refundMethod", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Transaction {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        val id: Double? = reader.readDouble(RESPONSE_FIELDS[1])

        val amount: Double? = reader.readDouble(RESPONSE_FIELDS[2])

        val settlementDay: String? = reader.readString(RESPONSE_FIELDS[3])

        // refundMethod is read as a plain Int with no mapping to named values.
        val refundMethod: Int? = reader.readInt(RESPONSE_FIELDS[4])

        return Transaction(__typename, id, amount, settlementDay, refundMethod)
      }

      fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper { reader -> invoke(reader)
          }
    }
  }

  data class Debtor(
    val __typename: String = "Debtor",
    val iban: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], iban)
    }


    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("iban", "iban", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Debtor {
        // A Debtor must carry both __typename and iban; if either one is missing, the enclosing
        // MandateDetail fails to parse.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!

        val iban: String = reader.readString(RESPONSE_FIELDS[1])!!

        return Debtor(__typename, iban)
      }

      fun Mapper(): ResponseFieldMapper<Debtor> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * This fixed identifier is returned by operationId(); the request composer uses it for
     * persisted-query requests.
     */
    const val OPERATION_ID: String =
        "e1f44ee02f87f752d8721f5ea181745578f23a2eb268706404035892b71bf105"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin strips the leading | margin, and minify then compacts the whitespace.
     * Any field added here also needs a matching RESPONSE_FIELDS entry and a matching constructor
     * parameter.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query MandateDetail(${'$'}input: GetMandateDetailQuery!) {
      |  getMandateDetail(input: ${'$'}input) {
      |    __typename
      |    mandateDetail {
      |      __typename
      |      id
      |      creditor {
      |        __typename
      |        name
      |        ultimateName
      |      }
      |      ics
      |      rum
      |      transactions {
      |        __typename
      |        id
      |        amount
      |        settlementDay
      |        refundMethod
      |      }
      |      debtor {
      |        __typename
      |        iban
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MandateDetail"
    }
  }
}
