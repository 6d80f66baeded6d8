/*
 * Builds the key-value maps that ChequeBookRequestWS sends for the account choice, init and
 * execute steps. Each of these steps carries the form token under CSRF_TOKEN, and the mobile flag
 * is sent as the string "true". Every call returns a new HashMap, so callers may change the result
 * without affecting other calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.chequebook;

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;

import java.util.HashMap;
import java.util.Map;

public class ChequeBookWSHelper
{
    public static final String CSRF_TOKEN = "CSRF_TOKEN";
    public static final String MOBILE = "mobile";
    public static final String AGENCE_DISPO = "agenceDispo";
    public static final String ID_COMPTE = "idCompte";
    public static final String FORMAT_CHQ = "formatChq";
    public static final String LIEU_DISPO = "lieuDispo";
    public static final String NB_CHEQUES = "nbCheques";

    /**
     * The map is Object-valued because the account id stays an int rather than being turned into a
     * string.
     */
    public static Map<String, Object> getSubmitAccountChoiceParams(int accountId, String formTokenValue)
    {
        Map<String, Object> map = new HashMap<>();

        map.put(ID_COMPTE, accountId);
        map.put(CSRF_TOKEN, formTokenValue);

        return map;
    }

    public static Map<String, String> getInitQueriesParams(String formTokenValue)
    {
        Map<String, String> map = new HashMap<>();
        map.put(CSRF_TOKEN, formTokenValue);
        // Here the mobile flag travels with the token in the query map, whereas
        // getExecuteBodyParams puts it in the body.
        map.put(MOBILE, Boolean.toString(true));
        return map;
    }

    public static Map<String, String> getInitBodyParams(ChequeBookType type,
                                                        String agencyCode,
                                                        String nbCheques,
                                                        String place)
    {
        Map<String, String> map = new HashMap<>();
        // type must not be null, since its code is read directly; the other three values are
        // stored as given, null included.
        map.put(FORMAT_CHQ, type.getCode());
        map.put(AGENCE_DISPO, agencyCode);
        map.put(NB_CHEQUES, nbCheques);
        map.put(LIEU_DISPO, place);
        return map;
    }

    public static Map<String, String> getExecuteQueriesParams(String formTokenValue)
    {
        Map<String, String> map = new HashMap<>();
        map.put(CSRF_TOKEN, formTokenValue);
        return map;
    }

    public static Map<String, String> getExecuteBodyParams()
    {
        Map<String, String> map = new HashMap<>();
        map.put(MOBILE, Boolean.toString(true));
        return map;
    }
}
