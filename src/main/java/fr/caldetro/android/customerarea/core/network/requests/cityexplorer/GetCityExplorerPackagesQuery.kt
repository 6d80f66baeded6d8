/*
 * Defines a GraphQL query that sends one CityExplorerPackagesQuery input and reads back a single
 * package record, or null. Requests are built by OperationRequestBodyComposer from the minified
 * query document and the variables object, which writes the input under the name "input".
 * Responses go through SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Data then reads the nested object into GetCityExplorerPackages. Each RESPONSE_FIELDS array
 * is indexed by position in both the reader and the marshaller, so the two must keep the same
 * order.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerPackagesQuery
import java.io.IOException
import java.util.LinkedHashMap
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class whose constructor holds only input, two queries with equal inputs are equal and
 * have equal hash codes, because the variables property in the body is not part of equals.
 */
data class GetCityExplorerPackagesQuery(val input:CityExplorerPackagesQuery): Query<GetCityExplorerPackagesQuery.Data, GetCityExplorerPackagesQuery.Data, Operation.Variables> {
    override fun queryDocument(): String {return QUERY_DOCUMENT  }

    /**
     * Returns the single variables object created with this instance, not a new one per call.
     */
    override fun variables(): Operation.Variables {return variables   }

    override fun name(): OperationName { return OPERATION_NAME }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All the parse overloads end here, and the parser builds the result through this
        // operation's responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the ByteString path shares the BufferedSource
        // logic.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The arguments false and true mean automatic persisted queries are off and the full query
        // document is sent, the same as calling the three-argument overload with those values.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {return data}

    override fun responseFieldMapper(): ResponseFieldMapper<Data>  {
        return object: ResponseFieldMapper<Data>
        {
            override fun map(responseReader: ResponseReader): Data  = Data(responseReader )
        }}

    /**
     * Marked transient so Java serialization skips this anonymous object. It is rebuilt from input
     * whenever the query is constructed.
     */
    @Transient
    val variables:Operation.Variables = object :Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The map has exactly one entry, keyed "input", matching the $input variable declared
            // in the query document.
            val result = LinkedHashMap<String, Any?>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Hands serialization of the nested input object to the input type's own
                    // marshaller, under the same "input" key as valueMap.
                    writer.writeObject("input",input.marshaller())
                }}}
    }

    companion object {

        /**
         * The document declares $input as non-null. Its selected fields match
         * GetCityExplorerPackages.RESPONSE_FIELDS one for one, so a field added here also needs an
         * entry there and in the reader and marshaller.
         */
        val QUERY_DOCUMENT:String=QueryDocumentMinifier.minify("query GetCityExplorerPackages(\$input: CityExplorerPackagesQuery!) {\n  getCityExplorerPackages(input: \$input) {\n    __typename\n    activationDate\n    billAmount\n    billDate\n    cumulatedCommissionsSaved\n    cumulatedFeesSaved\n    deactivationDate\n    packageName\n    paymentMadeAmount\n    renewalDate\n    requestedActivationDate\n    withdrawalMadeAmount\n  }\n}")
        val OPERATION_NAME:OperationName = object: OperationName {
            // Must match the operation name written in the query document.
            override fun name(): String= "GetCityExplorerPackages"
        }
        const val OPERATION_ID:String="37c46edf66ed63d56e519b104ad19e8605b7be7a0be9fbb39827a00123d1f3c5"

    }

    /**
     * The field is nullable because its ResponseField is declared optional, so a response with no
     * package still parses into Data(null).
     */
    data class Data (val getCityExplorerPackages:GetCityExplorerPackages?) :Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes null for the object when there is no package, instead of calling a
                    // marshaller.
                    writer.writeObject(RESPONSE_FIELDS[0], getCityExplorerPackages ?.marshaller())
                }
            }}

        companion object {

            /**
             * The argument map tells Apollo that the field's input argument is taken from the
             * operation variable named "input", not given as a literal.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("getCityExplorerPackages", "getCityExplorerPackages", mapOf(
                    Pair ("input", mapOf(Pair("kind","Variable"), Pair("variableName","input")))), true,null))

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds the nested object from its own sub-reader; when the field is
                // null the result is null and Data holds null.
                return Data(reader.readObject(RESPONSE_FIELDS[0]){reader->GetCityExplorerPackages(reader)})}

            fun Mapper(): ResponseFieldMapper<Data>  {
                return object: ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = Data(responseReader)}
            }
        }

    }

    /**
     * The date fields are kept as plain strings. billDate and renewalDate are the only nullable
     * properties, matching the two optional entries at indices 3 and 9.
     */
    data class GetCityExplorerPackages(val __typename:String = "CityExplorerPackagesQueryResult", val activationDate:String, val billAmount:Double, val billDate:String?, val cumulatedCommissionsSaved:Double, val cumulatedFeesSaved:Double, val deactivationDate:String, val packageName:String, val paymentMadeAmount:Int, val renewalDate:String?, val requestedActivationDate:String, val withdrawalMadeAmount:Int){

        fun marshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller { override
                fun marshal(writer: ResponseWriter)
                {
                    // Each write uses the same index as the matching read in invoke, so the round
                    // trip keeps field meanings aligned.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], activationDate)
                    writer.writeDouble(RESPONSE_FIELDS[2], billAmount)
                    writer.writeString(RESPONSE_FIELDS[3], billDate)
                    writer.writeDouble(RESPONSE_FIELDS[4], cumulatedCommissionsSaved)
                    writer.writeDouble(RESPONSE_FIELDS[5], cumulatedFeesSaved)
                    writer.writeString(RESPONSE_FIELDS[6], deactivationDate)
                    writer.writeString(RESPONSE_FIELDS[7], packageName)
                    writer.writeInt(RESPONSE_FIELDS[8], paymentMadeAmount)
                    writer.writeString(RESPONSE_FIELDS[9], renewalDate)
                    writer.writeString(RESPONSE_FIELDS[10], requestedActivationDate)
                    writer.writeInt(RESPONSE_FIELDS[11], withdrawalMadeAmount)

                }
            }

        }

        companion object {

            /**
             * The fourth argument of each entry is the optional flag. Only billDate (index 3) and
             * renewalDate (index 9) pass true.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf( ResponseField.forString("__typename", "__typename",null,false, null), ResponseField.forString("activationDate", "activationDate",null,false, null), ResponseField.forDouble("billAmount", "billAmount",null,false, null), ResponseField.forString("billDate", "billDate",null,true, null), ResponseField.forDouble("cumulatedCommissionsSaved", "cumulatedCommissionsSaved",null,false, null), ResponseField.forDouble("cumulatedFeesSaved", "cumulatedFeesSaved",null,false, null), ResponseField.forString("deactivationDate", "deactivationDate",null,false, null), ResponseField.forString("packageName", "packageName",null,false, null), ResponseField.forInt("paymentMadeAmount", "paymentMadeAmount",null,false, null), ResponseField.forString("renewalDate", "renewalDate",null,true, null), ResponseField.forString("requestedActivationDate", "requestedActivationDate",null,false, null), ResponseField.forInt("withdrawalMadeAmount", "withdrawalMadeAmount",null,false, null) )

            operator fun invoke(reader: ResponseReader): GetCityExplorerPackages {

                // Each non-optional field is unwrapped with !!, so a null from the server throws
                // NullPointerException and fails the whole parse. For example, a null packageName
                // aborts parsing, while a null renewalDate is kept as null.
                return GetCityExplorerPackages(__typename=reader.readString(RESPONSE_FIELDS[0])!!,activationDate=reader.readString(RESPONSE_FIELDS[1])!!,billAmount=reader.readDouble(RESPONSE_FIELDS[2])!!,billDate=reader.readString(RESPONSE_FIELDS[3]),cumulatedCommissionsSaved=reader.readDouble(RESPONSE_FIELDS[4])!!,cumulatedFeesSaved=reader.readDouble(RESPONSE_FIELDS[5])!!,deactivationDate=reader.readString(RESPONSE_FIELDS[6])!!,packageName=reader.readString(RESPONSE_FIELDS[7])!!,paymentMadeAmount=reader.readInt(RESPONSE_FIELDS[8])!!,renewalDate=reader.readString(RESPONSE_FIELDS[9]),requestedActivationDate=reader.readString(RESPONSE_FIELDS[10])!!,withdrawalMadeAmount=reader.readInt(RESPONSE_FIELDS[11])!!) }


            /**
             * Gives a standalone mapper for this type that builds it through the same invoke
             * operator as Data's nested read.
             */
            fun Mapper(): ResponseFieldMapper<GetCityExplorerPackages>  {  return object: ResponseFieldMapper<GetCityExplorerPackages> {   override   fun map(responseReader: ResponseReader):GetCityExplorerPackages  = GetCityExplorerPackages(responseReader)  }  }
        }
    }
}
