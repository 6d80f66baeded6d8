/*
 * Four-value enum with no codes; each constant's name is its only text.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

public enum MarketTypeEnum {
    CLI,
    CLA,
    ELCL,
    NEW
}
