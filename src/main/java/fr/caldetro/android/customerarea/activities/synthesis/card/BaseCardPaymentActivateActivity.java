/*
 * Shared base for the bottom-sheet activities that turn a card payment option on or off.
 * createIntent packs the card page position, the card id and the requested on/off flag into
 * extras, and loadExtras reads them back into the protected fields. Subclasses use those fields in
 * their dialogs and presenter calls, and supply the toolbar title and the action run when the user
 * confirms.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.activities.baseactivities.RoundedBottomSheetActivity;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public abstract class BaseCardPaymentActivateActivity<P extends BasePresenter<?>> extends RoundedBottomSheetActivity<P> {

    public static final String EXTRA_PAGE_POSITION = "position";
    public static final String EXTRA_CARD_ID = "card_payment_option_card_id";
    public static final String EXTRA_STATUS = "card_payment_option_status";

    protected int mCardDetailPagePosition;
    protected String mCardId;
    protected boolean mActivatePaymentOption;

    public static Intent createIntent(@NonNull Context context, @NonNull Class<? extends BaseCardPaymentActivateActivity<?>> clazz, int position, String cardId, boolean activatePaymentOption) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_PAGE_POSITION, position);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        intent.putExtra(EXTRA_STATUS, activatePaymentOption);
        return intent;
    }

    @Override
    public void loadExtras() {
        super.loadExtras();
        // Missing extras fall back to page 0 and to false, which subclasses treat as deactivate.
        // The card id stays null when absent.
        if (getIntent() != null) {
            mCardDetailPagePosition = getIntent().getIntExtra(EXTRA_PAGE_POSITION, 0);
            mCardId = getIntent().getStringExtra(EXTRA_CARD_ID);
            mActivatePaymentOption = getIntent().getBooleanExtra(EXTRA_STATUS, false);
        }
    }

    public abstract String getToolbarTitle();

    /**
     * Subclasses start the on/off request for mCardId here, choosing activate or deactivate from
     * mActivatePaymentOption.
     */
    public abstract void onStatusChangeClicked();
}
