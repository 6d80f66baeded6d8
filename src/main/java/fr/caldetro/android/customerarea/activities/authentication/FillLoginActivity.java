/*
 * Collects a customer login on its own screen and returns it to the caller as the LOGIN_EXTRA
 * string of a RESULT_OK intent. The field accepts digits only and is capped at ten characters. The
 * validate button and the keyboard Done action both submit only when exactly ten characters are
 * present. A login passed in the launching intent prefills the field. The forgot-login link opens
 * a recovery screen whose result is put in the field and submitted at once, and each resume
 * refocuses the field and raises the soft keyboard.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.views.LoginPwdView;

public class FillLoginActivity extends BaseActivityNoPresenter {
    /**
     * Key used both for the optional prefill in the launching intent and for the login returned to
     * the caller.
     */
    public static final String LOGIN_EXTRA = "login_extra";
    /**
     * Request code for the recovery screen started from the forgot link; its result is handled in
     * onActivityResult.
     */
    public static final int FILL_LOGIN_REQUEST_CODE = 2;

    private Button mValidateButton;
    private EditText mLoginEditText;

    public static Intent createIntent(Activity activity) {
        return createIntent(activity, null);
    }

    public static Intent createIntent(Activity activity, String login) {
        Intent intent = new Intent(activity, FillLoginActivity.class);

        // A null or empty login adds no extra, so the field starts empty.
        if (!TextUtils.isEmpty(login)) {
            intent.putExtra(LOGIN_EXTRA, login);
        }

        return intent;
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getXitiManager().sendPage(this, "Connexion::Creation_Profil::Connectez_Vous::Saisie_Identifiant");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_login);

        initToolbar(R.id.activity_fill_login_toolbar, 2, R.string.toolbar_title_login_fill_login);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so focus and keyboard come back after returning from the recovery
        // screen or from the background.
        requestLoginFocus();
    }

    private void initViews() {
        // Must run before initEditText, because the text watcher and the prefill both call
        // updateButtonState, which would otherwise dereference a null mValidateButton.
        initValidateButton();
        initEditText();
    }

    private void initValidateButton() {
        mValidateButton = findViewById(R.id.activity_fill_login_validate_button);

        mValidateButton.setOnClickListener(v -> onValidatedClicked());

        // Starts disabled; the text watcher enables it once the field holds ten characters.
        updateButtonState(false);
    }

    private void initEditText() {
        LoginPwdView idView = findViewById(R.id.activity_fill_login_id_edit);
        idView.setForgetTextViewVisible(true);
        idView.setOnClickActivated(false);
        mLoginEditText = idView.findViewById(R.id.loginpwd_text);

        mLoginEditText.setFocusable(true);
        mLoginEditText.setFocusableInTouchMode(true);
        mLoginEditText.setSingleLine();
        mLoginEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mLoginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mLoginEditText.setMaxLines(1);
        mLoginEditText.setCursorVisible(true);

        // Caps input at ten characters, the same length the watcher and the Done handler require,
        // so a longer value can never enable the button.
        InputFilter[] inputFilter = {new InputFilter.LengthFilter(10)};
        mLoginEditText.setFilters(inputFilter);

        mLoginEditText.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Exact-length check: nine digits keep the button disabled and ten enable it.
                updateButtonState(mLoginEditText.getText().length() == 10);
            }
        });

        mLoginEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    && mLoginEditText.getText().length() == 10) {
                onValidatedClicked();
            }
            // Returning false lets the editor still apply its default Done handling; with fewer
            // than ten characters, Done does nothing here.
            return false;
        });

        idView.setForgetOnClickListener(v -> startActivityForResult(RecoverIdActivity.createIntent(FillLoginActivity.this), FILL_LOGIN_REQUEST_CODE));

        // Set after the watcher is attached so a prefilled value updates the button; for example,
        // a ten-digit extra enables it straight away.
        if (getIntent().hasExtra(LOGIN_EXTRA)) {
            mLoginEditText.setText(getIntent().getStringExtra(LOGIN_EXTRA));
        }
    }

    private void requestLoginFocus() {
        mLoginEditText.setFocusable(true);
        mLoginEditText.setFocusableInTouchMode(true);
        mLoginEditText.requestFocus();

        // The keyboard request runs 200 ms later rather than immediately, so the field already has
        // focus when showSoftInput runs; a null manager just skips the keyboard.
        mLoginEditText.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(mLoginEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    private void onValidatedClicked() {
        Intent intent = new Intent();
        // Returns the text as typed; both callers only get here with ten characters in the field.
        intent.putExtra(LOGIN_EXTRA, mLoginEditText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateButtonState(boolean isEnabled) {
        mValidateButton.setEnabled(isEnabled);
        // Clickable follows enabled, so a disabled button also ignores taps.
        mValidateButton.setClickable(isEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled recovery leaves the field as it was.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case FILL_LOGIN_REQUEST_CODE:
                // The recovery result is read with this class's LOGIN_EXTRA key and submitted
                // without further input, which finishes this screen.
                mLoginEditText.setText(data.getStringExtra(FillLoginActivity.LOGIN_EXTRA));
                onValidatedClicked();
                break;
            default:
                // Nothing to do
        }
    }
}
