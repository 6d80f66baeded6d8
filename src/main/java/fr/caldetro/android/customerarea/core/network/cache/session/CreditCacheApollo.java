package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanRetractationQuery;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanSimulationQuery;
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRecommendationsQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache for Credits used for Apollo
 */
public class CreditCacheApollo extends AuthorizationCache {

    /**
     * mCreditsDetails is final, but mInstantCreditsDetails is not, so a caller may swap that map;
     * clearCredits then empties whichever map is current.
     */
    public final Map<String, LoanDetailsQuery.Data> mCreditsDetails = new HashMap<>();
    public Map<String, InstantLoanDetailsQuery.Data> mInstantCreditsDetails = new HashMap<>();
    public List<LoansQuery.Contract> mContracts;
    /**
     * Set only by setContract, as one entry picked from mContracts. clearCredits does not reset
     * it, so it can outlive the list it came from.
     */
    public LoansQuery.Contract mContract;
    public RevolvingLoansQuery.Data mRevolvingLoansQueryData;
    public LoansQuery.Data mLoans;
    public LoanRecommendationsQuery.Data mLoanRecommendationsQueryData;
    public GetInstantLoanSimulationQuery.Data mInstantLoanSimulation;
    public GetInstantLoanRetractationQuery.Data mInstantLoanRetraction;
    public boolean mHasPersonalCredit;
    public boolean mHasRevolvingCredit;


    /**
     * Setter of contracts
     * @param contracts
     */
    public void setContracts(@NonNull List<LoansQuery.Contract> contracts) {
        // Annotated non-null, yet mContracts starts null, which is why setContract guards against
        // it.
        mContracts = contracts;
    }

    /**
     * Setter of full revolving loan information
     */
    public void setRevolvingLoansQueryData(RevolvingLoansQuery.Data loansQueryData) {
        mRevolvingLoansQueryData = loansQueryData;
    }

    /**
     * Getter of full revolving loans information
     * @return revolving loans data
     */
    public RevolvingLoansQuery.Data getRevolvingLoansQueryData() {
        return mRevolvingLoansQueryData;
    }

    /**
     * True only once setRevolvingLoansQueryData has stored a non-null value; clearRevolving and
     * clearCredits make it false again.
     */
    public boolean hasRevolvingLoansData(){
        return mRevolvingLoansQueryData != null;
    }

    /**
     * Getter of contracts
     * @return getContracts
     */
    public List<LoansQuery.Contract> getContracts() {
        return mContracts;
    }

    /**
     * @param idencMarchand The id associated to the wanted details
     * @return True if the details for the associated id is store else does not return detail
     */
    public boolean hasCreditDetails(String idencMarchand) {
        return mCreditsDetails.containsKey(idencMarchand);
    }

    /**
     * @param idencMarchand The id associated to the wanted details
     * @return True if the instant loan details for the associated id is store else does not return detail
     */
    public boolean hasInstantCreditDetails(String idencMarchand) {
        return mInstantCreditsDetails.containsKey(idencMarchand);
    }


    /**
     * Getter of credit details
     * @param id used to get the credit information
     * @return creditDetails
     */
    public LoanDetailsQuery.Data getCreditDetails(String id) {
        return mCreditsDetails.get(id);
    }

    /**
     * Getter of instant loan credit details
     * @param idencMarchand used to get the instant loan credit details information
     * @return InstantLoanCreditDetails | null
     */
    @Nullable
    public InstantLoanDetailsQuery.Data getInstantCreditDetails(String idencMarchand) {
        return mInstantCreditsDetails.get(idencMarchand);
    }

    /**
     * Setter of credit details
     * @param id : id used to store the information
     * @param details : details information we want to store in credit cache
     */
    public void setCreditDetails(String id, LoanDetailsQuery.Data details) {
        // The overload is chosen from the compile-time type of details. Loan and instant loan
        // details go to separate maps, so hasCreditDetails sees only the first and
        // hasInstantCreditDetails only the second.
        mCreditsDetails.put(id, details);
    }

    /**
     * Setter of InstantLoanCreditDetails details
     * @param id : id used to store the information
     * @param details : details information we want to store in credit cache
     */
    public void setCreditDetails(String id, InstantLoanDetailsQuery.Data details) {
        mInstantCreditsDetails.put(id, details);
    }


    /**
     * Getter of hasPersonalCredit
     * @return hasPersonalCredit
     */
    public boolean hasPersonalCredit() {
        return mHasPersonalCredit;
    }

    /**
     * Setter of hasPersonalCredit
     * @param hasPersonalCredit value
     */
    public void setHasPersonalCredit(boolean hasPersonalCredit) {
        this.mHasPersonalCredit = hasPersonalCredit;
    }

    /**
     * Getter of hasRevolvingCredit
     * @return hasRevolvingCredit
     */
    public boolean hasRevolvingCredit() {
        return mHasRevolvingCredit;
    }

    /**
     * Setter of hasRevolvingCredit
     * @param hasRevolvingCredit value
     */
    public void setHasRevolvingCredit(boolean hasRevolvingCredit) {
        this.mHasRevolvingCredit = hasRevolvingCredit;
    }

    /**
     * Selects the contract matching the given id from the cached contracts
     * @param idencMarchand id of contract
     */
    public void setContract(String idencMarchand) {
        // With no list or no matching id, mContract keeps its previous value rather than becoming
        // null. The loop does not stop at a match, so with duplicate ids the last one wins. Every
        // contract needs a non-null id.
        if (mContracts != null) {
            for (LoansQuery.Contract contract : mContracts) {
                if (contract.getId().equals(idencMarchand)) {
                    mContract = contract;
                }
            }
        }
    }

    /**
     * Getter of loan simulation
     *
     * @return InstantLoanSimulationResponse in case of instant loan!
     */
    public GetInstantLoanSimulationQuery.Data getLoanSimulation() {
        return mInstantLoanSimulation;
    }

    /**
     * Setter of instant loan simulation
     *
     * @param instantLoanSimulation
     */
    public void setLoanSimulation(GetInstantLoanSimulationQuery.Data instantLoanSimulation) {
        mInstantLoanSimulation = instantLoanSimulation;
    }

    /**
     * Getter of contract
     * @return contract
     */
    public LoansQuery.Contract getContract() {
        return mContract;
    }


    /**
     * Getter of all the loan credit informations
     * @return loans, or null if not set
     */
    @Nullable
    public LoansQuery.Data getLoans() {
        return mLoans;
    }

    /**
     * Setter for loans
     * @param loans to set
     */
    public void setLoans(@Nullable LoansQuery.Data loans) {
        mLoans = loans;
    }

    public LoanRecommendationsQuery.Data getLoanRecommendationsQueryData() {
        return mLoanRecommendationsQueryData;
    }

    public void setLoanRecommendationsQueryData(LoanRecommendationsQuery.Data loanRecommendationsQueryData) {
        mLoanRecommendationsQueryData = loanRecommendationsQueryData;
    }

    /**
     * Non-null check; storing null through setLoanRecommendationsQueryData makes this false.
     */
    public boolean hasLoanRecommendations() {
        return mLoanRecommendationsQueryData != null;
    }

    /**
     * Clear the Revolving List.
     */
    public void clearRevolving() {
        // Drops only the revolving data; mHasRevolvingCredit keeps its value.
        mRevolvingLoansQueryData = null;
    }

    /**
     * Setter for response of retractation of instant loan
     * @param loanRetractation to set
     */
    public void setInstantLoanRetraction(GetInstantLoanRetractationQuery.Data loanRetractation) {
        mInstantLoanRetraction = loanRetractation;
    }

    /**
     * Getter for response of retractation of instant loan
     */
    @Nullable
    public GetInstantLoanRetractationQuery.Data getInstantLoanRetraction() {
        return mInstantLoanRetraction;
    }

    /**
     * Clear the cached credits data
     */
    public void clearCredits() {
        // Leaves mContract, mHasPersonalCredit, mHasRevolvingCredit and the inherited token fields
        // as they are.
        mContracts = null;
        mCreditsDetails.clear();
        mInstantCreditsDetails.clear();
        // Clear retraction
        mInstantLoanRetraction = null;
        // Clear simulation
        mInstantLoanSimulation = null;
        // Clear loans
        mLoans = null;
        // Clear Revolving
        mRevolvingLoansQueryData = null;
        // Clear renewed Loan
        mLoanRecommendationsQueryData = null;
    }
}
