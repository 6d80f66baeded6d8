package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType

class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

    companion object {
        /**
         * The field names and nesting here must match RESPONSE_FIELDS and the reader below,
         * because responses are parsed against this text. The $tntRequiredHabilitation argument is
         * declared non-null, so the request is only valid when a value for it is sent. Fields
         * under "... on LifeInsurance" come back only for accounts of that concrete type. Both
         * selections of redirections apply to the same response field, so a life-insurance account
         * can carry displayHistoric and posteCourantPerso in one object.
         */
        val QUERY_DOCUMENT: String =
            "query ClientAccounts(\$tntRequiredHabilitation: EntitlementEnum!) {\n" +
                "  synthese {\n" +
                "    __typename\n" +
                "    accounts(entitlement: \$tntRequiredHabilitation) {\n" +
                "      __typename\n" +
                "      redirections {\n" +
                "        __typename\n" +
                "        displayHistoric\n" +
                "      }\n" +
                "      ... on LifeInsurance {\n" +
                "        accountId\n" +
                "        type\n" +
                "        amount {\n" +
                "          __typename\n" +
                "          value\n" +
                "        }\n" +
                "        potentialValueAmount {\n" +
                "          __typename\n" +
                "          value\n" +
                "        }\n" +
                "        product {\n" +
                "          __typename\n" +
                "          label\n" +
                "        }\n" +
                "        redirections {\n" +
                "          __typename\n" +
                "          posteCourantPerso\n" +
                "        }\n" +
                "        paymentPeriodicity\n" +
                "        paymentType\n" +
                "        paymentMethod\n" +
                "        externalId\n" +
                "        contractType\n" +
                "        contractId\n" +
                "        effectiveDate\n" +
                "        partner {\n" +
                "          __typename\n" +
                "          label\n" +
                "          faqMVUrl\n" +
                "        }\n" +
                "        holder {\n" +
                "          __typename\n" +
                "          id\n" +
                "          type\n" +
                "          lastName\n" +
                "          firstName\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        /**
         * Must stay equal to the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String = "ClientAccounts"
            }
    }

    override fun name(): OperationName =  OPERATION_NAME

    override fun queryDocument(): String =  QUERY_DOCUMENT

            /**
             * One account returned under the LifeInsurance fragment. __typename defaults to
             * "LifeInsurance", and every other field is nullable because the server may omit it.
             */
            data class LifeInsurance(
                val __typename: String = "LifeInsurance",
                val accountId: String?,
                        val type: AccountType?,
                val amount: Amount1?,
                val potentialValueAmount: PotentialValueAmount?,
                val product: Product1?,
                val redirections: Redirections?,
                val paymentPeriodicity: String?,
                val paymentType: String?,
                val paymentMethod: String?,
                val externalId: String?,
                val contractType: String?,
                val contractId: String?,
                val effectiveDate: String?,
                val partner: Partner?,
                val holder: Holder?
            ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. Each index must point at the descriptor for
         * the same field used in invoke, or values are written under the wrong key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                            writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], accountId)
                        // The enum is written as its raw string, and a null type stays null.
                        writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
                // A null nested object passes a null marshaller, so the field is written as null.
                writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], potentialValueAmount?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], product?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], redirections?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], paymentPeriodicity)
                writer.writeString(RESPONSE_FIELDS[8], paymentType)
                writer.writeString(RESPONSE_FIELDS[9], paymentMethod)
                writer.writeString(RESPONSE_FIELDS[10], externalId)
                writer.writeString(RESPONSE_FIELDS[11], contractType)
                writer.writeString(RESPONSE_FIELDS[12], contractId)
                writer.writeString(RESPONSE_FIELDS[13], effectiveDate)
                writer.writeObject(RESPONSE_FIELDS[14], partner?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[15], holder?.marshaller())
            }

                    companion object {
                        /**
                         * The array order is the contract shared by marshaller() and invoke():
                         * index 0 is __typename and index 15 is holder. Adding or removing a field
                         * means updating all three in step. Only __typename is marked non-optional
                         * (the false flag).
                         */
                        @JvmField
                        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("accountId", "accountId", null, true, null),
                                    ResponseField.forEnum("type", "type", null, true, null),
                            ResponseField.forObject("amount", "amount", null, true, null),
                            ResponseField.forObject("potentialValueAmount", "potentialValueAmount", null, true, null),
                            ResponseField.forObject("product", "product", null, true, null),
                            ResponseField.forObject("redirections", "redirections", null, true, null),
                            ResponseField.forString("paymentPeriodicity", "paymentPeriodicity", null, true, null),
                            ResponseField.forString("paymentType", "paymentType", null, true, null),
                            ResponseField.forString("paymentMethod", "paymentMethod", null, true, null),
                            ResponseField.forString("externalId", "externalId", null, true, null),
                            ResponseField.forString("contractType", "contractType", null, true, null),
                            ResponseField.forString("contractId", "contractId", null, true, null),
                            ResponseField.forString("effectiveDate", "effectiveDate", null, true, null),
                            ResponseField.forObject("partner", "partner", null, true, null),
                            ResponseField.forObject("holder", "holder", null, true, null)
                        )

                        /**
                         * Builds a LifeInsurance from one response object. __typename is
                         * non-optional, so the !! throws if the reader returns null for it. type
                         * arrives as a string and is converted with AccountType.safeValueOf, and a
                         * missing value gives a null type. Each nested object is parsed with its
                         * own invoke, and yields null when the field is absent.
                         */
                        operator fun invoke(reader: ResponseReader): LifeInsurance = LifeInsurance(
                            __typename = reader.readString(LifeInsurance.RESPONSE_FIELDS[0])!!,
                            accountId = reader.readString(LifeInsurance.RESPONSE_FIELDS[1]),
                                    type = reader.readString(LifeInsurance.RESPONSE_FIELDS[2])?.let({ AccountType.safeValueOf(it) }),
                            amount = reader.readObject<Amount1>(LifeInsurance.RESPONSE_FIELDS[3]) { reader ->
                                        Amount1.invoke(reader)
                            },
                            potentialValueAmount = reader.readObject<PotentialValueAmount>(LifeInsurance.RESPONSE_FIELDS[4]) { reader ->
                                        PotentialValueAmount.invoke(reader)
                            },
                            product = reader.readObject<Product1>(LifeInsurance.RESPONSE_FIELDS[5]) { reader ->
                                        Product1.invoke(reader)
                            },
                            redirections = reader.readObject<Redirections>(LifeInsurance.RESPONSE_FIELDS[6]) { reader ->
                                        Redirections.invoke(reader)
                            },
                            paymentPeriodicity = reader.readString(LifeInsurance.RESPONSE_FIELDS[7]),
                            paymentType = reader.readString(LifeInsurance.RESPONSE_FIELDS[8]),
                            paymentMethod = reader.readString(LifeInsurance.RESPONSE_FIELDS[9]),
                            externalId = reader.readString(LifeInsurance.RESPONSE_FIELDS[10]),
                            contractType = reader.readString(LifeInsurance.RESPONSE_FIELDS[11]),
                            contractId = reader.readString(LifeInsurance.RESPONSE_FIELDS[12]),
                            effectiveDate = reader.readString(LifeInsurance.RESPONSE_FIELDS[13]),
                            partner = reader.readObject<Partner>(LifeInsurance.RESPONSE_FIELDS[14]) { reader ->
                                        Partner.invoke(reader)
                            },
                            holder = reader.readObject<Holder>(LifeInsurance.RESPONSE_FIELDS[15]) { reader ->
                                        Holder.invoke(reader)
                            }
                        )

                        /**
                         * Adapts invoke to the ResponseFieldMapper interface, so the mapper and a
                         * direct invoke(reader) produce the same object.
                         */
                        fun Mapper(): ResponseFieldMapper<LifeInsurance> = ResponseFieldMapper.invoke {
                            invoke(it)
                        }
                    }
                }
            }
