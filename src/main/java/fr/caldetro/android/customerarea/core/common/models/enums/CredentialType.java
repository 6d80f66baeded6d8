/*
 * Maps credential field types, named by strings, to constants that each give the Android input
 * type for their entry field. fromType matches case-insensitively and falls back to TEXT, and the
 * abstract getInputType forces every constant to supply its own value.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import android.text.InputType;

import com.fasterxml.jackson.annotation.JsonValue;

public enum CredentialType {
    PASSWORD("MDP") {
        @Override
        public int getInputType() {
            // Each value combines an input class with a variation or flag of that same class; a
            // variation only applies within its class, so TYPE_NUMBER_VARIATION_PASSWORD below
            // needs TYPE_CLASS_NUMBER.
            return InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
        }
    },
    PASSWORD_NUMBER("MDP_NUMERIQUE") {
        @Override
        public int getInputType() {
            return InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER;
        }
    },
    TEXT("TEXTE") {
        @Override
        public int getInputType() {
            // The no-suggestions flag keeps the keyboard from offering completions for the typed
            // text.
            return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT;
        }
    },
    NUMBER("NUMERIQUE") {
        @Override
        public int getInputType() {
            // The signed flag lets the user enter a leading minus sign.
            return InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER;
        }
    },
    DATE("DATE") {
        @Override
        public int getInputType() {
            return InputType.TYPE_DATETIME_VARIATION_DATE | InputType.TYPE_CLASS_DATETIME;
        }
    },
    MESSAGE_INFO("MESSAGE_INFO") {
        @Override
        public int getInputType() {
            // Message and button entries take no typed input.
            return InputType.TYPE_NULL;
        }
    },
    MESSAGE_TIMEOUT("MESSAGE_TIMEOUT") {
        @Override
        public int getInputType() {
            return InputType.TYPE_NULL;
        }
    },
    BUTTON("OK_ANNULER") {
        @Override
        public int getInputType() {
            return InputType.TYPE_NULL;
        }
    },
    MESSAGE_ERREUR("MESSAGE_ERREUR") {
        @Override
        public int getInputType() {
            return InputType.TYPE_NULL;
        }
    };

    private final String mType;

    CredentialType(String type) {
        mType = type;
    }

    @JsonValue
    public String getText() {
        return mType;
    }

    /**
     * Case is ignored, so "mdp" gives PASSWORD; null or an unmatched type such as "EMAIL" gives
     * TEXT.
     */
    public static CredentialType fromType(String type) {
        if (type != null) {
            for (CredentialType credentialType : values()) {
                if (type.equalsIgnoreCase(credentialType.mType)) {
                    return credentialType;
                }
            }
        }
        return TEXT;
    }

    public abstract int getInputType();
}
