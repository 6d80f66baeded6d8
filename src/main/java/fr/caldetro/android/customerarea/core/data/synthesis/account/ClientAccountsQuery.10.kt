package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The same Data type serves as both the operation data and its wrapped result, so no conversion
 * step lies between them.
 */
class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

    data class Redirections(
      val __typename: String = "Redirections",
      val payments: Boolean?,
      val consultation: Boolean?,
      val arbitrage: Boolean?,
    ) {
      /**
       * Writes each field at the same array position that invoke reads it from, so marshalling and
       * reading back yield an equal Redirections.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeBoolean(RESPONSE_FIELDS[1], this.payments)
          writer.writeBoolean(RESPONSE_FIELDS[2], this.consultation)
          writer.writeBoolean(RESPONSE_FIELDS[3], this.arbitrage)
        
      }

      companion object {
        /**
         * Order matters: marshaller and invoke address these entries by index, so inserting or
         * reordering one shifts every read and write. The fourth argument marks a field optional;
         * only __typename is required.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("payments", "payments", null, true, null),
          ResponseField.forBoolean("consultation", "consultation", null, true, null),
          ResponseField.forBoolean("arbitrage", "arbitrage", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Redirections = reader.run {
            // __typename is declared non-optional, so a response missing it throws here instead of
            // falling back to the constructor default.
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            // A missing or null flag stays null rather than becoming false, so callers must treat
            // null apart from false.
            val payments = readBoolean(RESPONSE_FIELDS[1])

            val consultation = readBoolean(RESPONSE_FIELDS[2])

            val arbitrage = readBoolean(RESPONSE_FIELDS[3])

            Redirections(
                __typename = `__typename`,
                payments = payments,
                consultation = consultation,
                arbitrage = arbitrage
              )
          }

        /**
         * Mapper keeps its capitalised name, hence the suppression; it only delegates to invoke.
         */
        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Redirections> = ResponseFieldMapper { reader ->
            Redirections.invoke(reader)
          }
      }
    }

    data class Shortcoming(
      val __typename: String = "Shortcoming",
      /**
       * Shortcoming code
       */
      val code: String?,
      val message: String?,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.code)
          writer.writeString(RESPONSE_FIELDS[2], this.message)
        
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Shortcoming = reader.run {
            // Throws when __typename is absent, because the field is marked required.
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            // Code and message may each be null independently; nothing here demands either.
            val code = readString(RESPONSE_FIELDS[1])

            val message = readString(RESPONSE_FIELDS[2])

            Shortcoming(
                __typename = `__typename`,
                code = code,
                message = message
              )
          }

        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Shortcoming> = ResponseFieldMapper { reader ->
            Shortcoming.invoke(reader)
          }
      }
    }

    /**
     * Total and Total1 share the type name Amount and identical fields, yet stay distinct classes,
     * so one cannot be passed where the other is expected.
     */
    data class Total(
      val __typename: String = "Amount",
      /**
       * Amount value
       */
      val value: String?,
      /**
       * Amount currency
       */
      val currency: String?,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.value)
          writer.writeString(RESPONSE_FIELDS[2], this.currency)
        
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Total = reader.run {
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            // The amount is kept as the string the server sends and is never parsed or rounded
            // here.
            val value = readString(RESPONSE_FIELDS[1])

            val currency = readString(RESPONSE_FIELDS[2])

            Total(
                __typename = `__typename`,
                value = value,
                currency = currency
              )
          }

        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Total> = ResponseFieldMapper { reader ->
            Total.invoke(reader)
          }
      }
    }

    data class Total1(
      val __typename: String = "Amount",
      /**
       * Amount value
       */
      val value: String?,
      /**
       * Amount currency
       */
      val currency: String?,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.value)
          writer.writeString(RESPONSE_FIELDS[2], this.currency)
        
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Total1 = reader.run {
            // Same rule as Total: a missing __typename throws.
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            val value = readString(RESPONSE_FIELDS[1])

            val currency = readString(RESPONSE_FIELDS[2])

            Total1(
                __typename = `__typename`,
                value = value,
                currency = currency
              )
          }

        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Total1> = ResponseFieldMapper { reader ->
            Total1.invoke(reader)
          }
      }
    }
}
