/*
 * Shows one existing appointment, passed in the intent, and lets the user act on it. onCreate asks
 * the presenter to load the full details while a progress dialog is shown. The presenter answers
 * through onDetailsReceived, which fills the view and gates its actions, or through
 * onDetailsLoadFail, which shows a retryable error. From the details view the user can cancel the
 * appointment after a confirmation dialog, edit its comment in place, reschedule it through the
 * slot picker, or add it to the calendar once calendar permissions are granted. Deletion and
 * comment updates go through the presenter and come back through onAppointmentDeleted and
 * onCommentUpdated.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentDetailContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentDetailPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailPresenter> implements AppointmentDetailContract.View, AlertDialogListener, View.OnClickListener
{

	/**
	 * Key under which createIntent stores the appointment and getAppointmentFromExtras reads it
	 * back as a parcelable.
	 */
	public static final String BUNDLE_APPOINTMENT_EXTRA = "appointment";
	/**
	 * Both permissions are checked as a set, once before launching the calendar intent and again
	 * when the permission result arrives.
	 */
	private static final String[] CALENDAR_PERMISSIONS = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

	// Intent
	public static Intent createIntent(Context context, Appointment appointment)
	{
		Intent intent = new Intent(context, AppointmentDetailActivity.class);
		intent.putExtra(BUNDLE_APPOINTMENT_EXTRA, appointment);
		return intent;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		getXitiManager().sendPage(this, "Prendre_RdV::Detail_RdV_Existant");
	}

	@Override
	@NonNull
	protected AppointmentDetailPresenter instantiatePresenter()
	{
		return new AppointmentDetailPresenter();
	}

	// Activity life cycle
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Order matters: the layout must exist before initViews looks up views, and those fields
		// must be set before loadDetails, whose callbacks write into them.
		setContentView(R.layout.activity_appointment_detail);
		initBackground(R.id.activity_appointment_details_main_layout);
		initToolbar(R.id.activity_appointment_details_toolbar, 2, R.string.appointment_details_title);

		initViews();
		loadDetails(getAppointmentFromExtras());
	}
	/**
	 * Flipper children: 0 is shown from initViews until details arrive, 1 holds the details, and 2
	 * holds the error placeholder.
	 */
	private ViewFlipper viewFlipper;
	private WSErrorPlaceHolderView errorPlaceHolderView;

	// Views
	private ImageView detailsIcon;
	private TextView summary;
	private TextView documents;
	private TextView nature;
	private TextView advisor;
	private TextView phone;
	private RelativeLayout phoneLayout; // Needed to reach the parent and set visibility
	private TextView address;
	private RelativeLayout addressLayout; // Needed to reach the parent and set visibility
	private TextView comment;
	private EditText commentEdit;
	private PaletteButton updateButton;
	private PaletteLinkTextView addToCalendarLink;
	private PaletteLinkTextView modifyCommentLink;
	private PaletteLinkTextView cancelModifyCommentLink;
	private PaletteLinkTextView validateModifyCommentLink;
	private TextView remainingCharacters;
	/**
	 * Read once from resources. The counter shows maxCharacters minus the current length; for
	 * example, a limit of 200 with 35 typed characters shows 165.
	 */
	private int maxCharacters;

	private void initViews()
	{
		viewFlipper = (ViewFlipper) findViewById(R.id.activity_appointment_details_viewFlipper);
		errorPlaceHolderView = (WSErrorPlaceHolderView) findViewById(R.id.activity_appointment_details_errorPlaceHolder);

		detailsIcon = (ImageView) findViewById(R.id.appt_details_icon);
		summary = (TextView) findViewById(R.id.appointment_summary);
		documents = (TextView) findViewById(R.id.appointment_documents_view);
		nature = (TextView) findViewById(R.id.appointment_nature);
		advisor = (TextView) findViewById(R.id.appointment_advisor);
		phone = (TextView) findViewById(R.id.appointment_phone);
		phoneLayout = (RelativeLayout) findViewById(R.id.appointment_layout_phone);
		address = (TextView) findViewById(R.id.appointment_address);
		addressLayout = (RelativeLayout) findViewById(R.id.appointment_layout_address);
		comment = (TextView) findViewById(R.id.appointment_comment);
		commentEdit = (EditText) findViewById(R.id.appointment_comment_edit);
		updateButton = (PaletteButton) findViewById(R.id.appointment_update_button);
		modifyCommentLink = (PaletteLinkTextView) findViewById(R.id.appt_modify_comment_link);
		addToCalendarLink = (PaletteLinkTextView) findViewById(R.id.appt_addToCalendar_link);
		cancelModifyCommentLink = (PaletteLinkTextView) findViewById(R.id.appt_cancel_modify_comment_link);
		remainingCharacters = (TextView) findViewById(R.id.appointment_details_character_count);
		maxCharacters = getResources().getInteger(R.integer.appointment_comment_character_limit);
		// The first counter value comes from the read-only comment view; later values come from
		// the edit field's watcher.
		updateRemainingCharacters(comment.length());
		validateModifyCommentLink = (PaletteLinkTextView) findViewById(R.id.appt_validate_modify_comment_link);
		findViewById(R.id.appointment_layout_date).setVisibility(View.GONE);

		// Add onClick listeners
		findViewById(R.id.appt_cancel_link).setOnClickListener(this);
		modifyCommentLink.setOnClickListener(this);
		cancelModifyCommentLink.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		validateModifyCommentLink.setOnClickListener(this);
		addToCalendarLink.setOnClickListener(this);
		// Every change to the edit field re-evaluates the validate link and the
		// remaining-character counter.
		commentEdit.addTextChangedListener(new LightTextWatcher()
		{
			@Override public void afterTextChanged(Editable editable)
			{
				afterCommentTextChanged(editable);
			}
		});
		showFlipView(0);
	}

	private void updateRemainingCharacters(int length)
	{
		remainingCharacters.setText(getString(R.string.appointment_character_count, maxCharacters - length));
	}

	private Appointment getAppointmentFromExtras()
	{
		return getIntent().getParcelableExtra(BUNDLE_APPOINTMENT_EXTRA);
	}

	private void loadDetails(Appointment appointment)
	{
		// The presenter reports back through onDetailsReceived or onDetailsLoadFail.
		showProgressDialog();
		getPresenter().loadDetails(appointment);
	}

	@Override
	public void onDetailsReceived(AppointmentDetailsResponse details)
	{
		showFlipView(1);
		setupHeader(details);
		setupInfoList(details);
		handleUpdateAuthorizations(details);
		setupDocumentsToBring(details);
	}

	@Override
	public void onDetailsLoadFail(Throwable t)
	{
		// Retry reloads from the same intent extra. The flipper stays on the error child until a
		// later success switches it to child 1.
		errorPlaceHolderView.setNetworkError(t, () -> loadDetails(getAppointmentFromExtras()));
		showFlipView(2);
	}

	@Override
	public void onCommentUpdated()
	{
		// The copy must come before setCommentEditable(false), because leaving edit mode clears
		// the edit field's text.
		comment.setText(commentEdit.getText());
		setCommentEditable(false);
	}

	@Override
	public void onAppointmentDeleted()
	{
		// Reports RESULT_OK to an activity that started this one for a result, then closes the
		// screen.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Called with the details response, which is accepted here as an Appointment.
	 */
	private void setupHeader(Appointment details)
	{
		// Icon
		detailsIcon.setImageResource(AppointmentHelper.getDetailsIcon(details));
		// Header summary (text below the icon)
		summary.setText(AppointmentHelper.getDetailsSummary(this, details));
		// Header bottom link
		addToCalendarLink.setVisibility(View.VISIBLE);
	}

	private void setupInfoList(AppointmentDetailsResponse details)
	{
		// Nature
		nature.setText(AppointmentHelper.getFullReason(details.getTypeLabel(), details.getReasonLabel()));
		advisor.setText(details.getAdvisorDisplayName());

		// Place (phone or location)
		phoneLayout.setVisibility(View.GONE);
		// Both place rows are hidden first so that exactly one ends up visible. The phone row is
		// shown for PHONE, and the agency address row for any other place code.
		addressLayout.setVisibility(View.GONE);
		if (details.getPlaceCode() == AppointmentPlace.PHONE)
		{
			// PHONE
			phone.setText(details.getClientPhoneNumber());
			phoneLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// AGENCY
			address.setText(AppointmentHelper.getAgencyFullPlaceName(this, details));
			addressLayout.setVisibility(View.VISIBLE);
		}

		// Comment
		comment.setText(details.getComment());
	}

	private void handleUpdateAuthorizations(AppointmentDetailsResponse details)
	{
		// The reschedule button is only disabled when updates are not allowed, while the
		// modify-comment link is removed entirely.
		updateButton.setEnabled(details.canUpdate());
		modifyCommentLink.setVisibility(details.canUpdateComment() ? View.VISIBLE : View.GONE);
	}

	private void setupDocumentsToBring(AppointmentDetailsResponse details)
	{
		documents.setText(details.getDocuments());
		// TextUtils.isEmpty covers both null and "", so the documents block disappears when there
		// is nothing listed.
		documents.setVisibility(TextUtils.isEmpty(details.getDocuments()) ? View.GONE : View.VISIBLE);

	}

	private void afterCommentTextChanged(Editable s)
	{
		// The baseline is the comment from the presenter's loaded details, or null if none are
		// loaded, in which case any text counts as edited. For example, with "See you" loaded,
		// typing "See you!" enables validation and deleting the "!" disables it again. Entering
		// edit mode copies the same text in, so the link starts disabled.
		String oldComment = (getPresenter().getAppointmentDetails() == null ? null : getPresenter().getAppointmentDetails().getComment());
		boolean isEdited = !s.toString().equals(oldComment);
		validateModifyCommentLink.setEnabled(isEdited);
		validateModifyCommentLink.setClickable(isEdited);
		updateRemainingCharacters(s.length());
	}

	/*
	 *          Listeners
	 * */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.appt_cancel_link:
				getXitiManager().sendAction(this, "Prendre_RdV::Detail_RdV_Existant::Clic_Supprimer_RdV");
				displayCancellationPopup();
				break;
			case R.id.appt_addToCalendar_link:
				getXitiManager().sendAction(this, "Prendre_RdV::Detail_RdV_Existant::Clic_Ajouter_Agenda");
				onAddToCalendarClick();
				break;
			case R.id.appt_modify_comment_link:
				setCommentEditable(true);
				break;
			case R.id.appt_cancel_modify_comment_link:
				setCommentEditable(false);
				break;
			case R.id.appointment_update_button:
				getXitiManager().sendAction(this, "Prendre_RdV::Detail_RdV_Existant::Clic_Modifier_RdV");
				// Rescheduling starts the slot picker from the loaded details; this screen is not
				// finished, so back returns here.
				AppointmentSlotActivity.startActivity(this, new TemporaryAppointmentInfo(getPresenter().getAppointmentDetails()));
				break;
			case R.id.appt_validate_modify_comment_link:
				// Both the comment update and the deletion identify the appointment by the
				// presenter's light appointment index. Success comes back through
				// onCommentUpdated.
				showProgressDialog();
				getPresenter().updateComment(getPresenter().getLightAppointment().getIndex(), commentEdit.getText().toString());
			default:
				break;
		}
	}

	private void onAddToCalendarClick()
	{
		// If any calendar permission is missing, they are requested under code 77 and
		// onRequestPermissionsResult continues the flow; otherwise the calendar intent starts at
		// once.
		if (PermissionUtils.isPermissionNeeded(this, CALENDAR_PERMISSIONS))
		{
			PermissionUtils.requestPermission(this, CALENDAR_PERMISSIONS, 77);
		}
		else
		{
			addAppointmentToCalendar();
		}
	}

	private void addAppointmentToCalendar()
	{
		// The calendar intent is built by the presenter.
		startActivity(getPresenter().getAddCalendarIntent());
	}

	private void setCommentEditable(boolean isEdition)
	{
		// One flag toggles the paired views. Edit mode shows the edit field, counter, cancel and
		// validate links, and hides the read-only text and modify link; leaving edit mode reverses
		// this.
		modifyCommentLink.setVisibility(isEdition ? View.GONE : View.VISIBLE);
		cancelModifyCommentLink.setVisibility(isEdition ? View.VISIBLE : View.GONE);
		remainingCharacters.setVisibility(isEdition ? View.VISIBLE : View.GONE);

		comment.setVisibility(isEdition ? View.GONE : View.VISIBLE);
		commentEdit.setVisibility(isEdition ? View.VISIBLE : View.GONE);
		// Entering edit mode copies the displayed comment into the field. Leaving it sets null,
		// which empties the field and discards unsaved edits; that also fires the text watcher.
		commentEdit.setText(isEdition ? comment.getText() : null);
		validateModifyCommentLink.setVisibility(isEdition ? View.VISIBLE : View.GONE);
	}

	private void displayCancellationPopup()
	{
		getXitiManager().sendPage(this, "Prendre_RdV::Affichage_PopUp_Annulation");
		// This activity is passed as the AlertDialogListener, so the dialog buttons land on
		// onClickPositive and onClickNegative.
		DialogUtils.showAlertDialog(this, this, R.string.app_cancellation, R.string.appointment_cancel_message, R.string.apps_ok, R.string.apps_cancel);
	}

	@Override
	public void onClickPositive()
	{
		getXitiManager().sendAction(this, "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Oui");
		showProgressDialog();
		// Success comes back through onAppointmentDeleted.
		getPresenter().deleteAppointment(getPresenter().getLightAppointment().getIndex());
	}

	@Override
	public void onClickNegative()
	{
		getXitiManager().sendAction(this, "Prendre_RdV::Affichage_PopUp_Annulation::Clic_Non");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		if (requestCode == 77)
		{
			// The grant state is re-checked directly instead of reading grantResults. When a
			// permission is still missing but a rationale may still be shown, nothing happens and
			// the user can tap the link again.
			if (PermissionUtils.isPermissionNeeded(this, CALENDAR_PERMISSIONS))
			{
				// The permission is still missing.
				// Has the user said that he does not want it anymore?
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, CALENDAR_PERMISSIONS))
				{
					// We inform him that he should go to the settings if he still wants it.
					showCalendarSettingSnackBar();
				}
			}
			else
			{
				// Permissions granted
				addAppointmentToCalendar();
			}
		}
		else
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private void showCalendarSettingSnackBar()
	{
		// The snackbar action opens the calendar settings screen using the intent built by
		// AppointmentHelper.
		SnackBarHelper.getSnackBarWithActionLabel(this, R.string.permission_appointment_agenda, R.string.permission_settings_button_settings, view -> startActivity(AppointmentHelper.getCalendarSettingIntent(this)), 0).show();
	}

	private void showFlipView(int viewFlipperIndex)
	{
		viewFlipper.setDisplayedChild(viewFlipperIndex);
	}
}
