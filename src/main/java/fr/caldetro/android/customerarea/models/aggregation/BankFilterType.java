/*
 * Filters for which banks a list shows, numbered 0 to 3; ALL is 0, the default value of a Java
 * int.
 */
package fr.caldetro.android.customerarea.models.aggregation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BankFilterType.ALL, BankFilterType.POPULAR, BankFilterType.GROUP, BankFilterType.SEARCH_RESULT})
public @interface BankFilterType {
    int ALL = 0;
    int POPULAR = 1;
    int GROUP = 2;
    int SEARCH_RESULT = 3;
}
