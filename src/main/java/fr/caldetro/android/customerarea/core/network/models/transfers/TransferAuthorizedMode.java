/*
 * Three int values, ALL, ONLY_INTERNAL and NONE, grouped under an annotation kept only in source.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransferAuthorizedMode {
	int ALL = 0;
	int ONLY_INTERNAL = 1;
	int NONE = 2;
}
