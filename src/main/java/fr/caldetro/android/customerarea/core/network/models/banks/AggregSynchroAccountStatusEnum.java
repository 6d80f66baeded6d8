/*
 * Turns status strings into constants and back. For several constants fromValue also accepts an
 * alternative spelling, and every match is case-sensitive. A null or unmatched string becomes
 * UNTREATED, not UNKNOWN; the wire string of UNKNOWN is INCONNU.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Each constant carries the wire string that toValue writes and fromValue reads back.
 */
public enum AggregSynchroAccountStatusEnum {
    ACTIVE("ACTIVE"),
    ERROR("ERROR"),
    NOT_FOUND("NOT_FOUND"),
    MANUAL("MANUAL"),
    UNKNOWN("INCONNU"),
    UNTREATED("UNTREATED"),
    PENDING_CONSENT("PENDING_CONSENT");
    private final String status;

    AggregSynchroAccountStatusEnum(String status) {
        this.status = status;
    }

    @JsonCreator
    public static AggregSynchroAccountStatusEnum fromValue(String status) {
        // UNTREATED is the starting value, so it is returned for null, for a lower-case "actif"
        // and for any unlisted string; "UNTREATED" itself reaches it through the default branch.
        AggregSynchroAccountStatusEnum type = AggregSynchroAccountStatusEnum.UNTREATED;
        if (null != status) {
            switch (status) {
                // Two spellings can map to one constant: "ACTIF" and "ACTIVE" both give ACTIVE.
                // toValue writes only the constant's own string, so an input of "ACTIF" is
                // serialized back as "ACTIVE".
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
        return type;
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
