/*
 * Routes an incoming deep link to the screen it names, then closes itself. The launching intent
 * carries one of three sources: a push extra, a news feed item or a URI. onCreate hands the first
 * one present, in that order, to DeeplinkPresenter, and finishes at once when none is present. The
 * presenter answers through the DeeplinkContract.View methods here. The display methods turn the
 * link into an intent and start it, or open the browser, and the show methods raise error dialogs
 * whose buttons end the activity.
 */
package fr.caldetro.android.customerarea.activities.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.models.transverse.DeepLinkErrorDialogModel;
import fr.caldetro.android.customerarea.presentations.contracts.common.DeeplinkContract;
import fr.caldetro.android.customerarea.presentations.presenters.common.DeeplinkPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

public class DeeplinkActivity extends BaseActivityNoDisplay<DeeplinkPresenter> implements DeeplinkContract.View
{
	public static Intent createIntent(@NonNull Context context, @Nullable MileRixPushExtra mileRixPushExtra)
	{
		Intent intent = new Intent(context, DeeplinkActivity.class);
		intent.putExtra("mileRixPushExtra", mileRixPushExtra);
		return intent;
	}

	public static Intent createIntent(@NonNull Context context, @Nullable NewsFeedItem newsFeedItem)
	{
		Intent intent = new Intent(context, DeeplinkActivity.class);
		intent.putExtra("newsFeedItem", newsFeedItem);
		return intent;
	}

	public static Intent createIntent(@NonNull Context context, @Nullable Uri deeplinkUri)
	{
		Intent intent = new Intent(context, DeeplinkActivity.class);
		intent.setData(deeplinkUri);
		return intent;
	}

	@Override
	@NonNull
	public DeeplinkPresenter instantiatePresenter()
	{
		return new DeeplinkPresenter();
	}

	/**
	 * True only when the intent has no isConnectedActivity extra, carries data, and the URI
	 * authority is a substring of the fixed string. For example, numeros_utiles matches, and so
	 * does any shorter piece of that string such as lcl.
	 */
	public final boolean intentContainsNumeroUtile()
	{
		return !getIntent().hasExtra("isConnectedActivity") &&
				getIntent().getData() != null &&
				"lcl://numeros_utiles".contains(getIntent().getData().getAuthority());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The extra is added before super.onCreate so that it is already on the intent when the
		// base class's onCreate runs.
		if (intentContainsNumeroUtile())
		{
			getIntent().putExtra("isConnectedActivity", false);
		}
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		MileRixPushExtra mileRixPushExtra = IntentCompat.getParcelableExtra(intent, "mileRixPushExtra", MileRixPushExtra.class);
		NewsFeedItem newsFeedItem = IntentCompat.getParcelableExtra(intent, "newsFeedItem", NewsFeedItem.class);
		Uri deeplinkUri = intent.getData();

		// Only one source is used even if several are present: the push extra first, then the news
		// item, then the URI.
		if (mileRixPushExtra != null)
		{
			getPresenter().loadPushExtraDeeplink(mileRixPushExtra);
		}
		else if (newsFeedItem != null)
		{
			getPresenter().loadNewsDeeplink(newsFeedItem);
		}
		else if (deeplinkUri != null)
		{
			getPresenter().loadUriDeeplink(deeplinkUri);
		}
		else
		{
			finish();
		}
	}

	@Override
	public void displayDeeplinkIntent(Uri deeplinkUri)
	{
		// A null intent means the helper did not map this URI. That case is reported as an
		// unrecognized link instead of finishing.
		Intent deeplinkIntent = DeeplinkHelper.deeplinkUriToIntent(this, deeplinkUri);
		if (deeplinkIntent != null)
		{
			startActivity(deeplinkIntent);
			finish();
		}
		else
		{
			showUnrecognizedDeeplinkError();
		}
	}

	@Override
	public void displayExternalDeeplinkIntent(Uri deeplinkUri)
	{
		// Unlike the other display methods, this one leaves the activity open after launching the
		// browser.
		IntentHelper.launchBrowser(this, deeplinkUri);
	}

	@Override
	public void displayNewsDeeplinkIntent(Uri deeplinkUri, NewsFeedItem newsFeedItem)
	{
		Intent deeplinkIntent = DeeplinkHelper.deepLinkNewsToIntent(this, deeplinkUri, newsFeedItem);
		if (deeplinkIntent != null)
		{
			startActivity(deeplinkIntent);
			finish();
		}
		else
		{
			showUnrecognizedDeeplinkError();
		}
	}

	@Override
	public void showDeeplinkError(@NonNull DeepLinkErrorDialogModel dialogModel)
	{
		// Creating the popup with the extracted information
		CharSequence title = dialogModel.getTitle() != 0 ? getText(dialogModel.getTitle()) : null;
		// As with the title, an id of 0 means no text, so null goes to the builder instead of a
		// resource lookup.
		CharSequence message = dialogModel.getMessage() != 0 ? getText(dialogModel.getMessage()) : null;
		int animationRes = dialogModel.getAnimation();
		// Type 1 turns the dialog into an advisor offer: a contact button, a no-thanks button
		// placed in the neutral slot, and the redirect_advisor tag that onClick checks. Any other
		// type gets only an OK button and no tag.
		CharSequence positiveButtonText = getText(dialogModel.getType() == 1 ? R.string.contact_your_advisor : R.string.ok);
		CharSequence negativeButtonText = dialogModel.getType() == 1 ? getText(R.string.app_no_thanks) : null;
		String tag = dialogModel.getType() == 1 ? "redirect_advisor" : null;

		// The dialog is not cancelable, so the user must press a button, which goes through
		// onClick and finishes the activity.
		RoundedBottomSheetDialogFragment dialog = new RoundedBottomSheetDialogFragment.Builder()
				.setTitle(title)
				.setMessage(message)
				.setAnimation(animationRes)
				.setPositiveButton(positiveButtonText)
				.setNeutralButton(negativeButtonText)
				.setCancelable(false)
				.create();
		dialog.show(getSupportFragmentManager(), tag);
	}

	@Override
	public void showDeeplinkAccessRightError(@NonNull AccessRightCheckResult accessRightCheckResult)
	{
		// finish is passed as the callback, so the activity closes once the access-right alert is
		// done.
		getWsAlertDelegate().showAccessRightError(accessRightCheckResult.getMessage(), this::finish);
	}

	public final void showUnrecognizedDeeplinkError()
	{
		// Both buttons finish the activity; the positive one opens the store page first.
		DialogUtils.showGenericDialogErrorWithIconAndTwoButton(this, getString(R.string.application_not_latest), getString(R.string.update_my_application), getString(R.string.later), new AlertDialogListener()
		{
			@Override
			public void onClickPositive()
			{
				IntentHelper.launchPlayStore(getContext());
				finish();
			}

			@Override
			public void onClickNegative()
			{
				finish();
			}
		});
	}

	@Override
	public void onClick(@NonNull RoundedBottomSheetDialogFragment dialogFragment, int which)
	{
		super.onClick(dialogFragment, which);
		// Only the positive button of a dialog tagged redirect_advisor opens the advisor screen,
		// and every button of every bottom sheet then ends with finish.
		if ("redirect_advisor".equals(dialogFragment.getTag()) && which == DialogInterface.BUTTON_POSITIVE)
		{
			AdvisorActivity.startActivity(this, 1, false);
		}
		finish();
	}
}
