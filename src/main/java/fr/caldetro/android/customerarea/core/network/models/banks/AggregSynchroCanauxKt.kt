/*
 * Classifies a channel by comparing its mode string with the type of an AuthenticationTypeEnum
 * entry. The list helpers pick the first matching channel, and give null when the list is null or
 * nothing matches.
 */
@file:JvmName("AggregSynchroCanauxKt")

package fr.caldetro.android.customerarea.core.network.models.banks

import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum

fun AggregSynchroCanaux.isEmbedded(): Boolean {
    return AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE.type == mode
}

fun AggregSynchroCanaux.isRedirect(): Boolean {
    return AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE.type == mode
}

fun List<AggregSynchroCanaux>?.getEmbedded(): AggregSynchroCanaux? {
    return this?.firstOrNull { it.isEmbedded() }
}

fun List<AggregSynchroCanaux>?.getRedirect(): AggregSynchroCanaux? {
    return this?.firstOrNull { it.isRedirect() }
}
