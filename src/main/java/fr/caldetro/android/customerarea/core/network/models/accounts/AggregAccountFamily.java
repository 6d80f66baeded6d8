/*
 * Enum that maps short family codes from JSON to constants, each with a sort index. Jackson builds
 * it through fromValue, which falls back to UNKNOWN.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum AggregAccountFamily {
    CURRENT("CC", 1),
    DEPOSIT("CD", 2),
    SAVING("CE", 3),
    LIFE_INSURANCE("AV", 4),
    UNKNOWN("UNKNOWN", 5);

    private String mCode;

    public String getCode() {
        return mCode;
    }

    public int getSortedIndex() {
        return mSortedIndex;
    }

    private int mSortedIndex;

    AggregAccountFamily(String code, int sortedIndex) {
        mCode = code;
        mSortedIndex = sortedIndex;
    }

    /**
     * Scans values() in order. An unmatched or null value yields UNKNOWN rather than an exception;
     * for example, "XX" gives UNKNOWN with sort index 5.
     */
    @JsonCreator
    public static AggregAccountFamily fromValue(String value) {
        for (AggregAccountFamily family : AggregAccountFamily.values()) {
            if (family.mCode.equals(value)) {
                return family;
            }
        }
        return UNKNOWN;
    }
}
