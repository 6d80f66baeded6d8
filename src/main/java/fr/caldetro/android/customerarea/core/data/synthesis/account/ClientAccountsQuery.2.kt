package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode

class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {
    companion object

    /**
     * One account as read from the response. __typename defaults to "AccountSynthesis" so
     * instances built in code still carry the schema type name when written back out.
     */
    data class Account(
        val __typename: String = "AccountSynthesis",
        /**
         * ID du compte
         */
        val accountId: String?,
        /**
         * external id du compte
         */
        val externalId: String?,
        /**
         * International Bank Account Number
         */
        val iban: String?,
        /**
         * Montants
         */
        val amount: Amount?,
        /**
         * Code identifiant la nature d'un compte
         */
        val familyCode: FamilyCode?,
        /**
         * Rôle du client
         */
        val userRole: String?,
        /**
         * Type de compte
         */
        val type: AccountType?,
        /**
         * Référence du produit
         */
        val product: Product?,
        /**
         * Eligibilité au Paylib
         */
        val isEligiblePaylib: Boolean?,
        /**
         * Code de l'agence du compte
         */
        val agencyCode: String?,
        /**
         * Numéro de compte
         */
        val accountNumber: String?,
        /**
         * La clef RIB
         */
        val key: String?,
        /**
         * Id du groupe
         */
        val groupId: String?
    ) {
        /**
         * Writes each field with the same descriptor and index that invoke reads it with, so a
         * written account can be read back by invoke. Null properties are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Account.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Account.accountId)
            writer.writeString(RESPONSE_FIELDS[2], this@Account.externalId)
            writer.writeString(RESPONSE_FIELDS[3], this@Account.iban)
            writer.writeObject(RESPONSE_FIELDS[4], this@Account.amount?.marshaller())
            // Enums go out as their raw string, the same form that invoke turns back into an enum
            // with safeValueOf.
            writer.writeString(RESPONSE_FIELDS[5], this@Account.familyCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], this@Account.userRole)
            writer.writeString(RESPONSE_FIELDS[7], this@Account.type?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[8], this@Account.product?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[9], this@Account.isEligiblePaylib)
            writer.writeString(RESPONSE_FIELDS[10], this@Account.agencyCode)
            writer.writeString(RESPONSE_FIELDS[11], this@Account.accountNumber)
            writer.writeString(RESPONSE_FIELDS[12], this@Account.key)
            writer.writeString(RESPONSE_FIELDS[13], this@Account.groupId)
        }

        /**
         * The RESPONSE_FIELDS indices are shared by marshaller and invoke. Inserting or reordering
         * an entry means shifting every matching index in both.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "accountId", fieldName = "accountId", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "externalId", fieldName = "externalId", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "iban", fieldName = "iban", arguments = null, optional = true, conditions = null),
                ResponseField.forObject(responseName = "amount", fieldName = "amount", arguments = null, optional = true, conditions = null),
                ResponseField.forEnum(responseName = "familyCode", fieldName = "familyCode", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "userRole", fieldName = "userRole", arguments = null, optional = true, conditions = null),
                ResponseField.forEnum(responseName = "type", fieldName = "type", arguments = null, optional = true, conditions = null),
                ResponseField.forObject(responseName = "product", fieldName = "product", arguments = null, optional = true, conditions = null),
                ResponseField.forBoolean(responseName = "isEligiblePaylib", fieldName = "isEligiblePaylib", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "agencyCode", fieldName = "agencyCode", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "accountNumber", fieldName = "accountNumber", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "key", fieldName = "key", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "groupId", fieldName = "groupId", arguments = null, optional = true, conditions = null)
            )

            /**
             * Builds an Account from one response object. Every field but __typename is declared
             * optional and comes back null when absent.
             */
            operator fun invoke(reader: ResponseReader): Account {
                // __typename is declared non-optional. A response lacking it throws
                // NullPointerException here instead of yielding a partial account.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val accountId: String? = reader.readString(RESPONSE_FIELDS[1])
                val externalId: String? = reader.readString(RESPONSE_FIELDS[2])
                val iban: String? = reader.readString(RESPONSE_FIELDS[3])
                // For a nested object, the lambda parses its fields with the nested reader. When
                // the field is absent, amount stays null.
                val amount: Amount? = reader.readObject<Amount>(RESPONSE_FIELDS[4]) { reader ->
                    Amount.invoke(reader)
                }
                // A missing familyCode stays null without calling safeValueOf. Only a present
                // string is mapped to the enum.
                val familyCode: FamilyCode? = reader.readString(RESPONSE_FIELDS[5])?.let { FamilyCode.safeValueOf(it) }
                val userRole: String? = reader.readString(RESPONSE_FIELDS[6])
                val type: AccountType? = reader.readString(RESPONSE_FIELDS[7])?.let { AccountType.safeValueOf(it) }
                val product: Product? = reader.readObject<Product>(RESPONSE_FIELDS[8]) { reader ->
                    Product.invoke(reader)
                }
                val isEligiblePaylib: Boolean? = reader.readBoolean(RESPONSE_FIELDS[9])
                val agencyCode: String? = reader.readString(RESPONSE_FIELDS[10])
                val accountNumber: String? = reader.readString(RESPONSE_FIELDS[11])
                val key: String? = reader.readString(RESPONSE_FIELDS[12])
                val groupId: String? = reader.readString(RESPONSE_FIELDS[13])
                return Account(
                    __typename = __typename,
                    accountId = accountId,
                    externalId = externalId,
                    iban = iban,
                    amount = amount,
                    familyCode = familyCode,
                    userRole = userRole,
                    type = type,
                    product = product,
                    isEligiblePaylib = isEligiblePaylib,
                    agencyCode = agencyCode,
                    accountNumber = accountNumber,
                    key = key,
                    groupId = groupId
                )
            }

            /**
             * Wraps invoke in the ResponseFieldMapper form that Apollo's reader calls take.
             */
            fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper.invoke { reader ->
                Account.invoke(reader)
            }
        }
    }
}
