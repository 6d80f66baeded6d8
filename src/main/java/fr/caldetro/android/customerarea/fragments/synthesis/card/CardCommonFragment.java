package fr.caldetro.android.customerarea.fragments.synthesis.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardCommonContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardCommonPresenter;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * What the card screens share: they answer the popins they open (the screen handles its tags, then
 * calls this class) and show the cloud card errors of the strong authentication through their
 * activity.
 *
 * @param <P> the presenter type
 */
public abstract class CardCommonFragment<P extends CardCommonPresenter<?>> extends BaseFragment<P>
        implements CardCommonContract.CommonView, RoundedBottomSheetDialogFragment.OnClickListener,
        RoundedBottomSheetDialogFragment.OnCancelListener {

    /**
     * Closes the popin once the screen has handled the button.
     */
    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(@NonNull RoundedBottomSheetDialogFragment dialog) {
        // Nothing more than what the screen does.
    }

    @Override
    public void showCloudCardError(@NonNull CcmidException error, int operation, @Nullable Runnable listener) {
        BaseActivity<?> activity = getBaseActivity();
        if (activity != null) {
            activity.showCloudCardError(error, operation, listener);
        }
    }
}
