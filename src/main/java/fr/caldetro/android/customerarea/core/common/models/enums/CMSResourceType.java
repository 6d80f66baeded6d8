/*
 * Maps int CMS resource codes to constants; Jackson builds instances through fromValue.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum CMSResourceType {

    IMAGE(0),
    ANIMATION(1),
    UNKNOWN(-1);

    private int mCode;

    public int getCode() {
        return mCode;
    }

    CMSResourceType(int code) {
        mCode = code;
    }

    @JsonCreator
    public static CMSResourceType fromValue(int value) {
        for (CMSResourceType space : values()) {
            if (space.mCode == value) {
                return space;
            }
        }
        // Any code other than 0 or 1, for example 5, yields UNKNOWN.
        return UNKNOWN;
    }

}
