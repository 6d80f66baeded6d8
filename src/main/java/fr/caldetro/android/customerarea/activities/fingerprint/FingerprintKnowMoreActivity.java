/*
 * Shows a static screen about fingerprint login. Its OK button works like the back key and closes
 * the screen.
 */
package fr.caldetro.android.customerarea.activities.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;

import io.reactivex.annotations.NonNull;

public class FingerprintKnowMoreActivity extends BaseActivityNoPresenter {
    /**
     * Started with no extras and no request code, so it returns nothing to its caller.
     */
    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, FingerprintKnowMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fingerprint_know_more);
        initToolbar(R.id.fingerprint_details_toolbar, 2, 0);
        initViews();
    }

    private void initViews() {
        PaletteButton mOkButton = findViewById(R.id.fingerprint_details_ok_button);
        // The OK button runs the same back handling as the system back key, so it only leaves this
        // screen.
        mOkButton.setOnClickListener(view -> onBackPressed());
    }
}
