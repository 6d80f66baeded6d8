/*
 * Lets the user pick one phone number from a list and returns that number's index to the caller.
 * createIntent stores a SelectPhoneNumberViewModel as an extra, and onCreate reads it into a
 * field. When the view model is present, onCreate fills the title, message and list from it. It
 * also shows or hides a CMS contact message and sends a page tag. A tapped row comes back through
 * onPhoneItemClick and ends with RESULT_OK, while the close button returns to the advisor screen
 * without setting a result.
 */
package fr.caldetro.android.customerarea.activities.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.IntentCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.adapters.PhoneNumberRecyclerAdapter;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSMessageErreur;
import fr.caldetro.android.customerarea.viewmodels.common.PhoneNumberViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

public class SelectPhoneNumberActivity extends BaseActivityNoPresenter implements PhoneNumberRecyclerAdapter.PhoneItemClickListener
{
	/**
	 * Both keys are prefixed with the class's simple name, giving values such as
	 * SelectPhoneNumberActivity.extra.viewModel.
	 */
	public static final String EXTRA_VIEW_MODEL = SelectPhoneNumberActivity.class.getSimpleName() + ".extra.viewModel";
	public static final String EXTRA_SELECTED_PHONE_NUMBER_INDEX = SelectPhoneNumberActivity.class.getSimpleName() + ".extra.selectedPhoneNumberIndex";

	/**
	 * Null when the intent lacks the extra; initViews and tag both check for this before use.
	 */
	public SelectPhoneNumberViewModel mSelectPhoneNumberViewModel;

	public static Intent createIntent(@NonNull Context context, @Nullable SelectPhoneNumberViewModel viewModel)
	{
		Intent intent = new Intent(context, SelectPhoneNumberActivity.class);
		intent.putExtra(EXTRA_VIEW_MODEL, viewModel);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_phone_number);

		// Must run before initViews and tag, which both read the field it sets.
		loadParamsFromExtras();
		initBackground(R.id.select_phone_activity_main_layout);
		initToolbar(R.id.activity_select_phone_number_toolbar, 3, 0)
				.setCloseButtonListener(v -> cancelAndFinishActivity());
		initViews();
		tag();
	}

	public final void loadParamsFromExtras()
	{
		mSelectPhoneNumberViewModel = IntentCompat.getParcelableExtra(getIntent(), EXTRA_VIEW_MODEL, SelectPhoneNumberViewModel.class);
	}

	public final void initViews()
	{
		if (mSelectPhoneNumberViewModel != null)
		{
			setupTitle(mSelectPhoneNumberViewModel.getTitle());
			setupMessage(mSelectPhoneNumberViewModel.getMessage());
			setupPhoneNumbersList(mSelectPhoneNumberViewModel);
		}
		// Runs even without a view model, since the contact message comes from the CMS cache and
		// not from the intent.
		setupCmsMessage();
	}

	public final void setupTitle(@StringRes int titleRes)
	{
		((TextView) findViewById(R.id.select_phone_title)).setText(titleRes);
	}

	public final void setupMessage(@StringRes int messageRes)
	{
		((TextView) findViewById(R.id.select_phone_message)).setText(messageRes);
	}

	public final void setupPhoneNumbersList(@Nullable SelectPhoneNumberViewModel viewModel)
	{
		PhoneNumberRecyclerAdapter recyclerViewAdapter = new PhoneNumberRecyclerAdapter(this);

		recyclerViewAdapter.setViewModel(viewModel);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		RecyclerView recyclerView = findViewById(R.id.select_phone_activity_recyclerView);
		recyclerView.setLayoutManager(linearLayoutManager);
		// Turns off nested scrolling for the list, so it does not take part in a parent's nested
		// scroll.
		ViewCompat.setNestedScrollingEnabled(recyclerView, false);
		recyclerView.setAdapter(recyclerViewAdapter);
	}

	public final void setupCmsMessage()
	{
		CMSMessageErreur messageErrorCms = getPresenter().getCachesProvider().getCMSCache().getInfoGroup().getMessageErrorFromErrorCode("UWRD12");

		// The contact text is shown only when the CMS entry exists and its replacement text is
		// non-empty; otherwise the whole container is hidden.
		if (messageErrorCms != null && !TextUtils.isEmpty(messageErrorCms.getReplace()))
		{
			((TextView) findViewById(R.id.select_phone_activity_contact_textView)).setText(messageErrorCms.getReplace());
		}
		else
		{
			findViewById(R.id.select_phone_activity_contact_container).setVisibility(View.GONE);
		}
	}

	public final void cancelAndFinishActivity()
	{
		// No result is set here, so the caller receives the default canceled result.
		AdvisorActivity.backToActivity(this);
		finish();
	}

	public final void tag()
	{
		// The page is sent only when the view model is present and carries a non-empty tag.
		if (mSelectPhoneNumberViewModel != null && !TextUtils.isEmpty(mSelectPhoneNumberViewModel.getXitiTag()))
		{
			getXitiManager().sendPage(mSelectPhoneNumberViewModel.getXitiTag());
		}
	}

	@Override
	public void onPhoneItemClick(PhoneNumberViewModel item, int position)
	{
		// The adapter position is ignored; only the item itself is used for the result.
		finishWithResult(item);
	}

	public final void finishWithResult(PhoneNumberViewModel item)
	{
		Intent data = new Intent();
		// The returned value is the item's own index, not its adapter position, so it need not
		// match the row position in the list.
		data.putExtra(EXTRA_SELECTED_PHONE_NUMBER_INDEX, item.getIndex());
		setResult(RESULT_OK, data);
		finish();
	}
}
