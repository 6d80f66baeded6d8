/*
 * Implements a GraphQL query on Apollo's Operation API: it sends one `input` variable with the
 * query text and parses the reply into a Data → AuthorizedCountries → Country tree. On the request
 * side, composeRequestBody hands this object to OperationRequestBodyComposer, which pulls from
 * queryDocument, name, operationId and variables. On the response side, every parse overload ends
 * in SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data,
 * AuthorizedCountries and Country each read and write their fields by index into their own
 * RESPONSE_FIELDS array, so a reader and its marshaller depend on the same order.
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

import fr.caldetro.android.customerarea.core.network.requests.type.GetAuthorizedCountriesQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AuthorizedCountriesQuery(val input: GetAuthorizedCountriesQuery) : Query<AuthorizedCountriesQuery.Data,AuthorizedCountriesQuery.Data,Operation.Variables> {
  /**
   * The field is transient for JVM serialization and is declared in the body rather than the
   * constructor, so the data class leaves it out of equals, hashCode and copy; its content is
   * derived entirely from input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" matches the $input variable declared in QUERY_DOCUMENT; which nested fields
    // get written is decided by the input object's own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("input", input.marshaller())
    }

    // Unlike marshaller, this map holds the raw input object under its single "input" key, not a
    // serialized form of it.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }
  }

  /**
   * The parser calls this for the top-level data object, which is routed to Data.invoke and from
   * there down to the nested readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads end here: a ByteString is first wrapped in an okio Buffer, and
   * a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text is sent; only the three-argument overload lets a caller change those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used as both the operation data type and the wrapped type in the Query type
   * parameters, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The field is declared nullable in RESPONSE_FIELDS, so a null reply value gives null here and
   * is written back as a null object by the marshaller.
   */
  data class Data(val authorizedCountries: AuthorizedCountries?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], authorizedCountries?.marshaller())
      }
    }

    companion object {
      /**
       * @param reader The [ResponseReader] used to read the response.
       *
       * @return An instance of [Data] represented by the response read by [reader].
       */
      operator fun invoke(reader: ResponseReader): Data {
        // The lambda parameter shadows the outer reader; it is the nested reader scoped to the
        // authorizedCountries object.
        return Data(
          authorizedCountries = reader.readObject<AuthorizedCountries>(RESPONSE_FIELDS[0]) { reader ->
            AuthorizedCountries.invoke(reader)
          }
        )
      }

      /**
       * Map GraphQL response fields into the model [Data]
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
          Data.invoke(reader)
        }
      }

      /**
       * Besides the name, the entry carries an argument map that binds the field's "input"
       * argument to the query variable named "input".
       */
      val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.Companion.forObject("authorizedCountries", "authorizedCountries", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input")), true, null)
        )
      }
    }
  }

  /**
   * The __typename default only applies when built by hand; invoke always passes the value read
   * from the reply. Both the list and its entries may be null.
   */
  data class AuthorizedCountries(
    val __typename: String = "GetAuthorizedCountriesResult",
    val countries: List<Country?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list is written as null, and a null entry inside it becomes a null object because
        // value?.marshaller() yields null.
        writer.writeList(RESPONSE_FIELDS[1], countries
        ) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): AuthorizedCountries {
        // __typename is declared non-null, so a missing value makes the !! throw a
        // NullPointerException instead of building a partial object.
        return AuthorizedCountries(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          countries = reader.readList<Country>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Country> { reader ->
              Country.invoke(reader)
            }
          }
        )
      }

      /**
       * Map GraphQL response fields into the model [AuthorizedCountries]
       */
      fun Mapper(): ResponseFieldMapper<AuthorizedCountries> {
        return ResponseFieldMapper { reader ->
          AuthorizedCountries.invoke(reader)
        }
      }

      val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null),
          ResponseField.Companion.forList("countries", "countries", null, true, null)
        )
      }
    }
  }

  /**
   * All four strings are required; unlike the list above, no Country field may be null.
   */
  data class Country(
    val __typename: String = "Country",
    val fullName: String,
    val code: String,
    val iso3Code: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], fullName)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], iso3Code)
      }
    }

    companion object {
      /**
       * Indices 0 to 3 match the order of RESPONSE_FIELDS and of the marshaller; a null for any
       * field throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Country {
        return Country(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fullName = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          iso3Code = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Map GraphQL response fields into the model [Country]
       */
      fun Mapper(): ResponseFieldMapper<Country> {
        return ResponseFieldMapper { reader ->
          Country.invoke(reader)
        }
      }

      val RESPONSE_FIELDS: Array<ResponseField>

      init {
        RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null),
          ResponseField.Companion.forString("fullName", "fullName", null, false, null),
          ResponseField.Companion.forString("code", "code", null, false, null),
          ResponseField.Companion.forString("iso3Code", "iso3Code", null, false, null)
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID = "235ac49f485e943e34f45f8757b7d117f8ff16f51b0a7047c14d45d6dc226fc4"

    /**
     * Minified once when the companion is initialized. The selection set mirrors the
     * RESPONSE_FIELDS arrays of the three nested types, so adding a field here also needs a
     * matching entry, reader and marshaller change.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query AuthorizedCountries(\$input: GetAuthorizedCountriesQuery!) {\n  authorizedCountries(input: \$input) {\n    __typename\n    countries {\n      __typename\n      fullName\n      code\n      iso3Code\n    }\n  }\n}")

    /**
     * The returned name matches the operation name "AuthorizedCountries" written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AuthorizedCountries"
    }
  }
}
