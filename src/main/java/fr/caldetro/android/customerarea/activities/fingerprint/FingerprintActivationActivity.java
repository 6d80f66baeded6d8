/*
 * Runs the fingerprint enrollment screen. The password passed in the intent extras goes to the
 * presenter, which checks the fingerprint in encryption mode and answers through the display
 * methods of the view contract. Each state sets the message text and colour and swaps the Lottie
 * animation: the waiting animation loops, while the success and error animations play once.
 * Success lets its animation finish, then returns RESULT_OK and closes. When the user comes back
 * from the security settings opened by the device-not-secure dialog, onActivityResult restarts the
 * fingerprint check.
 */
package fr.caldetro.android.customerarea.activities.fingerprint;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.settings.SettingsActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightAnimatorListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.FingerprintActivationContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintActivationPresenter;

public class FingerprintActivationActivity extends BaseActivity<FingerprintActivationPresenter> implements FingerprintActivationContract.View {
    /**
     * Request code for the system security settings screen. onActivityResult restarts the
     * fingerprint check when a result comes back with this code.
     */
    public static final int FINGERPRINT_SETTINGS_REQUEST_CODE = 1;
    /**
     * Extra key under which createIntent stores the password. startFingerprint throws if the
     * launching intent lacks it.
     */
    public static final String PSWD_KEY = "passwordToEncrypt";
    /**
     * Animation de l'empreinte digitale.
     */
    private LottieAnimationView mAnimationView;
    /**
     * Created with the activity and used for both the missing-fingerprint dialog and the
     * invalidated-keys dialog.
     */
    private DialogManager mDialogManager = new DialogManager();
    private TextView mMessageView;

    /**
     * Builds the intent used by both launch helpers, putting the password under PSWD_KEY.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String pswd) {
        Intent intent = new Intent(context, FingerprintActivationActivity.class);
        intent.putExtra(PSWD_KEY, pswd);
        return intent;
    }

    /**
     * Demande le lancement de l'activité avec le résultat dans onActivityResult.
     *
     * @param activity    L'activité qui appelle la méthode.
     * @param requestCode Le code envoyé dans onActivityResult.
     * @param pswd        Le mot de passe de l'utilisateur.
     */
    public static void startActivityForResult(@NonNull Activity activity, int requestCode, @NonNull String pswd) {
        Intent intent = createIntent(activity, pswd);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Lance l'activité.
     *
     * @param context Le contexte de l'activité.
     * @param pswd    Le mot de passe de l'utilisateur.
     */
    public static void startActivity(@NonNull Context context, @NonNull String pswd) {
        Intent intent = createIntent(context, pswd);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fingerprint_activation);
        initToolbar(R.id.fingerprint_activation_toolbar, 2, 0);
        initViews();
        // Must come after initViews, because displayWaitingState writes to the message view and
        // the animation view before the check starts.
        startFingerprint();

        loadProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not read, so leaving the security settings in any way restarts the
        // check from the waiting state.
        if (requestCode == FINGERPRINT_SETTINGS_REQUEST_CODE) {
            startFingerprint();
        }
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    private void loadProfile() {
        getPresenter().loadProfile();
    }

    @NonNull
    @Override
    protected FingerprintActivationPresenter instantiatePresenter() {
        return new FingerprintActivationPresenter();
    }

    /**
     * Shows the waiting state first, so a restart after the settings screen replaces any earlier
     * error text and animation.
     */
    private void startFingerprint() {
        displayWaitingState();

        // An activity started without createIntent has no password, so it stops here with an
        // exception before any check begins.
        if (!getIntent().hasExtra(PSWD_KEY)) {
            throw new IllegalArgumentException("Activity should have the user password passed through the intent extras");
        }
        String password = getIntent().getStringExtra(PSWD_KEY);

        // On lance l'empreinte digitale en mode encryption
        getPresenter().checkForFingerprint(this, R.string.fingerprint_popup_description_authentication, password);
    }

    private void initViews() {
        mAnimationView = findViewById(R.id.fingerprint_activation_animation);
        mMessageView = findViewById(R.id.fingerprint_activation_text);
    }

    @Override
    public void displayWaitingState() {
        mMessageView.setText(R.string.fingerprint_put_finger);
        mMessageView.setTextColor(ContextCompat.getColor(FingerprintActivationActivity.this, R.color.dark_blue));
        playAnimation("animations/fingerprint/fingerprint_activation_wait.json");
    }

    @Override
    public void displaySuccessState() {
        // Sends the confirmation page to the analytics manager before the success state is drawn.
        getXitiManager().sendPage(this, "Connexion::Activation_FingerPrint::Confirmation_Activation");
        mMessageView.setText(R.string.fingerprint_activated);
        mMessageView.setTextColor(ContextCompat.getColor(FingerprintActivationActivity.this, R.color.dark_blue));
        // The listener fires when the single play ends, so the result is set and the screen closes
        // only after the animation has run.
        playAnimation("animations/fingerprint/fingerprint_activation_scan_ok.json", false, new LightAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnrollmentSuccess();
            }
        });
    }

    @Override
    public void displayErrorState(@NonNull String message) {
        displayError(message);
    }

    /**
     * Shared by every failure path: it shows the message in burnt sienna and plays the error
     * animation once, with no listener.
     */
    private void displayError(String message) {
        mMessageView.setText(message);
        mMessageView.setTextColor(ContextCompat.getColor(FingerprintActivationActivity.this, R.color.burnt_sienna));
        playAnimation("animations/fingerprint/fingerprint_activation_error.json", false, null);
    }

    @Override
    public void displayNoFingerprintsEnrolled() {
        displayError(getString(R.string.no_fingerprints_alert_title));
        mDialogManager.showNoFingerprintGoSettings(this);
    }

    @Override
    public void displayFailState(@NonNull String message) {
        displayError(message);
    }

    @Override
    public void displayUnknownError() {
        displayError(getString(R.string.error_retry_later));
    }

    @Override
    public void displayKeysInvalidated() {
        // The positive button opens the app settings and closes this screen, and the negative
        // button only closes it. Neither sets a result, so a caller waiting for one gets the
        // default RESULT_CANCELED.
        mDialogManager.showFingerprintActivationFailed(this, new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                SettingsActivity.startActivity(getContext());
                finish();
            }

            @Override
            public void onClickNegative() {
                finish();
            }
        });

        // Draws the error state behind the dialog so the screen does not stay on the looping
        // waiting animation.
        displayError(getString(R.string.error_retry_later));
    }

    @Override
    public void displayDeviceNotSecure() {
        mDialogManager.showFingerprintDisabledDeviceNotSecure(this, new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Started for a result so that onActivityResult can restart the fingerprint check
                // when the user returns.
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                startActivityForResult(intent, FINGERPRINT_SETTINGS_REQUEST_CODE);
            }

            @Override
            public void onClickNegative() {
                finish();
            }
        }, getString(R.string.fingerprint_impossible_activation_title), getString(R.string.fingerprint_impossible_activation_message));

        displayError(getString(R.string.error_retry_later));
    }

    private void playAnimation(@NonNull String animation) {
        playAnimation(animation, true, null);
    }

    /**
     * Cancels the running animation before loading the new one. With loop set to true the
     * animation repeats forever, and with false the repeat count is zero, so it plays once.
     */
    private void playAnimation(@NonNull String animation, boolean loop, @Nullable Animator.AnimatorListener listener) {
        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation(animation);
        mAnimationView.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        mAnimationView.playAnimation();
        if (listener != null) {
            mAnimationView.addAnimatorListener(listener);
        }
    }

    /**
     * RESULT_OK tells a caller that started this screen for a result that enrollment succeeded.
     */
    private void onEnrollmentSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Looks the views up on each call because initViews does not keep references to the profile
     * name and image views.
     */
    @Override
    public void updateProfileView(String name, Drawable profileImage) {
        ((TextView) findViewById(R.id.fingerprint_activation_profile_username)).setText(name);
        ((ImageView) findViewById(R.id.fingerprint_activation_profile_image)).setImageDrawable(profileImage);
    }
}
