/*
 * Closes the appointment booking flow. It shows a summary of the booked appointment, its documents
 * text and an optional notification reminder, and lets the user add the appointment to the device
 * calendar. onCreate binds the views first, then passes the TemporaryAppointmentInfo from the
 * intent to the presenter; displayConfirmationInfo, the View contract callback, fills those views.
 * Adding to the calendar first checks calendar read and write permissions, and the answer comes
 * back in onRequestPermissionsResult under request code 77. Both back and the "see all" link go to
 * the contacts screen and close this one.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSMessageErreur;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentConfirmationPresenter;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;

public class AppointmentConfirmationActivity extends BaseActivity<AppointmentConfirmationPresenter> implements AppointmentConfirmationContract.View, View.OnClickListener
{

    private ImageView mIcon;

    private TextView mHeader;

    private TextView mDocuments;

    private TextView mPushWarning;

    private PaletteLinkTextView mAddToCalendarLink;

    /**
     * Both permissions are checked together before the presenter's calendar intent is launched.
     */
    private static final String[] CALENDAR_PERMISSIONS = new String[]
            {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    /**
     * Uses the same "temporaryAppointment" key that getAppointmentInfoFromExtra reads.
     */
    public static Intent createIntent(Context context, TemporaryAppointmentInfo temporaryAppointmentInfo)
    {
        Intent confirmationIntent = new Intent(context, AppointmentConfirmationActivity.class);
        confirmationIntent.putExtra("temporaryAppointment", temporaryAppointmentInfo);
        return confirmationIntent;
    }

    public static void startActivity(Context context, TemporaryAppointmentInfo temporaryAppointmentInfo)
    {
        context.startActivity(createIntent(context, temporaryAppointmentInfo));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getXitiManager().sendPage(this, "Prendre_RdV::Confirmation");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_confirmation);
        initBackground(R.id.activity_confirmation_main_layout);
        initToolbar(R.id.activity_appointment_confirmation_toolbar, 0, 0);

        // Views must be bound before loadInfo, since the display callback writes into these
        // fields.
        initViews();
        //Init Model
        getPresenter().loadInfo(getAppointmentInfoFromExtra());
    }

    private TemporaryAppointmentInfo getAppointmentInfoFromExtra()
    {
        Intent callerIntent = getIntent();
        // Null when the extra is absent; displayConfirmationInfo then leaves every view as laid
        // out.
        TemporaryAppointmentInfo appointmentInfo = callerIntent.getParcelableExtra("temporaryAppointment");
        return appointmentInfo;
    }

    @NonNull
    @Override
    protected AppointmentConfirmationPresenter instantiatePresenter()
    {
        return new AppointmentConfirmationPresenter();
    }

    private void initViews()
    {
        mIcon = (ImageView) findViewById(R.id.appt_details_icon);
        mHeader = (TextView) findViewById(R.id.appointment_summary);
        mDocuments = (TextView) findViewById(R.id.appointment_documents_view);
        mPushWarning = (TextView) findViewById(R.id.appointment_push_warning);
        mAddToCalendarLink = (PaletteLinkTextView) findViewById(R.id.appt_addToCalendar_link);
        mAddToCalendarLink.setOnClickListener(this);

        findViewById(R.id.appointment_see_all).setOnClickListener(this);
    }

    @Override
    public void displayConfirmationInfo(TemporaryAppointmentInfo temporaryAppointmentInfo)
    {
        // A null info changes nothing, so the calendar link keeps its layout visibility.
        if (temporaryAppointmentInfo != null)
        {
            setupHeader(temporaryAppointmentInfo);
            setupDocuments(temporaryAppointmentInfo);
            setupNotificationReminder();
        }
    }

    private void setupHeader(@NonNull TemporaryAppointmentInfo temporaryAppointmentGeneric)
    {
        mIcon.setImageResource(AppointmentHelper.getDetailsIcon(temporaryAppointmentGeneric));
        mHeader.setText(AppointmentHelper.getConfirmationSummary(this, temporaryAppointmentGeneric));
        // The calendar link is shown only once there is an appointment to add.
        mAddToCalendarLink.setVisibility(View.VISIBLE);
    }

    private void setupDocuments(@NonNull TemporaryAppointmentInfo temporaryAppointmentGeneric)
    {

        mDocuments.setText(temporaryAppointmentGeneric.getDocuments());
        // Hides the documents line when the text is null or empty, so no blank gap remains.
        mDocuments.setVisibility(TextUtils.isEmpty(temporaryAppointmentGeneric.getDocuments()) ? View.GONE : View.VISIBLE);
    }

    private void setupNotificationReminder()
    {
        // Whether the reminder shows at all is decided by the presenter.
        if (!getPresenter().shouldShowNotificationPanel())
        {
            mPushWarning.setVisibility(View.GONE);
        }
        else
        {
            // A CMS message under this code can replace the default reminder. Its replace text is
            // used only when the message exists and that text is non-empty; otherwise the bundled
            // string is shown.
            final String UWRD11 = "UWRD11";
            CMSMessageErreur cmsMessageErreur = getPresenter().getCachesProvider().getCMSCache().getInfoGroup().getMessageErrorFromErrorCode(UWRD11);

            if(cmsMessageErreur != null && !TextUtils.isEmpty(cmsMessageErreur.getReplace()))
            {
                mPushWarning.setText(cmsMessageErreur.getReplace());
            }
            else
            {
                mPushWarning.setText(R.string.appointment_notification_reminder);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Routes clicks by view id; both listeners were set in initViews.
        switch (v.getId())
        {
            case R.id.appointment_see_all:
                onBackPressed();
                break;
            case R.id.appt_addToCalendar_link:
                getXitiManager().sendAction(this, "Prendre_RdV::Confirmation::Clic_Ajouter_Agenda");
                onAddToCalendarClick();
                break;
            default:
                break;
        }
    }

    private void onAddToCalendarClick()
    {
        // When PermissionUtils reports a permission is missing, both are requested under code 77,
        // and the flow continues in onRequestPermissionsResult. Otherwise the calendar opens at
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
        // The calendar intent is built entirely by the presenter from the loaded info.
        startActivity(getPresenter().getAddCalendarIntent());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Other request codes go to the default handling.
        if (requestCode != 77)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        else
        {
            // Checks the permission state again instead of reading grantResults, so the calendar
            // opens only if both are now granted.
            if (PermissionUtils.isPermissionNeeded(this, CALENDAR_PERMISSIONS))
            {
                // When no rationale should be shown, as after the user chose not to be asked
                // again, a snackbar offers the settings. Otherwise a refusal does nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, CALENDAR_PERMISSIONS))
                {
                    showCalendarSettingSnackBar();
                }
            }
            else
            {
                addAppointmentToCalendar();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        getXitiManager().sendAction(this, "Prendre_RdV::Confirmation::Clic_Voir_Mes_RdV");
        ContactsActivity.startActivity(this, 2, true);
        finish();
    }

    private void showCalendarSettingSnackBar()
    {
        // The snackbar action opens the calendar settings intent built by AppointmentHelper, where
        // the user can grant the permissions by hand.
        SnackBarHelper.getSnackBarWithActionLabel(this, R.string.permission_appointment_agenda, R.string.permission_settings_button_settings, view -> startActivity(AppointmentHelper.getCalendarSettingIntent(AppointmentConfirmationActivity.this)), 0).show();
    }
}
