/*
 * Models the JSON answer to a login: nested client info and flags, the contract list, an optional
 * strong-authentication block and a per-operation rights table. Most fields are bound by Jackson
 * directly. droitsOperation is an object with arbitrary keys, so Jackson first fills a
 * TempDroitOperation and setTempDroitOperation then adopts its map. Missing keys leave fields
 * null, except the rights map, which is never null.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginResponse extends BaseResponseWithError {

    @JsonProperty("infoClient")
    private LoginInfoClient mInfoClient;

    @JsonProperty("topClient")
    private LoginTopClient mTopClient;

    @JsonProperty("identifiantSite")
    private MarketTypeEnum mIdentifiantSite;

    @JsonProperty("numContrat")
    private String mNumContrat;

    @JsonProperty("urlMessagerie")
    private String mUrlMessagerie;

    @JsonProperty("contrats")
    private List<LoginContract> mContractList;

    @JsonProperty("date")
    private String mDate;

    @JsonProperty("authentificationForte")
    @Nullable
    private AuthentificationForte mAuthentificationForte;

    @JsonProperty("obligationTel")
    private String mObligationTel;

    @JsonProperty("urlChgPwd")
    private String mUrlChgPwd;

    @JsonProperty("retourIncitation")
    private String mRetourIncitation;

    private Map<String, LoginRightCode> mDroitOperationMap = new LinkedHashMap<>();


    /**
     * Returns the live map, not a copy, so a caller's changes are seen by every other holder of
     * this response.
     */
    public Map<String, LoginRightCode> getDroitOperationMap() {
        return mDroitOperationMap;
    }

    public LoginInfoClient getInfoClient() {
        return mInfoClient;
    }

    public void setInfoClient(LoginInfoClient pInfoClient) {
        mInfoClient = pInfoClient;
    }

    public LoginTopClient getTopClient() {
        return mTopClient;
    }

    public void setTopClient(LoginTopClient pTopClient) {
        mTopClient = pTopClient;
    }

    public MarketTypeEnum getIdentifiantSite() {
        return mIdentifiantSite;
    }

    public void setIdentifiantSite(MarketTypeEnum pIdentifiantSite) {
        mIdentifiantSite = pIdentifiantSite;
    }

    public String getNumContrat() {
        return mNumContrat;
    }

    public void setNumContrat(String pNumContrat) {
        mNumContrat = pNumContrat;
    }

    public String getUrlMessagerie() {
        return mUrlMessagerie;
    }

    public void setUrlMessagerie(String pUrlMessagerie) {
        mUrlMessagerie = pUrlMessagerie;
    }

    /**
     * Null when the contrats key is absent. There is no setter, so Jackson assigns the list
     * through the annotated field.
     */
    public List<LoginContract> getContractList() {
        return mContractList;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String pDate) {
        mDate = pDate;
    }

    /**
     * Returns null instead of throwing when infoClient was missing from the JSON.
     */
    public String getUserXitiIdentifier() {
        return mInfoClient == null ? null : mInfoClient.getUserXitiIdentifier();
    }

    @Nullable
    public AuthentificationForte getAuthentificationForte() {
        return mAuthentificationForte;
    }

    public void setAuthentificationForte(@Nullable AuthentificationForte pAuthentificationForte) {
        mAuthentificationForte = pAuthentificationForte;
    }

    /**
     * Receives the droitsOperation object. A JSON null yields a fresh empty map; otherwise the
     * collected map is adopted. For example, {"A":{"topHabil":true}} gives one entry A whose
     * topHabil is true and whose other three flags are false.
     */
    @JsonSetter("droitsOperation")
    public void setTempDroitOperation(TempDroitOperation pTempDroit) {
        this.mDroitOperationMap = pTempDroit == null ? new LinkedHashMap<>() : pTempDroit.mDroitOperationMap;
    }

    public static class TempDroitOperation {
        private Map<String, LoginRightCode> mDroitOperationMap = new LinkedHashMap<>();

        /**
         * Jackson calls this once for each key of the object, with the value parsed as a
         * LoginRightCode; a repeated key overwrites the earlier entry.
         */
        @JsonAnySetter
        public void setDroitOperationMap(String pName, LoginRightCode pValue) {
            mDroitOperationMap.put(pName, pValue);
        }
    }
}
