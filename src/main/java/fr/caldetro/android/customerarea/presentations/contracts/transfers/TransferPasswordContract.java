/*
 * Pairs view and presenter for a password check: the presenter checks a password with an optional
 * transfer type; the view gets a WSException or a nullable reference and next date.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Extending BaseContract puts BaseView in scope, so View names it unqualified.
 */
public interface TransferPasswordContract extends BaseContract {
    interface View extends BaseView{
        void onIncorrectCode(@NonNull WSException wsException);
        void onCheckOK(@Nullable String reference, @Nullable String nextOpDate);
    }
    interface Presenter{
        void checkPassword(@NonNull String password, @Nullable TransferTypeEnum transferType);
    }
}
