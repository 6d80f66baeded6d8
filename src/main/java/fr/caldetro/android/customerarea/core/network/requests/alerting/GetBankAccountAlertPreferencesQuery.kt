/*
 * Defines a GraphQL query that fetches alert preferences for bank accounts from a
 * GetAlertPreferenceQuery input, together with the nested response model it is parsed into. The
 * query object supplies its document, name and id, wraps its single input in Operation.Variables,
 * and builds request bodies through OperationRequestBodyComposer. SimpleOperationResponseParser
 * reads a response through responseFieldMapper into Data, which builds AlertPreferences, then each
 * AccountsPref, then each Alert, through each companion's invoke on a ResponseReader. Each model's
 * marshaller writes the same fields back in RESPONSE_FIELDS order, so that array, the reader calls
 * and the writer calls must stay index-aligned with the selection set in QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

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
import fr.caldetro.android.customerarea.core.network.requests.type.AlertType
import fr.caldetro.android.customerarea.core.network.requests.type.Channel
import fr.caldetro.android.customerarea.core.network.requests.type.Currency
import fr.caldetro.android.customerarea.core.network.requests.type.GetAlertPreferenceQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RemoveExplicitSuperQualifier", "RedundantExplicitType", "UnnecessaryOptInAnnotation",
    "PrivatePropertyName", "FieldCanBeLocal", "JoinDeclarationAndAssignment",
    "RemoveForLoopIndices")
/**
 * Being a data class with only input in its constructor, two queries are equal and hash alike
 * exactly when their inputs are equal; the variables object below takes no part in that.
 */
data class GetBankAccountAlertPreferencesQuery(
    public val input: GetAlertPreferenceQuery
) : Query<GetBankAccountAlertPreferencesQuery.Data, GetBankAccountAlertPreferencesQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Each call returns a new mapper that delegates to Data.invoke, so parsing follows the same
     * path as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(
                it
            )
        }
    }

    /**
     * Data is both the parsed and the wrapped type, so no conversion is needed and a null result
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Marked transient so Java serialization skips this anonymous object; it captures input, so it
     * always reflects the query's current input.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // The key must match the variable name declared in QUERY_DOCUMENT and the variableName
        // referenced in Data's field arguments, or the argument cannot be resolved.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "input" to input
        )

        override fun marshaller(): InputFieldMarshaller {
            // The input object serialises itself through its own marshaller, so its field layout
            // is defined by GetAlertPreferenceQuery, not here.
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Never requests persisted-query mode and always embeds the full query text, whatever adapters
     * are passed.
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
     * Same as the overload above but with the default scalar adapters, so any custom scalar
     * mapping is not applied.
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
     * The only overload that lets the caller choose persisted-query mode or omit the document
     * text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
            )
    }

    override fun variables(): Operation.Variables = variables


    /**
     * Delegates to the adapter-taking overload with default adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here; the parser uses this query's responseFieldMapper to build
     * Data.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the ByteString path can reuse the
     * BufferedSource parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Root of the response; alertPreferences is null when the server returns null for that field.
     */
    public data class Data(
        public val alertPreferences: AlertPreferences?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes a null object when alertPreferences is null instead of skipping the field.
            return ResponseFieldMarshaller({ writer ->  writer.writeObject(
                    RESPONSE_FIELDS[0],
                    alertPreferences?.marshaller()
                )
            })
        }

        public companion object {
            /**
             * The argument map ties the field's input argument to the operation variable named
             * input rather than to a literal value, so the value is taken from variables() at
             * runtime.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("alertPreferences", "alertPreferences",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null)
            )

            /**
             * Builds the same Data as invoke below; a change to one must be mirrored in the other.
             */
            public fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper({ reader ->
                    Data(reader.readObject<AlertPreferences>(RESPONSE_FIELDS[0]) { reader ->
                            AlertPreferences(reader)
                        })
                })
            }

            public operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<AlertPreferences>(RESPONSE_FIELDS[0]) { reader ->
                        AlertPreferences(reader)
                    })
            }
        }
    }

    /**
     * The __typename default applies only to hand-built instances; values read from a response
     * always take the server's string.
     */
    public data class AlertPreferences(
        public val __typename: String = "GetAlertPreferenceResult",
        public val email: String,
        public val accountsPrefs: List<AccountsPref>,
        public val friendlyName: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller {
            // Writes all four fields in RESPONSE_FIELDS index order; index 2 is a list and is
            // written item by item.
            return ResponseFieldMarshaller({ writer ->  writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.email)
                // The lambda's list parameter is nullable by signature, hence the check, although
                // accountsPrefs itself is never null here.
                writer.writeList(RESPONSE_FIELDS[2], this.accountsPrefs) { list, listItemWriter -> 
                        if (list != null) {
                            for (T in list) {
                                listItemWriter.writeObject(T.marshaller())
                            }
                        }
                    }
                writer.writeString(RESPONSE_FIELDS[3], this.friendlyName)
            })
        }

        public companion object {
            /**
             * Every field here is marked non-nullable, matching the !! assertions in the readers
             * below.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forList("accountsPrefs", "accountsPrefs", null, false, null),
                ResponseField.forString("friendlyName", "friendlyName", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<AlertPreferences> {
                // Any missing or null required field, the accountsPrefs list itself, or any null
                // item inside it, throws NullPointerException and fails the whole parse.
                return ResponseFieldMapper({ reader ->
                    AlertPreferences(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readList<AccountsPref>(RESPONSE_FIELDS[2]) { reader ->
                            reader.readObject<AccountsPref> { reader ->
                                AccountsPref(reader)
                            }
                        }!!
                        .map {
                            // Turns List<AccountsPref?> into List<AccountsPref>; for example a
                            // list of three with a null second item throws on that item.
                            it!!
                        }, reader.readString(RESPONSE_FIELDS[3])!!)
                })
            }

            /**
             * Mirrors Mapper() above field for field; keep the two in step.
             */
            public operator fun invoke(reader: ResponseReader): AlertPreferences {
                return AlertPreferences(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<AccountsPref>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<AccountsPref> { reader ->
                            AccountsPref(reader)
                        }
                    }!!
                    .map {
                        it!!
                    }, reader.readString(RESPONSE_FIELDS[3])!!)
            }
        }
    }

    /**
     * externalId, label and balance are required; currency, activeAlertsCount and alerts may be
     * absent. balance is kept as the raw string from the response.
     */
    public data class AccountsPref(
        public val __typename: String = "AccountAlertPreferences",
        public val externalId: String,
        public val label: String,
        public val balance: String,
        public val currency: Currency?,
        public val activeAlertsCount: Int?,
        public val alerts: List<Alert?>?
    ) {
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->  writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.externalId)
                writer.writeString(RESPONSE_FIELDS[2], this.label)
                writer.writeString(RESPONSE_FIELDS[3], this.balance)
                // Enums are written as their rawValue string, the reverse of the safeValueOf
                // conversion in the readers.
                writer.writeString(RESPONSE_FIELDS[4], this.currency?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[5], this.activeAlertsCount)
                // Unlike accountsPrefs, both the alerts list and its items may be null; a null
                // item is written as a null object.
                writer.writeList(RESPONSE_FIELDS[6], this.alerts) { list, listItemWriter -> 
                        if (list != null) {
                            for (T in list) {
                                listItemWriter.writeObject(T?.marshaller())
                            }
                        }
                    }
            })
        }

        public companion object {
            /**
             * Index 4 is declared as an enum but read and written as a string, then converted
             * through Currency.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("externalId", "externalId", null, false, null),
                ResponseField.forString("label", "label", null, false, null),
                ResponseField.forString("balance", "balance", null, false, null),
                ResponseField.forEnum("currency", "currency", null, true, null),
                ResponseField.forInt("activeAlertsCount", "activeAlertsCount", null, true, null),
                ResponseField.forList("alerts", "alerts", null, true, null)
            )

            /**
             * The four required strings use !!, while currency, the count and the alert list pass
             * through as nulls.
             */
            public fun Mapper(): ResponseFieldMapper<AccountsPref> {
                return ResponseFieldMapper({ reader ->
                    AccountsPref(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!,
                        reader.readString(RESPONSE_FIELDS[4])?.let { Currency.safeValueOf(it) }, reader.readInt(RESPONSE_FIELDS[5]),
                        reader.readList<Alert>(RESPONSE_FIELDS[6]) { reader ->
                            reader.readObject<Alert> { reader ->
                                Alert(reader)
                            }
                        })
                })
            }

            /**
             * Mirrors Mapper() above; the alert list is not unwrapped, so null items stay in it.
             */
            public operator fun invoke(reader: ResponseReader): AccountsPref {
                return AccountsPref(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4])?.let { Currency.safeValueOf(it) }, reader.readInt(RESPONSE_FIELDS[5]),
                    reader.readList<Alert>(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject<Alert> { reader ->
                            Alert(reader)
                        }
                    })
            }
        }
    }

    /**
     * Apart from __typename, every field here is nullable, so an alert with only a typename still
     * parses.
     */
    public data class Alert(
        public val __typename: String = "AlertPreferences",
        public val alertType: AlertType?,
        public val label: String?,
        public val threshold: String?,
        public val isActive: Boolean?,
        public val isExisting: Boolean?,
        public val channels: List<Channel?>?
    ) {
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer ->  writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // A null alertType writes a null string rather than omitting the field.
                writer.writeString(RESPONSE_FIELDS[1], this.alertType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], this.label)
                writer.writeString(RESPONSE_FIELDS[3], this.threshold)
                writer.writeBoolean(RESPONSE_FIELDS[4], this.isActive)
                writer.writeBoolean(RESPONSE_FIELDS[5], this.isExisting)
                // Channels are plain enum values, so each item is written as its rawValue string
                // rather than as an object.
                writer.writeList(RESPONSE_FIELDS[6], this.channels) { list, listItemWriter -> 
                        if (list != null) {
                            for (T in list) {
                                listItemWriter.writeString(T?.rawValue)
                            }
                        }
                    }
            })
        }

        public companion object {
            /**
             * Only __typename is declared non-nullable; its !! in the readers is the one way an
             * Alert read can throw.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("alertType", "alertType", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("threshold", "threshold", null, true, null),
                ResponseField.forBoolean("isActive", "isActive", null, true, null),
                ResponseField.forBoolean("isExisting", "isExisting", null, true, null),
                ResponseField.forList("channels", "channels", null, true, null)
            )

            /**
             * Each channel string goes through Channel.safeValueOf, and the list itself may be
             * null.
             */
            public fun Mapper(): ResponseFieldMapper<Alert> {
                return ResponseFieldMapper({ reader ->
                    Alert(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])?.let { AlertType.safeValueOf(it) },
                        reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readBoolean(RESPONSE_FIELDS[4]),
                        reader.readBoolean(RESPONSE_FIELDS[5]),
                        reader.readList<Channel>(RESPONSE_FIELDS[6]) { reader ->
                            Channel.safeValueOf(reader.readString())
                        })
                })
            }

            /**
             * Mirrors Mapper() above; both must change together with RESPONSE_FIELDS.
             */
            public operator fun invoke(reader: ResponseReader): Alert {
                return Alert(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])?.let { AlertType.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readBoolean(RESPONSE_FIELDS[4]),
                    reader.readBoolean(RESPONSE_FIELDS[5]),
                    reader.readList<Channel>(RESPONSE_FIELDS[6]) { reader ->
                        Channel.safeValueOf(reader.readString())
                    })
            }
        }
    }

    public companion object {
        /**
         * Fixed identifier returned by operationId(); request bodies include it when
         * persisted-query mode is requested through the three-argument composeRequestBody.
         */
        public const val OPERATION_ID: String =
                "a95fd6187c56d0dfe625e986d65e36799900a76ca92292714159257910f36185"

        /**
         * ${'$'} yields a literal dollar sign so Kotlin does not interpolate the GraphQL variable;
         * trimMargin strips the leading | margins and the minifier then collapses the whitespace.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query GetBankAccountAlertPreferences(${'$'}input: GetAlertPreferenceQuery!) {
                |  alertPreferences(input: ${'$'}input) {
                |    __typename
                |    email
                |    accountsPrefs {
                |      __typename
                |      externalId
                |      label
                |      balance
                |      currency
                |      activeAlertsCount
                |      alerts {
                |        __typename
                |        alertType
                |        label
                |        threshold
                |        isActive
                |        isExisting
                |        channels
                |      }
                |    }
                |    friendlyName
                |  }
                |}
                """.trimMargin()
            )

        /**
         * Must stay equal to the operation name inside QUERY_DOCUMENT,
         * GetBankAccountAlertPreferences.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetBankAccountAlertPreferences"
            }
        }
    }
}
