package fr.caldetro.android.customerarea.core.network.requests.account;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.operations.AccountOldCardsResponse;
import fr.caldetro.android.customerarea.core.network.models.operations.OldCardDeadline;
import fr.caldetro.android.customerarea.core.network.models.operations.OldCardDelayed;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Useful methods for managing WS: getters of headers and query parameters.
 *
 */
public class AccountLclWsHelper {

    /**
     * Sent with the value true in every card and account-list body built here.
     */
    public static final String MOBILE = "mobile";

    /**
     * @return all the parameters in a single Map
     */
    public static Map<String, String> getAccountAllWsParams(ClientAccountsQuery.Account account) {
        // Never returns null. A null account gives an empty map, and null fields are left out, so
        // a later get() on those keys returns null.
        Map<String, String> accountParams = new HashMap<>();
        if (account != null) {
            if (account.getAgencyCode() != null) {
                accountParams.put("agence", account.getAgencyCode());
            }
            if (account.getKey() != null) {
                accountParams.put("lettreCle", account.getKey());
            }
            if (account.getAccountNumber() != null) {
                accountParams.put("compte", account.getAccountNumber());
            }
            if (account.getGroupId() != null) {
                accountParams.put("idGroup", account.getGroupId());
            }
        }
        return accountParams;
    }

    /**
     * mobile: getters of the body for the account label update
     *
     * @param accountMap   - map of the account properties
     * @param natureLibelle - the account nature
     * @return the map of body's parameters
     */
    public static Map<String, String> getSynthesisAccountLabelWsParams(@NonNull Map<String, String> accountMap,
                                                                       @NonNull String natureLibelle) {
        Map<String, String> params = new HashMap<>();

        // Values are inserted as they are, and a missing map entry is written as the text null.
        String json = String.format("[{\"idGroupe\":\"%s\", \"agence\":\"%s\", \"compte\":\"%s\", \"lettreCle\":\"%s\", \"natureLibelle\":\"%s\"}]",
                accountMap.get("idGroup"), accountMap.get("agence"), accountMap.get("compte"), accountMap.get("lettreCle"), natureLibelle);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline. trim drops only
        // the trailing newline; breaks inside long output remain.
        params.put("fljson", Base64.encodeToString(json.getBytes(), Base64.DEFAULT).trim());
        return params;
    }

    /**
     * Formats the account code with the agency code, the account number and the key.
     *
     * @return the formatted account code
     */
    public static String getAccountCode(String agencyCode, String accountNumber, String key) {
        // Leading zeros are stripped from agency and account but not from the key. For example
        // "00123", "0004567", "A" gives "123 4567A".
        return String.format("%s %s%s", AccountLclWsHelper.formatAccountCode(agencyCode), AccountLclWsHelper.formatAccountCode(accountNumber), key);
    }

    /**
     * Formats the account code with the agency code, the account number and the key. (used only for the cheques deposit)
     *
     * @return the formatted account code
     */
    public static String getAccountCodeForCheque(String agencyCode, String accountNumber, String key) {
        // Same layout with the zeros kept. For example "00123", "0004567", "A" gives "00123
        // 0004567A".
        return String.format("%s %s%s", agencyCode, accountNumber, key);
    }

    /**
     * Formats the account code with the bank code, the agency code and the account number.
     *
     * @return the formatted account code
     */
    public static String getRibAccountCode(String bankCode, String agencyCode, String accountNumber) {
        // For example "30002", "00123", "0004567" gives "30002/00123/0004567".
        return String.format("%s/%s/%s", bankCode, agencyCode, accountNumber);
    }

    /**
     * Removes leading zeros. Null or empty gives "". An all-zero input never breaks the loop, so
     * it comes back unchanged: "000" stays "000", while "000450" gives "450".
     */
    public static String formatAccountCode(String accountCode) {
        if (TextUtils.isEmpty(accountCode)) {
            return "";
        }
        int index = 0;
        for (int i = 0; i < accountCode.length(); i++) {
            if (accountCode.charAt(i) != '0') {
                index = i;
                break;
            }
        }
        return accountCode.substring(index);
    }

    /**
     * Getters of the body for the life insurance details URL
     *
     * @param numContract - number of the contract
     * @param producer  - user producer
     * @return the map of body's parameters
     */
    public static Map<String, Object> getInsuranceLifeWSParams(@NonNull String numContract,
                                                               @NonNull String producer) {
        Map<String, Object> params = new HashMap<>();
        params.put("NUM_CONTRAT", numContract);
        params.put("PRODUCTEUR", producer);
        // The origin value is fixed for every request.
        params.put("ORIGINE", "SAV");
        return params;
    }

    /**
     * WS: getters of the body for wsc calls using the account properties map
     *
     * @param accountMap - map of the account properties
     * @param month  - number of month
     * @return the map of body's parameters
     */
    public static Map<String, Object> getAccountListWsParams(@NonNull Map<String, String> accountMap,
                                                             int month) {
        Map<String, Object> params = new HashMap<>();
        // Locale.US keeps the keys AGENCE, CLE, COMPTE and MOIS stable whatever the device locale.
        // The value under CLE comes from the "lettreCle" entry, and absent entries are stored as
        // null.
        params.put("agence".toUpperCase(Locale.US), accountMap.get("agence"));
        params.put("CLE".toUpperCase(Locale.US), accountMap.get("lettreCle"));
        params.put("compte".toUpperCase(Locale.US), accountMap.get("compte"));
        params.put("MOIS".toUpperCase(Locale.US), month);
        params.put(MOBILE, true);
        return params;
    }


    /**
     * Getters of the body for the card delayed operations list
     *
     * @return the map of body's parameters
     */
    public static Map<String, Object> getCardDelayedOperationListWsParams(int cardIndex, int month) {
        Map<String, Object> params = new HashMap<>();
        // Takes the position returned by getCardIndex, not a card or contract number.
        params.put("NUMEROCARTE", cardIndex);
        params.put("MOIS", month);
        params.put(MOBILE, true);
        return params;
    }

    /**
     * @return The card index in client's card list, or null if the client have no card
     */
    @Nullable
    public static Integer getCardIndex(String clientId, AccountOldCardsResponse accountCardsResponse) {
        // With no deadline list, a lone card counts as position 0, and no card gives null.
        // Otherwise the first entry whose contract number equals clientId wins. For example, a
        // match at the third entry returns 2. clientId must not be null once an entry has card
        // data.
        List<OldCardDeadline> cardList = accountCardsResponse.getCardDeadlineList();
        if (cardList == null || cardList.isEmpty()) {
            return accountCardsResponse.getCard() != null ? 0 : null;
        } else {
            for (int i = 0; i < cardList.size(); i++) {
                OldCardDelayed cardDelayed = cardList.get(i).getCardDelayed();
                if (cardDelayed != null && clientId.equals(cardDelayed.getContractNumber())) {
                    return i;
                }
            }
        }

        return null;
    }

}
