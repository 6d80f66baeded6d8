/*
 * Plain holder for the string fields of a token object in JSON, each bound to its key through the
 * annotation on the field, with a matching getter and setter for building or reading one by hand.
 * No value is checked, decoded or transformed on the way in or out, so every string is stored
 * exactly as received, and any key absent from the JSON leaves its field null. The JSON keys mix
 * upper-case and lower-case names, and each must match the server's spelling exactly, because the
 * annotations are the only link between a key and its field.
 */
package fr.caldetro.android.customerarea.core.network.models.messaging;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Token data used to connect to the messaging portal.
 */
public class MessagingToken {

    @JsonProperty("PLANET_TOKEN")
    private String mPlanetToken;
    @JsonProperty("recipient")
    private String mRecipient;
    @JsonProperty("PLANET_DN")
    private String mPlanetDn;
    @JsonProperty("CIBLE")
    private String mTarget;
    @JsonProperty("PLANET_TOKEN_SECUR")
    private String mPlanetTokenSecur;
    @JsonProperty("JETON_CRYPTE")
    private String mCryptedToken;
    @JsonProperty("PLANET_TOKEN_TYPE")
    private String mPlanetTokenType;

    public String getCryptedToken() {
        return mCryptedToken;
    }

    public void setCryptedToken(String cryptedToken) {
        mCryptedToken = cryptedToken;
    }

    public String getPlanetTokenType() {
        return mPlanetTokenType;
    }

    public void setPlanetTokenType(String planetTokenType) {
        mPlanetTokenType = planetTokenType;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public String getRecipient() {
        return mRecipient;
    }

    public void setRecipient(String recipient) {
        mRecipient = recipient;
    }

    public String getPlanetDn() {
        return mPlanetDn;
    }

    public void setPlanetDn(String planetDn) {
        mPlanetDn = planetDn;
    }

    public String getPlanetToken() {
        return mPlanetToken;
    }

    public void setPlanetToken(String planetToken) {
        mPlanetToken = planetToken;
    }

    public String getPlanetTokenSecur() {
        return mPlanetTokenSecur;
    }

    public void setPlanetTokenSecur(String planetTokenSecur) {
        mPlanetTokenSecur = planetTokenSecur;
    }
}
