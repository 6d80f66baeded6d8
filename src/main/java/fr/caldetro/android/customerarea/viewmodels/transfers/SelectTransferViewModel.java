/*
 * Builds the issuer and beneficiary account lists for a transfer screen from two kinds of source.
 * One is a TransferAccountManagerWS, whose accounts come as maps keyed by id, with separate id
 * lists that grant defer or permanent permission. The other is the GetDebtorAccounts and
 * GetCreditorAccounts query results, which arrive as plain lists. Every path turns each source
 * account into a TransferAccountViewModel with a position index and IBAN, then sets its permission
 * flags. The query-based build overloads fill only one of the two lists. The object is Parcelable,
 * writing issuers then beneficiaries, and the Parcel constructor reads them back in that same
 * order.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountManagerWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectTransferViewModel implements Parcelable
{

	/**
	 * Both lists are filled only by the static build methods or the Parcel constructor; the no-arg
	 * constructor leaves them null.
	 */
	public List<TransferAccountViewModel> mIssuerAccounts;
	public List<TransferAccountViewModel> mBeneficiaryAccounts;

	public SelectTransferViewModel()
	{
	}

	public static SelectTransferViewModel build(@NonNull Context context, @NonNull TransferAccountListWS transferAccountListWS)
	{
		// getAccountManager() must return non-null here, because the beneficiary path dereferences
		// the manager without a null check.
		return build(context, transferAccountListWS.getAccountManager());
	}

	/**
	 * Create the viewModel from the WS model
	 */
	public static SelectTransferViewModel build(@NonNull Context context, @NonNull TransferAccountManagerWS transferAccounts)
	{
		SelectTransferViewModel selectTransferViewModel = new SelectTransferViewModel();
		// Only the issuer path tolerates a null manager, returning an empty list for it.
		selectTransferViewModel.mIssuerAccounts = buildIssuers(context, transferAccounts);
		selectTransferViewModel.mBeneficiaryAccounts = buildBeneficiaries(context, transferAccounts);
		return selectTransferViewModel;
	}

	public static SelectTransferViewModel build(@NonNull Context context, @Nullable List<GetDebtorAccountsQuery.GetDebtorAccount> debtorAccounts)
	{
		SelectTransferViewModel selectTransferViewModel = new SelectTransferViewModel();
		// Only issuers are set on this path, so mBeneficiaryAccounts stays null and the
		// beneficiary list has to be built separately.
		selectTransferViewModel.mIssuerAccounts = buildIssuers(context, debtorAccounts);
		return selectTransferViewModel;
	}

	public static SelectTransferViewModel build(@NonNull Context context, @Nullable GetCreditorAccountsQuery.GetCreditorAccounts creditorAccounts)
	{
		SelectTransferViewModel selectTransferViewModel = new SelectTransferViewModel();
		// Only beneficiaries are set on this path, so mIssuerAccounts stays null.
		selectTransferViewModel.mBeneficiaryAccounts = buildBeneficiaries(context, creditorAccounts);
		return selectTransferViewModel;
	}

	/**
	 * Create the account list from the WS model
	 */
	@NonNull
	public static List<TransferAccountViewModel> buildIssuers(@NonNull Context context,
															   @Nullable TransferAccountManagerWS transferAccounts)
	{
		if (transferAccounts == null)
		{
			// A fresh ArrayList, so callers may add to it, unlike the Collections.emptyList
			// results of the query overloads.
			return new ArrayList<>();
		}
		return getAllowedForDeferAccounts(context, transferAccounts.getIssuers(), false,
				transferAccounts.getIssuersAllowedForDefer(), transferAccounts.getIssuersAllowedForPermanent());
	}

	/**
	 * Create the account list from the WS model
	 */
	@NonNull
	public static List<TransferAccountViewModel> buildIssuers(@NonNull Context context,
															   @Nullable List<GetDebtorAccountsQuery.GetDebtorAccount> debtorAccounts)
	{
		if (debtorAccounts == null)
		{
			// Collections.emptyList is immutable, so adding to this result throws
			// UnsupportedOperationException.
			return Collections.emptyList();
		}
		List<TransferAccountViewModel> debitAccounts = new ArrayList<>();
		// The index follows input order from 0, so the third debtor account gets index 2.
		int i = 0;
		for (GetDebtorAccountsQuery.GetDebtorAccount account : debtorAccounts)
		{
			// No permission setters are called, so defer and permanent keep their default false
			// for debtor accounts.
			TransferAccountViewModel accountViewModel = TransferAccountViewModel.build(context, account, i);
			accountViewModel.setIbanCode(account.getIban());
			debitAccounts.add(accountViewModel);
			i++;
		}

		return debitAccounts;
	}


	/**
	 * Create the beneficiaries list from the WS model
	 */
	public static List<TransferAccountViewModel> buildBeneficiaries(@NonNull Context context,
																	 @NonNull TransferAccountManagerWS transferAccounts)
	{
		List<TransferAccountViewModel> beneficiaries = new ArrayList<>();
		// Internals come before externals, and each sub-list restarts its index at 0, so two
		// internals and one external give indexes 0, 1, 0 in the combined list.
		beneficiaries.addAll(buildInternalBeneficiaries(context, transferAccounts));
		beneficiaries.addAll(buildExternalBeneficiaries(context, transferAccounts));

		return beneficiaries;
	}

	/**
	 * Create the beneficiaries list from the WS model
	 */
	public static List<TransferAccountViewModel> buildBeneficiaries(@NonNull Context context,
																	 @Nullable GetCreditorAccountsQuery.GetCreditorAccounts creditorAccounts)
	{
		if (creditorAccounts == null)
		{
			return Collections.emptyList();
		}

		List<TransferAccountViewModel> beneficiaries = new ArrayList<>();
		// A null internal or external list contributes nothing, while the other list is still
		// added.
		beneficiaries.addAll(buildInternalBeneficiaries(context, creditorAccounts.getInternalAccounts()));
		beneficiaries.addAll(buildExternalBeneficiaries(context, creditorAccounts.getExternalAccounts()));

		return beneficiaries;
	}

	/**
	 * Create internal beneficiary account list from the WS model
	 */
	@NonNull
	public static List<TransferAccountViewModel> buildInternalBeneficiaries(@NonNull Context context,
																			 @NonNull TransferAccountManagerWS transferAccounts)
	{
		// Passing external as false means permanent permission depends only on the permanent id
		// list.
		return getAllowedForDeferAccounts(context, transferAccounts.getBeneficiaries(), false,
				transferAccounts.getBeneficiariesAllowedForDefer(), transferAccounts.getBeneficiariesAllowedForPermanent());
	}

	@NonNull
	public static List<TransferAccountViewModel> buildInternalBeneficiaries(@NonNull Context context,
																			 @Nullable List<GetCreditorAccountsQuery.InternalAccount> internalAccounts)
	{
		if (internalAccounts == null)
		{
			return Collections.emptyList();
		}
		List<TransferAccountViewModel> beneficiaries = new ArrayList<>();
		int i = 0;
		for (GetCreditorAccountsQuery.InternalAccount account : internalAccounts)
		{
			// As with debtors, defer and permanent stay false for internal query accounts.
			TransferAccountViewModel accountViewModel = TransferAccountViewModel.build(context, account, i);
			accountViewModel.setIbanCode(account.getIban());
			beneficiaries.add(accountViewModel);
			i++;
		}

		return beneficiaries;
	}

	/**
	 * Create external beneficiary account list from the WS model
	 */
	@NonNull
	public static List<TransferAccountViewModel> buildExternalBeneficiaries(@NonNull Context context,
																			 @NonNull TransferAccountManagerWS transferAccounts)
	{
		// With external true and no permanent list, every external beneficiary is allowed for
		// permanent, while defer still depends on its id list.
		return getAllowedForDeferAccounts(context, transferAccounts.getExternalBeneficiaries(), true,
				transferAccounts.getExternalBeneficiariesAllowedForDefer(), null);
	}

	@NonNull
	public static List<TransferAccountViewModel> buildExternalBeneficiaries(@NonNull Context context,
																			 @Nullable List<GetCreditorAccountsQuery.ExternalAccount> externalAccounts)
	{
		if (externalAccounts == null)
		{
			return Collections.emptyList();
		}

		List<TransferAccountViewModel> beneficiaries = new ArrayList<>();
		int i = 0;
		for (GetCreditorAccountsQuery.ExternalAccount account : externalAccounts)
		{
			TransferAccountViewModel accountViewModel = TransferAccountViewModel.build(context, account, i);
			// Matches the external rule in getAllowedForDeferAccounts, so externals from either
			// source are allowed for permanent.
			accountViewModel.setAllowedForPermanent(true);
			accountViewModel.setIbanCode(account.getIban());
			beneficiaries.add(accountViewModel);
			i++;
		}

		return beneficiaries;
	}

	/**
	 * Each map key is the account id checked against the id lists, and a null list counts as
	 * empty. Example: key "A" present only in the defer list, with external false, gives defer
	 * true and permanent false. Indexes follow the map's iteration order.
	 */
	@NonNull
	public static List<TransferAccountViewModel> getAllowedForDeferAccounts(
			@NonNull Context context,
			@Nullable Map<String, TransferAccountWS> accounts,
			boolean external, @Nullable List<String> allowedForDeferAccounts,
			@Nullable List<String> allowedForPermanentAccounts)
	{
		List<TransferAccountViewModel> accountViewModels = new ArrayList<>();
		// A null or empty map yields an empty, mutable list.
		if (accounts != null && !accounts.isEmpty())
		{
			int i = 0;
			for (Map.Entry<String, TransferAccountWS> entry : accounts.entrySet())
			{
				boolean isAllowedForDefer = allowedForDeferAccounts != null && allowedForDeferAccounts.contains(entry.getKey());
				boolean isAllowedForPermanent = allowedForPermanentAccounts != null && allowedForPermanentAccounts.contains(entry.getKey());
				TransferAccountWS value = entry.getValue();
				// The index is captured before the increment, so the first entry gets 0.
				int index = i;
				i++;
				// buildWithIban stores a display-formatted IBAN in mIban, while setIbanCode below
				// receives the raw code.
				TransferAccountViewModel accountViewModel = TransferAccountViewModel.buildWithIban(context, value, index);
				accountViewModel.setAllowedForPermanent(external || isAllowedForPermanent);
				accountViewModel.setAllowedForDefer(isAllowedForDefer);
				accountViewModel.setIbanCode(value.getIbanCode());
				accountViewModels.add(accountViewModel);
			}
		}
		return accountViewModels;
	}

	/**
	 * Getter of {@link #mIssuerAccounts}
	 *
	 * @return the issuerAccounts
	 */
	@NonNull
	public List<TransferAccountViewModel> getIssuerAccounts()
	{
		return mIssuerAccounts;
	}

	/**
	 * Getter of {@link #mBeneficiaryAccounts}
	 *
	 * @return the beneficiaryAccounts
	 */
	@NonNull
	public List<TransferAccountViewModel> getBeneficiaryAccounts()
	{
		return mBeneficiaryAccounts;
	}

	/**
	 * Equality and hashCode look only at mIssuerAccounts, so two models with different
	 * beneficiaries compare equal; both use the same field, which keeps them consistent.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof SelectTransferViewModel))
		{
			return false;
		}
		SelectTransferViewModel that = (SelectTransferViewModel) o;
		return Objects.equals(mIssuerAccounts, that.mIssuerAccounts);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(mIssuerAccounts);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order must match the Parcel constructor. A null list is written as a null marker and
		// read back as null by createTypedArrayList.
		dest.writeTypedList(this.mIssuerAccounts);
		dest.writeTypedList(this.mBeneficiaryAccounts);
	}

	public SelectTransferViewModel(Parcel in)
	{
		this.mIssuerAccounts = in.createTypedArrayList(TransferAccountViewModel.CREATOR);
		this.mBeneficiaryAccounts = in.createTypedArrayList(TransferAccountViewModel.CREATOR);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel.
	 */
	public static final Creator<SelectTransferViewModel> CREATOR = new Creator<SelectTransferViewModel>()
	{
		@Override
		public SelectTransferViewModel createFromParcel(Parcel source)
		{
			return new SelectTransferViewModel(source);
		}

		@Override
		public SelectTransferViewModel[] newArray(int size)
		{
			return new SelectTransferViewModel[size];
		}
	};
}
