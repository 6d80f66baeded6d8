/*
 * Detail screen of a permanent transfer, built on the base transfer detail screen with frequency,
 * execution day and expiration date items. Frequency and execution day are always read-only. The
 * expiration date follows the base class's updatable and not-updatable handlers. Tapping it opens
 * a date picker that starts from tomorrow and passes the chosen date, or null when cleared, to the
 * presenter.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.dialogs.DatePickerDialogFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPermanentDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferPermanentDetailsPresenter;
import fr.caldetro.android.customerarea.views.ItemTransferDetailEditableView;

/**
 * Detail screen for permanent transfers. It adds the frequency, the execution day and an editable
 * expiration date to the base amount and comment items.
 */
public class TransferPermanentDetailsActivity
        extends TransferBaseDetailsActivity<TransferPermanentDetailsPresenter>
        implements TransferPermanentDetailsContract.View {

    /**
     * Bound in instantiateView; these are null before it runs.
     */
    public ItemTransferDetailEditableView mFrequencyView;
    public ItemTransferDetailEditableView mExecutionDayView;
    public ItemTransferDetailEditableView mExpirationDateView;

    public static Intent newIntent(Context context, TransferDetails transferDetails) {
        Intent intent = new Intent(context, TransferPermanentDetailsActivity.class);
        // Same key as the one read in parseIntentData.
        intent.putExtra("info_extra", transferDetails);
        return intent;
    }

    @NonNull
    @Override
    public TransferPermanentDetailsPresenter instantiatePresenter() {
        return new TransferPermanentDetailsPresenter();
    }

    @Override
    public void instantiateView() {
        super.instantiateView();
        mFrequencyView = findViewById(R.id.activity_transfer_scheduled_frequency);
        mExecutionDayView = findViewById(R.id.activity_transfer_scheduled_execution_day);
        mExpirationDateView = findViewById(R.id.activity_transfer_scheduled_expiration_date);
        // Disabled here and never enabled again in this class, unlike the expiration date.
        mFrequencyView.setItemEnabled(false);
        mExecutionDayView.setItemEnabled(false);
        // Only the expiration date gets a click listener, with this activity as the listener, so
        // its taps reach onItemClickEnabled.
        mExpirationDateView.setOnClickItemListener(this);
    }

    @Override
    public void handleTransferUpdatable() {
        super.handleTransferUpdatable();
        // super runs first so the base items change too, then the expiration date is set to match.
        mExpirationDateView.setItemEnabled(true);
    }

    @Override
    public void handleTransferNotUpdatable() {
        super.handleTransferNotUpdatable();
        mExpirationDateView.setItemEnabled(false);
    }

    @Override
    public void displayTransferFrequency(int frequency) {
        // frequency is a string resource id, resolved here into its text.
        mFrequencyView.setValue(getString(frequency));
    }

    @Override
    public void displayTransferExpirationDate(@Nullable String expiration) {
        mExpirationDateView.setValue(expiration);
    }

    @Override
    public void displayTransferExecutionDay(@Nullable String day) {
        mExecutionDayView.setValue(day);
    }

    @Override
    public void onItemClickEnabled(View view) {
        super.onItemClickEnabled(view);
        if (view.getId() == R.id.activity_transfer_scheduled_expiration_date) {
            // The expiration date can only move forward: the picker starts from tomorrow.
            Date tomorrow = new Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000);
            new DialogManager().showDatePickerDialog(this, tomorrow, null,
                    new DatePickerDialogFragment.OnDateSelectedListener() {
                        @Override
                        public void onSelectedDate(@NonNull Date date) {
                            getPresenter().updateExpirationDate(date);
                        }

                        @Override
                        public void onClearDate() {
                            // Clearing sends null to the presenter instead of keeping the previous
                            // date.
                            getPresenter().updateExpirationDate(null);
                        }
                    });
        }
    }

    @Override
    public int getIncludeContentView() {
        // Content layout that holds the three items bound in instantiateView.
        return R.layout.transfers_include_transfers_permanent_details;
    }
}
