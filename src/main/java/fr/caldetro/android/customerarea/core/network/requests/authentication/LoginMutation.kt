/*
 * Defines the GraphQL "login" mutation for the Apollo client and maps its JSON result into typed,
 * immutable Kotlin objects. On the way out, composeRequestBody hands this operation to
 * OperationRequestBodyComposer, which reads the query document, the operation name and the
 * variables object, and that object writes the LoginQuery input under the key "input". On the way
 * in, every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper
 * to call Data.invoke, which calls Login.invoke, which in turn builds Contract, MfaStatus and
 * CustomerFlag. Each nested type keeps a private RESPONSE_FIELDS array, and its invoke(reader) and
 * marshaller() both address fields by index into that array.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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

import fr.caldetro.android.customerarea.core.network.requests.type.LoginQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, two mutations with equal input compare equal; the variables
 * property is declared in the body, so it is not part of equals, hashCode or toString.
 */
data class LoginMutation(val input: LoginQuery) : Mutation<LoginMutation.Data, LoginMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Data serves as both the raw and the wrapped data type, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * The parser calls this mapper with a reader positioned at the response root and gets back a
     * whole Data tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    /**
     * Returns the one variables object created with this instance, not a fresh one per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Reads the response JSON from the source and maps its data section through
     * responseFieldMapper, so both the byte and the source overloads end here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a new okio Buffer, which is itself a BufferedSource, so byte input
     * follows the same parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * No custom scalar adapters are passed, so the defaults are used.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full query text and never asks for query persistence; only the scalar
     * adapters are up to the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Behaves like the overload above but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Leaves both flags to the caller: with withQueryDocument false the query text is left out of
     * the body, and autoPersistQueries asks the composer to include this operation's id for query
     * persistence.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The root of the result; login is nullable because its response field is declared nullable.
     */
    data class Data(val login: Login?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes login back under the same field it was read from; a null login is written as
            // a null object.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], login?.marshaller())
            }
        }

        override fun toString(): String = "Data(login=$login)"

        /**
         * Equality depends on login alone, matching the single field that hashCode uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return login == other.login
        }

        /**
         * Kotlin's hashCode on a nullable value gives 0 when login is null, so this does not
         * throw.
         */
        override fun hashCode(): Int = login.hashCode()

        companion object {
            // The argument map binds the login field's "input" argument to the operation variable
            // named "input" rather than to a literal value; index 0 is shared by invoke and
            // marshaller.
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.Companion.forObject(
                            "login",
                            "login",
                            mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                            true,
                            null
                    )
            )

            // readObject returns null when login is null in the response; otherwise it hands a
            // nested reader to the block.
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        login = reader.readObject(RESPONSE_FIELDS[0]) {
                            Login.invoke(it)
                        }
                )
            }

            // JvmName lets Java code call this no-argument factory as Mapper() instead of
            // invoke().
            @JvmName("Mapper")
            operator fun invoke(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Non-nullable properties match the fields marked required in RESPONSE_FIELDS, and invoke
     * forces them with !!; __typename defaults to the schema type name when it is built by hand.
     */
    data class Login(
            val __typename: String = "LoginResult",
            val accessToken: String,
            val civilTitle: String?,
            val firstName: String?,
            val userName: String?,
            val lastName: String?,
            val corporateName: String?,
            val userIdAt: String?,
            val idBel: String?,
            val encryptedIdBel: String,
            val idPart: String?,
            val encryptedIdReper: String?,
            val connectionDate: String,
            val connectionHour: String,
            val codeUpdatePolicy: String?,
            val personType: String?,
            val expiresAt: String,
            val contracts: List<Contract?>?,
            val mfaStatus: MfaStatus,
            val customerFlag: CustomerFlag?,
            val puid: String?,
            val previousConnectionDate: String?,
            val previousConnectionHour: String?
    ) {
        /**
         * Writes every field in the same index order as RESPONSE_FIELDS, so adding a field means
         * changing the array, this writer, invoke and the query document together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accessToken)
                writer.writeString(RESPONSE_FIELDS[2], civilTitle)
                writer.writeString(RESPONSE_FIELDS[3], firstName)
                writer.writeString(RESPONSE_FIELDS[4], userName)
                writer.writeString(RESPONSE_FIELDS[5], lastName)
                writer.writeString(RESPONSE_FIELDS[6], corporateName)
                writer.writeString(RESPONSE_FIELDS[7], userIdAt)
                writer.writeString(RESPONSE_FIELDS[8], idBel)
                writer.writeString(RESPONSE_FIELDS[9], encryptedIdBel)
                writer.writeString(RESPONSE_FIELDS[10], idPart)
                writer.writeString(RESPONSE_FIELDS[11], encryptedIdReper)
                writer.writeString(RESPONSE_FIELDS[12], connectionDate)
                writer.writeString(RESPONSE_FIELDS[13], connectionHour)
                writer.writeString(RESPONSE_FIELDS[14], codeUpdatePolicy)
                writer.writeString(RESPONSE_FIELDS[15], personType)
                writer.writeString(RESPONSE_FIELDS[16], expiresAt)
                // The list callback receives the contracts value: a null list writes no items, and
                // a null element is written as a null object.
                writer.writeList(RESPONSE_FIELDS[17], contracts) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
                // mfaStatus is non-nullable, so its marshaller is called directly, whereas
                // customerFlag below is null-checked first.
                writer.writeObject(RESPONSE_FIELDS[18], mfaStatus.marshaller())
                writer.writeObject(RESPONSE_FIELDS[19], customerFlag?.marshaller())
                writer.writeString(RESPONSE_FIELDS[20], puid)
                writer.writeString(RESPONSE_FIELDS[21], previousConnectionDate)
                writer.writeString(RESPONSE_FIELDS[22], previousConnectionHour)
            }
        }

        companion object {
            /**
             * The fourth argument is the nullability flag: false marks a required field, and each
             * false entry lines up with a !! in invoke; for example, index 9, encryptedIdBel, is
             * false and is read with !!.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forString("accessToken", "accessToken", null, false, null),
                    ResponseField.Companion.forString("civilTitle", "civilTitle", null, true, null),
                    ResponseField.Companion.forString("firstName", "firstName", null, true, null),
                    ResponseField.Companion.forString("userName", "userName", null, true, null),
                    ResponseField.Companion.forString("lastName", "lastName", null, true, null),
                    ResponseField.Companion.forString("corporateName", "corporateName", null, true, null),
                    ResponseField.Companion.forString("userIdAt", "userIdAt", null, true, null),
                    ResponseField.Companion.forString("idBel", "idBel", null, true, null),
                    ResponseField.Companion.forString("encryptedIdBel", "encryptedIdBel", null, false, null),
                    ResponseField.Companion.forString("idPart", "idPart", null, true, null),
                    ResponseField.Companion.forString("encryptedIdReper", "encryptedIdReper", null, true, null),
                    ResponseField.Companion.forString("connectionDate", "connectionDate", null, false, null),
                    ResponseField.Companion.forString("connectionHour", "connectionHour", null, false, null),
                    ResponseField.Companion.forString("codeUpdatePolicy", "codeUpdatePolicy", null, true, null),
                    ResponseField.Companion.forString("personType", "personType", null, true, null),
                    ResponseField.Companion.forString("expiresAt", "expiresAt", null, false, null),
                    ResponseField.Companion.forList("contracts", "contracts", null, true, null),
                    ResponseField.Companion.forObject("mfaStatus", "mfaStatus", null, false, null),
                    ResponseField.Companion.forObject("customerFlag", "customerFlag", null, true, null),
                    ResponseField.Companion.forString("puid", "puid", null, true, null),
                    ResponseField.Companion.forString(
                            "previousConnectionDate",
                            "previousConnectionDate",
                            null,
                            true,
                            null
                    ),
                    ResponseField.Companion.forString(
                            "previousConnectionHour",
                            "previousConnectionHour",
                            null,
                            true,
                            null
                    )
            )

            /**
             * A required field that comes back null makes its !! throw a NullPointerException, so
             * the whole Login and its parent Data fail to build rather than holding a null.
             */
            operator fun invoke(reader: ResponseReader): Login {
                return Login(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        accessToken = reader.readString(RESPONSE_FIELDS[1])!!,
                        civilTitle = reader.readString(RESPONSE_FIELDS[2]),
                        firstName = reader.readString(RESPONSE_FIELDS[3]),
                        userName = reader.readString(RESPONSE_FIELDS[4]),
                        lastName = reader.readString(RESPONSE_FIELDS[5]),
                        corporateName = reader.readString(RESPONSE_FIELDS[6]),
                        userIdAt = reader.readString(RESPONSE_FIELDS[7]),
                        idBel = reader.readString(RESPONSE_FIELDS[8]),
                        encryptedIdBel = reader.readString(RESPONSE_FIELDS[9])!!,
                        idPart = reader.readString(RESPONSE_FIELDS[10]),
                        encryptedIdReper = reader.readString(RESPONSE_FIELDS[11]),
                        connectionDate = reader.readString(RESPONSE_FIELDS[12])!!,
                        connectionHour = reader.readString(RESPONSE_FIELDS[13])!!,
                        codeUpdatePolicy = reader.readString(RESPONSE_FIELDS[14]),
                        personType = reader.readString(RESPONSE_FIELDS[15]),
                        expiresAt = reader.readString(RESPONSE_FIELDS[16])!!,
                        contracts = reader.readList<Contract>(RESPONSE_FIELDS[17]) { listItemReader ->
                            listItemReader.readObject<Contract> {
                                // Each list element is read as an object and built by
                                // Contract.invoke; null elements are allowed because the list type
                                // is List<Contract?>.
                                Contract.invoke(it)
                            }
                        },
                        mfaStatus = reader.readObject<MfaStatus>(RESPONSE_FIELDS[18]) {
                            // mfaStatus is required, so a missing or null object ends parsing with
                            // !!.
                            MfaStatus.invoke(it)
                        }!!,
                        customerFlag = reader.readObject<CustomerFlag>(RESPONSE_FIELDS[19]) {
                            // customerFlag is optional and stays null when the response has no
                            // object there.
                            CustomerFlag.invoke(it)
                        },
                        puid = reader.readString(RESPONSE_FIELDS[20]),
                        previousConnectionDate = reader.readString(RESPONSE_FIELDS[21]),
                        previousConnectionHour = reader.readString(RESPONSE_FIELDS[22])
                )
            }

            @JvmName("Mapper")
            operator fun invoke(): ResponseFieldMapper<Login> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * One item of the contracts list: id, type and internalUiId are required, while openingDate
     * and userRole may be null.
     */
    data class Contract(
            val __typename: String = "Contract",
            val id: String,
            val type: String,
            val internalUiId: String,
            val openingDate: String?,
            val userRole: String?
    ) {
        /**
         * The write order follows the RESPONSE_FIELDS indices 0 to 5.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], internalUiId)
                writer.writeString(RESPONSE_FIELDS[4], openingDate)
                writer.writeString(RESPONSE_FIELDS[5], userRole)
            }
        }

        companion object {
            /**
             * The four false flags match the four fields forced with !! in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forString("id", "id", null, false, null),
                    ResponseField.Companion.forString("type", "type", null, false, null),
                    ResponseField.Companion.forString("internalUiId", "internalUiId", null, false, null),
                    ResponseField.Companion.forString("openingDate", "openingDate", null, true, null),
                    ResponseField.Companion.forString("userRole", "userRole", null, true, null)
            )

            /**
             * Throws on a null required field, exactly as Login.invoke does.
             */
            operator fun invoke(reader: ResponseReader): Contract {
                return Contract(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readString(RESPONSE_FIELDS[1])!!,
                        type = reader.readString(RESPONSE_FIELDS[2])!!,
                        internalUiId = reader.readString(RESPONSE_FIELDS[3])!!,
                        openingDate = reader.readString(RESPONSE_FIELDS[4]),
                        userRole = reader.readString(RESPONSE_FIELDS[5])
                )
            }

            /**
             * Java-facing factory for a standalone Contract mapper.
             */
            @JvmName("Mapper")
            operator fun invoke(): ResponseFieldMapper<Contract> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Every property except the defaulted __typename is required; the names must match the query
     * document exactly, including the casing of riskControlFLag, or the reader will not find the
     * field.
     */
    data class MfaStatus(
            val __typename: String = "MfaStatus",
            val mfaFlag: Boolean,
            val riskControlFLag: Boolean,
            val bloopFlag: Boolean,
            val enrollmentFlag: String
    ) {
        /**
         * Writes the three flags with writeBoolean and the enrollmentFlag string in index order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], mfaFlag)
                writer.writeBoolean(RESPONSE_FIELDS[2], riskControlFLag)
                writer.writeBoolean(RESPONSE_FIELDS[3], bloopFlag)
                writer.writeString(RESPONSE_FIELDS[4], enrollmentFlag)
            }
        }

        companion object {
            /**
             * The forBoolean entries tell the reader to expect JSON booleans at indices 1 to 3.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forBoolean("mfaFlag", "mfaFlag", null, false, null),
                    ResponseField.Companion.forBoolean("riskControlFLag", "riskControlFLag", null, false, null),
                    ResponseField.Companion.forBoolean("bloopFlag", "bloopFlag", null, false, null),
                    ResponseField.Companion.forString("enrollmentFlag", "enrollmentFlag", null, false, null)
            )

            /**
             * readBoolean returns a nullable Boolean, so !! both checks for presence and unboxes
             * it to the non-null property.
             */
            operator fun invoke(reader: ResponseReader): MfaStatus {
                return MfaStatus(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        mfaFlag = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                        riskControlFLag = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                        bloopFlag = reader.readBoolean(RESPONSE_FIELDS[3])!!,
                        enrollmentFlag = reader.readString(RESPONSE_FIELDS[4])!!
                )
            }

            /**
             * Java-facing factory for a standalone MfaStatus mapper.
             */
            @JvmName("Mapper")
            operator fun invoke(): ResponseFieldMapper<MfaStatus> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Optional block of the login result holding a single required boolean.
     */
    data class CustomerFlag(
            val __typename: String = "CustomerFlag",
            val privateBankFlag: Boolean
    ) {
        /**
         * Writes __typename and then privateBankFlag, matching indices 0 and 1.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], privateBankFlag)
            }
        }

        companion object {
            /**
             * Both fields are marked required, so a present CustomerFlag object must carry both of
             * them.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forBoolean("privateBankFlag", "privateBankFlag", null, false, null)
            )

            /**
             * A null privateBankFlag inside a present object throws at !!, even though the object
             * itself is optional.
             */
            operator fun invoke(reader: ResponseReader): CustomerFlag {
                return CustomerFlag(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        privateBankFlag = reader.readBoolean(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * Java-facing factory for a standalone CustomerFlag mapper.
             */
            @JvmName("Mapper")
            operator fun invoke(): ResponseFieldMapper<CustomerFlag> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Holds the LoginQuery object itself under "input", not a marshalled copy.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input

            return result
        }

        // Writes the input as a nested object through LoginQuery's own marshaller; the key "input"
        // must match the $input variable declared in the query document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // The variable name written here is the same one that the login field's argument
                // map refers to.
                it.writeObject("input", input.marshaller())
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); the composer reads it through that method when query
         * persistence is requested.
         */
        const val OPERATION_ID: String = "29973c62f0b2dd844cfb95dab4583fe5a743ad76be7e4fb9f0e3334c0adbdaa4"
        /**
         * trimMargin strips everything up to each leading '|', ${'$'} inserts a literal dollar
         * sign so that $input is not read as a Kotlin string template, and minify then removes
         * extra whitespace once, when the companion object is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """mutation login(${'$'}input: LoginQuery!) {
  |  login(input: ${'$'}input) {
  |    __typename
  |    accessToken
  |    civilTitle
  |    firstName
  |    userName
  |    lastName
  |    corporateName
  |    userIdAt
  |    idBel
  |    encryptedIdBel
  |    idPart
  |    encryptedIdReper
  |    connectionDate
  |    connectionHour
  |    codeUpdatePolicy
  |    personType
  |    expiresAt
  |    contracts {
  |      __typename
  |      id
  |      type
  |      internalUiId
  |      openingDate
  |      userRole
  |    }
  |    mfaStatus {
  |      __typename
  |      mfaFlag
  |      riskControlFLag
  |      bloopFlag
  |      enrollmentFlag
  |    }
  |    customerFlag {
  |      __typename
  |      privateBankFlag
  |    }
  |    puid
  |    previousConnectionDate
  |    previousConnectionHour
  |  }
  |}""".trimMargin()
        )

        /**
         * Returned by name(); "login" matches the operation name declared in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "login"
        }
    }
}
