/*
 * Defines one GraphQL mutation for the Apollo client: it sends a single input object and reads
 * back a nullable result record of seven string fields. The input goes out through the variables
 * object, whose marshaller delegates to the command's own marshaller, and the request body is
 * composed from the minified query document. On the way back, every parse overload ends in
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, which builds Data, which
 * in turn builds RecoverPwdCrc by reading fields in RESPONSE_FIELDS index order. The marshaller
 * methods write the same fields back in that same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import fr.caldetro.android.customerarea.core.network.requests.type.RecoverPwdCrcCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RecoverPwdCrcMutation(val input: RecoverPwdCrcCommand) : Mutation<RecoverPwdCrcMutation.Data, RecoverPwdCrcMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and closes over input, so valueMap and marshaller always reflect the
   * constructor argument; the JVM transient modifier keeps this field out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable declared in QUERY_DOCUMENT, otherwise the
    // server sees an unbound required variable.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "input" to input
    )

    // Writes input as a nested object, leaving its field layout to RecoverPwdCrcCommand.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{ writer -> writer.writeObject(
    "input", input.marshaller()) }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because this operation's data and wrapped types are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This is the hook the response parser uses to turn the JSON "data" object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { RecoverPwdCrcMutation.Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads land here: ByteString input is first copied into an okio Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By the parameter order of the three-argument overload, false and true mean no automatic
   * persisted queries and the full query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this,autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Fixed hash the library can send for persisted-query requests in place of the document text.
   */
  override fun operationId(): String = OPERATION_ID

  data class RecoverPwdCrc(
    val __typename: String = "RecoverPwdCrcCommandResult",
    val token: String,
    val codeRecup: String,
    val civilite: String?,
    val nom: String?,
    val prenom: String?,
    val raisonSociale: String?
  ) {
    /**
     * Indexes 0 to 6 pair each property with its RESPONSE_FIELDS entry; the last four may write
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecoverPwdCrc.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@RecoverPwdCrc.token)
      writer.writeString(RESPONSE_FIELDS[2], this@RecoverPwdCrc.codeRecup)
      writer.writeString(RESPONSE_FIELDS[3], this@RecoverPwdCrc.civilite)
      writer.writeString(RESPONSE_FIELDS[4], this@RecoverPwdCrc.nom)
      writer.writeString(RESPONSE_FIELDS[5], this@RecoverPwdCrc.prenom)
      writer.writeString(RESPONSE_FIELDS[6], this@RecoverPwdCrc.raisonSociale)
    }

    companion object {
      /**
       * The fourth argument marks a field optional: false for the first three, true for the rest,
       * which matches where invoke uses !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forString("codeRecup", "codeRecup", null, false, null),
          ResponseField.forString("civilite", "civilite", null, true, null),
          ResponseField.forString("nom", "nom", null, true, null),
          ResponseField.forString("prenom", "prenom", null, true, null),
          ResponseField.forString("raisonSociale", "raisonSociale", null, true, null)
      )

      /**
       * A missing or null __typename, token or codeRecup makes !! throw a NullPointerException
       * during parsing instead of yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): RecoverPwdCrc {
        return RecoverPwdCrc(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6])
        )
      }

      fun Mapper(): ResponseFieldMapper<RecoverPwdCrc> = ResponseFieldMapper{
        invoke(it)
      }
    }
  }

  /**
   * The top-level field is declared optional, so a null result parses to Data(null) rather than
   * failing.
   */
  data class Data(val recoverPwdCrc: RecoverPwdCrc?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.recoverPwdCrc?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells Apollo that the field's "input" argument is bound to the operation
       * variable named input, not a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "recoverPwdCrc", "recoverPwdCrc", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
              true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<RecoverPwdCrc>(RESPONSE_FIELDS[0]){ RecoverPwdCrc.invoke(it)}
      )

      fun Mapper(): ResponseFieldMapper<RecoverPwdCrcMutation.Data> = ResponseFieldMapper{
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "bc208f417bb9f972de679dcc38604fd9d24ae2c995c10db09a60658d54be3a61"

    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not treat $input as a string template;
     * minify runs once when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation RecoverPwdCrc(${'$'}input: RecoverPwdCrcCommand!) {\n"
        + "  recoverPwdCrc(input: ${'$'}input) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    codeRecup\n"
        + "    civilite\n"
        + "    nom\n"
        + "    prenom\n"
        + "    raisonSociale\n"
        + "  }\n"
        + "}"
    )

    /**
     * Must equal the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "RecoverPwdCrc"
    }
  }
}
