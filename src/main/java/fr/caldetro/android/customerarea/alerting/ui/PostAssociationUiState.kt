/*
 * Outcomes of the association call; Success carries opt and isActive.
 */
package fr.caldetro.android.customerarea.alerting.ui

sealed class PostAssociationUiState {
    data class Success(val opt: Int?, val isActive: Boolean?) : PostAssociationUiState()
    object Error : PostAssociationUiState()
}
