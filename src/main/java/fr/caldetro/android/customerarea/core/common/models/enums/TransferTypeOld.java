package fr.caldetro.android.customerarea.core.common.models.enums;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Transfer type of the REST transfer services ("typeVirement"). Written by ordinal in parcels: new
 * values go last. The short type is the one the services take as a parameter.
 */
public enum TransferTypeOld {
    IMMEDIATE("IMMEDIAT", "I"),
    DEFERRED("DIFFERE", "D"),
    PERMANENT("PERMANENT", "P");

    private final String value;
    private final String shortType;

    TransferTypeOld(String value, String shortType) {
        this.value = value;
        this.shortType = shortType;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    public String getShortType() {
        return shortType;
    }

    /**
     * Reads the long or the short form; an unknown or null text gives null.
     */
    @JsonCreator
    @Nullable
    public static TransferTypeOld fromValue(@Nullable String text) {
        for (TransferTypeOld type : values()) {
            if (type.value.equalsIgnoreCase(String.valueOf(text)) || type.shortType.equalsIgnoreCase(String.valueOf(text))) {
                return type;
            }
        }
        return null;
    }
}
