/*
 * Offers fingerprint activation and chains the screens that carry it out. Button clicks are logged
 * to analytics, then passed to the presenter, which answers with a login screen, a password check
 * or a no-fingerprints dialog. A confirmed password goes to FingerprintActivationActivity, started
 * for a result. This screen closes when that activity returns or when the password step does not
 * succeed. The subtitle ends with a coloured "know more" text, and tapping it opens the details
 * screen.
 */
package fr.caldetro.android.customerarea.activities.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.CheckPasswordActivity;
import fr.caldetro.android.customerarea.activities.authentication.LoginRegisteredProfileActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.FingerprintOnboardingContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.FingerprintOnboardingPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;
import fr.caldetro.android.customerarea.views.PaletteLinkTextView;

public class FingerprintOnboardingActivity extends BaseActivity<FingerprintOnboardingPresenter> implements FingerprintOnboardingContract.View {
    /**
     * The two request codes tell the chained results apart in onActivityResult.
     */
    public static final int CHECK_PASSWORD_REQUEST = 398;
    public static final int FINGERPRINT_ACTIVATION_REQUEST = 987;

    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FingerprintOnboardingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fingerprint_onboarding);
        initToolbar(R.id.fingerprint_onboarding_toolbar, 2, R.string.activate_fingerprint_settings);
        initViews();

        getXitiManager().sendPage(this, "Connexion::Activation_FingerPrint::Accueil");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with a "password" extra goes on to enrollment. A cancel, null data or a
        // missing extra closes the onboarding.
        if (requestCode == CHECK_PASSWORD_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("password")) {
                String pswd = data.getStringExtra("password");
                FingerprintActivationActivity.startActivityForResult(this, FINGERPRINT_ACTIVATION_REQUEST, pswd);
            } else {
                finish();
            }
        } else if (requestCode == FINGERPRINT_ACTIVATION_REQUEST) {
            // The enrollment result code is not read, so success and failure both end the
            // onboarding.
            finish();
        }
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @NonNull
    @Override
    protected FingerprintOnboardingPresenter instantiatePresenter() {
        return new FingerprintOnboardingPresenter();
    }

    private void initViews() {
        PaletteButton mActivateButton = findViewById(R.id.fingerprint_onboarding_activate_button);
        // The buttons are kept as locals because only their click handlers use them.
        mActivateButton.setOnClickListener(view -> activateButtonClicked());
        PaletteLinkTextView mNoButton = findViewById(R.id.fingerprint_onboarding_no_button);
        mNoButton.setOnClickListener(view -> noButtonClicked());

        initText();
    }

    private void initText() {
        TextView subTitle = findViewById(R.id.fingerprint_onboarding_subtext);

        String mainText = getString(R.string.fingerprint_onboarding_subtext);
        String knowMoreText = getString(R.string.app_know_more);

        // The coloured span runs from the end of mainText to the end of the whole string. For
        // example, with a 40-character mainText and a 13-character knowMoreText, it covers 40 to
        // 53, so only the appended part is coloured.
        SpannableString text = new SpannableString(mainText + knowMoreText);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking the
        // colour.
        text.setSpan(new ForegroundColorSpan(PaletteHelper.getTextColor(this)),
                mainText.length(),
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        subTitle.setText(text);
        // The listener sits on the whole subtitle, so a tap anywhere on it opens the details, not
        // only on the coloured part.
        subTitle.setOnClickListener(view -> knowMoreClicked());
    }

    /**
     * Gère le clic sur le bouton "Activer" (continuer l'activation).
     */
    private void activateButtonClicked() {
        getXitiManager().sendAction(this, "Connexion::Activation_FingerPrint::Accueil::Clic_Activer");
        // The presenter decides which of the display callbacks follows.
        getPresenter().activateButtonPressed();
    }

    /**
     * Gère le clic sur le bouton "Non, merci" (indiquer de ne pas proposer).
     */
    private void noButtonClicked() {
        getXitiManager().sendAction(this, "Connexion::Activation_FingerPrint::Accueil::Clic_Non_Merci");
        // Whatever the presenter does next, this activity itself stays open after this click.
        getPresenter().noButtonPressed();
    }

    /**
     * On veut en savoir plus.
     */
    private void knowMoreClicked() {
        getXitiManager().sendAction(this, "Connexion::Activation_FingerPrint::Accueil::Clic_En_Savoir_Plus");
        // Started without a result, so coming back leaves the onboarding as it was.
        FingerprintKnowMoreActivity.startActivity(this);
    }

    @Override
    public void displayLogin() {
        // Permet de se logger.
        LoginRegisteredProfileActivity.startActivity(this);
    }

    @Override
    public void displayCheckPassword() {
        // Demande le mot de passe pour le répercuter dans l'activité de l'empreinte.
        CheckPasswordActivity.startActivityForResult(this, CHECK_PASSWORD_REQUEST);
    }

    @Override
    public void displayNoFingerprintsError() {
        // L'utilisateur n'a aucune empreinte enregistrée sur son terminal
        new DialogManager().showNoFingerprintGoSettings(this);
    }
}
