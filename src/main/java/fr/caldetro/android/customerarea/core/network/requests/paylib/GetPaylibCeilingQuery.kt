package fr.caldetro.android.customerarea.core.network.requests.paylib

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
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibCeilingQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * GraphQL query that fetches the paylib ceiling for one `PaylibCeilingQuery` input. The ceiling,
 * its value, or the whole result may come back null.
 */
data class GetPaylibCeilingQuery(
  val input: PaylibCeilingQuery,
) : Query<GetPaylibCeilingQuery.Data, GetPaylibCeilingQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The object only captures `input`, so it carries no state of
   * its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }

    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("input", input)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh buffer and reuses the stream parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full document is always sent, so the server never needs to
   * know `OPERATION_ID`.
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
   * This identifier stands in for the document when the request body is composed with
   * `autoPersistQueries` true. It must change whenever `QUERY_DOCUMENT` changes.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * `Data` is already the wrapper type, so a null response data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getPaylibCeiling: GetPaylibCeiling?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],this.getPaylibCeiling?.marshaller())
    }

    companion object {
      /**
       * Index 0 is read by `invoke` and written by `marshaller`. Adding a field means updating
       * both by position.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getPaylibCeiling",
              "getPaylibCeiling", mapOf<String, Any>("input" to mapOf<String, Any>(
        "kind" to "Variable", "variableName" to "input"
              )
        ), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getPaylibCeiling = readObject<GetPaylibCeiling>(RESPONSE_FIELDS[0]) { reader ->
          GetPaylibCeiling.invoke(reader)
        }

        Data(getPaylibCeiling = getPaylibCeiling)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class GetPaylibCeiling(
    val __typename: String = "PaylibCeilingQueryResult",
    val ceiling: Ceiling?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],this.ceiling?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("ceiling", "ceiling", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): GetPaylibCeiling = reader.run {
        // `__typename` is declared non-optional, so a response without it fails here with a
        // NullPointerException instead of building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ceiling = readObject<Ceiling>(RESPONSE_FIELDS[1]) { reader ->
          Ceiling.invoke(reader)
        }

        GetPaylibCeiling(__typename = __typename, ceiling = ceiling)
      }

      fun Mapper(): ResponseFieldMapper<GetPaylibCeiling> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Ceiling(
    val __typename: String = "Ceiling",
    val value: Double?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Ceiling = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing or null `value` stays null; it is never turned into 0.0.
        val value = readDouble(RESPONSE_FIELDS[1])

        Ceiling(__typename = __typename, value = value)
      }

      fun Mapper(): ResponseFieldMapper<Ceiling> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f0175e6d242a42a9da92e5e2a95579f868a03f602fba04eac3074bf5e72e3d56"

    /**
     * The selection set here must match every `RESPONSE_FIELDS` array field for field. Otherwise
     * reads fail or return null.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetPaylibCeiling(${'$'}input: PaylibCeilingQuery!) {
      |  getPaylibCeiling(input: ${'$'}input) {
      |    __typename
      |    ceiling {
      |      __typename
      |      value
      |    }
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPaylibCeiling"
    }
  }
}
