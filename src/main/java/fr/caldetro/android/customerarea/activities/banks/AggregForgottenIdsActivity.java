package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;

/**
 * Static activity that shows instructions to the user on how to get credentials in case of lost.
 *
 */
public class AggregForgottenIdsActivity extends BaseActivityNoPresenter {

    // --------------------------------
    // Static methods
    // --------------------------------

    /**
     * Start this activity
     *
     * @param context The context
     */
    public static void startActivity(Context context) {
        // The intent has no extras; the screen only shows fixed instructions.
        context.startActivity(new Intent(context, AggregForgottenIdsActivity.class));
    }

    // --------------------------------
    // Activity override
    // --------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggregation_forgotten_ids);

        // Init toolbar
        initToolbar(R.id.activity_aggreg_forgot_ids_toolbar, 2, R.string.aggregation_add_banks_title);

        // Init background
        initBackground(R.id.activity_aggreg_forgot_ids_mainLayout);

        // Init view
        initViews();

        // This page is sent once per creation, not on each resume.
        getXitiManager().sendPage("Agregation::Ajout_Banque::Ident_MdP_Oublie");
    }

    /**
     * Init views of the activity.
     */
    public final void initViews() {
        View mOkButton = findViewById(R.id.activity_aggreg_forgot_ids_ok_button);
        // OK only closes this screen, which returns to the screen that opened it.
        mOkButton.setOnClickListener(v -> finish());
    }
}
