/*
 * Builds the quick actions of an account's operations screen and wires each one to the screen it
 * opens. getAccountOperationsQuickActions picks the candidate actions from the kind of account and
 * drops those whose display right is refused. It gives each remaining action a click handler that
 * checks the click right, sends the tag, asks getIntent for the target intent and lets launch
 * decide how to start it.
 */
package fr.caldetro.android.customerarea.helpers

import android.content.Intent
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.chequebook.ChequeBookActivity
import fr.caldetro.android.customerarea.activities.documents.DocumentsHomeActivity
import fr.caldetro.android.customerarea.activities.rib.RibDetailsActivity
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsAccountActivity
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsAccountLabelActivity
import fr.caldetro.android.customerarea.activities.synthesis.account.AccountOperationsActivity
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.enums.QuickActionEnum
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.transfers.activities.SelectTransferActivity
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

/**
 * The quick actions offered on the operations of an account.
 */
object QuickActionHelper {

    /**
     * The bank's own accounts offer the transfer, IBAN, cheque book, documents, direct debits and
     * label actions; an account of another bank offers its settings. An action that needs an
     * access right the customer lacks is left out.
     *
     * @param isSingleAccount whether the account is the only one of its connection
     * @param isComeFromSavingAccount whether the operations were opened from the savings
     */
    @JvmStatic
    fun getAccountOperationsQuickActions(
        activity: BaseActivity<*>,
        account: SynthesisAccountViewModel,
        accessRightManager: AccessRightManager,
        isSingleAccount: Boolean,
        isComeFromSavingAccount: Boolean
    ): List<QuickAction> {
        // There are two fixed sets: six actions for the bank's own accounts and one for the
        // others, so an account of another bank yields at most a single quick action.
        val actions = if (account.isLcl) {
            listOf(
                QuickActionEnum.TRANSFER,
                QuickActionEnum.IBAN,
                QuickActionEnum.CHEQUE,
                QuickActionEnum.DOCUMENT,
                QuickActionEnum.DEBITS_MANAGEMENT,
                QuickActionEnum.ACCOUNT_LCL_CONFIGURATION
            )
        } else {
            listOf(QuickActionEnum.ACCOUNT_CONFIGURATION)
        }
        return actions
            .filter { action ->
                action.accessRightOnDisplay?.let { accessRightManager.checkGlobalAccessRight(it).hasAccess() } ?: true
            }
            .map { action ->
                QuickAction(action.titleId, action.iconId).apply {
                    setOnClickAction {
                        // The click right is checked again on each tap, separately from the
                        // display right, so a shown action can still do nothing. The tag is sent
                        // only when the check passes, just before the screen starts.
                        if (action.hasOnClickAccessRight(activity, accessRightManager)) {
                            action.sendXiti(activity)
                            launch(activity, getIntent(activity, action, account, isSingleAccount, isComeFromSavingAccount))
                        }
                    }
                }
            }
    }

    private fun getIntent(
        activity: BaseActivity<*>,
        action: QuickActionEnum,
        account: SynthesisAccountViewModel,
        isSingleAccount: Boolean,
        isComeFromSavingAccount: Boolean
    ): Intent = when (action) {
        QuickActionEnum.DOCUMENT -> DocumentsHomeActivity.createIntent(activity)
        QuickActionEnum.TRANSFER -> SelectTransferActivity.newIntent(activity)
        QuickActionEnum.IBAN -> RibDetailsActivity.createIntent(activity, account.accountNumber, false)
        QuickActionEnum.CHEQUE -> ChequeBookActivity.createIntent(activity, account.accountNumber)
        QuickActionEnum.DEBITS_MANAGEMENT -> MandatesListingActivity.newInstance(activity)
        QuickActionEnum.ACCOUNT_LCL_CONFIGURATION -> SettingsAccountLabelActivity.createIntent(activity, account)
        // The last argument is true only when connectionsSize is exactly 1. The connection id and
        // the savings origin travel as extra intent extras.
        QuickActionEnum.ACCOUNT_CONFIGURATION -> SettingsAccountActivity.createIntent(
            activity,
            account,
            isSingleAccount,
            account.bankLabel,
            account.connectionsSize == 1
        ).putExtra(SettingsAccountActivity.CONNECTION_ID_EXTRA, account.connectionId)
            .putExtra(SettingsAccountActivity.IS_COME_FROM_SAVING_ACCOUNT_EXTRA, isComeFromSavingAccount)
    }

    /**
     * The operations screen receives the result of the action's screen (an account deleted).
     */
    private fun launch(activity: BaseActivity<*>, intent: Intent) {
        // Only the operations screen goes through its result launcher, so it hears back from the
        // opened screen; any other activity starts the intent with no result.
        if (activity is AccountOperationsActivity) {
            activity.quickAction.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }
}
