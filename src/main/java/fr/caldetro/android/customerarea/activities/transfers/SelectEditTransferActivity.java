package fr.caldetro.android.customerarea.activities.transfers;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclWsHelper;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import java.util.List;

/**
 * Activité permettant de selectionner le comte émetteur du virement (en mode modification)
 */
public class SelectEditTransferActivity extends SelectTransferActivity
{
	public final static String EXTRA_TEMP_TRANSFER_INFO = "TempTransferInfo";
	public final static String EXTRA_SELECT_BENEFICIARY = "SelectBeneficiary";
	public final static String EXTRA_EDIT_BENEFICIARY_NAME = "EditBeneficiaryName";

	private boolean mSelectBeneficiary = false;

	public static void startActivityIssuersForResult(@NonNull Activity activity, @NonNull TempTransferInfo pTempTransferInfo)
	{
		Intent intent = new Intent(activity, SelectEditTransferActivity.class);
		intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, pTempTransferInfo);
		intent.putExtra(EXTRA_SELECT_BENEFICIARY, false);
		// Both launchers use request code 1010, which isActivityResult matches. Only the
		// beneficiary flag differs.
		activity.startActivityForResult(intent, 1010);
	}

	public static void startActivityBeneficiariesForResult(@NonNull Activity activity, @NonNull TempTransferInfo pTempTransferInfo)
	{
		Intent intent = new Intent(activity, SelectEditTransferActivity.class);
		intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, pTempTransferInfo);
		intent.putExtra(EXTRA_SELECT_BENEFICIARY, true);
		activity.startActivityForResult(intent, 1010);
	}

	public static boolean needEditBeneficiaryName(@NonNull Intent data)
	{
		return data.getBooleanExtra(EXTRA_EDIT_BENEFICIARY_NAME, false);
	}

	@NonNull
	public static TempTransferInfo onActivityResult(Intent data)
	{
		return data.getParcelableExtra(EXTRA_TEMP_TRANSFER_INFO);
	}

	@Override
	protected boolean requestClearTransfersAccountsCache()
	{
		return false;
	}

	@Override
	protected void getAccounts()
	{
		// The transfer and the mode must be set before super.getAccounts(), because
		// showAccountSuccess reads both.
		TempTransferInfo tempTransferInfo = getIntent().getParcelableExtra(EXTRA_TEMP_TRANSFER_INFO);
		getPresenter().setTempTransferInfo(tempTransferInfo);
		mSelectBeneficiary = getIntent().getBooleanExtra(EXTRA_SELECT_BENEFICIARY, false);
		super.getAccounts();
	}

	@Override
	public void showAccountSuccess(@NonNull List<TransferAccountViewModel> pAccounts)
	{
		// In beneficiary mode, the saved issuer is selected again by its account code, built from
		// agency, account and key letter. This skips the issuer list and goes straight to choosing
		// a beneficiary.
		if (mSelectBeneficiary)
		{
			// Si on est a la selection du bénéficiaire, essaye de selectionner directement celui demandé.
			// Ca permet de ne pas recharger les emetteurs et d'afficher la selection direct pour pouvoir changer le bénéficiaire rapidement
			final LightAccountViewModel savedAccount = TransferAccountViewModel.buildWithIban(this, getPresenter().getTempTransferInfo().getIssuer());
			final String savedAccountNum = AccountLclWsHelper.getAccountCode(savedAccount.getAgency(), savedAccount.getAccount(), savedAccount.getKeyLetter());
			getPresenter().selectIssuer(savedAccountNum);
		}
		else
		{
			// Si on est a la selection de l'issuer, affiche la liste des issuers
			showTransfersIssuersList(pAccounts);
		}
	}

	@Override
	public void showTransfersBeneficiariesList(@NonNull List<TransferAccountViewModel> beneficiaries, boolean isPaylibAvailable, boolean isBlockingSavingAccount)
	{
		// In issuer mode, receiving the beneficiary list means an issuer was chosen, so the edited
		// transfer is returned and the screen closes.
		if (mSelectBeneficiary)
			// On est sur la partie selection du bénéficiaire, comportement par défaut de la super classe
			super.showTransfersBeneficiariesList(beneficiaries, isPaylibAvailable, isBlockingSavingAccount);
		else
		{
			// Selection emetteur : finish en retournant l'emetteur selectionné
			TempTransferInfo tempTransferInfo = getPresenter().getTempTransferInfo();
			// The return value is not needed, because the same object is modified in place.
			resetIssuerSelectionDate(tempTransferInfo);
			Intent intent = new Intent();
			intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, tempTransferInfo);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Si la selection de la date n'existe plus pour l'issuer, la vide.
	 */
	private TempTransferInfo resetIssuerSelectionDate(TempTransferInfo pTempTransferInfo)
	{
		// Dates the new issuer does not allow are cleared. For permanent, execution day,
		// expiration date and frequency are always cleared together.
		if (!pTempTransferInfo.getIssuer().isAllowedForDefer())
			pTempTransferInfo.clearOperationDate();

		if (!pTempTransferInfo.getIssuer().isAllowedForPermanent())
		{
			pTempTransferInfo.clearExecutionDay();
			pTempTransferInfo.clearExpirationDate();
			pTempTransferInfo.clearFrequency();
		}

		return pTempTransferInfo;
	}

	@Override
	public void onSelectInternalBeneficiary(TempTransferInfo pTempTransferInfo)
	{
		// Selection beneficiaire : finish en retournant le beneficiaire et la date selectionné
		resetBeneficiarySelectionDate(pTempTransferInfo);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, pTempTransferInfo);
		intent.putExtra(EXTRA_EDIT_BENEFICIARY_NAME, false);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSelectExternalBeneficiary(TempTransferInfo pTempTransferInfo)
	{
		// Selection external beneficiaire : finish en retournant le beneficiaire et la date selectionné
		resetBeneficiarySelectionDate(pTempTransferInfo);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_TEMP_TRANSFER_INFO, pTempTransferInfo);
		// True only for an external beneficiary. Callers read it through needEditBeneficiaryName,
		// which defaults to false.
		intent.putExtra(EXTRA_EDIT_BENEFICIARY_NAME, true);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Si la selection de la date n'existe plus pour le beneficiaire, la vide.
	 */
	private TempTransferInfo resetBeneficiarySelectionDate(TempTransferInfo pTempTransferInfo)
	{
		if (!pTempTransferInfo.getBeneficiary().isAllowedForDefer())
			pTempTransferInfo.clearOperationDate();

		if (!pTempTransferInfo.getBeneficiary().isAllowedForPermanent())
		{
			pTempTransferInfo.clearExecutionDay();
			pTempTransferInfo.clearExpirationDate();
			pTempTransferInfo.clearFrequency();
		}
		return pTempTransferInfo;
	}

	public static boolean isActivityResult(int requestCode)
	{
		return requestCode == 1010;
	}
}
