/*
 * Source-retained annotation holding int constants 0 to 2 for document kinds; it leaves nothing at
 * runtime.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocumentType {
    int TYPE_DOCUMENT = 0;
    int TYPE_STATEMENTS = 1;
    int TYPE_CONTRACT = 2;
}
