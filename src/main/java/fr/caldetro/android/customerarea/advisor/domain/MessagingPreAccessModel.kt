/*
 * Holds the parsed messaging pre-access values produced by the use case.
 */
package fr.caldetro.android.customerarea.advisor.domain

data class MessagingPreAccessModel(
    val hasPermission: Boolean,
    val provider: String,
    val unreadConversationsCount: Int
)
