/*
 * Describes each cheque book delivery option with a title, a cost text and a description, and
 * makes it parcelable so it can travel between screens. The list-level build chooses which options
 * appear, then calls the per-option build for each one. That build computes the title, then the
 * cost, and then the description, which embeds the cost text. The parcel holds the destination
 * ordinal, or -1 for null, followed by three strings in a fixed order that the Parcel constructor
 * reads back.
 */
package fr.caldetro.android.customerarea.viewmodels.chequebook;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountSubmit;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSInfoGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChequeBookDestinationViewModel implements Parcelable
{
	public ChequeBookDestination mChequeBookDestination;
	public String                mTitle;
	public String                mDescription;
	public String                mDeliveryBill;

	public ChequeBookDestinationViewModel()
	{
		super();
	}

	public ChequeBookDestinationViewModel(Parcel in)
	{
		int tmpDest = in.readInt();
		// -1 stands for a null destination. Any other value is an index into values(), so it
		// depends on the enum's declaration order matching between writer and reader.
		this.mChequeBookDestination = tmpDest == -1 ? null : ChequeBookDestination.values()[tmpDest];
		this.mTitle = in.readString();
		this.mDescription = in.readString();
		this.mDeliveryBill = in.readString();
	}

	public static final Creator<ChequeBookDestinationViewModel> CREATOR = new Creator<ChequeBookDestinationViewModel>()
	{
		@Override
		public ChequeBookDestinationViewModel createFromParcel(Parcel in)
		{
			return new ChequeBookDestinationViewModel(in);
		}

		@Override
		public ChequeBookDestinationViewModel[] newArray(int size)
		{
			return new ChequeBookDestinationViewModel[size];
		}
	};

	public ChequeBookDestination getChequeBookDestination()
	{
		return mChequeBookDestination;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public String getDeliveryBill()
	{
		return mDeliveryBill;
	}

	public static ChequeBookDestinationViewModel build(Context context, ChequeBookDestination destination, ChequeBookType chequeBookType, ChequeBookAccountSubmit chequeBookResume, CMSInfoGroup infoGroup)
	{
		ChequeBookDestinationViewModel destinationViewModel = new ChequeBookDestinationViewModel();
		destinationViewModel.mChequeBookDestination = destination;
		destinationViewModel.mTitle = buildTitle(context, destination);
		// The cost must be set before the description, because buildDescription embeds
		// mDeliveryBill; swapping these two lines would put "null" into the home descriptions.
		destinationViewModel.mDeliveryBill = buildOrderCost(destination, chequeBookType, chequeBookResume, infoGroup);
		destinationViewModel.mDescription = buildDescription(context, destination, destinationViewModel.mDeliveryBill);

		return destinationViewModel;
	}

	public static List<ChequeBookDestinationViewModel> build(Context context, ChequeBookType chequeBookType, ChequeBookAccountSubmit chequeBookResume, CMSInfoGroup infoGroup)
	{
		List<ChequeBookDestinationViewModel> destinationViewModelList = new ArrayList<>();
		// The simple letter option is added only when the flag equals "o", ignoring case. Any
		// other value, including null, omits it. The list therefore holds two or three entries, in
		// the order simple letter, registered letter, agency.
		if("o".equalsIgnoreCase(chequeBookResume.getFlagEnableSimpleLetter()))
		{
			destinationViewModelList.add(build(context, ChequeBookDestination.HOME_SIMPLE_LETTER, chequeBookType, chequeBookResume, infoGroup));
		}

		destinationViewModelList.add(build(context, ChequeBookDestination.HOME_REGISTERED_LETTER, chequeBookType, chequeBookResume, infoGroup));
		destinationViewModelList.add(build(context, ChequeBookDestination.AGENCY, chequeBookType, chequeBookResume, infoGroup));

		return destinationViewModelList;
	}

	public static String buildTitle(Context context, ChequeBookDestination destination)
	{
		String title = null;

		// Both home destinations share a single title and differ only in their description.
		switch(destination)
		{
			case HOME_SIMPLE_LETTER:
			case HOME_REGISTERED_LETTER:
				title = context.getString(R.string.cheque_destination_home_title);
				break;
			case AGENCY:
				title = context.getString(R.string.cheque_destination_agency_title);
				break;
		}

		return title;
	}

	public static String buildOrderCost(ChequeBookDestination destination, ChequeBookType chequeBookType, ChequeBookAccountSubmit chequeBookResume, CMSInfoGroup infoGroup)
	{
		String orderCost = null;

		switch(destination)
		{
			case HOME_SIMPLE_LETTER:
				// For a simple letter, the cost depends on the format: CLASSICAL uses the classic
				// cost and any other type uses the wallet cost. The result is the formatted
				// amount, a space, then the text of infoGroup entry 1.
				orderCost = String.format("%s %s", AmountHelper.formatAmountSpaceAndDecimals(ChequeBookType.CLASSICAL.equals(chequeBookType) ? chequeBookResume.getSimpleClassicCost() : chequeBookResume.getSimpleWalletCost()), infoGroup.getMutableTextFromId(1));
				break;
			case HOME_REGISTERED_LETTER:
				// For a registered letter, the cost is the same for every format, followed by the
				// text of infoGroup entry 2.
				orderCost = String.format("%s %s", AmountHelper.formatAmountSpaceAndDecimals(chequeBookResume.getRegisteredCost()), infoGroup.getMutableTextFromId(2));
				break;
			case AGENCY:
				// Agency pickup shows no amount, only the text of infoGroup entry 3.
				orderCost = infoGroup.getMutableTextFromId(3);
				break;
		}

		return orderCost;
	}

	public static String buildDescription(Context context, ChequeBookDestination destination, String bill)
	{
		String description = null;

		switch(destination)
		{
			case HOME_SIMPLE_LETTER:
				// For the home options, the description is the letter-type title on one line and
				// the cost text on the next.
				description = String.format("%s\n%s", context.getString(R.string.cheque_destination_simple_letter_title), bill);
				break;
			case HOME_REGISTERED_LETTER:
				description = String.format("%s\n%s", context.getString(R.string.cheque_destination_registered_letter_title), bill);
				break;
			case AGENCY:
				description = bill;
				break;
		}

		return description;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write order must match the order the Parcel constructor reads: destination, title,
		// description, bill.
		dest.writeInt(this.mChequeBookDestination == null ? -1 : this.mChequeBookDestination.ordinal());
		dest.writeString(mTitle);
		dest.writeString(mDescription);
		dest.writeString(mDeliveryBill);
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(o == null || getClass() != o.getClass())
		{
			return false;
		}
		ChequeBookDestinationViewModel that = (ChequeBookDestinationViewModel)o;
		// Equality covers all four fields, the same ones hashCode uses, so equal objects hash
		// alike.
		return mChequeBookDestination == that.mChequeBookDestination && Objects.equals(mTitle, that.mTitle) && Objects.equals(mDescription, that.mDescription) && Objects.equals(mDeliveryBill, that.mDeliveryBill);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(mChequeBookDestination, mTitle, mDescription, mDeliveryBill);
	}
}
