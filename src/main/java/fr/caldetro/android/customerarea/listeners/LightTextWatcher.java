package fr.caldetro.android.customerarea.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Light default implementation of a {@link TextWatcher}: every callback does nothing, so
 * subclasses override only the one they need.
 */
public class LightTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // default empty implementation.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // default empty implementation.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // default empty implementation.
    }
}
