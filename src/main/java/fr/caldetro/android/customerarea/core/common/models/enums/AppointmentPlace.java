/*
 * Maps two-letter appointment place codes to constants; Jackson builds instances through
 * fromValue.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum AppointmentPlace {

    AGENCY("AG"),
    PRIVATE_BANK("GP"),
    OTHER_BANK("AB"),
    AT_CUSTOMER("CC"),
    OTHER_PLACE("AU"),
    PHONE("TL");

    private String mCode;

    public String getCode() {
        return mCode;
    }

    AppointmentPlace(String code) {
        mCode = code;
    }

    @JsonCreator
    public static AppointmentPlace fromValue(String value) {
        for (AppointmentPlace space : values()) {
            if (space.mCode.equals(value)) {
                return space;
            }
        }

        // Any value matching no code, null included since equals(null) is false, falls back to
        // AGENCY instead of failing.
        return AGENCY;
    }
}
