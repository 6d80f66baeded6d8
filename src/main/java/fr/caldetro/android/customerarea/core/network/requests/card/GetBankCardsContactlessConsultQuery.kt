/*
 * Builds an Apollo GraphQL query that sends one BankCardsContactless input and reads back one
 * result object holding a contactless wording, an activation state and an NFC eligibility flag.
 * The query class supplies the document, name, id and variables, and composeRequestBody turns them
 * into a request body. On the way back, parse hands the raw bytes to
 * SimpleOperationResponseParser, which reads through responseFieldMapper into Data.invoke and then
 * into GetBankCardsContactlessConsult.invoke. Each RESPONSE_FIELDS array is shared by reading and
 * marshalling, so its index order must match the indexes used in invoke and marshaller.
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

import fr.caldetro.android.customerarea.core.network.requests.type.ActiveContactlessTypes
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsContactless

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import kotlin.jvm.Transient

/**
 * As a data class, two queries are equal when their inputs are equal.
 */
data class GetBankCardsContactlessConsultQuery(
    public val input: BankCardsContactless
) : Query<GetBankCardsContactlessConsultQuery.Data, GetBankCardsContactlessConsultQuery.Data, Operation.Variables> {
  /**
   * Built once per instance and captures input. The kotlin.jvm.Transient annotation makes the
   * backing field transient on the JVM.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "input" key must match the $input variable in QUERY_DOCUMENT and the "variableName"
    // argument in Data.RESPONSE_FIELDS.
    public override fun valueMap(): Map<String, Any?> = mapOf(
      "input" to input
    )

    // Writes the input through its own marshaller under the same "input" name that valueMap uses.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  /**
   * Returns the value unchanged, because the raw and wrapped data types are both Data.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  /**
   * Every other parse overload ends here, so all response parsing goes through the shared response
   * parser with this operation's field mapper.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and turns automatic persisted queries off. The
   * three-argument overload lets the caller choose both settings.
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
   * The field is nullable because its ResponseField is declared optional, so a null result from
   * the server gives a Data holding null.
   */
  public data class Data(
    public val getBankCardsContactlessConsult: GetBankCardsContactlessConsult?
  ) : Operation.Data {
    // Writes null for the object when getBankCardsContactlessConsult is null.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getBankCardsContactlessConsult?.marshaller())
    }

    public companion object {
      /**
       * The nested "kind"/"variableName" map marks the argument as a reference to the operation
       * variable "input", not as a literal value.
       */
      @JvmField
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "getBankCardsContactlessConsult", 
          fieldName = "getBankCardsContactlessConsult", 
          arguments = mapOf(
          "input" to mapOf(
            "kind" to "Variable", 
            "variableName" to "input"
            )
          )
          ,
          optional = true, 
          conditions = null
        )
      )

      /**
       * Reads the one object field and delegates its contents to
       * GetBankCardsContactlessConsult.invoke.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getBankCardsContactlessConsult = readObject<GetBankCardsContactlessConsult>(RESPONSE_FIELDS[0]){  reader ->
          GetBankCardsContactlessConsult.invoke(reader)
        }

        Data(
          getBankCardsContactlessConsult = getBankCardsContactlessConsult
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the concrete GraphQL type name, so code that builds this by hand does
   * not need to pass it.
   */
  public data class GetBankCardsContactlessConsult(
    public val __typename: String = "BankCardsContactlessResult",
    public val contactlessWording: String,
    public val isActiveContactless: ActiveContactlessTypes,
    public val isEligibleNfc: Boolean
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contactlessWording)
      // The enum is written as its rawValue string, the same form that invoke reads back.
      writer.writeString(RESPONSE_FIELDS[2], isActiveContactless.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[3], isEligibleNfc)
    }

    public companion object {
      /**
       * Indexes 0–3 are used positionally by both marshaller and invoke, so reordering this array
       * without updating them would read or write the wrong fields.
       */
      @JvmField
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename", 
          fieldName = "__typename", 
          arguments = null, 
          optional = false, 
          conditions = null
        ),
        ResponseField.forString(
          responseName = "contactlessWording", 
          fieldName = "contactlessWording", 
          arguments = null, 
          optional = false, 
          conditions = null
        ),
        ResponseField.forEnum(
          responseName = "isActiveContactless", 
          fieldName = "isActiveContactless", 
          arguments = null, 
          optional = false, 
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "isEligibleNfc", 
          fieldName = "isEligibleNfc", 
          arguments = null, 
          optional = false, 
          conditions = null
        )
      )

      public operator fun invoke(reader: ResponseReader): GetBankCardsContactlessConsult = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val contactlessWording = readString(RESPONSE_FIELDS[1])
        // The enum arrives as a string and is turned into ActiveContactlessTypes by safeValueOf.
        // It stays null only when the field itself is absent.
        val isActiveContactless = readString(RESPONSE_FIELDS[2])?.let {
          ActiveContactlessTypes.safeValueOf(it)
        }
        val isEligibleNfc = readBoolean(RESPONSE_FIELDS[3])

        // Each field is non-optional, so the !! operators throw a NullPointerException while
        // parsing if the response omits any of them.
        GetBankCardsContactlessConsult(
          __typename = __typename!!,
          contactlessWording = contactlessWording!!,
          isActiveContactless = isActiveContactless!!,
          isEligibleNfc = isEligibleNfc!!
        )
      }

      public fun Mapper(): ResponseFieldMapper<GetBankCardsContactlessConsult> =
          ResponseFieldMapper { responseReader -> GetBankCardsContactlessConsult.invoke(responseReader)
      }
    }
  }

  public companion object {
    /**
     * This hash is returned by operationId(). The request bodies composed here turn persisted
     * queries off and send the full document.
     */
    public const val OPERATION_ID: String =
        "d064ada3c3a7ca7b97575452f4542be61982233957bac6d7e188cd02d13f90f1"

    /**
     * ${'$'} produces a literal dollar sign inside the raw string, where a bare $ would start a
     * Kotlin template. trimMargin strips the | margins before minify compacts the text.
     */
    @JvmField
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetBankCardsContactlessConsult(${'$'}input: BankCardsContactless!) {
      |  getBankCardsContactlessConsult(input: ${'$'}input) {
      |    __typename
      |    contactlessWording
      |    isActiveContactless
      |    isEligibleNfc
      |  }
      |}
      """.trimMargin()
    )

    @JvmField
    public val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name declared in QUERY_DOCUMENT.
      public override fun name(): String = "GetBankCardsContactlessConsult"
    }
  }
}
