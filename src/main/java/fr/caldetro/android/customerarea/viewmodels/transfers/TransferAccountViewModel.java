/*
 * Holds one account as shown in a transfer picker. It extends LightAccountViewModel with IBAN
 * text, a list position, an external flag, defer and permanent permission flags, a corner radius,
 * and optional beneficiary details. Most static factories fill the inherited fields through
 * LightAccountViewModel.fill, then set the transfer-specific ones. buildWithIban derives either a
 * spaced IBAN or an agency-format account number from the WS fields. The parent's state is
 * parcelled first, then the fields in a fixed order that writing and reading must share. Address,
 * BIC and country are neither parcelled nor compared in equals or hashCode.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.utils.AppTextUtils;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

public class TransferAccountViewModel extends LightAccountViewModel {

    @Nullable
    public String mExternalId;

    @Nullable
    public String mAddressLine1;

    @Nullable
    public String mAddressLine2;

    @Nullable
    public String mAddressLocality;

    @Nullable
    public String mBeneficiaryBic;

    @Nullable
    public String mBeneficiaryCountry;


	/**
	 * Position of the account within the list it was built for; it defaults to 0.
	 */
	public int mIndex = 0;


	/**
	 * Display text: a four-character-grouped IBAN or a formatted account number from buildIban, or
	 * the raw getIban value for query accounts.
	 */
	public String mIban;

	public boolean mIsExternalAccount;

	public boolean mAllowedForDefer;
	public boolean mAllowedForPermanent;

	/**
	 * Pixel size of R.dimen.small_radius_card, set by every factory that takes a Context; it stays
	 * 0 for buildWithInternationalIban.
	 */
	public float mSideRadius;

	public TransferAccountViewModel()
	{
	}

	public static TransferAccountViewModel buildWithIban(@NonNull Context context, @NonNull TransferAccountWS accountWS)
	{
		// Uses the index carried by the WS model itself, instead of a caller-supplied position.
		return buildWithIban(context, accountWS, accountWS.getIndex());
	}

	public static TransferAccountViewModel buildWithIban(@NonNull Context context, @NonNull TransferAccountWS accountWS, int index)
	{
		TransferAccountViewModel transferAccountViewModel = new TransferAccountViewModel();
        LightAccountViewModel.fill(context, accountWS, transferAccountViewModel);
		transferAccountViewModel.mIban = buildIban(context, accountWS);
		transferAccountViewModel.mIsExternalAccount = buildIsExternal(accountWS);
		transferAccountViewModel.mIndex = index;
		// getDimensionPixelSize returns whole pixels, which are stored here as a float.
		transferAccountViewModel.mSideRadius = context.getResources().getDimensionPixelSize(R.dimen.small_radius_card);
		return transferAccountViewModel;
	}

	public static TransferAccountViewModel build(@NonNull Context context, @NonNull GetDebtorAccountsQuery.GetDebtorAccount account, int i)
	{
		TransferAccountViewModel transferAccountViewModel = new TransferAccountViewModel();
        LightAccountViewModel.fill(context, account, transferAccountViewModel);
		transferAccountViewModel.mIban = account.getIban();
        // Only the debtor factory copies an external id.
        transferAccountViewModel.mExternalId = account.getExternalId();
		transferAccountViewModel.mIndex = i;
		transferAccountViewModel.mSideRadius = context.getResources().getDimensionPixelSize(R.dimen.small_radius_card);
		return transferAccountViewModel;
	}

	public static TransferAccountViewModel build(@NonNull Context context, @NonNull GetCreditorAccountsQuery.InternalAccount account, int i)
	{
        TransferAccountViewModel transferAccountViewModel = new TransferAccountViewModel();
        LightAccountViewModel.fill(context, account, transferAccountViewModel);
        transferAccountViewModel.mIban = account.getIban();
        transferAccountViewModel.mIndex = i;
        transferAccountViewModel.mSideRadius = context.getResources().getDimensionPixelSize(R.dimen.small_radius_card);

		return transferAccountViewModel;
	}

	public static TransferAccountViewModel build(@NonNull Context context, @NonNull GetCreditorAccountsQuery.ExternalAccount account, int i)
	{
		TransferAccountViewModel transferAccountViewModel = new TransferAccountViewModel();
        LightAccountViewModel.fill(context, account, transferAccountViewModel);
		// Only this factory and buildWithInternationalIban set the external flag directly;
		// buildWithIban takes it from the WS model.
		transferAccountViewModel.mIsExternalAccount = true;
		transferAccountViewModel.mIban = account.getIban();
		transferAccountViewModel.mIndex = i;
		transferAccountViewModel.mSideRadius = context.getResources().getDimensionPixelSize(R.dimen.small_radius_card);

		return transferAccountViewModel;
	}

	@NonNull
	public static TransferAccountViewModel buildWithInternationalIban(@NonNull TempTransferInfo tempTransferInfo)
	{
		// Built without a Context, so the inherited fields keep their defaults and mSideRadius
		// stays 0; only IBAN, BIC and the external flag are set.
		TransferAccountViewModel transferAccountViewModel = new TransferAccountViewModel();
		transferAccountViewModel.mIban = tempTransferInfo.beneficiaryIban;
		transferAccountViewModel.mBeneficiaryBic = tempTransferInfo.beneficiaryBic;
		transferAccountViewModel.mIsExternalAccount = true;
		return transferAccountViewModel;
	}

	public static String buildIban(@NonNull Context context, @NonNull TransferAccountWS accountWS)
	{
		String iban;
		String grpCodeFilter = accountWS.getGrpCodeFilter();
		// A non-empty group code other than "CEX" yields the account_number_format string from the
		// agency code, account number and key letter, instead of an IBAN.
		if (!TextUtils.isEmpty(grpCodeFilter) && !"CEX".equals(grpCodeFilter))
		{
			iban = context.getString(R.string.account_number_format, accountWS.getAgencyCode(), accountWS.getAccountNumber(), accountWS.getKeyLetter());
		}
		else
		{
			String ibanCode = accountWS.getIbanCode();
			// A blank or literal "null" IBAN code is rebuilt by concatenating the country, IBAN
			// key, bank, agency, account number, key letter and RIB key fields.
			if (TextUtils.isEmpty(ibanCode) || "null".equalsIgnoreCase(ibanCode))
			{
				ibanCode = accountWS.getCountryCode()
						+ accountWS.getIbanKey()
						+ accountWS.getBankCode()
						+ accountWS.getAgencyCode()
						+ accountWS.getAccountNumber()
						+ accountWS.getKeyLetter()
						+ accountWS.getRibKey();
			}
			ibanCode = AppTextUtils.trimAllSpace(ibanCode);

			if (!TextUtils.isEmpty(ibanCode))
			{
				// Inserts a space after every full group of four characters. For example
				// "FR7612345678901" (15 characters) becomes "FR76 1234 5678 901", and an
				// 8-character code "ABCDEFGH" becomes "ABCD EFGH " with a trailing space.
				iban = ibanCode.replaceAll("(.{4})", "$1 ");
			}
			else
			{
				// An empty code after trimming gives a null IBAN.
				iban = null;
			}

		}

		return iban;
	}

	public static boolean buildIsExternal(TransferAccountWS accountWS)
	{
		return accountWS.isExternal();
	}

	/**
	 * Getter of {@link #mIban}
	 *
	 * @return the iban
	 */
	public String getIban() {
		return mIban;
	}

	/**
	 * Getter of {@link #mIndex}
	 *
	 * @return the index
	 */
	public int getIndex()
	{
		return mIndex;
	}

	/**
	 * Getter of {@link #mIsExternalAccount}
	 *
	 * @return the isExternalAccount
	 */
	public boolean isExternalAccount()
	{
		return mIsExternalAccount;
	}


	/**
	 * Getter of {@link #mAllowedForDefer}
	 *
	 * @return the allowedForDefer
	 */
	public boolean isAllowedForDefer()
	{
		return mAllowedForDefer;
	}

	/**
	 * Setter of {@link #mAllowedForDefer}
	 *
	 * @param allowedForDefer the allowedForDefer to set
	 */
	public void setAllowedForDefer(boolean allowedForDefer)
	{
		this.mAllowedForDefer = allowedForDefer;
	}

	/**
	 * Getter of {@link #mAllowedForPermanent}
	 *
	 * @return the allowedForPermanent
	 */
	public boolean isAllowedForPermanent()
	{
		return mAllowedForPermanent;
	}

	/**
	 * Setter of {@link #mAllowedForPermanent}
	 *
	 * @param allowedForPermanent the allowedForPermanent to set
	 */
	public void setAllowedForPermanent(boolean allowedForPermanent)
	{
		this.mAllowedForPermanent = allowedForPermanent;
	}

	@Nullable
	public String getAddressLine1() {
		return mAddressLine1;
	}

	public void setAddressLine1(@Nullable String addressLine1) {
		mAddressLine1 = addressLine1;
	}

	@Nullable
	public String getAddressLine2() {
		return mAddressLine2;
	}

	public void setAddressLine2(@Nullable String addressLine2) {
		mAddressLine2 = addressLine2;
	}

	@Nullable
	public String getAddressLocality() {
		return mAddressLocality;
	}

	public void setAddressLocality(@Nullable String addressLocality) {
		mAddressLocality = addressLocality;
	}

	public String getFullAddress() {
		String fullAddress = mAddressLine1;
		fullAddress += mAddressLine2;
		fullAddress += mAddressLocality;
		return fullAddress;
	}

	@Nullable
	public String getBeneficiaryBic() {
		return mBeneficiaryBic;
	}

	public void setBeneficiaryBic(@Nullable String beneficiaryBic) {
		mBeneficiaryBic = beneficiaryBic;
	}

	@Nullable
	public String getBeneficiaryCountry() {
		return mBeneficiaryCountry;
	}

	public void setBeneficiaryCountry(@Nullable String beneficiaryCountry) {
		mBeneficiaryCountry = beneficiaryCountry;
	}

	public GradientDrawable getSideColor()
	{
		// All eight corner radii are zero, so the drawable is a square-cornered rectangle in
		// getColor(); mSideRadius is not used here.
		return PaletteHelper.generateRectDrawable(getColor(), new float[]{0, 0, 0, 0, 0, 0, 0, 0});
	}

    @Nullable
    public String getExternalId() {
        return mExternalId;
    }

    public void setExternalId(@Nullable String externalId) {
        mExternalId = externalId;
    }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The parent writes first because the Parcel constructor calls super(in) before reading
		// these fields.
		super.writeToParcel(dest, flags);
		dest.writeString(this.mIban);
		// Each boolean takes one byte and is read back as true for any non-zero value.
		dest.writeByte(this.mIsExternalAccount ? (byte) 1 : (byte) 0);
		dest.writeInt(this.mIndex);
		dest.writeByte(this.mAllowedForDefer ? (byte) 1 : (byte) 0);
		dest.writeByte(this.mAllowedForPermanent ? (byte) 1 : (byte) 0);
		dest.writeFloat(this.mSideRadius);
        dest.writeString(this.mExternalId);
	}

	private TransferAccountViewModel(Parcel in)
	{
		super(in);
		this.mIban = in.readString();
		this.mIsExternalAccount = in.readByte() != 0;
		this.mIndex = in.readInt();
		this.mAllowedForDefer = in.readByte() != 0;
		this.mAllowedForPermanent = in.readByte() != 0;
		this.mSideRadius = in.readFloat();
        this.mExternalId = in.readString();
	}

	public static final Parcelable.Creator<TransferAccountViewModel> CREATOR = new Parcelable.Creator<TransferAccountViewModel>()
	{
		@Override
		public TransferAccountViewModel createFromParcel(Parcel source)
		{
			return new TransferAccountViewModel(source);
		}

		@Override
		public TransferAccountViewModel[] newArray(int size)
		{
			return new TransferAccountViewModel[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		// Compares the permission flags, mIban, external id, and the inherited account, account
		// number, amount, agency, key letter and label. Index, external flag, radius and the
		// address, BIC and country fields are ignored. Any object that is not a
		// TransferAccountViewModel falls back to the parent's equals.
		if (o instanceof TransferAccountViewModel)
		{
			TransferAccountViewModel accountViewModel = (TransferAccountViewModel) o;

			return this.mAllowedForDefer == accountViewModel.mAllowedForDefer
                    && this.mAllowedForPermanent == accountViewModel.mAllowedForPermanent
                    && StringUtils.equals(this.mIban, accountViewModel.getIban())
                    && StringUtils.equals(getAccount(), accountViewModel.getAccount())
                    && StringUtils.equals(getAccountNumber(), accountViewModel.getAccountNumber())
                    && StringUtils.equals(getAmount(), accountViewModel.getAmount())
                    && StringUtils.equals(getAgency(), accountViewModel.getAgency())
                    && StringUtils.equals(getKeyLetter(), accountViewModel.getKeyLetter())
                    && StringUtils.equals(getLabel(), accountViewModel.getLabel())
                    && StringUtils.equals(getExternalId(), accountViewModel.getExternalId());
		}
		else
		{
			return super.equals(o);
		}
	}

	@Override
	public int hashCode()
	{
		// The hash covers a subset of the fields that equals checks (IBAN, both flags and the
		// external id), so equal objects always hash the same. It combines them with the usual
		// multiplier of 31.
		int result = this.mIban != null ? this.mIban.hashCode() : 0;
		result = 31 * result + (this.mAllowedForDefer ? 1 : 0);
		result = 31 * result + (this.mAllowedForPermanent ? 1 : 0);
        result = 31 * result + (this.mExternalId != null ? this.mExternalId.hashCode() : 0);
		return result;
	}
}
