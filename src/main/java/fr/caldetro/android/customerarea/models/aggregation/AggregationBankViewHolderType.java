/*
 * View types for the rows of a bank list, checked by lint through @IntDef.
 */
package fr.caldetro.android.customerarea.models.aggregation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({AggregationBankViewHolderType.TYPE_TITLE, AggregationBankViewHolderType.TYPE_BANK, AggregationBankViewHolderType.TYPE_SUB_BANK, AggregationBankViewHolderType.TYPE_BANK_GROUP, AggregationBankViewHolderType.TYPE_POPULAR_BANKS_LINK, AggregationBankViewHolderType.TYPE_ALL_BANKS_LINK, AggregationBankViewHolderType.TYPE_NO_RESULT})
public @interface AggregationBankViewHolderType {
    int TYPE_TITLE = 0;
    int TYPE_BANK = 1;
    int TYPE_BANK_GROUP = 2;
    int TYPE_SUB_BANK = 3;
    // The values do not follow declaration order: POPULAR_BANKS_LINK is 5 and ALL_BANKS_LINK is 4.
    // Code must compare against the constants rather than rely on order. Each of the seven values
    // from 0 to 6 is distinct.
    int TYPE_POPULAR_BANKS_LINK = 5;
    int TYPE_ALL_BANKS_LINK = 4;
    int TYPE_NO_RESULT = 6;
}
