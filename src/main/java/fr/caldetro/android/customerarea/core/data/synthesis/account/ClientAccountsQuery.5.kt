package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountsQuery

@kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "PropertyName", "UNUSED_PARAMETER", "RemoveExplicitTypeArguments", "FunctionName", "UNUSED_VARIABLE")
public data class ClientAccountsQuery(
  public val input: GetAccountsQuery,
  public val filter: Input<List<AccountType>> = Input.absent()
) : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {
  /**
   * This identifier is paired with QUERY_DOCUMENT. If the query text changes, the identifier has
   * to change with it.
   */
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the result type, so nothing is wrapped and null passes through unchanged.
   */
  public override fun wrapData(data: ClientAccountsQuery.Data?): ClientAccountsQuery.Data? = data

  public override fun variables(): Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("input", input)
      // Input.absent() leaves defined false, so the "filter" key is left out of the map entirely.
      // An Input holding null is defined, so it is sent as an explicit null, which the server may
      // treat differently from an omitted variable.
      if (filter.defined) {
        put("filter", filter.value)
      }
    }
  }

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Holds the single top-level getAccounts field. marshaller() writes back exactly what invoke()
   * reads, both through RESPONSE_FIELDS.
   */
  public data class Data(
    public val getAccounts: GetAccounts?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getAccounts?.marshaller())
      }

    public companion object {
      /**
       * The server argument is named "type" but is bound to the "filter" variable, matching "type:
       * $filter" in QUERY_DOCUMENT. Renaming either side on its own breaks the binding.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getAccounts", "getAccounts", mapOf<String, Any?>(
          "input" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "input"
          ),
          "type" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "filter"
          )
        ), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // getAccounts is optional, so a null object in the response gives a Data whose getAccounts
        // is null rather than a failure.
        val getAccounts = reader.readObject<GetAccounts>(RESPONSE_FIELDS[0]) { reader ->
          GetAccounts(reader)
        }
        return Data(getAccounts)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to "ClientConnection". Every other field is nullable and may be null after
   * reading.
   */
  public data class Connection(
    public val __typename: String = "ClientConnection",
    public val id: String?,
    public val bankId: String?,
    public val label: String?,
    public val syncStatus: ClientConnectionSyncStatus?,
    public val creationDate: String?,
    public val creationTime: String?,
    public val channels: List<Channel?>?,
    public val total: Total1?,
    public val accounts: List<Account?>?,
    public val lifeInsurances: List<LifeInsurance?>?,
  ) {
    /**
     * Writes each field at the same index that invoke() reads it from.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], bankId)
        writer.writeString(RESPONSE_FIELDS[3], label)
        writer.writeString(RESPONSE_FIELDS[4], syncStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], creationDate)
        writer.writeString(RESPONSE_FIELDS[6], creationTime)
        // A null list is passed to writeList as it is. Each present item is written by its own
        // marshaller, and a null item is written as a null object.
        writer.writeList(RESPONSE_FIELDS[7], channels) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[8], total?.marshaller())
        writer.writeList(RESPONSE_FIELDS[9], accounts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[10], lifeInsurances) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    public companion object {
      /**
       * marshaller() and invoke() index this array by position, so its order must stay in step
       * with both. Inserting a field shifts every later index.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("bankId", "bankId", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forEnum("syncStatus", "syncStatus", null, true, null),
        ResponseField.forString("creationDate", "creationDate", null, true, null),
        ResponseField.forString("creationTime", "creationTime", null, true, null),
        ResponseField.forList("channels", "channels", null, true, null),
        ResponseField.forObject("total", "total", null, true, null),
        ResponseField.forList("accounts", "accounts", null, true, null),
        ResponseField.forList("lifeInsurances", "lifeInsurances", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Connection {
        // __typename is declared non-optional, so a response without it throws a
        // NullPointerException here instead of building a Connection.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])
        val bankId = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        // The raw string is converted through safeValueOf, and marshaller() writes back rawValue.
        // A null status stays null in both directions.
        val syncStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ClientConnectionSyncStatus.safeValueOf(it)  }
        val creationDate = reader.readString(RESPONSE_FIELDS[5])
        val creationTime = reader.readString(RESPONSE_FIELDS[6])
        // The list itself is optional, and its element type allows null entries.
        val channels = reader.readList<Channel>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Channel> { reader ->
            Channel(reader)
          }
        }
        val total = reader.readObject<Total1>(RESPONSE_FIELDS[8]) { reader ->
          Total1(reader)
        }
        val accounts = reader.readList<Account>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Account> { reader ->
            Account(reader)
          }
        }
        val lifeInsurances = reader.readList<LifeInsurance>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<LifeInsurance> { reader ->
            LifeInsurance(reader)
          }
        }
        return Connection(
          __typename = __typename,
          id = id,
          bankId = bankId,
          label = label,
          syncStatus = syncStatus,
          creationDate = creationDate,
          creationTime = creationTime,
          channels = channels,
          total = total,
          accounts = accounts,
          lifeInsurances = lifeInsurances
        )
      }

      public fun Mapper(): ResponseFieldMapper<Connection> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "ClientAccounts"
    }

    /**
     * Inside this raw string, ${'$'} yields a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin() strips everything up to and including each leading "|".
     */
    public val QUERY_DOCUMENT: String = """
    |query ClientAccounts(${'$'}input: GetAccountsQuery!, ${'$'}filter: [AccountType!]) {
    |  getAccounts(input: ${'$'}input, type: ${'$'}filter) {
    |    __typename
    |    id
    |    bankId
    |    label
    |    syncStatus
    |    creationDate
    |    creationTime
    |    channels {
    |      __typename
    |      id
    |      label
    |      status
    |    }
    |    total {
    |      __typename
    |      totalAvailableBalance
    |      totalRealBalance
    |      totalCreditLimitBalance
    |      accountsTotalAvailableBalance
    |      accountsTotalRealBalance
    |      lombardsTotalAvailableBalance
    |      lombardsTotalRealBalance
    |      cardsTotalRealBalance
    |      cardsTotalAvailableBalance
    |      historicsTotalBalance
    |      eligibleTotals {
    |        __typename
    |        value
    |        currencyContentType
    |      }
    |      assetTotals {
    |        __typename
    |        currencyContentType
    |        value
    |        availableValue
    |        contexts {
    |          __typename
    |          label
    |          totalValue
    |        }
    |      }
    |    }
    |    accounts {
    |      __typename
    |      bankid
    |      programId
    |      accountNumber
    |      balance
    |      realBalance
    |      hasLombards
    |      currencyContentType
    |      eligiblesTotals {
    |        __typename
    |        value
    |        currencyContentType
    |      }
    |      assetsTotals {
    |        __typename
    |        value
    |        availableValue
    |        currencyContentType
    |      }
    |      label
    |      available
    |      hasExternalLinkedAccounts
    |      company
    |      createdAt
    |      openedAt
    |      closedAt
    |      available
    |      accountType {
    |        __typename
    |        label
    |        category
    |        productCode
    |        groupProductCode
    |        description
    |        idcategory
    |        micro
    |        available
    |        belongsToCheckBook
    |        startDeferredTime
    |        initialDeferredDays
    |        isDeferredDebit
    |        patrimonialCategory
    |        typeProduitEpargne
    |        pret
    |      }
    |      agency {
    |        __typename
    |        agencyCode
    |        bankCode
    |        nationalBankCode
    |        label
    |        postalAddress {
    |          __typename
    |          line1
    |          line2
    |          line3
    |          line4
    |          line5
    |          line6
    |          line7
    |        }
    |      }
    |      iban {
    |        __typename
    |        value
    |        keyValue
    |      }
    |      owners {
    |        __typename
    |        label
    |        role
    |        accountOwnerId
    |        ownerExternalId
    |        ownerKey
    |        endDate
    |      }
    |      ovdAmount
    |      seizure
    |      indigence
    |      rib {
    |        __typename
    |        url
    |      }
    |      externalLinkedAccounts {
    |        __typename
    |        id
    |        status
    |        accountId
    |        type
    |        label
    |        providerName
    |      }
    |      zone {
    |        __typename
    |        name
    |        color
    |        colorSolid
    |      }
    |      loan {
    |        __typename
    |        loanAmount
    |      }
    |    }
    |    lifeInsurances {
    |      __typename
    |      label
    |      address
    |      lastValue
    |      lastValueDate
    |      netValue
    |      netValueDate
    |      interestRate
    |      currencyContentType
    |      premium
    |      quota
    |      policyId
    |      zone {
    |        __typename
    |        name
    |        color
    |        colorSolid
    |      }
    |      type {
    |        __typename
    |        category
    |        label
    |      }
    |    }
    |  }
    |}
    """.trimMargin()

    public const val OPERATION_ID: String =
        "854476eb60c8bc98eb36196380fe10897aa2786c54e389cf577723ab16eb5621"
  }
}
