/*
 * Turns a MileRix response and the selected profile into the state of the notification opt-in
 * screen. build fills four fields: an onboarding type taken from the response code, the current
 * opt-in flag, the profile name, and whether opt-in may proceed without asking. Both derived
 * values come from the static helpers, which callers can also use on their own.
 */
package fr.caldetro.android.customerarea.viewmodels.milerix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;

public class NotifOptViewModel
{
	public int     mNotifOnBoardingType;
	public boolean mOptIn;
	public String  mProfileName;
	public boolean mCanOptInWithoutAsk;

	public static NotifOptViewModel build(@NonNull MileRixResponse mileRixResponse, @Nullable Profile selectedProfile)
	{
		NotifOptViewModel notifOptViewModel = new NotifOptViewModel();
		notifOptViewModel.mNotifOnBoardingType = buildNotifOnBoardingType(mileRixResponse);
		notifOptViewModel.mOptIn = mileRixResponse.getOpt() == 1;
		// A null profile gives an empty name.
		notifOptViewModel.mProfileName = selectedProfile != null ? selectedProfile.getName() : "";
		notifOptViewModel.mCanOptInWithoutAsk = buildCanOptInWithoutAsk(mileRixResponse);
		return notifOptViewModel;
	}

	/**
	 * Codes 104 and 101 pass through unchanged, and every other code maps to 0. For example, code
	 * 102 gives 0.
	 */
	public static int buildNotifOnBoardingType(@NonNull MileRixResponse mileRixResponse)
	{
		switch (mileRixResponse.getCode())
		{
			case 104:
				return 104;
			case 101:
				return 101;
			default:
				return 0;
		}
	}

	/**
	 * Code 0 allows it unless the user has already opted in: opt 0 gives true, while opt 1 gives
	 * false. Code 101 always allows it, whatever opt is. Every other code refuses.
	 */
	public static boolean buildCanOptInWithoutAsk(@NonNull MileRixResponse mileRixResponse)
	{
		int code = mileRixResponse.getCode();
		int opt = mileRixResponse.getOpt();
		switch (code)
		{
			case 0:
				return opt != 1;
			case 101:
				return true;
			default:
				return false;
		}
	}

	public int getNotifOnBoardingType()
	{
		return mNotifOnBoardingType;
	}

	public boolean isOptIn()
	{
		return mOptIn;
	}

	public String getProfileName()
	{
		return mProfileName;
	}

	public boolean canOptInWithoutAsk()
	{
		return mCanOptInWithoutAsk;
	}
}
