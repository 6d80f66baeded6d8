/*
 * Shows the outcome screen of a new transfer, either executing the transfer here or displaying a
 * result that was already obtained. Callers build the intent with one of the static factories.
 * onCreate reads the transfer, reference and next date from the extras, then either shows a
 * progress dialog and asks the presenter to execute the transfer (with an OTP for Paylib) or hands
 * the data to the presenter's parseData. The presenter answers through View callbacks such as
 * displaySuccess, displayError and the Paylib error dialogs, which choose the layout and the back
 * navigation. Button and link handlers send an analytics tag chosen by beneficiary area before
 * navigating.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.ConfirmationAbstractActivity;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.AddTransferConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.AddTransferConfirmationPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import morpho.ccmid.api.error.exceptions.CcmidException;

import org.jetbrains.annotations.NotNull;

public class AddTransferConfirmationActivity extends ConfirmationAbstractActivity<AddTransferConfirmationPresenter> implements AddTransferConfirmationContract.View
{
	/**
	 * Intent for showing a transfer that is already validated: the reference and next operation
	 * date go to the presenter's parseData, because SHOULD_EXECUTE_TRANSFER_EXTRA is left unset
	 * and reads as false.
	 */
	@NonNull
	public static Intent newIntent(@NonNull Context context, @NonNull TempTransferInfo tempTransferInfo, @Nullable String strReference, @Nullable String nextOpDate)
	{
		Intent intent = new Intent(context, AddTransferConfirmationActivity.class);
		// These extra keys must match the reads in onCreate, and the other factories reuse
		// ModelExtra.
		intent.putExtra("ModelExtra", tempTransferInfo);
		intent.putExtra("ReferenceExtra", strReference);
		intent.putExtra("NextOpDateExtra", nextOpDate);
		return intent;
	}

	/**
	 * When true, onCreate executes the transfer itself instead of parsing a given result; the
	 * Paylib OTP factory always sets it.
	 */
	public static final String SHOULD_EXECUTE_TRANSFER_EXTRA = "SHOULD_EXECUTE_TRANSFER_EXTRA";
	private TempTransferInfo   tempTransferInfo;
	private String             nextOperationDate;
	/**
	 * Set by the Paylib error dialogs so that the next onBackAction finishes this screen once
	 * instead of returning to transfer home.
	 */
	private Boolean            finishActivity = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// tempTransferInfo is used without a null check here, in onResume, in getToolbarTitle and
		// in the click handlers, so every caller must supply ModelExtra.
		tempTransferInfo = intent.getParcelableExtra("ModelExtra");
		String strReference = intent.getStringExtra("ReferenceExtra");
		nextOperationDate = intent.getStringExtra("NextOpDateExtra");
		// Called only after the fields are filled, because the overridden initViews and
		// getToolbarTitle read tempTransferInfo.
		super.initViews();

		if (intent.getBooleanExtra(SHOULD_EXECUTE_TRANSFER_EXTRA, false))
		{
			// The progress dialog stays up while the presenter executes the transfer.
			showProgressDialog();
			if (tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB)
			{
				// Paylib transfers need the OTP that newIntentForPaylibTransferWithOtp stores
				// under CODE_OTP; other areas execute without it.
				String otpCode = intent.getStringExtra("CODE_OTP");
				getPresenter().executeTransferPaylib(tempTransferInfo, otpCode);
			}
			else
				getPresenter().executeTransfer(tempTransferInfo);
		}
		else
			getPresenter().parseData(tempTransferInfo, strReference, nextOperationDate);
	}

	/**
	 * The share text is computed once and captured by the listener; Paylib gets the toolbar
	 * without a right-icon listener, so nothing is shared there.
	 */
	private void initShareToolbar(@NonNull TempTransferInfo tempTransfer)
	{
		final String shareContent = buildStringShared(tempTransfer);

		if (TempTransferInfo.BeneficiaryArea.PAYLIB == tempTransfer.beneficiaryArea)
			initToolbar(R.id.activity_confirmation_toolbar, 0, getToolbarTitle());
		else
		{
			// 10: share icon on the right of the toolbar
			initToolbar(R.id.activity_confirmation_toolbar, 10, getToolbarTitle())
					.setRightIconListener(view ->
							startSharedActivity(shareContent));
		}
	}

	private String buildStringShared(@NonNull TempTransferInfo tempTransfer)
	{
		final String shareContent;
		final String dateOperation = DateHelper.getDateString(tempTransfer.getDateOperationTransfer(), "dd/MM/yyyy");
		// Time of day from dateOperationTransfer, which ConfirmTransferPasswordActivity sets when
		// the code is checked; 14:05 becomes 14h05.
		final String sharedDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(tempTransfer.dateOperationTransfer).replace(':', 'h');
		final String reference = tempTransfer.referenceTransfer;
		final String amount = AmountHelper.formatAmountSpaceAndDecimals(tempTransfer.getAmount(), "EUR");
		final String beneficiary = buildBeneficiaryAccount(tempTransfer);
		// A null comment is replaced by a fixed placeholder word, and a missing expiration date is
		// handled the same way below.
		final String comment = tempTransfer.getComment() != null ? tempTransfer.getComment() : "Aucun";
		// Weekday, day, month name and year in the device locale, with only the first letter
		// capitalized.
		final String validationDate = StringUtils.capitalizeOnlyFirstLetter(new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault()).format(tempTransfer.getOperationDate()));

		// The argument order must match the placeholders of each string resource: seven values for
		// immediate and deferred transfers, ten for permanent ones. Any other type shares an empty
		// string.
		switch (tempTransfer.getTransferType())
		{
			case IMMEDIATE:
			case DEFERRED:
				shareContent = String.format(getString(R.string.transfer_share_content), dateOperation, sharedDate, reference,
						amount, beneficiary, comment, validationDate);
				break;
			case PERMANENT:
				final String frequency = getString(TransferFrequencyWrapper.build(tempTransfer.getFrequency()).getLabel());
				final String executionDate = tempTransfer.getExecutionDay();
				final String expirationDate = tempTransfer.getExpirationDate() != null ? DateHelper.getDateString(tempTransfer.getExpirationDate(), "dd/MM/yyyy") : "Aucune";
				// nextOperationDate comes from the intent as ddMMyyyy, and only its month and year
				// are kept, as MM/yyyy.
				final String nextTransfer = DateHelper.getDateStringFromToPattern(nextOperationDate, "ddMMyyyy", "MM/yyyy");

				shareContent = String.format(getString(R.string.transfer_permanent_share_content), dateOperation, sharedDate, reference,
						amount, frequency, executionDate, expirationDate, beneficiary, comment, nextTransfer);
				break;
			default:
				shareContent = "";
		}
		return shareContent;
	}

	private void startSharedActivity(@NonNull String shareContent)
	{
		// Implicit ACTION_SEND with plain text, so the system lets the user pick the receiving
		// app.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Only the two SEPA areas send a page tag here; other areas send none from onResume.
		if(tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA)
			getXitiManager().sendPage(this, "Operations::Virement_Etranger_hors_SEPA::Confirmation");
		if(tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.INSIDE_SEPA)
			getXitiManager().sendPage(this, "Operations::Virement_SEPA::Confirmation");
	}

	/**
	 * Uses the beneficiary account's label and formatted IBAN when an account is set. Otherwise it
	 * uses the raw name and IBAN, with whitespace stripped and a space added after every four
	 * characters, so FR7630001234 becomes FR76 3000 1234 with a trailing space.
	 */
	private String buildBeneficiaryAccount(@NonNull TempTransferInfo tempTransfer)
	{
		TransferAccountWS tempTransferAccount = tempTransfer.getBeneficiary();
		return tempTransferAccount != null ?
				tempTransferAccount.getLabel() + " - " + TransferAccountViewModel.buildIban(this, tempTransferAccount)
				: tempTransfer.beneficiaryName +
				" - " + (TextUtils.isEmpty(tempTransfer.beneficiaryIban) ? null : tempTransfer.beneficiaryIban.replaceAll("\\s", "").replaceAll("(.{4})", "$1 "));
	}

	@Override
	protected void initViews()
	{
		// Skips the toolbar while tempTransferInfo is still null, which holds until onCreate reads
		// the extras after super.onCreate.
		if (tempTransferInfo != null)
			initShareToolbar(tempTransferInfo);
	}

	@NonNull
	@Override
	protected AddTransferConfirmationPresenter instantiatePresenter()
	{
		return new AddTransferConfirmationPresenter();
	}

	@Override
	protected int getToolbarTitle()
	{
		if(tempTransferInfo.beneficiaryArea== TempTransferInfo.BeneficiaryArea.PAYLIB)
			return R.string.paylib_toolbar_title;
		else
			return R.string.new_transfer;
	}
	
	@Override
	protected void onBackAction()
	{
		// The flag is cleared before finishing, so it affects only one back action.
		if (finishActivity)
		{
			finishActivity = false;
			finish();
		}
		else
			TransferHomeActivity.backToActivity(this);
	}

	@Override
	protected String getErrorLinkLabel()
	{
		return getString(R.string.confirmation_success_back_synthesis_label);
	}

	@Override
	protected void onErrorLinkClicked()
	{
		// The view model is checked for null, and a missing one counts as a non-permanent transfer
		// for the tag.
		boolean isPermanentTransfer = getPresenter().getViewModel() != null && getPresenter().getViewModel().isPermanent();
		getXitiManager().sendAction(getContext(), isPermanentTransfer ?
													"Operations::Virement_Permanent::Confirmation::Clic_Retour_Synth\u00e8se" :
													"Operations::Virement::Confirmation::Clic_Retour_Synth\u00e8se");

		SynthesisActivity.backToActivity(this);
	}

	@Override
	protected void onSuccessButtonClicked()
	{
		// FRANCE_MONACO tags depend on whether the transfer is permanent, and the SEPA areas have
		// their own tags. Any other area, such as Paylib, sends no tag, and every case returns to
		// the synthesis.
		switch (tempTransferInfo.beneficiaryArea)
		{
			case FRANCE_MONACO:
				boolean isPermanentTransfer = getPresenter().getViewModel().isPermanent();
				getXitiManager().sendAction(getContext(), isPermanentTransfer ?
															"Operations::Virement_Permanent::Confirmation::Clic_Retour_Synth\u00e8se" :
															"Operations::Virement::Confirmation::Clic_Retour_Synth\u00e8se");
				break;
			case INSIDE_SEPA:
				getXitiManager().sendAction(this, "Operations::Virement_SEPA::Confirmation::Clic_Retour_Synth\u00e8se");
				break;
			case OUTSIDE_SEPA:
				getXitiManager().sendAction(this, "Operations::Virement_Etranger_hors_SEPA::Confirmation::Clic_Retour_Synth\u00e8se");
				break;
		}
		SynthesisActivity.backToActivity(this);
	}

	@Override
	protected void onRetryClicked()
	{

	}

	@Override
	protected void onSuccessLinkClicked()
	{
		// Uses the same area split as onSuccessButtonClicked, but the tags name the new-transfer
		// link and navigation returns to transfer selection.
		switch (tempTransferInfo.beneficiaryArea)
		{
			case FRANCE_MONACO:
				boolean isPermanentTransfer = getPresenter().getViewModel().isPermanent();
				getXitiManager().sendAction(getContext(), isPermanentTransfer ?
															"Operations::Virement_Permanent::Confirmation::Clic_Faire_Nouveau_Virement" :
															"Operations::Virement::Confirmation::Clic_Faire_Nouveau_Virement");
				break;
			case INSIDE_SEPA:
				getXitiManager().sendAction(this, "Operations::Virement_SEPA::Confirmation::Clic_Faire_Nouveau_Virement");
				break;
			case OUTSIDE_SEPA:
				getXitiManager().sendAction(this, "Operations::Virement_Etranger_hors_SEPA::Confirmation::Clic_Faire_Nouveau_Virement");
				break;
		}

		SelectTransferActivity.backToActivity(this);
	}

	@Override
	protected boolean showRetryButton()
	{
		return false;
	}

	@Override
	protected String getSuccessHeaderLabel()
	{
		// Empty text while the presenter has no view model.
		return getPresenter().getViewModel() != null ? getPresenter().getViewModel().getHeaderLabelSuccess() : "";
	}

	@Override
	protected String getSuccessDescriptionLabel()
	{
		return getPresenter().getViewModel() != null ? getPresenter().getViewModel().getDescriptionLabelSuccess() : "";
	}

	@Override
	protected String getErrorDescriptionLabel()
	{
		return getString(R.string.add_transfer_error_message);
	}

	@Override
	protected String getSuccessButtonLabel()
	{
		return getString(R.string.confirmation_success_back_synthesis_label);
	}

	@Override
	protected String getSuccessLinkLabel()
	{
		return getString(R.string.make_new_transfer);
	}

	@Override
	protected String getSuccessFooterLabel()
	{
		return getPresenter().getViewModel() != null ? getPresenter().getViewModel().getFormattedReference() : "";
	}

	@Override
	public void displaySuccess()
	{
		super.initViews();
		// An empty or null description selects the plain success layout; otherwise the description
		// is shown with it.
		String nextTransferDescription = getPresenter().getViewModel().getFormattedNextTransfer();

		if (TextUtils.isEmpty(nextTransferDescription))
			showSuccessLayout();
		else
			showSuccessLayout(nextTransferDescription);
		// The share toolbar is set up again after the base views are rebuilt.
		if (tempTransferInfo != null)
			initShareToolbar(tempTransferInfo);
	}

	@Override
	public void displayError()
	{
		super.initViews();
		showErrorLayout();
	}

	@Override
	public void sendStats(boolean isPermanentTransfer)
	{
		// The page name depends only on the permanence flag passed by the caller.
		getXitiManager().sendPage(this, isPermanentTransfer ? "Operations::Virement_Permanent::Confirmation" :
																"Operations::Virement::Confirmation");
	}

	@Override
	public void showNetworkError(Throwable throwable, WSErrorMsgSource wsErrorMsgSource)
	{
		// Closing the alert finishes this screen.
		wsAlertDelegate.showNetworkError(throwable, wsErrorMsgSource, this::finish);
	}

	@Override
	public void logout()
	{
		hideProgressDialog();
		logoutDelegate.logout();
	}

	@Override
	public void goBackToTransferHome(@NonNull Throwable throwable)
	{
		// After the alert, this starts transfer home through its back-to intent instead of only
		// finishing.
		wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT, () ->
				startActivity(TransferHomeActivity.createBackToActivity(this)));
	}

	@Override
	public void displayWaitingScreen(@NotNull String requestId, @NotNull String uid, @Nullable String deviceName)
	{

	}

	public void showCloudCardError(@NotNull CcmidException ccmidException, int position, @Nullable RunnableListener runnableListener)
	{

	}

	@Override
	public void displayErrorIncorrectCode(@NonNull Throwable pThrowable)
	{
		// The three Paylib code errors share one flow: after the dialog, finishActivity makes
		// onBackAction finish this screen instead of going to transfer home.
		DialogUtils.showGenericDialogErrorWithIcon(getContext(),
				getString(R.string.paylib_error_fct_incorrect_code), () ->
						{
							finishActivity = true;
							onBackAction();
						});
	}

	@Override
	public void displayErrorTryExceeded(@NonNull Throwable pThrowable)
	{
		DialogUtils.showGenericDialogErrorWithIcon(getContext(),
				getString(R.string.paylib_error_fct_try_exceeded), () ->
						{
							finishActivity = true;
							onBackAction();
						});
	}

	@Override
	public void displayErrorOtpExpired(@NotNull Throwable pThrowable)
	{
		DialogUtils.showGenericDialogErrorWithIcon(getContext(),
				getString(R.string.paylib_error_fct_otp_expired), () ->
						{
							finishActivity = true;
							onBackAction();
						});
	}

	@Override
	public void displayErrorLocked(@NotNull Throwable pThrowable, @NotNull WSErrorMsgSource wsErrorMsgSource)
	{
		// For a locked code, closing the alert shows progress and asks the presenter to un-enroll.
		wsAlertDelegate.showNetworkError(pThrowable, wsErrorMsgSource, () ->
				{
					showProgressDialog();
					getPresenter().unEnroll("");
				});
	}

	@Override
	public void showStrongAuthError(boolean b)
	{

	}

	@NotNull
	public static Intent newIntent(@NotNull Context context, @NotNull TempTransferInfo tempTransferInfo, boolean shouldExecuteTransfer)
	{
		// No reference or next date is passed, so if execution is off, parseData receives nulls
		// for both.
		return new Intent(context, AddTransferConfirmationActivity.class).putExtra("ModelExtra", tempTransferInfo)
				.putExtra(SHOULD_EXECUTE_TRANSFER_EXTRA, shouldExecuteTransfer);
	}

	@NotNull
	public static Intent newIntentForPaylibTransferWithOtp(@NotNull Context context, @NotNull TempTransferInfo tempTransferInfo, String otp)
	{
		// Always executes, and carries the OTP that onCreate reads for Paylib transfers.
		return new Intent(context, AddTransferConfirmationActivity.class).putExtra("ModelExtra", tempTransferInfo)
				.putExtra("CODE_OTP", otp)
				.putExtra(SHOULD_EXECUTE_TRANSFER_EXTRA, true);
	}

	public static Boolean isActivityResult(int requestCode)
	{
		return requestCode == 0;
	}
}
