/*
 * Groups four lists of string ids, one per kind of product: accounts, savings, loans and
 * insurance.
 */
package fr.caldetro.android.customerarea.aggregation.data

data class AggregationListsAccounts (
    /* Accounts */
    val listAccountsId : List<String>,
    /* Savings */
    val listSavingsId : List<String>,
    /* Loans */
    val listLoansId : List<String>,
    /* Insurance */
    val listInsuranceId : List<String>
)
