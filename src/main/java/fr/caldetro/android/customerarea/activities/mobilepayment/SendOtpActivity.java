/*
 * Shows the phone number that a one-time SMS code will be sent to for mobile payment, and lets the
 * user send the code or pick another number. Each time the screen starts, the presenter is asked
 * to dispatch, and it answers through the view callbacks. Those callbacks can show the number,
 * show an error dialog, redirect to the splash screen, or hand off to the mobile payment app. The
 * send button shows a progress dialog and asks the presenter to send the code. The wrong-number
 * link opens SelectPhoneNumberActivity through the registered launcher, and the index it returns
 * is passed back to the presenter.
 */
package fr.caldetro.android.customerarea.activities.mobilepayment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.SelectPhoneNumberActivity;
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity;
import fr.caldetro.android.customerarea.cards.CardsActivity;
import fr.caldetro.android.customerarea.core.helper.DeviceCapabilitiesHelper;
import fr.caldetro.android.customerarea.dialogs.CustomDialog;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.managers.MobilePaymentManager;
import fr.caldetro.android.customerarea.presentations.contracts.mobilepayment.SendOtpContract;
import fr.caldetro.android.customerarea.presentations.presenters.mobilepayment.SendOtpPresenter;

public class SendOtpActivity extends BaseActivity<SendOtpPresenter> implements SendOtpContract.View, View.OnClickListener {
    public static final String ERROR_DIALOG_TAG = SendOtpActivity.class.getSimpleName() + ".dialog.error";
    public TextView phoneNumberValueView;
    public View wrongNumberView;
    public View loaderView;
    public View sendView;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Only a RESULT_OK with data updates the presenter,
     * and a missing index falls back to 0, the first number.
     */
    public final ActivityResultLauncher<Intent> selectPhone = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                final int selectedPhoneNumberIndex = result.getData().getIntExtra(SelectPhoneNumberActivity.EXTRA_SELECTED_PHONE_NUMBER_INDEX, 0);
                getPresenter().updateSelectedPhoneNumberIndex(selectedPhoneNumberIndex);
            }
        }
    });

    public static Intent createIntent(final Context context) {
        return new Intent(context, SendOtpActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile_payment_send_otp);
        setupViews();
        getXitiManager().sendPage("Paiement_Mobile::Info_Envoi_SMS");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dispatching in onStart rather than onCreate makes the presenter run again every time the
        // screen becomes visible, including after coming back from the phone selection screen.
        getPresenter().dispatch();
    }

    public final void setupViews() {
        phoneNumberValueView = (TextView) findViewById(R.id.mobile_payment_send_otp_phone_number);
        wrongNumberView = findViewById(R.id.mobile_payment_send_otp_wrong_phone_number);
        wrongNumberView.setOnClickListener(this);
        sendView = findViewById(R.id.mobile_payment_send_otp_send);
        sendView.setOnClickListener(this);
        loaderView = findViewById(R.id.mobile_payment_send_otp_loader);
    }

    @Override
    public void displayPhoneNumber(final String formattedPhoneNumber) {
        // The loader is replaced by the number, the send button and the wrong-number link in one
        // step, so the user can only act once a number is known.
        loaderView.setVisibility(View.GONE);
        phoneNumberValueView.setText(formattedPhoneNumber);
        phoneNumberValueView.setVisibility(View.VISIBLE);
        sendView.setVisibility(View.VISIBLE);
        wrongNumberView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayErrorDialog(final String error) {
        final CustomDialog dialog = getErrorDialog(error);
        dialog.setListener(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The positive button opens the cards screen without finishing this one, so this
                // screen stays on the back stack.
                startActivity(CardsActivity.newIntent(SendOtpActivity.this));
            }

            @Override
            public void onClickNegative() {
            }
        });
        dialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
    }

    @Override
    public void forwardToAuthentication() {
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    public void launchMobilePaymentAppForOtpConfirmation() {
        final String imei;
        // The IMEI is looked up only on Android Q (API 29) and above. On older versions null is
        // passed on to MobilePaymentManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = DeviceCapabilitiesHelper.getImei(this);
        } else {
            imei = null;
        }
        MobilePaymentManager.launchApplicationForOtpConfirmation(this, imei);
        // Finishing after the hand-off means the back action will not return to this screen.
        finish();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.mobile_payment_send_otp_send) {
            getXitiManager().sendAction("Paiement_Mobile::Info_Envoi_SMS::Clic_Envoyer");
            showProgressDialog();
            getPresenter().sendOtpCode();
        } else if (v.getId() == R.id.mobile_payment_send_otp_wrong_phone_number) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Detail_Carte::Clic_Installer_App_Paiement_Mobile");
            // The presenter builds the selection view model from its own state, so the list shown
            // reflects the numbers the presenter holds.
            final Intent intent = SelectPhoneNumberActivity.createIntent(this, getPresenter().buildSelectPhoneNumberViewModel());
            selectPhone.launch(intent);
        }
    }

    public CustomDialog getErrorDialog(final String error) {
        final String title = getString(R.string.mobile_payment_send_otp_dialog_error_title);
        final SpannableString description = new SpannableString(error);
        final String positiveButtonText = getString(R.string.ok);
        return CustomDialog.newInstance(title, description, positiveButtonText, null, R.drawable.ico_erreur);
    }

    @Override
    public SendOtpPresenter instantiatePresenter() {
        return new SendOtpPresenter();
    }
}
