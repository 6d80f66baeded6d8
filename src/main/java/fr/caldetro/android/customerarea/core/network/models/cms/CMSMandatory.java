package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import fr.caldetro.android.customerarea.core.common.models.TalratiaCode;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginRightCode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Jackson model for the mandatory CMS block. Both maps start as empty LinkedHashMaps, so their
 * getters return an empty map instead of null when the JSON lacks the key. Entries keep the JSON
 * key order.
 */
public class CMSMandatory {
    private Map<String, LoginRightCode> mDroitOperationMap = new LinkedHashMap<>();

    @JsonProperty("version")
    private String mVersion;

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("url")
    private String mUrl;

    private Map<String, TalratiaCode> mTalratiaCodeMap = new LinkedHashMap<>();

    public Map<String, LoginRightCode> getDroitOperationMap() {
        return mDroitOperationMap;
    }

    public void setDroitOperationMap(Map<String, LoginRightCode> droitOperationMap) {
        mDroitOperationMap = droitOperationMap;
    }


    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public Map<String, TalratiaCode> getTalratiaCodeMap() {
        return mTalratiaCodeMap;
    }

    /**
     * Pour le Json "trusteers"
     *
     */
    @JsonSetter("trusteers")
    private void setTalratiaCodeMap(TempTalratia pageTemp) {
        // Jackson calls this private overload for "trusteers", not the public Map one, because of
        // @JsonSetter. It replaces the whole map with the one TempTalratia collected.
        mTalratiaCodeMap = pageTemp.mTalratiaCodeMap;
    }

    public void setTalratiaCodeMap(Map<String, TalratiaCode> talratiaCodeMap) {
        this.mTalratiaCodeMap = talratiaCodeMap;
    }

    /**
     * Pour le Json "droitsOperation"
     *
     */
    @JsonSetter("droitsOperation")
    private void setTempPage(TempDroitOperation pageTemp) {
        // Jackson reads the "droitsOperation" object into TempDroitOperation, and its map replaces
        // the current one. A second call replaces the map; it does not merge.
        mDroitOperationMap = pageTemp == null ? new LinkedHashMap<>() : pageTemp.mDroitOperationMap;
    }


    /**
     * Pour le retour en Collection
     */
    public static class TempDroitOperation {
        /**
         * Holder that Jackson fills from a JSON object whose keys are not known in advance. Only
         * the outer setter reads its map.
         */
        private Map<String, LoginRightCode> mDroitOperationMap = new LinkedHashMap<>();

        private TempDroitOperation() {
        }

        /**
         * Ajoute chaque entrée du Json à la map des droits des opérations
         */
        @JsonAnySetter
        private void setDroitOperationMap(String key, LoginRightCode value) {
            // Called once per JSON key. A repeated key keeps the last value.
            mDroitOperationMap.put(key, value);
        }
    }

    /**
     * Pour le retour en Collection
     */
    public static class TempTalratia {
        /**
         * Same holder pattern as TempDroitOperation, for the "trusteers" object.
         */
        private Map<String, TalratiaCode> mTalratiaCodeMap = new LinkedHashMap<>();

        private TempTalratia() {
        }

        /**
         * Ajoute chaque entrée du Json à la map des codes talratia
         */
        @JsonAnySetter
        private void setTalratiaCodeMap(String key, TalratiaCode value) {
            mTalratiaCodeMap.put(key, value);
        }
    }
}
