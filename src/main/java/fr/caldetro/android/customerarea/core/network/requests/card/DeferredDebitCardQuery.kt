/*
 * Describes one GraphQL query, DeferredDebitCard, for the Apollo client. It carries a
 * GetDDCardsQuery input, supplies the query text, id and name, and turns a JSON response into
 * nested data classes. Outbound, variables() exposes the input, which the request body composer
 * writes under the key "input" next to the minified query document. Inbound, each parse overload
 * ends in SimpleOperationResponseParser, which reads the response through responseFieldMapper into
 * Data, then GetDDCard, then its Product, Amount, Holder and Connexion children. Each nested class
 * keeps a RESPONSE_FIELDS array whose index order is shared by its invoke reader and its
 * marshaller, so those three must change together and stay in line with QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.core.network.requests.type.GetDDCardsQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input sits in the primary constructor, so equals, hashCode and copy depend on it alone. Two
 * queries with equal inputs compare equal even though each builds its own variables object.
 */
data class DeferredDebitCardQuery(val input: GetDDCardsQuery) : Query<DeferredDebitCardQuery.Data, DeferredDebitCardQuery.Data, Operation.Variables> {
    /**
     * One object per query instance, held in a JVM field marked transient. Both of its methods
     * read the enclosing input at call time rather than a captured copy.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
	    // Keys the input under "input", the same name the query document declares as $input. The
	    // LinkedHashMap keeps entries in insertion order.
	    override fun valueMap(): Map<String, Any> {
			val input = LinkedHashMap<String, Any>()
			input["input"] = this@DeferredDebitCardQuery.input
			return input
		}

	    // Serializes the variable by delegating to the input's own marshaller and nesting its
	    // output as an object named "input". This key must match both valueMap and the $input name
	    // in QUERY_DOCUMENT.
	    override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
		        writer.writeObject("input", this@DeferredDebitCardQuery.input.marshaller());
		    }
		}
	}

    override fun operationId(): String {
		return OPERATION_ID;
	}

    override fun queryDocument(): String {
		return QUERY_DOCUMENT;
	}

    /**
     * Data already is the wrapped result type, so the value passes through unchanged, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables {
		return variables;
	}

    override fun name(): OperationName {
		return OPERATION_NAME;
	}

    /**
     * Builds a fresh mapper on each call that defers to Data.invoke, the same path Data.Mapper()
     * offers. The response parser reads the top-level data object through it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) };
	}

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return parse(Buffer().write(byteString), scalarTypeAdapters);
	}

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

    /**
     * Both short forms pass autoPersistQueries false and withQueryDocument true, so the body
     * carries the full query text along with the variables. Only the three-argument form lets a
     * caller choose those flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	}

    override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
	}

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

    /**
     * The whole response payload is a nullable list whose items may also be null. Callers must
     * handle an absent list, an empty list and null entries separately.
     */
    data class Data(val getDDCards: List<GetDDCard?>?) : Operation.Data {
        companion object {
            /**
             * The single field carries an argument map whose "input" entry is a variable reference
             * by name, not a value, so it is resolved from variables(). The true flag marks the
             * list as optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "getDDCards", "getDDCards", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * Same behaviour as responseFieldMapper() on the query: a mapper that wraps invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
            }

            /**
             * Reads the list once and, for each element, reads a nested object through
             * GetDDCard.invoke. When the response has no list, the result is Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readList<GetDDCard>(RESPONSE_FIELDS[0]) { reader ->
                        reader.readObject<GetDDCard> { reader -> GetDDCard.invoke(reader) }
                    }
                )
            }
        }

        /**
         * Writes the list back in the same shape. When getDDCards is null, forEach never runs, and
         * a null element is passed on as a null object rather than skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getDDCards) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Holds the fields of one card result. __typename, id, isAggregated, amount and connexion are
     * forced non-null by the reader; the rest may be null. The default __typename only applies
     * when a card is built in code, since invoke always passes the value read from the response.
     */
    data class GetDDCard(val __typename: String = "DeferredDebitDCard", val product: Product?, val id: String, val isAggregated: Boolean, val accountInternalId: String?, val amount: Amount, val activityCode: String?, val holder: Holder?, val connexion: Connexion, val synchroStatus: DeferredDebitCardSynchroStatus?, val creditable: Boolean?, val debitable: Boolean?, val accountCreationDate: String?, val situationCode: String?, val internalId: String? ) {
        companion object {
            /**
             * Index order here is the contract with invoke and marshaller. For example,
             * synchroStatus sits at index 9 and is both read and written as RESPONSE_FIELDS[9].
             * The boolean after the arguments is the optional flag, false exactly for the five
             * non-null constructor parameters.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("product", "product", null, true, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forBoolean("isAggregated", "isAggregated", null, false, null),
                ResponseField.forString("accountInternalId", "accountInternalId", null, true, null),
                ResponseField.forObject("amount", "amount", null, false, null),
                ResponseField.forString("activityCode", "activityCode", null, true, null),
                ResponseField.forObject("holder", "holder", null, true, null),
                ResponseField.forObject("connexion", "connexion", null, false, null),
                ResponseField.forEnum(
                    "synchroStatus", "synchroStatus", null, true, null
                ),
                ResponseField.forBoolean("creditable", "creditable", null, true, null),
                ResponseField.forBoolean("debitable", "debitable", null, true, null),
                ResponseField.forString(
                    "accountCreationDate", "accountCreationDate", null, true, null
                ),
                ResponseField.forString(
                    "situationCode", "situationCode", null, true, null
                ),
                ResponseField.forString(
                    "internalId", "internalId", null, true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<GetDDCard> {
                return ResponseFieldMapper.invoke { reader -> GetDDCard.invoke(reader) }
            }

            /**
             * Reads fields strictly by index, in constructor order. Each !! turns a missing
             * required value into a NullPointerException that ends the read of this response.
             * synchroStatus is read as a plain string, and only a non-null string reaches
             * DeferredDebitCardSynchroStatus.safeValueOf; a null stays null.
             */
            operator fun invoke(reader: ResponseReader): GetDDCard {
                return GetDDCard(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<Product>(
                        RESPONSE_FIELDS[1]
                    ) { reader -> Product.invoke(reader) }, reader.readString(RESPONSE_FIELDS[2])!!, reader.readBoolean(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4]), reader.readObject<Amount>(RESPONSE_FIELDS[5]) { reader ->
                        Amount.invoke(
                            reader
                        )
                    }!!, reader.readString(RESPONSE_FIELDS[6]), reader.readObject<Holder>(RESPONSE_FIELDS[7]) { reader ->
                        Holder.invoke(
                            reader
                        )
                    }, reader.readObject<Connexion>(RESPONSE_FIELDS[8]) { reader ->
                        Connexion.invoke(
                            reader
                        )
                    }!!, reader.readString(RESPONSE_FIELDS[9])?.let { DeferredDebitCardSynchroStatus.safeValueOf(it) }, reader.readBoolean(RESPONSE_FIELDS[10]), reader.readBoolean(RESPONSE_FIELDS[11]), reader.readString(RESPONSE_FIELDS[12]), reader.readString(RESPONSE_FIELDS[13]), reader.readString(RESPONSE_FIELDS[14])
                )
            }
        }

        /**
         * Mirrors invoke field for field, using the same indexes. Nested objects delegate to their
         * own marshallers, absent optional children are written as null, and synchroStatus goes
         * back out as its rawValue string.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1],
                    product?.marshaller()
                )
                writer.writeString(RESPONSE_FIELDS[2], id)
                writer.writeBoolean(RESPONSE_FIELDS[3], isAggregated)
                writer.writeString(RESPONSE_FIELDS[4], accountInternalId)
                writer.writeObject(RESPONSE_FIELDS[5], amount.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], activityCode)
                writer.writeObject(RESPONSE_FIELDS[7], holder?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[8], connexion.marshaller())
                writer.writeString(RESPONSE_FIELDS[9], synchroStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[10], creditable)
                writer.writeBoolean(RESPONSE_FIELDS[11], debitable)
                writer.writeString(RESPONSE_FIELDS[12], accountCreationDate)
                writer.writeString(RESPONSE_FIELDS[13], situationCode)
                writer.writeString(RESPONSE_FIELDS[14], internalId)
            }
        }
    }

    /**
     * A child of every card that the card reader requires to be present. All three of its own
     * fields are also forced non-null, so a null id or label in the response fails the read.
     */
    data class Connexion(val __typename: String = "Connexion", val id: String, val label: String) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forString("label", "label", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Connexion> {
                return ResponseFieldMapper.invoke { reader -> Connexion.invoke(reader) }
            }

            /**
             * Reads the three strings in RESPONSE_FIELDS order; each !! throws on a null value.
             */
            operator fun invoke(reader: ResponseReader): Connexion {
                return Connexion(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(
                        RESPONSE_FIELDS[2]
                    )!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], label)
            }
        }
    }

    /**
     * Only __typename is required. value and the date and time fields arrive as raw strings with
     * no parsing here, so any numeric or date handling is left to the code that uses them.
     */
    data class Amount(val __typename: String = "Amount", val value: String?, val currency: String?, val date: String?, val time: String?, val prelevementDate: String?, val prelevementTime: String? ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("date", "date", null, true, null),
                ResponseField.forString("time", "time", null, true, null),
                ResponseField.forString("prelevementDate", "prelevementDate", null, true, null),
                ResponseField.forString("prelevementTime", "prelevementTime", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Amount> {
                return ResponseFieldMapper.invoke { reader -> Amount.invoke(reader) }
            }

            /**
             * A null for any field but __typename simply becomes a null property.
             */
            operator fun invoke(reader: ResponseReader): Amount {
                return Amount(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeString(RESPONSE_FIELDS[3], date)
                writer.writeString(RESPONSE_FIELDS[4], time)
                writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
                writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
            }
        }
    }

    /**
     * Optional child of a card: the card reader keeps null when the response has no product, but
     * once present its __typename must be non-null.
     */
    data class Product(val __typename: String = "Product", val code: String?, val label: String?, val shortLabel: String? ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("shortLabel", "shortLabel", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Product> {
                return ResponseFieldMapper.invoke { reader -> Product.invoke(reader) }
            }

            operator fun invoke(reader: ResponseReader): Product {
                return Product(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeString(RESPONSE_FIELDS[2], label)
                writer.writeString(RESPONSE_FIELDS[3], shortLabel)
            }
        }
    }

    /**
     * Like Product, optional as a whole, with only __typename required inside. The default
     * typename is HolderCard.
     */
    data class Holder(val __typename: String = "HolderCard", val id: String?, val name: String? ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Holder> {
                return ResponseFieldMapper.invoke { reader -> Holder.invoke(reader) }
            }

            operator fun invoke(reader: ResponseReader): Holder {
                return Holder(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and read by the request body composer. It is a fixed constant
         * here and is never recomputed from QUERY_DOCUMENT at run time.
         */
        const val OPERATION_ID: String = "846855f90d29163f811f7796c2c53082e46cad868b169f93a2cc6fed295e5f72"

        /**
         * Minified once, when the companion initializes. Its selection set lists the same fields,
         * in the same nesting, as the RESPONSE_FIELDS arrays above. The non-null GetDDCardsQuery!
         * type matches the non-null input property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DeferredDebitCard(\$input: GetDDCardsQuery!) {\n  getDDCards(input: \$input) {\n    __typename\n    product {\n      __typename\n      code\n      label\n      shortLabel\n    }\n    id\n    isAggregated\n    accountInternalId\n    amount {\n      __typename\n      value\n      currency\n      date\n      time\n      prelevementDate\n      prelevementTime\n    }\n    activityCode\n    holder {\n      __typename\n      id\n      name\n    }\n    connexion {\n      __typename\n      id\n      label\n    }\n    synchroStatus\n    creditable\n    debitable\n    accountCreationDate\n    situationCode\n    internalId\n  }\n}")

        /**
         * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeferredDebitCard"
            }
        }
    }
}
