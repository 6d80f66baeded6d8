/*
 * Two view types for contract rows, separating a contract not yet selected (0) from one already
 * selected (1); lint enforces the values through @IntDef.
 */
package fr.caldetro.android.customerarea.models.authentication;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types de viewHolder des contrats
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({ContractViewHolderType.CONTRACT_NOT_SELECTED, ContractViewHolderType.CONTRACT_ALREADY_SELECTED})
public @interface ContractViewHolderType {
    int CONTRACT_NOT_SELECTED = 0;
    int CONTRACT_ALREADY_SELECTED = 1;
}
