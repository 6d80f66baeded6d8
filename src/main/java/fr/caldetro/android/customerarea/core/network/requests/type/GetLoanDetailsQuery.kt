package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Required arguments to get loan details.
 *
 * Optional arguments are only sent when defined.
 *
 * @property accessToken Authentication token.
 * @property loanId Loan identifier.
 * @property sourceCode Source code of the loan
 * @property productCode Product identifier from the loan.
 * @property branch Number of the branch where the loan has been opened.
 * @property account Account identifier from the loan.
 * @property contractId Loan contract identifier.
 * @property isAggregated Defines if account is part of an external bank.
 */
data class GetLoanDetailsQuery(
        val loanId: String,
        val accessToken: String,
        val sourceCode: Input<String> = Input.absent(),
        val productCode: Input<String> = Input.absent(),
        val branch: Input<String> = Input.absent(),
        val account: Input<String> = Input.absent(),
        val contractId: Input<String> = Input.absent(),
        val isAggregated: Input<Boolean> = Input.absent()
) : InputType {

    /**
     * Only loanId and accessToken are always sent. The six optional fields appear only when the
     * caller has defined them.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("loanId", loanId)
            writer.writeString("accessToken", accessToken)
            // A field left as Input.absent() is skipped entirely. Input.optional(null) counts as
            // defined and writes an explicit null instead.
            if (sourceCode.defined) writer.writeString("sourceCode", sourceCode.value)
            if (productCode.defined) writer.writeString("productCode", productCode.value)
            if (branch.defined) writer.writeString("branch", branch.value)
            if (account.defined) writer.writeString("account", account.value)
            if (contractId.defined) writer.writeString("contractId", contractId.value)
            if (isAggregated.defined) writer.writeBoolean("isAggregated", isAggregated.value)
        }
    }
}
