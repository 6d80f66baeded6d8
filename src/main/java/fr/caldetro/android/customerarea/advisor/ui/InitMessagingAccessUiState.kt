package fr.caldetro.android.customerarea.advisor.ui

/**
 * Define UI state of the messaging opening: the messaging web page [url] and its access [token].
 */
sealed class InitMessagingAccessUiState {
    object Loading : InitMessagingAccessUiState()
    data class Error(val throwable: Throwable) : InitMessagingAccessUiState()
    data class Success(val url: String, val token: String) : InitMessagingAccessUiState()
}
