/*
 * Describes one GraphQL query, InitMessagingAccess, which sends a single InitAccessQuery input and
 * reads back a two-level nested result. The caller's input is exposed in two ways through the
 * variables object: as a map through valueMap, and as a marshaller that writes it under the name
 * input. Incoming JSON goes through SimpleOperationResponseParser, which calls Data.Mapper. Data
 * then reads initMessagingAccess, which in turn reads its nullable data object into a Data1
 * holding three required strings. Each nested type also has a marshaller that writes its fields
 * back in the same order as its RESPONSE_FIELDS array.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging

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
import fr.caldetro.android.customerarea.core.network.requests.type.InitAccessQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

data class InitMessagingAccessQuery(val input: InitAccessQuery): Query<InitMessagingAccessQuery.Data, InitMessagingAccessQuery.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    // A fresh map is built on every call
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        put("input", input)
    }

    override fun marshaller() = InputFieldMarshaller {
      // Writing the input is delegated to the input type's own marshaller, so the input's field
      // layout is set by InitAccessQuery and not here.
      it.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables() = variables

  override fun name() = OPERATION_NAME

  override fun responseFieldMapper() = Data.Mapper()

  /**
   * Data and the wrapped type are the same, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed overloads send the full query text with automatic persisted queries turned off;
   * only the three-argument form lets the caller choose either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody() = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters)

  data class Data(val initMessagingAccess: InitMessagingAccess?): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null initMessagingAccess writes a null object, which matches the nullable flag (true) on
      // its ResponseField.
      it.writeObject(RESPONSE_FIELDS[0], initMessagingAccess?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that this field's input argument is taken from the operation
       * variable named input, matching the query text below.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("initMessagingAccess", "initMessagingAccess",
          mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { operationData -> invoke(operationData) }

      /**
       * Reads by index into RESPONSE_FIELDS, so the array order and the indices used here must
       * stay in step.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          initMessagingAccess = reader.readObject<InitMessagingAccess>(RESPONSE_FIELDS[0]) { it -> InitMessagingAccess(it) }
      )
    }
  }

  /**
   * The __typename default only applies when a Data1 is built by hand; the reader always supplies
   * the server's value.
   */
  data class Data1(val __typename: String = "InitAccessContent", val initPayload: String, val initFrontEndUrl: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], initPayload)
      it.writeString(RESPONSE_FIELDS[2], initFrontEndUrl)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("initPayload", "initPayload", null, false, null),
          ResponseField.forString("initFrontEndUrl", "initFrontEndUrl", null, false, null))

      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { operationData -> invoke(operationData) }

      /**
       * All three fields are declared non-null, so the !! throws a NullPointerException if the
       * reader returns null for any of them.
       */
      operator fun invoke(reader: ResponseReader): Data1 = Data1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, initPayload = reader.readString(RESPONSE_FIELDS[1])!!,
          initFrontEndUrl = reader.readString(RESPONSE_FIELDS[2])!!  )
    }
  }

  data class InitMessagingAccess(val __typename: String = "InitAccessResponse", val data: Data1?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], data?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("data", "data", null, true, null))

      fun Mapper(): ResponseFieldMapper<InitMessagingAccess> = ResponseFieldMapper { operationData -> invoke(operationData) }

      operator fun invoke(reader: ResponseReader): InitMessagingAccess = InitMessagingAccess(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          data = reader.readObject<Data1>(RESPONSE_FIELDS[1]) { it -> Data1(it) }
        )
    }
  }

  companion object {
    const val OPERATION_ID = "b4e75dafa589dcd9e05e0cd4a26a7aa562cb9b8ec60087f2da266936d6a25a87"
    /**
     * Built once when the companion is initialised; ${'$'} inserts a literal dollar sign for
     * GraphQL variable syntax. The selection set must match the RESPONSE_FIELDS arrays of Data,
     * InitMessagingAccess and Data1.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        """
        |query InitMessagingAccess(${'$'}input: InitAccessQuery!) {
        |  initMessagingAccess(input: ${'$'}input) {
        |    __typename
        |    data {
        |      __typename
        |      initPayload
        |      initFrontEndUrl
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InitMessagingAccess"
    }
  }
}
