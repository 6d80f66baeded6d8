/*
 * Gives the JSON record and the query's EligibleAccountList matching identifier and emptiness
 * checks.
 */
@file:JvmName("ComptessysepKt")

package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery

/**
 * Joins agsysep then cptsysep, so "12" and "345" give "12345"; a null part is written as "null".
 */
fun Comptessysep.getAccountIdentifier(): String = agsysep + cptsysep

/**
 * Checks only the five text fields; the Double is not checked.
 */
fun Comptessysep.isEmpty() = StringUtils.areNullOrEmpty(agsysep, cptsysep, codfmtprdsysep, libelsysep, titulsysep)

fun GetSavingsSystemOptionEligibleAccountsQuery.EligibleAccountList.isEmpty() = StringUtils.areNullOrEmpty(
    accountAgencyCode,
    accountNumber,
    accountType,
    accountLabel,
    accountHolder
)

fun GetSavingsSystemOptionEligibleAccountsQuery.EligibleAccountList.getAccountIdentifier(): String = accountAgencyCode + accountNumber
