/*
 * Same pattern as DocumentType, but TYPE_CONTRACT is 1 here rather than 2, so values from the two
 * sets are not interchangeable.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocumentsFamilyType {
    int TYPE_DOCUMENT = 0;
    int TYPE_CONTRACT = 1;
    int TYPE_LATEST_DOCUMENTS = 2;
}
