/*
 * Describes one GraphQL query that fetches messages for a GetMessagesQuery input and turns the
 * JSON reply into nested Kotlin data classes. The outer class supplies the query text, the
 * operation name and id, and a variables object that writes the input. composeRequestBody hands
 * all of these to OperationRequestBodyComposer to build the request. Replies flow the other way:
 * parse hands the bytes to SimpleOperationResponseParser, which uses responseFieldMapper to call
 * Data.invoke, and each invoke reads its RESPONSE_FIELDS by index and calls the invoke of the type
 * nested beneath it. Every marshaller writes the same fields back in the same index order, so the
 * arrays, readers, writers and query text must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.newsfeed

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.Resource
import fr.caldetro.android.customerarea.core.network.requests.type.TypeTemplate
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from input alone, since it is the only constructor property. The
 * three type arguments make both the raw and the wrapped result Data.
 */
data class MessagesQuery(
    val input: GetMessagesQuery) : Query<MessagesQuery.Data, MessagesQuery.Data, Operation.Variables> {
  /**
   * Marked Transient so Java serialization skips this anonymous object; it reaches input through
   * the enclosing instance on each call instead of holding its own field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // The map always holds exactly one entry, keyed "input" to match the $input variable
      // declared in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any>()
      this@MessagesQuery.let{
        result["input"] = input
      }
     return result
    }

    // Writes input as a nested object using the input type's own marshaller; this is the form the
    // variable takes inside the request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@MessagesQuery.input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends here: the two ByteString forms first wrap the bytes in an okio
   * Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource):
      Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms send the full query text with automatic persisted queries turned off; only
   * the three-argument form below lets the caller change either flag.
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
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Raw and wrapped data are the same type here, so the value passes through unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser builds the root object from this mapper, which does the same as Data.Mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  companion object {
    /**
     * Returned as-is by operationId(); it is a fixed string, not computed from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "388f668c400713c1e41a6eccf8002d5e1011f07cef589ff7feb8c9420a71f473"

    /**
     * trimMargin strips each line up to its | marker, and ${'$'} writes a literal dollar sign so
     * $input is not taken as a Kotlin string template; the text is then passed through
     * QueryDocumentMinifier once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query Messages(${'$'}input: GetMessagesQuery!) {
          |  getMessages(input: ${'$'}input) {
          |    __typename
          |    messages {
          |      __typename
          |      message
          |      messageId
          |      resource
          |      registrationDate
          |      isViewed
          |      isRead
          |      deepLinks {
          |        __typename
          |        value
          |        type
          |      }
          |      data {
          |        __typename
          |        typeTemplates
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must match the operation name Messages written in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Messages"
    }
  }

  /**
   * Root of the reply; getMessages is nullable, matching the true nullability flag on its field
   * below.
   */
  data class Data(
      val getMessages: GetMessages?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0],
        getMessages?.marshaller()) }

    companion object {
      /**
       * The arguments map tells the reader that getMessages takes its input argument from the
       * variable named input rather than from a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getMessages", "getMessages", mapOf(
                  "input" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "input"
                      )
              ), true, null)
      )

      /**
       * readObject returns null when getMessages is absent, and only otherwise calls
       * GetMessages.invoke on the nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getMessages = reader.readObject<GetMessages>(RESPONSE_FIELDS[0])  { reader ->
            GetMessages.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  /**
   * The __typename default only matters when the class is built by hand, because invoke always
   * passes the value it reads.
   */
  data class GetMessages(
      val __typename: String = "GetMessagesQueryResult",
      val messages: List<Message>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], messages) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("messages", "messages", null, true, null)
      )

      /**
       * A missing __typename throws from the !!, and so does any null element inside messages,
       * through it!!; a null messages list itself stays null. For example, messages [null] fails,
       * while messages null gives GetMessages with null messages.
       */
      operator fun invoke(reader: ResponseReader): GetMessages = GetMessages(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          messages = reader.readList<Message>(RESPONSE_FIELDS[1])  { reader ->
            reader.readObject<Message>  { reader ->
              Message.invoke(reader)
            }
          }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<GetMessages> = ResponseFieldMapper.invoke { GetMessages.invoke(it) }
    }
  }

  data class Message(
      val __typename: String = "Message",
      val message: String?,
      val messageId: String,
      val resource: Resource,
      val registrationDate: String?,
      val isViewed: Boolean?,
      val isRead: Boolean?,
      val deepLinks: List<DeepLink>?,
      val data: Data1?
  ) {
    /**
     * Writes fields by index 0 to 8 in the same order as RESPONSE_FIELDS, so reordering the array
     * changes which value goes under which key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeString(RESPONSE_FIELDS[2], messageId)
      // The enum is written as its rawValue string, which is the same form invoke reads back with
      // readString.
      writer.writeString(RESPONSE_FIELDS[3], resource.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], registrationDate)
      writer.writeBoolean(RESPONSE_FIELDS[5], isViewed)
      writer.writeBoolean(RESPONSE_FIELDS[6], isRead)
      writer.writeList(RESPONSE_FIELDS[7], deepLinks) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[8], data?.marshaller())
    }

    companion object {
      /**
       * Indexes 0, 2 and 3 (__typename, messageId, resource) are declared non-null, and all the
       * others are nullable; invoke and marshaller address fields only by these positions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forString("messageId", "messageId", null, false, null),
          ResponseField.forEnum("resource", "resource", null, false, null),
          ResponseField.forString("registrationDate", "registrationDate", null, true, null),
          ResponseField.forBoolean("isViewed", "isViewed", null, true, null),
          ResponseField.forBoolean("isRead", "isRead", null, true, null),
          ResponseField.forList("deepLinks", "deepLinks", null, true, null),
          ResponseField.forObject("data", "data", null, true, null)
      )

      /**
       * messageId and resource throw when absent, and the resource text goes through
       * Resource.safeValueOf. As in GetMessages, a deepLinks list holding a null element throws,
       * while a null deepLinks list is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Message = Message(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1]),
          messageId = reader.readString(RESPONSE_FIELDS[2])!!,
          resource = Resource.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          registrationDate = reader.readString(RESPONSE_FIELDS[4]),
          isViewed = reader.readBoolean(RESPONSE_FIELDS[5]),
          isRead = reader.readBoolean(RESPONSE_FIELDS[6]),
          deepLinks = reader.readList<DeepLink>(RESPONSE_FIELDS[7])  { reader ->
            reader.readObject<DeepLink>  { reader ->
              DeepLink.invoke(reader)
            }
          }?.map { it!! },
          data = reader.readObject<Data1>(RESPONSE_FIELDS[8])  { reader ->
            Data1.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Message> = ResponseFieldMapper.invoke { Message.invoke(it) }
    }
  }

  /**
   * value and type are kept as plain nullable strings; nothing here checks or interprets type.
   */
  data class DeepLink(
      val __typename: String = "DeepLink",
      val value: String?,
      val type: String?
  ) {
    /**
     * Writes __typename, value and type in index order 0, 1, 2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], type)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeepLink = DeepLink(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          value = reader.readString(RESPONSE_FIELDS[1]),
          type = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<DeepLink> = ResponseFieldMapper.invoke { DeepLink.invoke(it) }
    }
  }

  data class Data1(
      val __typename: String = "PrismicData",
      val typeTemplates: TypeTemplate?
  ) {
    /**
     * typeTemplates is written back as its rawValue, or as null when it is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], typeTemplates?.rawValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("typeTemplates", "typeTemplates", null, true, null)
      )

      /**
       * Unlike resource in Message, typeTemplates is nullable, so TypeTemplate.safeValueOf is only
       * called when a string was read; otherwise the field stays null.
       */
      operator fun invoke(reader: ResponseReader): Data1 = Data1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          typeTemplates = reader.readString(RESPONSE_FIELDS[1])?.let{ TypeTemplate.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke { Data1.invoke(it) }
    }
  }
}
