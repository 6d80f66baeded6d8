/*
 * Shows a password keyboard and returns the entered password to the caller as PSWD_EXTRA with
 * RESULT_OK once the keyboard reports it complete. The IS_CLOUD_CARD_EXTRA flag picks between two
 * layouts. In cloud-card mode the toolbar has no title, the generic title is hidden, and the
 * current profile's avatar, name and a PIN-validation message are shown. Otherwise the profile
 * block and name are hidden and a password toolbar title is used. The same flag is passed to the
 * keyboard, whose fingerprint key is hidden in both modes.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView;

public class FillPasswordActivity extends BaseActivityNoPresenter implements PasswordInputView.PasswordInputViewListener {
    public static final String PSWD_EXTRA = "password_extra";
    public static final String IS_CLOUD_CARD_EXTRA = "IS_CLOUD_CARD_EXTRA";
    public static final String INIT_RESPONSE_EXTRA = "INIT_RESPONSE_EXTRA";


    /**
     * The init response is put in the intent as given, including null.
     */
    public static Intent createIntent(Activity activity, boolean isCloudCard, InitResponse initResponse) {
        return new Intent(activity, FillPasswordActivity.class)
                .putExtra(IS_CLOUD_CARD_EXTRA, isCloudCard)
                .putExtra(INIT_RESPONSE_EXTRA, initResponse);

    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getXitiManager().sendPage(this, "Connexion::Creation_Profil::Connectez_Vous::Saisie_Code_Perso");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fill_pwd);

        // Runs before the mode-specific setup and reads the same flag from the intent, defaulting
        // to false when it is absent.
        initKeyboardView();

        if (getIntent().getBooleanExtra(IS_CLOUD_CARD_EXTRA, false)) {
            initToolbar(R.id.activity_fill_pswd_toolbar, 2, 0);

            findViewById(R.id.password_asked_title).setVisibility(View.GONE);

            // Only the cloud-card branch needs a current profile; its avatar is loaded into the
            // image view and its name is shown.
            Profile currentProfile = getPresenter().userSession.getCurrentProfile();
            currentProfile.fillImageVieWithAvatar(this, (ImageView) findViewById(R.id.activity_check_password_image));
            ((TextView) findViewById(R.id.activity_check_password_username)).setText(currentProfile.getName());
            ((TextView) findViewById(R.id.activity_fill_pwd_desc)).setText(getString(R.string.from_pin_validation_title));
            ((TextView) findViewById(R.id.activity_fill_pwd_desc)).setTextColor(ContextCompat.getColor(this, R.color.dark_blue));


        } else {
            initToolbar(R.id.activity_fill_pswd_toolbar, 2, R.string.toolbar_title_login_fill_password);
            findViewById(R.id.profile_container).setVisibility(View.GONE);
            findViewById(R.id.activity_check_password_username).setVisibility(View.GONE);
        }
    }

    private void initKeyboardView() {
        PasswordInputView keyboardView = findViewById(R.id.fragment_fill_pwd_keyboard_view);

        keyboardView.initKeyboard(this, false, getIntent().getBooleanExtra(IS_CLOUD_CARD_EXTRA, false));
        keyboardView.setFingerPrintKeyVisibility(false);

        // Opens password recovery without waiting for a result, so this screen stays open behind
        // it.
        keyboardView.setForgotPasswordClickListener(view -> RecoverPasswordActivity.startActivity(this));
    }

    @Override
    public void onPasswordFilled(@NonNull String password) {
        Intent intent = new Intent();
        intent.putExtra(PSWD_EXTRA, password);
        setResult(RESULT_OK, intent);
        finish();
    }
}
