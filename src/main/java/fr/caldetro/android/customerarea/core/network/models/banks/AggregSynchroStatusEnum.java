/*
 * Converts synchronization status strings used in JSON to enum constants and back. Jackson calls
 * fromValue when reading and toValue when writing, and toString returns the same wire string. A
 * string with no matching constant becomes UNTREATED instead of causing a parse failure.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregSynchroStatusEnum {
    SUCCESS("SUCCES"),
    PARTIAL_SUCCESS("SUCCES_PARTIEL"),
    ASK_ID("IDENTIFICATION_DEMANDEE"),
    TIMEOUT_ID("IDENTIFICATION_EN_TIMEOUT"),
    FAIL_ID("ECHEC_IDENTIFICATION"),
    CANCEL_ID("IDENTIFICATION_ANNULEE"),
    USER_ACTION_REQUIRED("ACTION_UTILISATEUR_REQUISE"),
    CHANGE_PASSWORD("MOT_DE_PASSE_A_CHANGER"),
    TOO_MANY_ATTEMPTS("TROP_DE_TENTATIVES"),
    EXPIRED_TOKEN("JETON_EXPIRE"),
    FAIL_AUTHENTICATION("ECHEC_AUTHENT"),
    CLOSED("FERME"),
    NEVER("JAMAIS"),
    NONE("AUCUN"),
    KEY_REQUIRED("CLE_REQUISE"),
    UNTREATED("UNTREATED"),
    EN_COURS("EN_COURS"),
    EMPTY("VIDE"),
    FAIL("ECHEC");

    private String status;

    AggregSynchroStatusEnum(String status) {
        this.status = status;
    }

    @JsonCreator
    public static AggregSynchroStatusEnum fromValue(String status) {
        for (AggregSynchroStatusEnum s : values()) {
            if (s.status.equals(status)) {
                return s;
            }
        }
        return UNTREATED;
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
