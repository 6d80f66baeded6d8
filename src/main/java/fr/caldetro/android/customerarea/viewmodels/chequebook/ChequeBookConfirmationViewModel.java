/*
 * Builds the rows of the cheque book order confirmation summary as title/label pairs. build
 * creates the object and fills mInfoList through buildInfoList, which calls five static helpers in
 * a fixed order: account, quantity, format, delivery mode and bill. Each helper reads one part of
 * the ChequeBookOrder and turns it into display text, using Android string resources. The list is
 * the only state the object holds.
 */
package fr.caldetro.android.customerarea.viewmodels.chequebook;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookDestination;
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChequeBookConfirmationViewModel
{
	public List<TitleLabel> mInfoList;

	public static ChequeBookConfirmationViewModel build(@NonNull Context context, @NonNull ChequeBookOrder order)
	{
		ChequeBookConfirmationViewModel chequeBookConfirmationViewModel = new ChequeBookConfirmationViewModel();

		chequeBookConfirmationViewModel.mInfoList = buildInfoList(context, order);

		return chequeBookConfirmationViewModel;
	}

	/**
	 * Rows come out in a fixed order, so the screen can rely on position. The destination is read
	 * twice, because both the delivery row and the bill row depend on it.
	 */
	public static List<TitleLabel> buildInfoList(Context context, ChequeBookOrder order)
	{
		List<TitleLabel> infoList = new ArrayList<>();

		infoList.add(buildAccountInfo(context, order.getAccountViewModel()));
		infoList.add(buildQuantityInfo(context, order.getQuantity()));
		infoList.add(buildChequeBookTypeInfo(context, order.getChequeBookType()));
		infoList.add(buildDestinationInfo(context, order.getDestination()));
		infoList.add(buildDeliveryBillInfo(context, order.getDestination(), order.getBill()));

		return infoList;
	}

	public static TitleLabel buildAccountInfo(Context context, LightAccountViewModel accountViewModel)
	{
		String title = context.getString(R.string.pour);
		// The label spans two lines: the account label, then the account number.
		String label = accountViewModel.getLabel() + "\n" + accountViewModel.getAccountNumber();

		return new TitleLabel(title, label);
	}

	public static TitleLabel buildQuantityInfo(Context context, int quantity)
	{
		String title = context.getString(R.string.number);
		// Only quantities above 1 take the plural resource, so 0 and 1 both use the singular one.
		// For example, quantity 3 formats number_books with 3, and quantity 1 formats number_book
		// with 1.
		String label = context.getString(quantity > 1 ? R.string.number_books : R.string.number_book, quantity);

		return new TitleLabel(title, label);
	}

	public static TitleLabel buildChequeBookTypeInfo(Context context, ChequeBookType chequeBookType)
	{
		String title = context.getString(R.string.format);
		// Any value other than CLASSICAL, null included, shows the wallet text.
		String label = context.getString(ChequeBookType.CLASSICAL == chequeBookType ? R.string.classical : R.string.wallet);

		return new TitleLabel(title, label);
	}

	public static TitleLabel buildDestinationInfo(Context context, ChequeBookDestination chequeBookDestination)
	{
		String label = null;

		// A null destination throws NullPointerException here. A constant not listed in the cases
		// leaves the label null.
		switch(chequeBookDestination)
		{
			case HOME_SIMPLE_LETTER:
				label = context.getString(R.string.cheque_destination_simple_letter_summary);
				break;
			case HOME_REGISTERED_LETTER:
				label = context.getString(R.string.cheque_destination_registered_letter_summary);
				break;
			case AGENCY:
				label = context.getString(R.string.cheque_destination_agency_summary);
				break;
		}

		return new TitleLabel(context.getString(R.string.delivery), label);
	}

	public static TitleLabel buildDeliveryBillInfo(Context context, ChequeBookDestination destination, String deliveryBill)
	{
		String label = null;

		// Home deliveries show the bill text passed in by the caller, while agency pickup shows a
		// fixed resource text instead.
		switch(destination)
		{
			case HOME_SIMPLE_LETTER:
			case HOME_REGISTERED_LETTER:
				label = deliveryBill;
				break;
			case AGENCY:
				label = context.getString(R.string.cheque_destination_agency_bill);
				break;
		}

		return new TitleLabel(context.getString(R.string.bill), label);
	}

	public List<TitleLabel> getInfoList()
	{
		return mInfoList;
	}
}
