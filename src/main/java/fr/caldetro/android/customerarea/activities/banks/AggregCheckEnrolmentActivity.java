/*
 * Has no screen of its own. It shows a progress dialog, asks the presenter for the enrolment
 * status and forwards the user to either bank search or the aggregation tutorial. In both cases it
 * then finishes, so it never stays in the back stack.
 */
package fr.caldetro.android.customerarea.activities.banks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay;
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationCheckEnrolmentContract;
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregEnrolmentPresenter;

/**
 * The activity for the enrolment
 */
public class AggregCheckEnrolmentActivity extends BaseActivityNoDisplay<AggregEnrolmentPresenter> implements AggregationCheckEnrolmentContract.View {
    public static Intent createIntent(Context context) {
        return new Intent(context, AggregCheckEnrolmentActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    @NonNull
    @Override
    public AggregEnrolmentPresenter instantiatePresenter() {
        return new AggregEnrolmentPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showProgressDialog();
        // The check starts as soon as the activity is created, and one of the two display
        // callbacks decides where the user goes next.
        getPresenter().checkEnrolmentStatus();
    }

    @Override
    public void displayBankSearch() {
        AggregAddBanksActivity.startActivity(this);
        finish();
    }

    @Override
    public void displayAggregationTutorial() {
        AggregTutorialActivity.startActivity(this);
        finish();
    }
}
