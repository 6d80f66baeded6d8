/*
 * Only one row type exists, TYPE_ITEM with value 0, and lint rejects any other int wherever this
 * annotation is applied.
 */
package fr.caldetro.android.customerarea.models.bankwithdrawal;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types de l'historique des prélèvement
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({BankWithdrawalHolderType.TYPE_ITEM})
public @interface BankWithdrawalHolderType {
    int TYPE_ITEM = 0;
}
