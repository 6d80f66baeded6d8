/*
 * Maps card-saving codes to localised labels and builds the CardSavingUpdate request from a card
 * view model and its beneficiary list. makeCardSavingUpdate copies each beneficiary into one of
 * two account slots or one of two association slots. It uses each first slot's indicator field to
 * see whether that slot is already taken.
 */
package fr.caldetro.android.customerarea.utils

import android.content.Context

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryModel
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryTypeEnum
import fr.caldetro.android.customerarea.savingcard.getLabel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel

import javax.inject.Inject

class CardSavingUtils @Inject constructor(val context: Context) {
    fun getRoundingString(round: Int): String {
        // Rounding code 2 selects the 5-euro label, and any other value, including 0 or unknown
        // codes, falls back to the 1-euro label.
        return when(round) {
            2 -> {
                context.getString(R.string.card_saving_round_5_euros)
            }
            else -> {
                context.getString(R.string.card_saving_round_1_euro)
            }
        }
    }

    fun getTransfertFrequencyString(frequency: Int): String {
        // Frequency code 2 selects the twice-a-month label, and every other value gives the
        // monthly label.
        return when(frequency) {
            2 -> {
                context.getString(R.string.card_saving_twice_a_month_transfer_frequency)
            }
            else -> {
                context.getString(R.string.card_saving_monthly_transfer_frequency)
            }
        }
    }

    fun makeCardSavingUpdate(
        cardDetailViewModel: CardDetailViewModel,
        beneficiaries: List<SavingCardSettingsBeneficiaryModel>
    ): CardSavingUpdate {
        val cardSavingUpdate = CardSavingUpdate(cardDetailViewModel.id, cardDetailViewModel.amountSavingWSFormated)

        // "A" when activating the card saving, "M" when modifying it
        cardSavingUpdate.updateAction =
            if (cardDetailViewModel.isActivatingCardSaving) "A" else "M"

        for (beneficiary in beneficiaries) {
            when (beneficiary.type) {
                SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT -> {
                    // An indicator of 0 means slot 1 is still free, which relies on a new
                    // CardSavingUpdate starting at 0. Once it is set to 1, later accounts go to
                    // slot 2. With three accounts A, B and C, A fills slot 1, B fills slot 2, and
                    // then C overwrites B in slot 2.
                    if (cardSavingUpdate.indacvcpt1 == 0) {
                        cardSavingUpdate.indacvcpt1 = 1
                        cardSavingUpdate.codfmtprdSysep = beneficiary.typeAccount
                        cardSavingUpdate.titulSysep = beneficiary.beneficiaryLabel
                        cardSavingUpdate.libelSysep = beneficiary.getLabel()
                        cardSavingUpdate.agesysepg = beneficiary.agesysepg
                        cardSavingUpdate.cptsysepg = beneficiary.cptsysepg
                    } else {
                        cardSavingUpdate.indacvcpt2 = 1
                        cardSavingUpdate.codfmtprdSysep2 = beneficiary.typeAccount
                        cardSavingUpdate.titulSysep2 = beneficiary.beneficiaryLabel
                        cardSavingUpdate.libelSysep2 = beneficiary.getLabel()
                        cardSavingUpdate.agesysepg2 = beneficiary.agesysepg
                        cardSavingUpdate.cptsysepg2 = beneficiary.cptsysepg
                    }
                }
                SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION -> {
                    // Associations follow the same two-slot rule: the first fills slot 1, every
                    // later one writes slot 2, and the last of them wins.
                    if (cardSavingUpdate.indacvasc1 == 0) {
                        cardSavingUpdate.indacvasc1 = 1
                        cardSavingUpdate.libassSysep1 = beneficiary.getLabel()
                        cardSavingUpdate.codasc1 = beneficiary.accountNumberLabel
                    } else {
                        cardSavingUpdate.indacvasc2 = 1
                        cardSavingUpdate.libassSysep2 = beneficiary.getLabel()
                        cardSavingUpdate.codasc2 = beneficiary.accountNumberLabel
                    }
                }
                else -> {
                    // Nothing to do
                }
            }
        }

        return cardSavingUpdate
    }
}
