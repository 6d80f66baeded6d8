package fr.caldetro.android.customerarea.models.aggregation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type de synchronisation agrégation (Ajout d'un nouveau compte ou modification des crédentials)
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({AggregationSynchroType.ADD_BANK_TYPE, AggregationSynchroType.ADD_ACCOUNT_TYPE, AggregationSynchroType.UPDATE_CREDENTIALS_TYPE, AggregationSynchroType.UNKNOWN})
public @interface AggregationSynchroType {
    int ADD_BANK_TYPE = 0;
    int ADD_ACCOUNT_TYPE = 1;
    int UPDATE_CREDENTIALS_TYPE = 2;
    // UNKNOWN is -1, outside the 0-based range, so appending new types never collides with it.
    int UNKNOWN = -1;
}
