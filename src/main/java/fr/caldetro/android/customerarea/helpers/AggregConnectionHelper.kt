/*
 * Static helpers over aggregation sync channels. One labels the list as redirect or embedded from
 * its first channel, and getCurrentCanal uses that label to pick a channel, so only the first
 * entry decides between getEmbedded and getRedirect. Another checks whether the first embedded
 * channel is still syncing. getDateSynchroApollo builds a last-sync date string from query
 * channels.
 */
package fr.caldetro.android.customerarea.helpers

import android.text.TextUtils

import fr.caldetro.android.customerarea.core.common.models.enums.AuthenticationTypeEnum
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroCanaux
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum
import fr.caldetro.android.customerarea.core.network.models.banks.getEmbedded
import fr.caldetro.android.customerarea.core.network.models.banks.getRedirect
import fr.caldetro.android.customerarea.core.network.models.banks.isEmbedded
import fr.caldetro.android.customerarea.core.network.models.banks.isRedirect
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AggregConnectionHelper {
    companion object {
        @JvmStatic
        fun isCanauxAndCanalDefinitionIdNull(canaux: List<AggregSynchroCanaux>?, canalDefinitionId: String?) =
            canaux == null && canalDefinitionId == null

        /**
         * A null or empty list yields null, and any first channel that is not redirect counts as
         * embedded.
         */
        fun getAuthenticationType(canaux: List<AggregSynchroCanaux>?): AuthenticationTypeEnum? {
            if (canaux != null && canaux.isNotEmpty()) {
                return if (canaux[0].isRedirect()) {
                    AuthenticationTypeEnum.REDIRECT_AUTHENTICATION_TYPE
                } else {
                    AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE
                }
            }
            return null
        }

        @JvmStatic
        fun isStatusSynchroIsInProgress(canaux: List<AggregSynchroCanaux>?): Boolean {
            // A null list is treated as empty, which gives false.
            val canauxNotNull = canaux ?: ArrayList()
            val canauxEmbedded = ArrayList<AggregSynchroCanaux>()
            for (canal in canauxNotNull) {
                if (canal.isEmbedded()) {
                    canauxEmbedded.add(canal)
                }
            }

            // Only the first embedded channel's status counts: with an embedded channel that is
            // not in progress ahead of one that is, the result is false.
            return (!canauxEmbedded.isEmpty()
                    && canauxEmbedded[0] != null
                    && AggregSynchroStatusEnum.EN_COURS == canauxEmbedded[0].statutSynchro)
        }

        @JvmStatic
        fun getCurrentCanal(canaux: List<AggregSynchroCanaux>?): AggregSynchroCanaux? {
            // With a null or empty list the type is null, so the redirect branch is taken; a null
            // list then returns null through the safe call.
            return if (AuthenticationTypeEnum.EMBEDDED_AUTHENTICATION_TYPE == getAuthenticationType(canaux)) {
                canaux?.getEmbedded()
            } else {
                canaux?.getRedirect()
            }
        }

        @JvmStatic
        fun getDateSynchroApollo(canaux: List<ClientConnectionsQuery.Channel?>): String {
            val channel = canaux.firstOrNull()
            // Date and time from the first channel are joined with a space and parsed as
            // "yyyy-MM-dd HH:mm", and parse throws if they do not match. toString then gives
            // Joda's ISO form with the default zone offset.
            return if (channel?.syncDate != null && channel.syncTime != null) {
                DateTime.parse(
                    "${channel.syncDate} ${channel.syncTime}",
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                ).toString()
            } else {
                // Fallback returns the first non-empty syncDate as stored, or "" when none exists.
                canaux.firstOrNull { !TextUtils.isEmpty(it?.syncDate) }?.syncDate ?: ""
            }
        }
    }
}
