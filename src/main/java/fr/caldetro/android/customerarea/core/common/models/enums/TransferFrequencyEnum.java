package fr.caldetro.android.customerarea.core.common.models.enums;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Frequency of a permanent transfer ("frequence"). The order is the one of the frequency list
 * (adapter positions) and of parcels: new values go last.
 */
public enum TransferFrequencyEnum {
    MONTHLY("MENSUELLE", 1),
    BIMONTHLY("BIMESTRIELLE", 2),
    QUARTERLY("TRIMESTRIELLE", 3),
    FOUR_MONTHLY("QUADRIMESTRIELLE", 4),
    SIX_MONTHLY("SEMESTRIELLE", 6),
    YEARLY("ANNUELLE", 12);

    private final String value;
    private final int months;

    TransferFrequencyEnum(String value, int months) {
        this.value = value;
        this.months = months;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    /**
     * Number of months between two executions.
     */
    public int getMonths() {
        return months;
    }

    @JsonCreator
    @Nullable
    public static TransferFrequencyEnum fromValue(@Nullable String text) {
        for (TransferFrequencyEnum frequency : values()) {
            if (frequency.value.equalsIgnoreCase(String.valueOf(text)) || frequency.name().equalsIgnoreCase(String.valueOf(text))) {
                return frequency;
            }
        }
        return null;
    }
}
