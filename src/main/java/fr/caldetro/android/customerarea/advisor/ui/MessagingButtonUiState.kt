package fr.caldetro.android.customerarea.advisor.ui

import fr.caldetro.android.customerarea.advisor.domain.MessagingPreAccessModel

/**
 * Define UI state of the messaging button.
 */
sealed class MessagingButtonUiState {
    /**
     * Pre access data are loading.
     */
    object Loading : MessagingButtonUiState()

    /**
     * [model] fetched.
     */
    data class Success(val model: MessagingPreAccessModel) : MessagingButtonUiState()

    /**
     * Error occurs.
     */
    data class Error(val throwable: Throwable) : MessagingButtonUiState()

    /**
     * No access to messaging, with button [visible] state and an optional [msg].
     */
    data class NoAccess(val visible: Boolean, val msg: String = "") : MessagingButtonUiState()
}
