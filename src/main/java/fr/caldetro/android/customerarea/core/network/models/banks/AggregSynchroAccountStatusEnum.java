package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregSynchroAccountStatusEnum {
    ACTIVE,
    ERROR,
    NOT_FOUND,
    MANUAL,
    UNKNOWN,
    UNTREATED,
    PENDING_CONSENT;
    private String status;

    /**
     * Accepts both the English and the French spelling of each status. Null or any unmatched
     * string gives UNTREATED. Only "INCONNU" maps to UNKNOWN; the string "UNKNOWN" gives
     * UNTREATED.
     */
    @JsonCreator
    public static AggregSynchroAccountStatusEnum fromValue(String status) {
        AggregSynchroAccountStatusEnum type = AggregSynchroAccountStatusEnum.UNTREATED;
        if (null != status) {
            switch (status) {
                case "ACTIVE":
                case "ACTIF":
                    type = ACTIVE;
                    break;
                case "ERROR":
                case "ERREUR":
                    type = ERROR;
                    break;
                case "NOT_FOUND":
                    type = NOT_FOUND;
                    break;
                case "MANUAL":
                case "MANUEL":
                    type = MANUAL;
                    break;
                case "INCONNU":
                    type = UNKNOWN;
                    break;
                case "PENDING_CONSENT":
                case "CONSENTEMENT_EN_ATTENTE":
                    type = PENDING_CONSENT;
                    break;
                default:
                    break;
            }
        }
        type.setStatus(status);
        return type;
    }

    private void setStatus(String s) {
        this.status = s;
    }

    @Override
    public String toString() {
        return status;
    }

    @JsonValue
    public String toValue() {
        return status;
    }
}
