/*
 * Shared screen for typing a beneficiary name. It binds the input and the validate button, keeps
 * the button enabled only while the trimmed text is not empty, and passes the trimmed name to
 * onNameValidated. Subclasses supply the toolbar and may prefill the input through initNameInput.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Base of the screens that ask for a beneficiary name. The name is trimmed, and the validate
 * button (or the keyboard's done key) is active only while it is not blank.
 */
public abstract class AbstractBeneficiaryNameActivity<P extends BasePresenter<?>> extends BaseActivity<P> {

    protected EditText mNameInput;
    protected Button mValidateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_activity_beneficiary_name);
        initViews();
    }

    public void initViews() {
        initBackground(R.id.activity_add_beneficiary_name_root_view);
        initToolbar();
        mNameInput = findViewById(R.id.activity_add_beneficiary_name_input);
        mValidateButton = findViewById(R.id.activity_add_beneficiary_name_validate_button);

        mNameInput.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit; for example, typing three spaces trims to an empty name,
                // so the button turns off.
                mValidateButton.setEnabled(!getName().isEmpty());
            }
        });
        mNameInput.setOnEditorActionListener((textView, actionId, event) -> {
            // For other actions, or when the name is empty, false is returned and the system
            // handles the key as it normally would.
            if (actionId == EditorInfo.IME_ACTION_DONE && !getName().isEmpty()) {
                onNameValidated(getName());
                return true;
            }
            return false;
        });
        // There is no empty check here because clicks only arrive while the watcher keeps the
        // button enabled.
        mValidateButton.setOnClickListener(view -> onNameValidated(getName()));

        initNameInput(mNameInput);
        // Needed when initNameInput sets no text, because the watcher then never runs and the
        // button would keep its layout state.
        mValidateButton.setEnabled(!getName().isEmpty());
    }

    @NonNull
    private String getName() {
        return mNameInput.getText().toString().trim();
    }

    /**
     * Lets a subclass prefill the input. Empty by default.
     */
    public void initNameInput(@NonNull EditText nameInput) {
    }

    public abstract void initToolbar();

    public abstract void onNameValidated(@NonNull String name);
}
