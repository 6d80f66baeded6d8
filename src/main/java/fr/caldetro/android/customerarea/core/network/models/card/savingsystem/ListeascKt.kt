/*
 * Emptiness checks for Listeasc and the query's EligibleAssociationList, each passing both string
 * fields to StringUtils.areNullOrEmpty.
 */
@file:JvmName("ListeascKt")

package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery

fun Listeasc.isEmpty() = StringUtils.areNullOrEmpty(codasssysep, libasssysep)

/**
 * Mirrors Listeasc.isEmpty with associationCode and associationLabel.
 */
fun GetSavingsSystemOptionEligibleAccountsQuery.EligibleAssociationList.isEmpty() = StringUtils.areNullOrEmpty(associationCode, associationLabel)
