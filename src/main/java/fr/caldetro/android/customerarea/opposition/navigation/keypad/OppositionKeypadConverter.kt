/*
 * Turns the launchBankCardOpposition block of a GetBankCardsOppositionQuery response into the
 * keypad's PasswordViewState. A missing block or a failed opposition gives OppositionError.
 * Otherwise the result is a Success whose Type depends on createNewCard and then on the card order
 * flag, the virtual card flag and the returned contract id, checked in that order.
 */
package fr.caldetro.android.customerarea.opposition.navigation.keypad

import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionQuery

/**
 * Converter
 */
class OppositionKeypadConverter {

  /**
   * Returns launch opposition result state
   */
  fun convertLaunchCardOppositionResult(
    data: GetBankCardsOppositionQuery.Data,
    cardContractId: String?,
    createNewCard: Boolean
  ): OppositionKeypadViewModel.PasswordViewState {
    return data.launchBankCardOpposition?.run {
      when {
        oppositionSuccessful.isSuccess() -> {
          if (createNewCard) {
            // The first failing step wins: if the card order failed, the result is
            // ERROR_ORDER_CARD even when the virtual card was created.
            when {
              !cardOrderSuccessful.isSuccess() -> {
                OppositionKeypadViewModel.PasswordViewState.Success(
                  type = OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_ORDER_CARD,
                  cardContractId = cardContractId
                )
              }

              !virtualCardCreationSuccessful.isSuccess() -> {
                OppositionKeypadViewModel.PasswordViewState.Success(
                  type = OppositionKeypadViewModel.PasswordViewState.Success.Type.ERROR_CREATE_VIRTUAL_CARD
                )
              }

              // Both steps succeeded but no new contract id came back (empty or whitespace only),
              // so the caller's cardContractId is kept.
              createdVirtualCardContractId.isBlank() -> {
                OppositionKeypadViewModel.PasswordViewState.Success(
                  type = OppositionKeypadViewModel.PasswordViewState.Success.Type.SUCCESS_WITHOUT_REFECTION,
                  cardContractId = cardContractId
                )
              }
                else -> {
                  // The id of the newly created virtual card replaces the one passed in.
                  OppositionKeypadViewModel.PasswordViewState.Success(
                    type = OppositionKeypadViewModel.PasswordViewState.Success.Type.SUCCESS_WITH_REFECTION,
                    cardContractId = data.launchBankCardOpposition?.createdVirtualCardContractId
                  )
                }
              }
          } else {
            // No new card was asked for, so the step flags are not read and the opposition alone
            // decides.
            OppositionKeypadViewModel.PasswordViewState.Success(
              type = OppositionKeypadViewModel.PasswordViewState.Success.Type.SUCCESS_WITHOUT_REFECTION,
              cardContractId = cardContractId
            )
          }
        }
        else -> OppositionKeypadViewModel.PasswordViewState.OppositionError
      }
    } ?: OppositionKeypadViewModel.PasswordViewState.OppositionError
  }


  /**
   * Success for every step
   */
  private fun String?.isSuccess(): Boolean {
    // A step passes only when its flag is exactly "O"; null or any other string counts as a
    // failure.
    return this != null && this == "O"
  }
}
