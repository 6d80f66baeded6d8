/*
 * Defines a GraphQL query that asks for an advisor's name and phone number and an agency's
 * address, coordinates, attributes and per-weekday opening hours, then maps the JSON reply into
 * nested immutable data classes. The outer class holds the single input variable and supplies the
 * query text, name and id. It composes request bodies through OperationRequestBodyComposer and
 * parses replies through SimpleOperationResponseParser. Parsing starts at responseFieldMapper,
 * which builds Data; each companion invoke then reads its nested objects by calling the next
 * class's invoke, down to the opening-hours records. Every nested class has one RESPONSE_FIELDS
 * array that its invoke reader and its marshaller both index by position, so the array order, the
 * constructor order and the selections in QUERY_DOCUMENT must change together.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetAdvisorAgencyInfoQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only constructor property is input, so data-class equals, hashCode and copy look at input
 * alone; the variables field is outside the constructor and is built again for each instance. The
 * type arguments name Data as both the parsed type and the wrapped type, which is why wrapData can
 * return its argument unchanged.
 */
data class AdvisorAgencyInfoQuery(
    val input: GetAdvisorAgencyInfoQuery
) : Query<AdvisorAgencyInfoQuery.Data, AdvisorAgencyInfoQuery.Data, Operation.Variables> {
    /**
     * Returns the shared minified text from the companion, so every instance sends the same
     * document and only the variables differ between requests.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * OPERATION_NAME is one companion object, so all instances report the same name, which matches
     * the name written after query in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the fixed OPERATION_ID constant, which does not depend on input, so two queries with
     * different inputs report the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the private variables object built at construction; its valueMap and marshaller read
     * the input property each time they run.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Every other parse overload ends here. SimpleOperationResponseParser reads the reply from
     * source, builds Data through this operation's responseFieldMapper and uses scalarTypeAdapters
     * for scalar conversion. Every field in this query is read with readString, readDouble,
     * readBoolean or readObject, so no custom scalar type appears in the tree.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    /**
     * Copies the ByteString into a fresh okio Buffer, which is a BufferedSource, so the bytes take
     * the same parser path as a stream.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Fills in ScalarTypeAdapters.DEFAULT, which is enough because the readers in this file use
     * only built-in scalar reads.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Takes two hops: this call adds the default adapters, then the ByteString overload wraps the
     * bytes in a Buffer before reaching the source-based parse.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the composed body always
     * carries the full query text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Gives the same result as the one-argument overload with DEFAULT adapters. The false and true
     * flags are written out again here instead of being delegated, so changing a default means
     * editing both overloads.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This is the only overload that lets the caller choose both flags. It passes them unchanged
     * to OperationRequestBodyComposer; the other two overloads are this call with false and true
     * fixed.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns its argument as is: because Data is also the wrapped type, nothing is converted, and
     * a null parsed result stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Data(it) resolves to the companion's invoke operator, not the constructor, because the
     * argument is a ResponseReader. That read starts the descent through every nested type in this
     * file.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        // The single key input must match the $input variable in QUERY_DOCUMENT and the
        // variableName recorded in Data.RESPONSE_FIELDS; all three must change together.
        override fun valueMap(): kotlin.collections.Map<String, kotlin.Any?> = mapOf<String,
            kotlin.Any?>(
            "input" to input)

        // Writes the input as a nested object under the same key and leaves its fields to the
        // input type's own marshaller, so this object does not depend on the input's shape.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeObject("input", input.marshaller())
        }
    }

    /**
     * Holds what all instances share: the id, the minified document and the operation name. The
     * document and name are built once, when the companion is initialised.
     */
    companion object {
        /**
         * A fixed literal returned by operationId(). It is unrelated to input, and editing
         * QUERY_DOCUMENT leaves it unchanged.
         */
        const val OPERATION_ID: String =
                "028df7c6c09033df96270e0a7dc8cac8fe60a1ec83acee0273da55ad32d6052e"

        /**
         * The readable text is joined and passed through QueryDocumentMinifier.minify, which
         * compacts whitespace so the request carries a shorter document. The \$ escapes keep
         * Kotlin from reading $input as a string template, and the ! after the input type makes
         * the GraphQL variable non-null. Each selection set lists __typename plus the fields its
         * nested class reads by index. For example, agency selects eleven fields besides
         * __typename, matching the twelve entries in Agency.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query AdvisorAgencyInfo(\$input: GetAdvisorAgencyInfoQuery!) {\n" +
                        "  getAdvisorAgencyInfo(input: \$input) {\n" +
                        "    __typename\n" +
                        "    advisor {\n" +
                        "      __typename\n" +
                        "      firstName\n" +
                        "      lastName\n" +
                        "      phoneNumber\n" +
                        "    }\n" +
                        "    agency {\n" +
                        "      __typename\n" +
                        "      name\n" +
                        "      address\n" +
                        "      town\n" +
                        "      latitude\n" +
                        "      longitude\n" +
                        "      postalCode\n" +
                        "      phoneNumber\n" +
                        "      agencyType\n" +
                        "      hasVault\n" +
                        "      timezone\n" +
                        "      hours {\n" +
                        "        __typename\n" +
                        "        monday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        tuesday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        wednesday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        thursday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        friday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        saturday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "        sunday {\n" +
                        "          __typename\n" +
                        "          isOpen\n" +
                        "          openingHours {\n" +
                        "            __typename\n" +
                        "            amOpen\n" +
                        "            amClose\n" +
                        "            pmOpen\n" +
                        "            pmClose\n" +
                        "          }\n" +
                        "        }\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
        )

        /**
         * An anonymous OperationName whose name() returns the same word that follows query in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AdvisorAgencyInfo"
        }
    }

    /**
     * Root of the parsed reply. Its single field is nullable, so a reply whose
     * getAdvisorAgencyInfo is null still parses into a Data instance, while a non-null result must
     * carry both an advisor and an agency.
     */
    data class Data(
        val getAdvisorAgencyInfo: GetAdvisorAgencyInfo?
    ) : Operation.Data {
        /**
         * Writes the result back under RESPONSE_FIELDS[0]; when getAdvisorAgencyInfo is null, the
         * safe call passes null instead of a nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], getAdvisorAgencyInfo?.marshaller())
        }

        companion object {
            /**
             * Unlike the nested arrays, this entry carries arguments. The map records that the
             * input argument takes its value from the variable named input rather than a literal,
             * and the true flag marks the field optional, matching the nullable property.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getAdvisorAgencyInfo", "getAdvisorAgencyInfo",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true, null)
            )

            /**
             * readObject returns null when the field is null in the reply. Otherwise it calls the
             * lambda with a reader for that object, and GetAdvisorAgencyInfo(it) turns that into a
             * call to that class's invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        getAdvisorAgencyInfo = reader.readObject<GetAdvisorAgencyInfo>(RESPONSE_FIELDS[0]){ GetAdvisorAgencyInfo(it) }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather
             * than a reader function; each nested class has the same helper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Pairs the advisor with the agency, and both are non-null. The default __typename applies
     * only when the constructor is called directly, because invoke always passes the value read
     * from the reply.
     */
    data class GetAdvisorAgencyInfo(
        val __typename: String = "GetAdvisorAgencyInfoResult",
        val advisor: Advisor,
        val agency: Agency
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, each nested object through its own
         * marshaller, so the output mirrors the reads in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], advisor.marshaller())
            it.writeObject(RESPONSE_FIELDS[2], agency.marshaller())
        }

        companion object {
            /**
             * All three entries have optional false, matching the non-null properties. Index 0 is
             * __typename in every RESPONSE_FIELDS array in this file.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("advisor", "advisor", null, false, null),
                ResponseField.forObject("agency", "agency", null, false, null)
            )

            /**
             * Arguments are positional, so index i of RESPONSE_FIELDS must line up with the i-th
             * constructor parameter. Because of the !! on each read, a null typename, advisor or
             * agency in the reply throws a NullPointerException out of invoke instead of yielding
             * a partial object.
             */
            operator fun invoke(reader: ResponseReader): GetAdvisorAgencyInfo {
                return GetAdvisorAgencyInfo(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject<Advisor>(RESPONSE_FIELDS[1]){ Advisor(it) }!!,
                        reader.readObject<Agency>(RESPONSE_FIELDS[2]){ Agency(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetAdvisorAgencyInfo> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Agency record in which every field except __typename is nullable, so the reply may leave any
     * of them null without breaking the read. Coordinates arrive as Double, hasVault as Boolean
     * and the rest as String, while hours nests the weekly schedule.
     */
    data class Agency(
        val __typename: String = "AgencyDetails",
        val name: String?,
        val address: String?,
        val town: String?,
        val latitude: Double?,
        val longitude: Double?,
        val postalCode: String?,
        val phoneNumber: String?,
        val agencyType: String?,
        val hasVault: Boolean?,
        val timezone: String?,
        val hours: Hours?
    ) {
        /**
         * Makes twelve writes, for indices 0 to 11, each with the typed writer that matches its
         * RESPONSE_FIELDS entry. For example, index 4 is latitude with writeDouble and index 9 is
         * hasVault with writeBoolean.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)
            it.writeString(RESPONSE_FIELDS[2], address)
            it.writeString(RESPONSE_FIELDS[3], town)
            it.writeDouble(RESPONSE_FIELDS[4], latitude)
            it.writeDouble(RESPONSE_FIELDS[5], longitude)
            it.writeString(RESPONSE_FIELDS[6], postalCode)
            it.writeString(RESPONSE_FIELDS[7], phoneNumber)
            it.writeString(RESPONSE_FIELDS[8], agencyType)
            it.writeBoolean(RESPONSE_FIELDS[9], hasVault)
            it.writeString(RESPONSE_FIELDS[10], timezone)
            it.writeObject(RESPONSE_FIELDS[11], hours?.marshaller())
        }

        companion object {
            /**
             * Only index 0 has optional false; indices 1 to 11 are optional true, matching the
             * nullable properties. Adding a field means appending it here, to the constructor, to
             * invoke, to marshaller and to the agency selection in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("address", "address", null, true, null),
                ResponseField.forString("town", "town", null, true, null),
                ResponseField.forDouble("latitude", "latitude", null, true, null),
                ResponseField.forDouble("longitude", "longitude", null, true, null),
                ResponseField.forString("postalCode", "postalCode", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("agencyType", "agencyType", null, true, null),
                ResponseField.forBoolean("hasVault", "hasVault", null, true, null),
                ResponseField.forString("timezone", "timezone", null, true, null),
                ResponseField.forObject("hours", "hours", null, true, null)
            )

            /**
             * Only the typename read carries !!, so a missing __typename throws, while any other
             * null field simply becomes null in the Agency. Hours are read last through Hours(it),
             * which reads the seven weekdays in turn.
             */
            operator fun invoke(reader: ResponseReader): Agency {
                return Agency(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readDouble(RESPONSE_FIELDS[4]),
                        reader.readDouble(RESPONSE_FIELDS[5]),
                        reader.readString(RESPONSE_FIELDS[6]),
                        reader.readString(RESPONSE_FIELDS[7]),
                        reader.readString(RESPONSE_FIELDS[8]),
                        reader.readBoolean(RESPONSE_FIELDS[9]),
                        reader.readString(RESPONSE_FIELDS[10]),
                        reader.readObject<Hours>(RESPONSE_FIELDS[11]){ Hours(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Agency> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Weekly schedule with one nullable entry per weekday. Each day has its own class, and each
     * day class has its own hours class: Monday uses OpeningHours, Tuesday uses OpeningHours1, and
     * so on up to Sunday with OpeningHours6. All seven day classes share the same fields, as do
     * all seven hours classes.
     */
    data class Hours(
        val __typename: String = "OpeningDaysHours",
        val monday: Monday?,
        val tuesday: Tuesday?,
        val wednesday: Wednesday?,
        val thursday: Thursday?,
        val friday: Friday?,
        val saturday: Saturday?,
        val sunday: Sunday?
    ) {
        /**
         * Writes the days from Monday to Sunday at indices 1 to 7; a null day is written as a null
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], monday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[2], tuesday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[3], wednesday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[4], thursday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[5], friday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[6], saturday?.marshaller())
            it.writeObject(RESPONSE_FIELDS[7], sunday?.marshaller())
        }

        companion object {
            /**
             * Monday is at index 1 through Sunday at index 7, the same order as the selection in
             * QUERY_DOCUMENT and the constructor parameters.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("monday", "monday", null, true, null),
                ResponseField.forObject("tuesday", "tuesday", null, true, null),
                ResponseField.forObject("wednesday", "wednesday", null, true, null),
                ResponseField.forObject("thursday", "thursday", null, true, null),
                ResponseField.forObject("friday", "friday", null, true, null),
                ResponseField.forObject("saturday", "saturday", null, true, null),
                ResponseField.forObject("sunday", "sunday", null, true, null)
            )

            /**
             * Each weekday is read through its own class's invoke, so a null day in the reply
             * gives a null property here, while __typename is still required through !!.
             */
            operator fun invoke(reader: ResponseReader): Hours {
                return Hours(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject<Monday>(RESPONSE_FIELDS[1]){ Monday(it) },
                        reader.readObject<Tuesday>(RESPONSE_FIELDS[2]){ Tuesday(it) },
                        reader.readObject<Wednesday>(RESPONSE_FIELDS[3]){ Wednesday(it) },
                        reader.readObject<Thursday>(RESPONSE_FIELDS[4]){ Thursday(it) },
                        reader.readObject<Friday>(RESPONSE_FIELDS[5]){ Friday(it) },
                        reader.readObject<Saturday>(RESPONSE_FIELDS[6]){ Saturday(it) },
                        reader.readObject<Sunday>(RESPONSE_FIELDS[7]){ Sunday(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Hours> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Advisor contact details. Unlike Agency, all three data fields are non-null, so the reply
     * must supply each one.
     */
    data class Advisor(
        val __typename: String = "AdvisorInfo",
        val firstName: String,
        val lastName: String,
        val phoneNumber: String
    ) {
        /**
         * Writes the four strings in RESPONSE_FIELDS order; none of them is nullable, so no safe
         * calls are needed.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], firstName)
            it.writeString(RESPONSE_FIELDS[2], lastName)
            it.writeString(RESPONSE_FIELDS[3], phoneNumber)
        }

        companion object {
            /**
             * Every entry has optional false, matching the non-null properties and the !! reads in
             * invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
            )

            /**
             * A null firstName, lastName or phoneNumber makes its !! throw a NullPointerException.
             * The exception then leaves the enclosing GetAdvisorAgencyInfo read through its
             * readObject lambda, and that read also applies !! to the advisor.
             */
            operator fun invoke(reader: ResponseReader): Advisor {
                return Advisor(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])!!,
                        reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Advisor> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One weekday entry. isOpen and openingHours are both nullable and nothing ties them together,
     * so a day may report isOpen false and still carry hours, or true with none.
     */
    data class Monday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours?
    ) {
        /**
         * Writes the typename, the open flag and the nested hours at indices 0 to 2; the hours go
         * through OpeningHours' marshaller, or as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            /**
             * These three entries have the same shape in every weekday class: the typename is
             * required, and isOpen and openingHours are optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            /**
             * The nested lambda builds OpeningHours, the hours type tied to Monday. Passing
             * another numbered hours class here would not compile, because the property type is
             * fixed.
             */
            operator fun invoke(reader: ResponseReader): Monday {
                return Monday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours>(RESPONSE_FIELDS[2]){ OpeningHours(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Monday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Monday's morning and afternoon open and close values, kept as nullable strings. This code
     * parses no time out of them, so whatever text the reply carries passes through unchanged.
     */
    data class OpeningHours(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        /**
         * Writes indices 0 to 4: the typename, then amOpen, amClose, pmOpen and pmClose.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            /**
             * Only __typename is required; any of the four times may arrive as null without
             * failing the read.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            /**
             * The positional reads map index 1 to amOpen through index 4 to pmClose. All four are
             * strings, so reordering the array without the constructor would swap values with no
             * type error.
             */
            operator fun invoke(reader: ResponseReader): OpeningHours {
                return OpeningHours(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Tuesday entry, read at index 2 of Hours. It has the same three fields as Monday, but its
     * hours are typed OpeningHours1. The day classes share no supertype beyond Any, so code that
     * handles several days must treat each class separately.
     */
    data class Tuesday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours1?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // isOpen is written with writeBoolean even when null; its RESPONSE_FIELDS entry is
            // optional, so null is an allowed value.
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Tuesday {
                // Follows Monday's read pattern: the required typename, then the nullable flag,
                // then OpeningHours1 through its invoke when present.
                return Tuesday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours1>(RESPONSE_FIELDS[2]){ OpeningHours1(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Tuesday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Tuesday's hours record, the same field for field as OpeningHours. Because data-class equals
     * checks the class, an OpeningHours1 never equals an OpeningHours with the same values.
     */
    data class OpeningHours1(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OpeningHours1 {
                // The positional order amOpen, amClose, pmOpen, pmClose matches the constructor,
                // and every hours class repeats the same four-string mapping.
                return OpeningHours1(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours1> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wednesday entry at index 3 of Hours, holding OpeningHours2. The default __typename
     * OpeningDay is the same in every weekday class and applies only to direct construction.
     */
    data class Wednesday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours2?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Wednesday {
                // If the reply gives wednesday a null openingHours, readObject returns null
                // without calling OpeningHours2(it).
                return Wednesday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours2>(RESPONSE_FIELDS[2]){ OpeningHours2(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Wednesday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wednesday's hours record. Data-class toString prints the class name, so log output shows
     * OpeningHours2 rather than a weekday.
     */
    data class OpeningHours2(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OpeningHours2 {
                // Only the typename read can throw; the four time reads return null for absent
                // values.
                return OpeningHours2(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours2> =
                    ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Thursday entry at index 4 of Hours, holding OpeningHours3. A copy() that replaces
     * openingHours must pass an OpeningHours3, not another numbered class.
     */
    data class Thursday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours3?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Thursday {
                // Reads in the same order as the array above: the typename, then isOpen, then
                // openingHours.
                return Thursday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours3>(RESPONSE_FIELDS[2]){ OpeningHours3(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Thursday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Thursday's hours record. Its marshaller writes the typename first, matching index 0 in every
     * array here, then the four times.
     */
    data class OpeningHours3(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OpeningHours3 {
                return OpeningHours3(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours3> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Friday entry at index 5 of Hours, holding OpeningHours4.
     */
    data class Friday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours4?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Friday {
                // The __typename default is not used here: invoke passes the value it reads, so
                // whatever typename the reply carries is kept.
                return Friday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours4>(RESPONSE_FIELDS[2]){ OpeningHours4(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Friday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Friday's hours record. Because the four values are nullable independently, callers must
     * handle each one, for example pmOpen present while pmClose is null.
     */
    data class OpeningHours4(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OpeningHours4 {
                return OpeningHours4(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours4> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Saturday entry at index 6 of Hours, holding OpeningHours5. A null saturday in the reply
     * leaves Hours.saturday null, not a Saturday with null fields.
     */
    data class Saturday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours5?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Saturday {
                // The !! applies only to the typename; a reply with a null isOpen still yields a
                // Saturday.
                return Saturday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours5>(RESPONSE_FIELDS[2]){ OpeningHours5(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Saturday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Saturday's hours record, with the same five fields and the same positional mapping as the
     * other hours classes.
     */
    data class OpeningHours5(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): OpeningHours5 {
                return OpeningHours5(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours5> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Sunday entry at index 7, the last field that Hours reads and writes.
     */
    data class Sunday(
        val __typename: String = "OpeningDay",
        val isOpen: Boolean?,
        val openingHours: OpeningHours6?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isOpen)
            it.writeObject(RESPONSE_FIELDS[2], openingHours?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isOpen", "isOpen", null, true, null),
                ResponseField.forObject("openingHours", "openingHours", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Sunday {
                // Reads openingHours last, so OpeningHours6 is the final nested object built for
                // each reply.
                return Sunday(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readObject<OpeningHours6>(RESPONSE_FIELDS[2]){ OpeningHours6(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Sunday> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Sunday's hours record, and the deepest, last-built object in the parsed tree.
     */
    data class OpeningHours6(
        val __typename: String = "OpeningHours",
        val amOpen: String?,
        val amClose: String?,
        val pmOpen: String?,
        val pmClose: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amOpen)
            it.writeString(RESPONSE_FIELDS[2], amClose)
            it.writeString(RESPONSE_FIELDS[3], pmOpen)
            it.writeString(RESPONSE_FIELDS[4], pmClose)
        }

        companion object {
            /**
             * The same five entries as every other hours array; only index 0 is required.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("amOpen", "amOpen", null, true, null),
                ResponseField.forString("amClose", "amClose", null, true, null),
                ResponseField.forString("pmOpen", "pmOpen", null, true, null),
                ResponseField.forString("pmClose", "pmClose", null, true, null)
            )

            /**
             * Parsing reads depth-first in field order. Data reads the result, the result reads
             * advisor then agency, agency reads hours last, hours reads sunday last, and sunday
             * reads these hours last. pmClose at index 4 is therefore the final value read from
             * each reply.
             */
            operator fun invoke(reader: ResponseReader): OpeningHours6 {
                return OpeningHours6(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<OpeningHours6> = ResponseFieldMapper { invoke(it) }
        }
    }
}
