/*
 * Defines the quick-action shortcuts. Each constant supplies a drawable and string resource, an
 * access right for display, a destination activity class, a click-time permission check and an
 * analytics action. The constants override the abstract methods declared at the bottom of the
 * enum. The static getXitiManager helper reaches the analytics manager through the activity's
 * presenter, and every sendXiti body that sends anything uses it. A null display right and a click
 * check that always returns true are the two ways a constant opts out of gating.
 */
package fr.caldetro.android.customerarea.enums;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.chequebook.ChequeBookActivity;
import fr.caldetro.android.customerarea.activities.documents.DocumentsHomeActivity;
import fr.caldetro.android.customerarea.activities.rib.RibDetailsActivity;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsAccountActivity;
import fr.caldetro.android.customerarea.activities.settings.banks.SettingsAccountLabelActivity;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.dialogs.DocumentsAccessDeniedDialog;
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity;
import fr.caldetro.android.customerarea.mandates.helpers.MandateBloopHelper;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.transfers.activities.SelectTransferActivity;

public enum QuickActionEnum
{
	DOCUMENT
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			// No display right for documents; access is checked only when the user taps, in
			// hasOnClickAccessRight below.
			return null;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_releves;
		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_document;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return DocumentsHomeActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			// Checks the global DOCUMENT_EXPORT right at tap time rather than at display time, so
			// the shortcut can appear and still be refused.
			boolean hasAccess = accessRightManager.checkGlobalAccessRight(AccessRight.DOCUMENT_EXPORT).hasAccess();

			if (!hasAccess)
			{
				// The check has a side effect: each refused call shows the denial dialog through
				// the activity's support fragment manager before false is returned.
				DocumentsAccessDeniedDialog.newInstance().show(activity.getSupportFragmentManager(), DocumentsAccessDeniedDialog.TAG);
			}

			return hasAccess;
		}

		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
			// The label is sent to the analytics manager exactly as written.
			getXitiManager(activity).sendAction("Acces_rapide::Clic_Releves_et_Documents");
		}
	},
	TRANSFER
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return AccessRight.TRANSFER_OCCASIONAL;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_transfert;
		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_transfer;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return SelectTransferActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			// Transfers are gated only by the TRANSFER_OCCASIONAL display right, so the tap-time
			// check always passes.
			return true;
		}

		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
			getXitiManager(activity).sendAction("Acces_rapide::Clic_Virements");
		}
	},
	IBAN
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return AccessRight.RIB_EXPORT;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_rib;
		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_iban;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return RibDetailsActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			return true;
		}

		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
			getXitiManager(activity).sendAction("Acces_rapide::Clic_IBAN");
		}
	},
	CHEQUE
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return AccessRight.CHEQUE_BOOK_COMMAND;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_cheques;
		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_cheque;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return ChequeBookActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			return true;
		}

		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
			getXitiManager(activity).sendAction("Acces_rapide::Clic_Commande_Chequier");
		}
	},
	/**
	 * Shares its icon and title with ACCOUNT_CONFIGURATION; the two differ only in destination,
	 * SettingsAccountLabelActivity here and SettingsAccountActivity there.
	 */
	ACCOUNT_LCL_CONFIGURATION
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return null;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_setting_accounts;

		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_account_configuration;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return SettingsAccountLabelActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			return true;
		}

		// Left empty, so tapping this entry sends no analytics action.
		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
		}
	},
	ACCOUNT_CONFIGURATION
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return null;
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_setting_accounts;

		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_account_configuration;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return SettingsAccountActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			return true;
		}

		// Also empty; neither account-configuration entry records a tap.
		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
		}
	},
	DEBITS_MANAGEMENT
	{
		@Override
		public AccessRight getAccessRightOnDisplay()
		{
			return AccessRight.DEBITS_MANAGEMENT;
		}

		@Override
		public Class<?> getDestinationClass(BaseActivity<?> activity)
		{
			return MandatesListingActivity.class;
		}

		@Override
		public boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager)
		{
			// The tap-time decision is handed to MandateBloopHelper with the same activity and
			// manager this method receives.
			return MandateBloopHelper.hasDirectDebitManagementAccessRight(activity, accessRightManager);
		}

		@Override
		public void sendXiti(BaseActivity<?> activity)
		{
			// Unlike the other labels, which start with Acces_rapide, this one uses the Menu::Plus
			// prefix.
			getXitiManager(activity).sendAction("Menu::Plus::Clic_Gerer_Prelevements");
		}

		@Override
		public int getIconId()
		{
			return R.drawable.ic_direct_debits_management;
		}

		@Override
		public int getTitleId()
		{
			return R.string.quick_action_manage_debits;
		}
	};

	/**
	 * A null return means the constant declares no right needed for display; DOCUMENT and both
	 * account-configuration entries return null.
	 */
	public abstract AccessRight getAccessRightOnDisplay();

	public abstract int getIconId();

	public abstract int getTitleId();

	/**
	 * The activity is passed in, but every constant here ignores it and returns a fixed class.
	 */
	public abstract Class<?> getDestinationClass(BaseActivity<?> activity);

	/**
	 * Returning true lets the tap proceed. An implementation may also show UI itself when
	 * refusing, as DOCUMENT does.
	 */
	public abstract boolean hasOnClickAccessRight(BaseActivity<?> activity, AccessRightManager accessRightManager);

	public static XitiManager getXitiManager(BaseActivity<?> activity)
	{
		// Casts the activity's presenter to BasePresenter. A presenter of any other type makes
		// this throw ClassCastException.
		return ((BasePresenter) activity.getPresenter()).getXitiManager();
	}

	public abstract void sendXiti(BaseActivity<?> activity);
}
