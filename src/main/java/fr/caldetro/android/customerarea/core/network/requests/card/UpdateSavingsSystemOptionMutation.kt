/*
 * Sends a CardSavingsSystemOptionUpdateCommand as the GraphQL $input variable and turns the
 * server's JSON reply into typed Kotlin objects. The nested types follow the selection set in
 * QUERY_DOCUMENT: Data holds an UpdateSavingsSystemOption, which holds a list of Beneficiary (each
 * with one Account and one Association) and an optional SavingsOption. Each type has a
 * RESPONSE_FIELDS table, and both its invoke(reader) parser and its marshaller index into it, so a
 * field's slot must agree across the table, the reader calls and the writer calls. To send,
 * composeRequestBody serializes the query text and variables. To receive, parse passes the bytes
 * to SimpleOperationResponseParser, which uses responseFieldMapper to call Data.invoke, and that
 * descends into each nested invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.CardSavingsSystemOptionUpdateCommand

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from input alone, because it is the only constructor property; the
 * variables field is declared in the body and plays no part in them.
 */
data class UpdateSavingsSystemOptionMutation(val input: CardSavingsSystemOptionUpdateCommand) :
    Mutation<UpdateSavingsSystemOptionMutation.Data, UpdateSavingsSystemOptionMutation.Data, Operation.Variables> {
    
    /**
     * The __typename default only applies when an Account is built by hand, because invoke always
     * passes the value read from the reply.
     */
    data class Account(val __typename: String = "BeneficiaryAccount", val accountAgencyCode: String?, val accountHolder: String?, val accountLabel: String?, val accountNumber: String?, val accountType: String?, val activeAccountIndicator: Boolean) {
        /**
         * Writes each property back through the same RESPONSE_FIELDS slot it is read from, so
         * reordering the table without updating these indices would write values under the wrong
         * field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accountAgencyCode)
                writer.writeString(RESPONSE_FIELDS[2], accountHolder)
                writer.writeString(RESPONSE_FIELDS[3], accountLabel)
                writer.writeString(RESPONSE_FIELDS[4], accountNumber)
                writer.writeString(RESPONSE_FIELDS[5], accountType)
                writer.writeBoolean(RESPONSE_FIELDS[6], activeAccountIndicator)
            }
        }
    
        companion object {
            /**
             * The fourth argument of each ResponseField marks the field as optional; only
             * __typename and activeAccountIndicator are non-optional, which matches the two !!
             * reads in invoke.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accountAgencyCode", "accountAgencyCode", null, true, null),
                ResponseField.forString("accountHolder", "accountHolder", null, true, null),
                ResponseField.forString("accountLabel", "accountLabel", null, true, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forString("accountType", "accountType", null, true, null),
                ResponseField.forBoolean("activeAccountIndicator", "activeAccountIndicator", null, false, null)
            )     
    
            /**
             * Reads the fields in constructor order, so Account(reader) works like a constructor
             * call; if __typename or activeAccountIndicator is absent, the !! throws
             * NullPointerException instead of building a partial Account.
             */
            operator fun invoke(reader: ResponseReader): Account {
                return Account(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readBoolean(RESPONSE_FIELDS[6])!!
                )
            }
    
            /**
             * Wraps invoke in the ResponseFieldMapper interface for callers that need a mapper
             * object; Beneficiary.invoke calls Account.invoke directly and does not go through
             * this.
             */
            fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper {
                Account.invoke(it)
            }
        }
    }
    
    /**
     * Unlike Account, the Boolean here sits in slot 1, ahead of the two nullable strings, and
     * invoke and marshaller follow that order.
     */
    data class Association(val __typename: String = "BeneficiaryAssociation", val activeAssociationIndicator: Boolean, val associationCode: String?, val associationLabel: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], activeAssociationIndicator)
                writer.writeString(RESPONSE_FIELDS[2], associationCode)
                writer.writeString(RESPONSE_FIELDS[3], associationLabel)
            }
        }
    
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("activeAssociationIndicator", "activeAssociationIndicator", null, false, null),
                ResponseField.forString("associationCode", "associationCode", null, true, null),
                ResponseField.forString("associationLabel", "associationLabel", null, true, null)
            )     
    
            /**
             * A reply without __typename or activeAssociationIndicator fails on the !! here;
             * associationCode and associationLabel may be null.
             */
            operator fun invoke(reader: ResponseReader): Association {
                return Association(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                )
            }
    
            fun Mapper(): ResponseFieldMapper<Association> = ResponseFieldMapper {
                Association.invoke(it)
            }
        }
    }
    
    /**
     * Both nested objects are required, and no __typename fallback is used when parsing because
     * invoke always supplies the read value.
     */
    data class Beneficiary(val __typename: String = "Beneficiary", val account: Account, val association: Association) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Nested objects are written by handing each child's own marshaller to
                // writeObject, so the child's RESPONSE_FIELDS table governs its fields.
                writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], association.marshaller())
            }
        }
    
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("account", "account", null, false, null),
                ResponseField.forObject("association", "association", null, false, null)
            )     
    
            /**
             * Each readObject lambda gets a reader scoped to the nested JSON object; if account or
             * association is null in the reply, the !! throws.
             */
            operator fun invoke(reader: ResponseReader): Beneficiary {
                return Beneficiary(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { Account.invoke(it) }!!,
                    reader.readObject(RESPONSE_FIELDS[2]) { Association.invoke(it) }!!
                )
            }
    
            fun Mapper(): ResponseFieldMapper<Beneficiary> = ResponseFieldMapper {
                Beneficiary.invoke(it)
            }
        }
    }
    
    /**
     * savingsAmount is a nullable String, not a number, so any formatting or arithmetic is left to
     * the code that consumes it.
     */
    data class SavingsOption(val __typename: String = "SavingsOption", val isOptionActive: Boolean, val savingsAmount: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isOptionActive)
                writer.writeString(RESPONSE_FIELDS[2], savingsAmount)
            }
        }
    
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOptionActive", "isOptionActive", null, false, null),
                ResponseField.forString("savingsAmount", "savingsAmount", null, true, null)
            )     
    
            /**
             * isOptionActive is required and read with !!; a reply with "savingsAmount": null
             * gives SavingsOption(…, isOptionActive, null).
             */
            operator fun invoke(reader: ResponseReader): SavingsOption {
                return SavingsOption(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])
                )
            }
    
            fun Mapper(): ResponseFieldMapper<SavingsOption> = ResponseFieldMapper {
                SavingsOption.invoke(it)
            }
        }
    }
    
    /**
     * beneficiaries is required but savingsOption is nullable, so callers must handle a result
     * that has beneficiaries and no option.
     */
    data class UpdateSavingsSystemOption(val __typename: String = "CardSavingsSystemOptionUpdateResult", val beneficiaries: List<Beneficiary>, val savingsOption: SavingsOption?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each list element is written through its own marshaller; value is only null if
                // the list itself is null, and the non-null property rules that out here.
                writer.writeList(RESPONSE_FIELDS[1], beneficiaries) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // When savingsOption is null, null is passed as the marshaller, and the field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[2], savingsOption?.marshaller())
            }
        }
    
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("beneficiaries", "beneficiaries", null, false, null),
                ResponseField.forObject("savingsOption", "savingsOption", null, true, null)
            )     
    
            /**
             * A null beneficiaries list, or any null element in it, throws on the !! calls; an
             * empty JSON array gives an empty list, and two objects give a List of two Beneficiary
             * in reply order.
             */
            operator fun invoke(reader: ResponseReader): UpdateSavingsSystemOption {
                return UpdateSavingsSystemOption(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listElement ->
                    listElement.readObject { Beneficiary.invoke(it) }
                }!!.map { it!! },
                    reader.readObject(RESPONSE_FIELDS[2]) { SavingsOption.invoke(it) }
                )
            }
    
            fun Mapper(): ResponseFieldMapper<UpdateSavingsSystemOption> = ResponseFieldMapper {
                UpdateSavingsSystemOption.invoke(it)
            }
        }
    }
    
    /**
     * Top-level result: updateSavingsSystemOption is nullable, so a reply where the server returns
     * null for it gives Data(null) rather than failing.
     */
    data class Data(val updateSavingsSystemOption: UpdateSavingsSystemOption?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updateSavingsSystemOption?.marshaller())
            }
        }
    
        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable named
             * input, rather than to a literal value.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("updateSavingsSystemOption", "updateSavingsSystemOption", mapOf<String, Any>(
                "input" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "input")), true, null)
            )     
    
            /**
             * Only the single root field is read; everything below it is parsed by the nested
             * invoke calls.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { UpdateSavingsSystemOption.invoke(it) }
                )
            }
    
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data.invoke(it)
            }
        }
    }

    /**
     * Kept out of Java serialization of the mutation; the object captures the enclosing instance
     * so it can reach input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, holding one entry keyed "input", the same name declared
        // as $input in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["input"] = this@UpdateSavingsSystemOptionMutation.input
        }
    
        // Serializes input under the key "input" through the command's own marshaller; renaming
        // the key here without renaming $input in the document would leave the variable unbound.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
             writer.writeObject("input", input.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables
    
    /**
     * Returns data unchanged because Data is both the raw data type and the wrapped type in the
     * Mutation type parameters.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Builds a fresh mapper on each call; it behaves the same as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    companion object {
        /**
         * Returned as-is by operationId(); the default composeRequestBody overloads pass
         * autoPersistQueries as false and include the full query text.
         */
        const val OPERATION_ID: String = "0fe95dd1e1f5b906baec20cf84d27497097c0ccb66c119ff173c477af46ea91a"
        /**
         * ${'$'} produces a literal dollar sign, because a bare $input would start a Kotlin string
         * template; minify runs once, when the companion initializes, so requests carry the
         * compacted text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation UpdateSavingsSystemOption(${'$'}input: CardSavingsSystemOptionUpdateCommand!) {
  updateSavingsSystemOption(input: ${'$'}input) {
    __typename
    beneficiaries {
      __typename
      account {
        __typename
        accountAgencyCode
        accountHolder
        accountLabel
        accountNumber
        accountType
        activeAccountIndicator
      }
      association {
        __typename
        activeAssociationIndicator
        associationCode
        associationLabel
      }
    }
    savingsOption {
      __typename
      isOptionActive
      savingsAmount
    }
  }
}""")
        /**
         * Must match the operation name declared in QUERY_DOCUMENT, "UpdateSavingsSystemOption".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateSavingsSystemOption"
        }
    }

    /**
     * All parse overloads end up here; the parser reads the JSON and calls responseFieldMapper, so
     * parsing starts at Data.invoke.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the ByteString into a fresh okio Buffer so it can reuse the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Uses ScalarTypeAdapters.DEFAULT, so only built-in scalar mappings apply.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * false and true mean no automatic persisted query and the full query document included in the
     * body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    /**
     * Lets the caller choose both flags, for example true and false to send only the operation id
     * together with the variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
