package fr.caldetro.android.customerarea.activities.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferPasswordPresenter;

/**
 * Personal code step of a transfer operation: the keypad result is checked by the presenter, which
 * also runs the operation; subclasses say where to go once it succeeds.
 */
public abstract class AbstractTransferPasswordActivity<P extends TransferPasswordPresenter<?>>
        extends NewAbstractPasswordActivity<P>
        implements TransferPasswordContract.View {

    @Override
    public void onPasswordFilled(@NonNull String password, @NonNull String encryptedPwd, int loginType) {
        showProgressDialog();
        getPresenter().checkPassword(encryptedPwd, getTransferType());
    }

    /**
     * Type of the transfer the code confirms; null when the operation does not depend on it.
     */
    @Nullable
    protected TransferTypeEnum getTransferType() {
        return null;
    }

    /**
     * A wrong code is told to the user and the keypad is cleared for a new try.
     */
    @Override
    public void onIncorrectCode(@NonNull WSException wsException) {
        resetPassword();
        showWsError(wsException);
    }

    @Override
    public boolean showFingerprint() {
        return false;
    }

    @Override
    public boolean hideForgottenPassword() {
        return true;
    }
}
