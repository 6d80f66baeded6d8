package fr.caldetro.android.customerarea.fragments.synthesis;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel;

/**
 * Synthesis tab that also lists the accounts of other banks (aggregation). A click on a bank in
 * error shows the synchronization error dialog of its status; the dialog answers come back to
 * {@link #onClick(RoundedBottomSheetDialogFragment, int)}.
 */
public abstract class AbstractSynthesisWithAggregatedAccountFragment<V extends AbstractSynthesisContract.View, T extends BasePresenter<V>>
        extends AbstractSynthesisFragment<V, T> implements RoundedBottomSheetDialogFragment.OnClickListener {

    /**
     * Opens the credentials page of the bank last clicked.
     */
    public abstract void onStartCredentialsPageClick();

    /**
     * Shows the synchronization error dialog matching the status of the clicked bank.
     */
    public final void clickOnErrorAggregation(SynthesisBankViewModel bankViewModel) {
        if (bankViewModel != null) {
            new DialogManager().showAggregManualSynchroErrorDialog(requireContext(), bankViewModel, getChildFragmentManager());
        }
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        dialog.dismiss();

        if (DialogManager.MANUAL_SYNCHRO_ERROR_DIALOG_TAG.equals(dialog.getTag()) && which == DialogInterface.BUTTON_POSITIVE) {
            onStartCredentialsPageClick();
        }
    }
}
