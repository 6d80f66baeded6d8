/*
 * Defines an Apollo GraphQL query that sends one `GetIbanCheckingQuery` input object and turns the
 * `getIbanChecking` result into typed Kotlin objects. To send it, `composeRequestBody` serializes
 * the operation, including the minified `QUERY_DOCUMENT` and the `variables` object, which wraps
 * `input`. On the way back, every `parse` overload ends in `SimpleOperationResponseParser`. That
 * parser calls `responseFieldMapper`, which calls `Data.invoke`, then `GetIbanChecking.invoke`,
 * then `BlackBank.invoke` for each list element. Each nested class keeps a `RESPONSE_FIELDS` array
 * whose indices are shared by its reader and its `marshaller`, so both must change together.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetIbanCheckingQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class IbanCheckingQuery(
  val input: GetIbanCheckingQuery
) : Query<IbanCheckingQuery.Data, IbanCheckingQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the `$input` variable in `QUERY_DOCUMENT` and the "variableName"
    // argument in `Data.RESPONSE_FIELDS`. If any one of them is renamed alone, the server gets an
    // unbound variable.
    override fun valueMap() = mutableMapOf<String, Any>( 
        "input" to input
      )

    // Writes `input` as a nested object by delegating to the input type's own marshaller.
    override fun marshaller() = InputFieldMarshaller { writer -> 
        writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged, because the raw data type and the wrapped type are both `Data`.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the overload the other three `parse` methods reach. The `ByteString` versions first
   * copy the bytes into an okio `Buffer`, and the versions without an adapters argument pass
   * `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns automatic persisted queries off. The next overload does
   * the same with default scalar adapters.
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
   * The only overload that lets the caller choose persisted-query mode and whether to include the
   * document text.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  data class Data(
    val getIbanChecking: GetIbanChecking?
  ) : Operation.Data {
    // Writes null for the field when `getIbanChecking` is absent.
    override fun marshaller() = ResponseFieldMarshaller { writer -> 
        writer.writeObject(RESPONSE_FIELDS[0], getIbanChecking?.marshaller())
    }

    companion object {
      /**
       * The last argument pair marks the field as nullable. Its "input" argument is a reference to
       * the operation variable named "input", not a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getIbanChecking", "getIbanChecking", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "input"
            )
          ), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null or missing `getIbanChecking` in the response yields a `Data` whose field is null,
        // not an error.
        val getIbanChecking = readObject<GetIbanChecking>(RESPONSE_FIELDS[0]) { reader ->
          GetIbanChecking(reader)
        }
        Data(
          getIbanChecking = getIbanChecking
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * GetIbanCheckingResult
   */
  data class GetIbanChecking(
    val __typename: String = "GetIbanCheckingResult",
    /**
     * IBAN validity
     */
    val isIbanValid: Boolean,
    /**
     * Outside SEPA Transfer
     */
    val isOutsideSepaTransfer: Boolean,
    /**
     * International transfer
     */
    val isInternationalTransfer: Boolean,
    /**
     * Country validity
     */
    val isCountryValid: Boolean,
    /**
     * Potential BlackBanks
     */
    val blackBanks: List<BlackBank>?,
    /**
     * IBAN BlackList check
     */
    val isIbanBlackList: Boolean?
  ) {
    /**
     * The writes follow the index order of `RESPONSE_FIELDS` (0 through 6), matching the order in
     * which `invoke` reads the fields.
     */
    fun marshaller() = ResponseFieldMarshaller { writer -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isIbanValid)
        writer.writeBoolean(RESPONSE_FIELDS[2], isOutsideSepaTransfer)
        writer.writeBoolean(RESPONSE_FIELDS[3], isInternationalTransfer)
        writer.writeBoolean(RESPONSE_FIELDS[4], isCountryValid)
        // A null `blackBanks` list is passed through as null. Each element is written with its own
        // `BlackBank` marshaller.
        writer.writeList(RESPONSE_FIELDS[5], blackBanks) { value, listItemWriter -> 
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        writer.writeBoolean(RESPONSE_FIELDS[6], isIbanBlackList)
    }

    companion object {
      /**
       * Only `blackBanks` and `isIbanBlackList` are declared nullable. The other five fields are
       * non-null, which is why `invoke` applies `!!` to them.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isIbanValid", "isIbanValid", null, false, null),
          ResponseField.forBoolean("isOutsideSepaTransfer", "isOutsideSepaTransfer", null, false,
              null),
          ResponseField.forBoolean("isInternationalTransfer", "isInternationalTransfer", null,
              false, null),
          ResponseField.forBoolean("isCountryValid", "isCountryValid", null, false, null),
          ResponseField.forList("blackBanks", "blackBanks", null, true, null),
          ResponseField.forBoolean("isIbanBlackList", "isIbanBlackList", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): GetIbanChecking = reader.run {
        // If the server sends null for any of these non-null fields, the `!!` throws
        // `NullPointerException` and the whole parse fails.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isIbanValid = readBoolean(RESPONSE_FIELDS[1])!!
        val isOutsideSepaTransfer = readBoolean(RESPONSE_FIELDS[2])!!
        val isInternationalTransfer = readBoolean(RESPONSE_FIELDS[3])!!
        val isCountryValid = readBoolean(RESPONSE_FIELDS[4])!!
        // Each list item is read as a nested object through `BlackBank.invoke`. The list itself
        // may come back null.
        val blackBanks = readList<BlackBank>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<BlackBank> { reader ->
            BlackBank(reader)
          }
        }
        val isIbanBlackList = readBoolean(RESPONSE_FIELDS[6])
        // `blackBanks?.map { it!! }` keeps a null list as null but throws on any null element. For
        // example, a response list of [bank, null] fails instead of producing a list of one item.
        GetIbanChecking(
          __typename = __typename,
          isIbanValid = isIbanValid,
          isOutsideSepaTransfer = isOutsideSepaTransfer,
          isInternationalTransfer = isInternationalTransfer,
          isCountryValid = isCountryValid,
          blackBanks = blackBanks?.map { it!! },
          isIbanBlackList = isIbanBlackList
        )
      }

      fun Mapper(): ResponseFieldMapper<GetIbanChecking> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class BlackBank(
    val __typename: String = "BlackBank",
    /**
     * BlackBank code
     */
    val bankCode: String?
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // `bankCode` is nullable, so a null value is written as is.
        writer.writeString(RESPONSE_FIELDS[1], bankCode)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("bankCode", "bankCode", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): BlackBank = reader.run {
        // `__typename` is required here, but a null `bankCode` produces a `BlackBank` with a null
        // code.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val bankCode = readString(RESPONSE_FIELDS[1])
        BlackBank(
          __typename = __typename,
          bankCode = bankCode
        )
      }

      fun Mapper(): ResponseFieldMapper<BlackBank> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "eb18500bca63ead490be9a0bc822c12bce4f1dc9322ac3c9c62a3eb8d4dbfc00"

    /**
     * In the raw string, `${'$'}` produces a literal dollar sign for the GraphQL variable syntax.
     * The minifier compacts the text once, when the companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query IbanChecking(${'$'}input: GetIbanCheckingQuery!) {
        getIbanChecking(input: ${'$'}input) {
          __typename
          isIbanValid
          isOutsideSepaTransfer
          isInternationalTransfer
          isCountryValid
          blackBanks {
            __typename
            bankCode
          }
          isIbanBlackList
        }
      }
      """
    )

    /**
     * Returns "IbanChecking", the same name used in the `query` declaration of `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IbanChecking"
    }
  }
}
