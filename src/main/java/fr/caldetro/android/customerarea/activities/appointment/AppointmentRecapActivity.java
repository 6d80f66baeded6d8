/*
 * Shows a read-only summary of an appointment that is about to be booked and lets the user confirm
 * it. The appointment info travels in the "temporaryAppointment" intent extra, is handed to the
 * presenter at creation, and onCreate renders it from the presenter. Tapping confirm asks the
 * presenter to create the appointment, and the presenter's onAppointmentCreated callback moves on
 * to the confirmation screen. In phone mode the "wrong number" link opens the phone number picker
 * for a result, and the chosen index goes back to the presenter. updateSelectedPhoneNumber is the
 * view callback that rewrites the shown number.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.SelectPhoneNumberActivity;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.helpers.AppointmentHelper;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentRecapContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentRecapPresenter;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;

public class AppointmentRecapActivity extends BaseActivity<AppointmentRecapPresenter> implements AppointmentRecapContract.View, View.OnClickListener {

    /**
     * Joins the date line and the slot line in the date field.
     */
    public static final String NEW_LINE_SEPARATOR = "\n";

    private TextView mNature;
    private TextView mAdvisor;
    private TextView mPhone;
    private RelativeLayout mPhoneLayout;
    private TextView mDate;
    private TextView mAddress;
    private RelativeLayout mAddressLayout;
    private TextView mComment;
    private PaletteLinkTextView mWrongPhoneLink;
    private TextView mTitle;

    /**
     * The extra key must match the one read in getAppointmentInfoFromExtra, otherwise the
     * presenter receives null and nothing is displayed.
     */
    public static Intent createIntent(Context context, TemporaryAppointmentInfo appointmentInfo) {
        Intent intent = new Intent(context, AppointmentRecapActivity.class);
        intent.putExtra("temporaryAppointment", appointmentInfo);
        return intent;
    }

    public static void startActivity(Context context, TemporaryAppointmentInfo appointmentInfo) {
        context.startActivity(createIntent(context, appointmentInfo));
    }

    @NonNull
    @Override
    protected AppointmentRecapPresenter instantiatePresenter() {
        // The presenter is built from the intent extra, so every later read goes through
        // getPresenter().getAppointmentInfo() rather than the intent.
        return new AppointmentRecapPresenter(getAppointmentInfoFromExtra());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_recap);
        initBackground(R.id.activity_recap_main_layout);
        // The close button leaves through ContactsActivity.backToActivity instead of the default
        // back behaviour.
        initToolbar(R.id.activity_recap_toolbar, 3, 0).setCloseButtonListener(view -> ContactsActivity.backToActivity(getContext()));
        initViews();
        // Must run after initViews because displayRecapInfo writes into the view fields that
        // initViews looks up.
        displayRecapInfo(getPresenter().getAppointmentInfo());
    }

    private void initViews() {
        mNature = findViewById(R.id.appointment_nature);
        mAdvisor = findViewById(R.id.appointment_advisor);
        mPhone = findViewById(R.id.appointment_phone);
        mPhoneLayout = findViewById(R.id.appointment_layout_phone);
        mAddress = findViewById(R.id.appointment_address);
        mAddressLayout = findViewById(R.id.appointment_layout_address);
        mDate = findViewById(R.id.appointment_date);
        mComment = findViewById(R.id.appointment_comment);
        mWrongPhoneLink = findViewById(R.id.appointment_wrong_number);
        mTitle = findViewById(R.id.activity_recap_title);

        // Comment modification link is hidden
        findViewById(R.id.appt_modify_comment_link).setVisibility(View.GONE);

        // Both clickable views share onClick, which dispatches on the view id.
        mWrongPhoneLink.setOnClickListener(this);
        findViewById(R.id.activity_recap_confirm_button).setOnClickListener(this);
    }

    private TemporaryAppointmentInfo getAppointmentInfoFromExtra() {
        return getIntent().getParcelableExtra("temporaryAppointment");
    }

    private void displayRecapInfo(TemporaryAppointmentInfo appointmentInfo) {
        // With no appointment info the screen keeps the layout's default texts and sends no
        // tracking page.
        if (appointmentInfo != null) {
            // isAgencyMode only tests for AGENCY, so any other contact mode is tagged as a phone
            // recap.
            getXitiManager().sendPage(this, isAgencyMode() ? "Prendre_RdV::Recap_Chez_LCL" : "Prendre_RdV::Recap_Par_Telephone");
            showInformation(appointmentInfo);

            // All optional rows are hidden first, and only the one that matches the contact mode
            // is shown again below.
            mWrongPhoneLink.setVisibility(View.GONE);
            mPhoneLayout.setVisibility(View.GONE);
            mAddressLayout.setVisibility(View.GONE);

            AppointmentAdvisorAvailability availability = appointmentInfo.getAvailability();

            // Phone mode shows the number from the chosen phone entry, plus the link to pick
            // another one.
            if (appointmentInfo.getContactMode() == AppointmentPlace.PHONE) {
                mPhone.setText(appointmentInfo.getPhoneNumber().getNumber());
                mWrongPhoneLink.setVisibility(View.VISIBLE);
                mPhoneLayout.setVisibility(View.VISIBLE);
            } else if (availability != null) {
                // Any non-phone mode gets the agency place and address, but only when an
                // availability was chosen; otherwise both rows stay hidden.
                mAddress.setText(AppointmentHelper.getAgencyFullPlaceName(this, appointmentInfo.getContactMode(), availability.getAgencyName(), availability.getAgencyAddress()));
                mAddressLayout.setVisibility(View.VISIBLE);
            }

            if (availability != null) {
                String completeDate = AppointmentHelper.getDateCapitalized(availability.getDate());
                String appointmentSlot = AppointmentHelper.getSlot(this, R.string.appointment_slot_form1, availability.getStartHour(), availability.getEndHour());
                // Gives two lines: the capitalised date first, then the slot built from the start
                // and end hours.
                mDate.setText(String.format("%s%s%s", completeDate, NEW_LINE_SEPARATOR, appointmentSlot));
            }
        }
    }

    private void showInformation(TemporaryAppointmentInfo info) {
        // Each field is set only when its data is present; a missing value leaves the layout text
        // unchanged.
        if (info.getReason() != null) {
            mNature.setText(AppointmentHelper.getFullReason(info.getReason().getTypeLabel(), info.getReason().getLabel()));
        }

        if (info.getAdvisor() != null) {
            mAdvisor.setText(info.getAdvisor().getDisplayName());
        }

        // The comment is shown only when comments are enabled for this appointment and the text is
        // neither null nor empty.
        if (info.isCommentEnabled() && !TextUtils.isEmpty(info.getComment())) {
            mComment.setText(info.getComment());
        }

        // Only PHONE gets the phone title; every other mode, not just AGENCY, gets the agency
        // title.
        if (info.getContactMode() == AppointmentPlace.PHONE) {
            mTitle.setText(getString(R.string.appointment_recap_phone));
        } else {
            mTitle.setText(getString(R.string.appointment_recap_agency));
        }
    }

    @Override
    public void onAppointmentCreated(TemporaryAppointmentInfo appointmentInfo) {
        // Called by the presenter with the created info, which is passed on to the confirmation
        // screen.
        AppointmentConfirmationActivity.startActivity(this, appointmentInfo);
    }

    @Override
    public void updateSelectedPhoneNumber(String label) {
        mPhone.setText(label);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the phone picker that carries data is used; a missing
        // index extra falls back to the first number, 0.
        if (resultCode == RESULT_OK && requestCode == 33 && data != null) {
            int index = data.getIntExtra(SelectPhoneNumberActivity.EXTRA_SELECTED_PHONE_NUMBER_INDEX, 0);
            getPresenter().selectPhoneNumber(index);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appointment_wrong_number:
                getXitiManager().sendAction(this, "Prendre_RdV::Recap_Par_Telephone::Clic_Pas_Mon_Numero");

                startActivityForResult(SelectPhoneNumberActivity.createIntent(this, getPresenter().getSelectPhoneNumberViewModel()), 33);
                break;
            case R.id.activity_recap_confirm_button:
                // The progress dialog is shown before the creation request starts.
                showProgressDialog();
                // The presenter is given back the info it already holds.
                getPresenter().createAppointment(getPresenter().getAppointmentInfo());
                break;
            default:
                break;
        }
    }

    private boolean isAgencyMode() {
        return getPresenter().getAppointmentInfo().getContactMode() == AppointmentPlace.AGENCY;
    }
}
