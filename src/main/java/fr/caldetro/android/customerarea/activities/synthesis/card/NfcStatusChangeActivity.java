/*
 * Confirms and applies a change to a card's contactless (NFC) payment, then returns the card page
 * position to the caller. onCreate shows a confirmation sheet tagged NFC_ACTIVE. Its positive
 * button reaches onStatusChangeClicked, which shows a progress dialog and asks the presenter to
 * activate or deactivate. On success the presenter calls back with the card's last digits and the
 * new state, and a non-cancelable summary sheet tagged NFC_OK is shown. Its positive button sets
 * RESULT_OK with the page position and finishes. onClick tells the two sheets apart by comparing
 * the clicked fragment with the ones registered under each tag.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.NfcPaymentContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.NfcPaymentPresenter;

/**
 * Activity to deactivate or activate nfc payment
 */
public class NfcStatusChangeActivity extends BaseCardPaymentActivateActivity<NfcPaymentPresenter> implements NfcPaymentContract.View {

    public static final String NFC = "NFC";
    public static final String NFC_ACTIVE = "NFC_ACTIVE";
    public static final String NFC_OK = "NFC_OK";

    public static
    @NonNull
    Intent newIntent(@NonNull Context context, int position, String cardId, boolean activatePaymentOption) {
        return BaseCardPaymentActivateActivity.createIntent(context, NfcStatusChangeActivity.class, position, cardId, activatePaymentOption);
    }

    @NonNull
    @Override
    public NfcPaymentPresenter instantiatePresenter() {
        return new NfcPaymentPresenter();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.card_nfc_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager restores a shown sheet after recreation, so building it again here
        // would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag(NFC_ACTIVE) == null) {
            createEnableNFCBottomSheetDialog();
        }
    }

    @Override
    public void onStatusChangeClicked() {
        showProgressDialog();
        // The tracking action is only sent for activation; deactivation goes straight to the
        // presenter.
        if (mActivatePaymentOption) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Activation_Paiement_Sans_Contact::Clic_Activer");
            getPresenter().activateNfcPayment(this.mCardId, mActivatePaymentOption);
        } else {
            getPresenter().deactivateNFCPayment(this.mCardId, mActivatePaymentOption);
        }
    }

    @Override
    public void onNFCStatusChangeSuccess(String lastDigits, boolean isActive) {
        createDoneNFCBottomSheetDialog(lastDigits, isActive);
    }

    public final void createEnableNFCBottomSheetDialog() {
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.card_entry_nfc_title))
                .setMessage(getString(R.string.card_nfc_desc))
                .setIcon(R.drawable.ico_contactless)
                .setPositiveButton(getString(mActivatePaymentOption ? R.string.card_remote_activate_btn : R.string.card_remote_deactivate_btn))
                .create()
                .show(getSupportFragmentManager(), NFC_ACTIVE);
    }

    public final void createDoneNFCBottomSheetDialog(String lastDigits, boolean isActive) {
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.card_nfc_payment_dialog_title));
        // isActive comes from the presenter's success callback, so the message reflects the state
        // reported back rather than the state requested.
        if (isActive) {
            builder.setMessage(boldText(getString(R.string.card_nfc_payment_dialog_enable_desc, lastDigits)));
        } else {
            builder.setMessage(boldText(getString(R.string.card_nfc_payment_dialog_disable_desc, lastDigits)));
        }
        // Not cancelable, so the user can only leave through the confirm button, which is the path
        // that sets the result.
        builder.setAnimation(R.raw.compagnon_message)
                .setPositiveButton(getString(R.string.card_nfc_payment_dialog_confirm))
                .setCancelable(false)
                .create()
                .show(getSupportFragmentManager(), NFC_OK);

    }

    /**
     * Bolds the first occurrence of the resource phrase inside message; that phrase must appear in
     * message. For example, a phrase of length 5 found at index 10 is bolded over 10 to 15.
     */
    public final CharSequence boldText(String message) {
        SpannableString spannable = new SpannableString(message);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        String textToBold = getString(R.string.card_nfc_payment_dialog_bold_part_desc);
        // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either edge of the
        // span.
        spannable.setSpan(span, message.indexOf(textToBold), message.indexOf(textToBold) + textToBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        super.onClick(dialog, which);
        // Identity comparison with the fragment found by tag tells which sheet sent the click;
        // only the positive button acts.
        if (dialog == getSupportFragmentManager().findFragmentByTag(NFC_ACTIVE) && which == DialogInterface.BUTTON_POSITIVE) {
            onStatusChangeClicked();
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(NFC_OK) && which == DialogInterface.BUTTON_POSITIVE) {
            getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Paiement_Sans_Contact_Valide::Clic_C_est_Note");
            Intent intent = new Intent();
            // The page position is handed back so the caller can return to the same card page.
            intent.putExtra(EXTRA_PAGE_POSITION, mCardDetailPagePosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
