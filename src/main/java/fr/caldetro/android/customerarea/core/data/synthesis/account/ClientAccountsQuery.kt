package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class ClientAccountsQuery(
    val input: GetAccountsQuery,
    val filter: Input<List<AccountType?>?> = Input.absent()
) : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID: String = "0d3c9fc152b5f63fbab5080f2345bb0f5771ef1a68d63d25a142d0e938a8f9c2"
        /**
         * The variable names $input and $filter in this document must match the keys written by
         * valueMap and marshaller below, or the server will not bind them.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ClientAccounts(${'$'}input: GetAccountsQuery!, ${'$'}filter: [AccountType]) {
          |  getAccounts(input: ${'$'}input, type: ${'$'}filter) {
          |    __typename
          |    total {
          |      __typename
          |      value
          |      currency
          |    }
          |    connections {
          |      __typename
          |      id
          |      bankId
          |      label
          |      syncStatus
          |      creationDate
          |      creationTime
          |      channels {
          |        __typename
          |        id
          |        mode
          |        syncStatus
          |        syncDate
          |        syncTime
          |        lastAttemptDate
          |        lastAttemptTime
          |        expirationDate
          |        expirationTime
          |        productCategory
          |      }
          |      total {
          |        __typename
          |        value
          |        currency
          |      }
          |      accounts {
          |        __typename
          |        accountId
          |        externalId
          |        iban
          |        amount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        familyCode
          |        userRole
          |        type
          |        product {
          |          __typename
          |          code
          |          label
          |          shortLabel
          |          synchroStatus
          |        }
          |        isEligiblePaylib
          |        agencyCode
          |        accountNumber
          |        key
          |        groupId
          |      }
          |      lifeInsurances {
          |        __typename
          |        accountId
          |        type
          |        amount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        potentialValueAmount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        product {
          |          __typename
          |          code
          |          label
          |          shortLabel
          |          synchroStatus
          |        }
          |        redirections {
          |          __typename
          |          payments
          |          consultation
          |          arbitrage
          |        }
          |        paymentPeriodicity
          |        paymentType
          |        paymentMethod
          |        externalId
          |        contractType
          |        contractId
          |        effectiveDate
          |        partner {
          |          __typename
          |          code
          |          label
          |        }
          |        holder {
          |          __typename
          |          civility {
          |            __typename
          |            code
          |            shortLabel
          |            longLabel
          |          }
          |          firstName
          |          lastName
          |        }
          |      }
          |    }
          |    shortcomings {
          |      __typename
          |      code
          |      message
          |    }
          |  }
          |}
          """.trimMargin(),
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "ClientAccounts"
        }
    }
    /**
     * Marked transient so JVM serialization skips this field. It only reads the constructor
     * properties, which remain the source of truth for the variables.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables {
        override fun valueMap(): Map<String, Any?> {
            val __result = mutableMapOf<String, Any?>()
            __result["input"] = input
            // The filter is only sent when the caller supplied one
            if (filter.defined) {
                __result["filter"] = filter.value
            }
            return __result
        }

        // This must write the same keys as valueMap. The filter is skipped under the same defined
        // check, so both views of the variables agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeObject("input", input.marshaller())
          // A defined filter whose value is null is written as an explicit null list, which
          // differs from leaving the key out. A null entry inside the list is written as a null
          // string.
          if (filter.defined) {
            writer.writeList("filter", filter.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                value.forEach { item -> listItemWriter.writeString(item?.rawValue) }
              }
            })
          }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { reader -> ClientAccountsQuery.Data(reader) }

    override fun variables(): Operation.Variables = variables

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, custom scalars are read with the default adapters only.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and never uses automatic persisted queries, whatever scalar
     * adapters are passed.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * When withQueryDocument is false, the body carries no query text, so the server has to
     * recognise the operation by OPERATION_ID alone.
     */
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

    /**
     * Data is both the raw and the wrapped result type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
}
