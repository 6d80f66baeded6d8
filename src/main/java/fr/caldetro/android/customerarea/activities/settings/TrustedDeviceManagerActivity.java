/*
 * Reads the enrolment details passed in the intent and fills two text views: the device name from
 * getDeviceName, and the enrolment date, which is hidden when absent or empty. The remove button
 * asks for confirmation through DialogManager. On yes, TrustedDeviceManagerPresenter.unEnroll runs
 * behind a progress dialog, and its outcome comes back through displayUnEnrollSuccess or
 * showCloudCardError. On success, the dialog's callback logs out.
 */
package fr.caldetro.android.customerarea.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.Authenticationmethod;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EnrolmentKt;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Trusted device management, opened from the security settings: shows the trusted device and its
 * enrolment date and lets the user remove it. Once removed, the session ends.
 */
public class TrustedDeviceManagerActivity extends BaseActivity<TrustedDeviceManagerPresenter>
        implements TrustedDeviceManagerContract.View {

    /**
     * The extra may hold null, and every read of the field below checks for that.
     */
    private static final String EXTRA_USER_AF_INFORMATION = "extra_user_af_information";
    /**
     * Name under which the authentication method whose device is shown is looked up.
     */
    private static final String SCAD_METHOD = "SCAD";

    @Nullable
    private UserAFInformationResponse userAFInformationResponse;

    public static Intent newIntent(@NonNull Context context, @Nullable UserAFInformationResponse userAFInformationResponse) {
        Intent intent = new Intent(context, TrustedDeviceManagerActivity.class);
        intent.putExtra(EXTRA_USER_AF_INFORMATION, userAFInformationResponse);
        return intent;
    }

    @NonNull
    @Override
    public TrustedDeviceManagerPresenter instantiatePresenter() {
        return new TrustedDeviceManagerPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strongauth_activity_trusted_device_manager);
        initToolbar(R.id.toolbar, 0, R.string.settings_item_manage_trusted_device);

        // Null when the intent carried no response; the views below fall back for that case.
        userAFInformationResponse = (UserAFInformationResponse) getIntent().getSerializableExtra(EXTRA_USER_AF_INFORMATION);
        // Computed once and reused by the confirmation dialog, so both show the same name.
        final String deviceName = getDeviceName();

        ((TextView) findViewById(R.id.trusted_device_name)).setText(deviceName);
        // Either a null response or a null enrolment gives a null date, which hides the view.
        final String enrolmentDate = userAFInformationResponse != null && userAFInformationResponse.getEnrolment() != null
                ? userAFInformationResponse.getEnrolment().getEnrolmentdate() : null;
        final TextView enrolmentDateView = findViewById(R.id.trusted_device_enrolment_date);
        if (enrolmentDate == null || enrolmentDate.isEmpty()) {
            enrolmentDateView.setVisibility(View.GONE);
        } else {
            // The date is inserted into the formatted string exactly as received, without parsing.
            enrolmentDateView.setText(getString(R.string.strongauth_trusted_device_enrolment_date, enrolmentDate));
        }

        findViewById(R.id.trusted_device_un_enroll_button).setOnClickListener(v ->
                new DialogManager().showStrongAuthenticationUnEnroll(this, deviceName, new AlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // On failure, showCloudCardError hides this progress dialog.
                        showProgressDialog();
                        getPresenter().unEnroll();
                    }

                    @Override
                    public void onClickNegative() {
                        // The device stays trusted.
                    }
                }));
    }

    /**
     * Name of the device of the strong-authentication ("SCAD") method, or the generic trusted
     * device label when it has none.
     */
    @NonNull
    private String getDeviceName() {
        // Without a response there is no method. Otherwise getAuthenticationMethod is given the
        // enrolment, which may itself be null, and the "SCAD" key.
        final Authenticationmethod method = userAFInformationResponse != null
                ? EnrolmentKt.getAuthenticationMethod(userAFInformationResponse.getEnrolment(), SCAD_METHOD) : null;
        final String name = method != null && method.getDevice() != null ? method.getDevice().getName() : null;
        // A name made only of spaces counts as missing, so "  " shows the generic label.
        return name == null || name.trim().isEmpty() ? getString(R.string.dsp2_connexion_waiting_trusted_device) : name;
    }

    @Override
    public void displayUnEnrollSuccess() {
        // logout is the dialog's callback rather than a call made here.
        DialogUtils.showGenericDialogWithIcon(this, getString(R.string.trusted_device_management_un_enroll_success), getLogoutDelegate()::logout);
    }

    @Override
    public void showCloudCardError(@NonNull CcmidException error, int operation, @Nullable RunnableListener listener) {
        hideProgressDialog();
        // A null listener stays null; otherwise its run method is adapted to the parameter type
        // that super expects.
        super.showCloudCardError(error, operation, listener == null ? null : listener::run);
    }
}
