/*
 * Defines a GraphQL query that sends one GetMandatesQuery value as the variable "input" and turns
 * the reply into nested immutable data classes. On the way out, composeRequestBody hands this
 * object to OperationRequestBodyComposer, which reads its query text, name and variables. On the
 * way back, every parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper; Data then builds GetMandates, and that builds each Mandate with its Debtor,
 * LastTransaction and Creditor, plus Paging. Each nested class keeps a private RESPONSE_FIELDS
 * array whose index order its reader (invoke) and its marshaller both depend on, so both must stay
 * in step with QUERY_DOCUMENT.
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
import fr.caldetro.android.customerarea.core.network.requests.type.GetMandatesQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so two queries built with equal inputs are equal and have
 * the same hash code; the variables object below plays no part in that.
 */
data class MandatesQuery(
  val input: GetMandatesQuery
) : Query<MandatesQuery.Data, MandatesQuery.Data, Operation.Variables> {
  /**
   * Marked transient, so Java serialization skips this field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writes the input through its own marshaller under the name "input". That name must match
      // $input in QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS.
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }

    // Builds a new map on each call, holding the input object itself rather than a serialized
    // form.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("input", input)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that builds the root Data through Data's companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Holds the real parsing. The three other overloads end here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and parses that buffer as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without adapters, ScalarTypeAdapters.DEFAULT is used. The ByteString overload below follows
   * the same path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off. Only the scalar adapters
   * can be chosen here.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same defaults as above, and also uses ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller turn persisted queries on or leave out the query
   * document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val getMandates: GetMandates?
  ) : Operation.Data {
    // A null getMandates is written as a null object rather than being skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMandates?.marshaller())
    }

    companion object {
      /**
       * Declares that getMandates takes the argument input from the operation variable "input"
       * ("kind" "Variable"). The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "getMandates", "getMandates", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null
          )
      )

      /**
       * readObject yields null when the field is null, so getMandates stays nullable here.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getMandates = reader.readObject(RESPONSE_FIELDS[0]) { getMandates ->
            GetMandates(getMandates)
          }
      )

      /**
       * Returns a new mapper on each call, which reads through invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The defaults for __typename only apply when the class is built by hand. invoke always passes
   * the value read from the response.
   */
  data class GetMandates(
    val __typename: String = "GetMandatesQueryResult",
    val mandates: List<Mandate>,
    val paging: Paging
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // value?.forEach writes nothing when the list is null, and it?.marshaller() writes a null
      // item for a null element.
      writer.writeList(RESPONSE_FIELDS[1], mandates) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], paging.marshaller())
    }

    companion object {
      /**
       * The indexes 0 to 2 are used by both marshaller and invoke. Reordering this array without
       * changing both breaks reading and writing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("mandates", "mandates", null, false, null),
          ResponseField.forObject("paging", "paging", null, false, null)
      )

      /**
       * Throws NullPointerException if any required field is null: the list itself, any element
       * (for example [m1, null] fails on the map step), paging or __typename.
       */
      operator fun invoke(reader: ResponseReader): GetMandates = GetMandates(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          mandates = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Mandate> { reader ->
              Mandate(reader)
            }
          }!!.map { it!! },
          paging = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            Paging(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<GetMandates> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * id is held as a Double, so it is read and written with the double accessors.
   */
  data class Mandate(
    val __typename: String = "Mandate",
    val id: Double,
    val debtor: Debtor,
    val lastTransaction: LastTransaction?,
    val creditor: Creditor,
    val oppositionMethod: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], id)
      writer.writeObject(RESPONSE_FIELDS[2], debtor.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], lastTransaction?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], creditor.marshaller())
      // Writes null when oppositionMethod is absent.
      writer.writeInt(RESPONSE_FIELDS[5], oppositionMethod)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("id", "id", null, false, null),
          ResponseField.forObject("debtor", "debtor", null, false, null),
          ResponseField.forObject("lastTransaction", "lastTransaction", null, true, null),
          ResponseField.forObject("creditor", "creditor", null, false, null),
          ResponseField.forInt("oppositionMethod", "oppositionMethod", null, true, null)
      )

      /**
       * debtor and creditor are forced with !!, so a null in either fails the whole parse.
       * lastTransaction and oppositionMethod may be null.
       */
      operator fun invoke(reader: ResponseReader): Mandate = Mandate(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readDouble(RESPONSE_FIELDS[1])!!,
          debtor = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            Debtor(reader)
          }!!,
          lastTransaction = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
            LastTransaction(reader)
          },
          creditor = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
            Creditor(reader)
          }!!,
          oppositionMethod = reader.readInt(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Mandate> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only __typename and iban are required. The four other strings may be null in the response.
   */
  data class Debtor(
    val __typename: String = "Debtor",
    val libellePerso: String?,
    val codeAgence: String?,
    val lettreCle: String?,
    val numeroCompte: String?,
    val iban: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], libellePerso)
      writer.writeString(RESPONSE_FIELDS[2], codeAgence)
      writer.writeString(RESPONSE_FIELDS[3], lettreCle)
      writer.writeString(RESPONSE_FIELDS[4], numeroCompte)
      writer.writeString(RESPONSE_FIELDS[5], iban)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("libellePerso", "libellePerso", null, true, null),
          ResponseField.forString("codeAgence", "codeAgence", null, true, null),
          ResponseField.forString("lettreCle", "lettreCle", null, true, null),
          ResponseField.forString("numeroCompte", "numeroCompte", null, true, null),
          ResponseField.forString("iban", "iban", null, false, null)
      )

      /**
       * A null iban throws NullPointerException. The nullable strings are copied as read.
       */
      operator fun invoke(reader: ResponseReader): Debtor = Debtor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          libellePerso = reader.readString(RESPONSE_FIELDS[1]),
          codeAgence = reader.readString(RESPONSE_FIELDS[2]),
          lettreCle = reader.readString(RESPONSE_FIELDS[3]),
          numeroCompte = reader.readString(RESPONSE_FIELDS[4]),
          iban = reader.readString(RESPONSE_FIELDS[5])!!
      )

      fun Mapper(): ResponseFieldMapper<Debtor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Both amount and settlementDay are nullable. settlementDay stays the raw string from the
   * response and is not parsed.
   */
  data class LastTransaction(
    val __typename: String = "Transaction",
    val amount: Double?,
    val settlementDay: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], settlementDay)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("settlementDay", "settlementDay", null, true, null)
      )

      /**
       * Only __typename is forced, so a transaction with no amount and no settlementDay still
       * parses.
       */
      operator fun invoke(reader: ResponseReader): LastTransaction = LastTransaction(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1]),
          settlementDay = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<LastTransaction> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * name is required and forced with !! in invoke.
   */
  data class Creditor(
    val __typename: String = "Creditor",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Creditor = Creditor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Creditor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * count and total are required. lastPage may be null.
   */
  data class Paging(
    val __typename: String = "Paging",
    val count: Int,
    val lastPage: Int?,
    val total: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      writer.writeInt(RESPONSE_FIELDS[2], lastPage)
      writer.writeInt(RESPONSE_FIELDS[3], total)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forInt("lastPage", "lastPage", null, true, null),
          ResponseField.forInt("total", "total", null, false, null)
      )

      /**
       * Reads the fields in the same index order as marshaller writes them. A null count or total
       * throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Paging = Paging(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1])!!,
          lastPage = reader.readInt(RESPONSE_FIELDS[2]),
          total = reader.readInt(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It is not derived from QUERY_DOCUMENT here, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "db82fc2da2aa86a11e6714044065d2a33b39eb2c2fce2d365312996c27bd569d"

    /**
     * Minified once, when the companion is initialised. trimMargin strips the leading '|' margins,
     * and ${'$'} inserts a literal dollar sign so Kotlin does not read $input as a string
     * template. The selected fields must match the names in each RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query Mandates(${'$'}input: GetMandatesQuery!) {
        |  getMandates(input: ${'$'}input) {
        |    __typename
        |    mandates {
        |      __typename
        |      id
        |      debtor {
        |        __typename
        |        libellePerso
        |        codeAgence
        |        lettreCle
        |        numeroCompte
        |        iban
        |      }
        |      lastTransaction {
        |        __typename
        |        amount
        |        settlementDay
        |      }
        |      creditor {
        |        __typename
        |        name
        |      }
        |      oppositionMethod
        |    }
        |    paging {
        |      __typename
        |      count
        |      lastPage
        |      total
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT, "query
     * Mandates".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Mandates"
    }
  }
}
