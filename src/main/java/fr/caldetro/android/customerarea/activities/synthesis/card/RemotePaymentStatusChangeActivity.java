/*
 * Confirms and applies turning a card's remote payment on or off, then returns the card page
 * position to the caller. onCreate shows a sheet tagged activate or deactivate according to the
 * requested flag. Clicks reach onStatusChangeClicked, which shows a progress dialog and calls the
 * presenter with the card id. The presenter reports back either success, which sets RESULT_OK with
 * the page position and finishes, or an error, which shows a sheet tagged retry. Every click
 * callback, from any of these sheets and any button, ends by resending the status request; the
 * retry sheet is dismissed first when its positive button is pressed.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.RemotePaymentContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RemotePaymentPresenter;

import org.jetbrains.annotations.NotNull;

/**
 * Activity to deactivate or activate remote payment
 */
public class RemotePaymentStatusChangeActivity extends BaseCardPaymentActivateActivity<RemotePaymentPresenter> implements RemotePaymentContract.View {

    public static final String ACTIVATE_TAG = "activate";
    public static final String DEACTIVATE_TAG = "deactivate";
    public static final String RETRY_TAG = "retry";

    public static
    @NonNull
    Intent newIntent(@NonNull Context context, int position, String cardId, boolean activatePaymentOption) {
        return BaseCardPaymentActivateActivity.createIntent(context, RemotePaymentStatusChangeActivity.class, position, cardId, activatePaymentOption);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.card_remote_payment_title);
    }


    @Override
    public void onStatusChangeClicked() {
        showProgressDialog();
        // Only activation sends a tracking action. Unlike the NFC screen, the presenter methods
        // take just the card id.
        if (mActivatePaymentOption) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_a_Distance::Clic_Activer");
            getPresenter().activateRemotePayment(this.mCardId);
        } else {
            getPresenter().desactivateRemotePayment(this.mCardId);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag is picked from the same flag that showDialog uses, so a sheet restored after
        // recreation is found and not shown twice.
        if (getSupportFragmentManager().findFragmentByTag(mActivatePaymentOption ? ACTIVATE_TAG : DEACTIVATE_TAG) == null) {
            showDialog();
        }
    }

    /**
     * Show dialog to deactivate or activate remote payment according to the situation
     */
    public final void showDialog() {
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.card_remote_payment_title))
                .setMessage(getString(R.string.card_remote_payment_desc))
                .setIcon(R.drawable.ico_remote_payment);
        // The flag decides both the button label and the tag under which the sheet is registered.
        if (mActivatePaymentOption) {
            builder.setPositiveButton(getString(R.string.card_remote_activate_btn));
            builder.create().show(getSupportFragmentManager(), ACTIVATE_TAG);
        } else {
            builder.setPositiveButton(getString(R.string.card_remote_deactivate_btn));
            builder.create().show(getSupportFragmentManager(), DEACTIVATE_TAG);
        }
    }


    @NotNull
    @Override
    public RemotePaymentPresenter instantiatePresenter() {
        return new RemotePaymentPresenter();
    }

    @Override
    public void onRemotePaymentStatusChangeSuccess() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAGE_POSITION, mCardDetailPagePosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onChangePaymentStatusError() {
        // A failure shows a reload sheet under RETRY_TAG; its click goes back through onClick,
        // which sends the request again.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.loading_error_ws_title))
                .setMessage(getString(R.string.card_remote_payment_error))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(getString(R.string.reload_page))
                .create()
                .show(getSupportFragmentManager(), RETRY_TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_a_Distance");
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        super.onClick(dialog, which);
        // Only the retry sheet is dismissed here; activate and deactivate sheets stay while the
        // request runs.
        if (dialog == getSupportFragmentManager().findFragmentByTag(RETRY_TAG) && which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
        // This runs for every click regardless of which sheet or button sent it.
        onStatusChangeClicked();
    }
}
