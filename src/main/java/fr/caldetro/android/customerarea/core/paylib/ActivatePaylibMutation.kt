/*
 * Defines a GraphQL mutation for the Apollo runtime that sends one ActivatePaylibCommand as the
 * "input" variable and turns the reply into nested Kotlin data classes. The outer class supplies
 * the query text, operation id, name and variables that request composition reads. On the way
 * back, SimpleOperationResponseParser calls responseFieldMapper, which starts Data.invoke;
 * Data.invoke then builds ActivatePaylib, which builds Iban and PhoneNumber through their
 * companion invoke functions. Each nested class keeps a RESPONSE_FIELDS array whose order is
 * shared by its reader and its marshaller, so both sides use the same indexes.
 */
package fr.caldetro.android.customerarea.core.paylib

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.paylib.type.ActivatePaylibCommand

/**
 * As a data class, two mutations are equal exactly when their input commands are equal.
 */
data class ActivatePaylibMutation(
  val input: ActivatePaylibCommand,
) : Mutation<ActivatePaylibMutation.Data, ActivatePaylibMutation.Data, Operation.Variables> {
  // Built once per mutation instance and excluded from serialization
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, keyed "input" to match the $input variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("input", input)
    }

    // Serializes the command through its own marshaller, so the JSON shape of the variable is set
    // by ActivatePaylibCommand.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands this mapper a reader at the root of the "data" object, and Data.invoke reads
   * from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
    Data.invoke(reader)
  }

  /**
   * Returns the fixed id string unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped type and the data type are both Data here, so the value passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  data class Data(
    val activatePaylib: ActivatePaylib?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null activatePaylib writes a null object, which the field allows because it is
        // declared nullable.
        it.writeObject(RESPONSE_FIELDS[0], activatePaylib?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map tells Apollo that the field's "input" argument is bound to the operation
       * variable named "input"; the true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("activatePaylib", "activatePaylib", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input",
          ),
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the server returns null for the field, and Data keeps that
        // null.
        val activatePaylib = readObject<ActivatePaylib>(RESPONSE_FIELDS[0]) { reader ->
          ActivatePaylib.invoke(reader)
        }
        Data(activatePaylib)
      }
    }
  }

  data class ActivatePaylib(
    val __typename: String,
    val iban: Iban,
    val phoneNumber: PhoneNumber,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], iban.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], phoneNumber.marshaller())
    }

    companion object {
      /**
       * Indexes 0, 1 and 2 are used by both invoke and marshaller, so reordering this array
       * changes which field each one reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("iban", "iban", null, false, null),
        ResponseField.forObject("phoneNumber", "phoneNumber", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ActivatePaylib = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val iban = readObject<Iban>(RESPONSE_FIELDS[1]) { reader ->
          Iban.invoke(reader)
        }
        val phoneNumber = readObject<PhoneNumber>(RESPONSE_FIELDS[2]) { reader ->
          PhoneNumber.invoke(reader)
        }
        // All three fields are declared non-null, so a missing value throws NullPointerException
        // here instead of producing a partial object.
        ActivatePaylib(__typename!!, iban!!, phoneNumber!!)
      }
    }
  }

  data class Iban(
    val __typename: String,
    val value: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The IBAN value is nullable and is written as null when absent.
      it.writeString(RESPONSE_FIELDS[1], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Iban = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val value = readString(RESPONSE_FIELDS[1])
        // Only __typename is required; a null value is kept as null.
        Iban(__typename!!, value)
      }
    }
  }

  data class PhoneNumber(
    val __typename: String,
    val label: String?,
    val value: String?,
    val nature: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], label)
      it.writeString(RESPONSE_FIELDS[2], value)
      it.writeString(RESPONSE_FIELDS[3], nature)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forString("nature", "nature", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val label = readString(RESPONSE_FIELDS[1])
        val value = readString(RESPONSE_FIELDS[2])
        val nature = readString(RESPONSE_FIELDS[3])
        // Label, value and nature may each be null; only __typename is forced non-null.
        PhoneNumber(__typename!!, label, value, nature)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7f305b8eb62fb8ea371d7cde8beb0b01bba3287247fa0c2ddeea9d0443615965"

    /**
     * The ${'$'} form puts a literal dollar sign into the raw string, and trimMargin removes
     * everything up to and including each leading '|'.
     */
    val QUERY_DOCUMENT: String = """
        |mutation ActivatePaylib(${'$'}input: ActivatePaylibCommand!) {
        |  activatePaylib(input: ${'$'}input) {
        |    __typename
        |    iban {
        |      __typename
        |      value
        |    }
        |    phoneNumber {
        |      __typename
        |      label
        |      value
        |      nature
        |    }
        |  }
        |}
        """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "ActivatePaylib"
    }
  }

    /**
     * The other parse overloads reach this one, either by wrapping a ByteString in a Buffer or by
     * passing ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so this body carries the full
     * query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
