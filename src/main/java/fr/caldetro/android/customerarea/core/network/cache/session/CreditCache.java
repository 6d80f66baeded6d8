package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.credit.Credit;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetail;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailRenewableResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the inherited single technical context, this class keeps one technical context per
 * merchant id in mTechnicalContexts. The two-argument setTechnicalContext is an overload, not an
 * override, so the two stores never share values.
 */
public class CreditCache extends AuthorizationCache {
    
    public List<Credit> mCredits;
    public CreditDetailRenewableResponse mCreditRenewableResponse;
    public Map<String, String> mTechnicalContexts;
    public Map<String, CreditDetail> mCreditsDetails;
    public boolean mHasPersonalCredit;
    public boolean mHasRevolvingCredit;

    /**
     * Both maps are created here so lookups never meet a null map; mCredits stays null until
     * setCreditList is called.
     */
    public CreditCache() {
        mTechnicalContexts = new HashMap<>();
        mCreditsDetails = new HashMap<>();
    }

    /**
     * Getter of technical context
     * @param idencMarchand key of the technical context
     * @return technical context
     */
    public String getTechnicalContext(String idencMarchand) {
        return mTechnicalContexts.get(idencMarchand);
    }

    /**
     * Setter of technical context
     * @param technicalContext
     * @param idencMarchand idencMarchand
     */
    public void setTechnicalContext(String idencMarchand, String technicalContext) {
        mTechnicalContexts.put(idencMarchand, technicalContext);
    }


    /**
     * @return true if the cache is filled
     */
    public boolean hasCredits() {
        // Null means not loaded; an empty list still counts as loaded.
        return mCredits != null;
    }

    /**
     * @return true if the cache is filled
     */
    public boolean hasCreditRenewableResponse() {
        return mCreditRenewableResponse != null;
    }

    /**
     * Saves the given list as the new ones for the credits.
     * @param credits the list of credits to save. Must not be null
     */
    public void setCreditList(@NonNull List<Credit> credits) {
        mCredits = credits;
    }

    /**
     * Setter of credit detail
     * @param creditDetailRenewableResponse
     */
    public void setCreditRenewableResponse(CreditDetailRenewableResponse creditDetailRenewableResponse) {
        mCreditRenewableResponse = creditDetailRenewableResponse;
    }

    /**
     * Getter of credit detail
     * @return creditDetails
     */
    public CreditDetailRenewableResponse getCreditRenewableResponse() {
        return mCreditRenewableResponse;
    }

    /**
     * @return the list of credits, or null if it wasn't set.
     */
    public List<Credit> getCredits() {
        return mCredits;
    }

    /**
     * @param idEnc The id associated to the wanted details
     * @return True if the detail for the associated id is store else does not return detail
     */
    public boolean hasCreditDetails(String idEnc) {
        return mCreditsDetails.containsKey(idEnc);
    }

    /**
     * Getter of credit details
     * @param id used to get the credit information
     * @return creditDetails
     */
    public CreditDetail getCreditDetails(String id) {
        return mCreditsDetails.get(id);
    }

    /**
     * Setter of credit details
     * @param id : id used to store the information
     * @param details : details information we want to store in credit cache
     */
    public void setCreditDetails(String id, CreditDetail details) {
        mCreditsDetails.put(id, details);
    }

    public boolean hasPersonalCredit() {
        return mHasPersonalCredit;
    }

    public void setHasPersonalCredit(boolean hasPersonalCredit) {
        this.mHasPersonalCredit = hasPersonalCredit;
    }

    public boolean hasRevolvingCredit() {
        return mHasRevolvingCredit;
    }

    public void setHasRevolvingCredit(boolean hasRevolvingCredit) {
        this.mHasRevolvingCredit = hasRevolvingCredit;
    }

    /**
     * Getter credit by it's ID
     * @param idencMarchand id use to get the credit information
     * @return credit
     */
    public Credit getCredit(String idencMarchand) {
        if (mCredits != null) {
            for (Credit credit : mCredits) {
                // Every cached credit must have a non-null id, or equals throws
                // NullPointerException. The first match is returned.
                if (credit.getId().equals(idencMarchand)) {
                    return credit;
                }
            }
        }
        // Null when the list is not loaded or no id matches.
        return null;
    }

    /**
     * Clear the cached credits data
     */
    public void clearCredits() {
        // Leaves mHasPersonalCredit, mHasRevolvingCredit and the inherited token fields as they
        // are.
        mTechnicalContexts.clear();
        mCredits = null;
        mCreditRenewableResponse = null;
        mCreditsDetails.clear();
    }
}
