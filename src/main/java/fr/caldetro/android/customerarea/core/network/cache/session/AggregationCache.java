/*
 * Each field is public and also has a getter and setter, so direct writes and accessor calls share
 * the same values. The data can be dropped in parts. clearSynchroCache replaces only the
 * synchronisation ids, clearSynthesisCache drops connections, account answers and credits, and
 * clearAccountEnrollmentStatus drops the enrolment status. The bank list, the event id, the last
 * synchro date and the refresh flag stay until they are set again.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregBank;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery;
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session cache of the account aggregation (other banks' accounts): token of the aggregation
 * service, bank list, connections, accounts per grouping, credits, enrolment status, and the state
 * of the current synchronisation.
 */
public class AggregationCache extends AuthorizationCache {

    /**
     * This field is not final because clearSynchroCache swaps in a new instance, so a reference
     * taken earlier from getSynchroCache keeps the old ids.
     */
    @NonNull
    public AggregationSynchroCache mSynchroCache = new AggregationSynchroCache();

    @Nullable
    public List<AggregBank> mBankListResponse;
    @Nullable
    public List<AggregConnection> mConnections;
    @Nullable
    public List<ClientConnectionsQuery.GetConnection> mConnectionsApollo;
    /**
     * Keys compare by element and order, as List equality does, so [A, B] and [B, A] are two
     * separate entries.
     */
    @NonNull
    public final Map<List<AccountType>, ClientAccountsQuery.Data> mAccountResponses = new HashMap<>();
    @Nullable
    public List<AggregCredit> mCreditsSynthesis;
    @Nullable
    public AccountEnrollmentStatusQuery.Data mAccountEnrollmentStatus;

    /**
     * Id of the last synchronisation event read, the cursor of the status polling.
     */
    @Nullable
    public String mIdEvenement;
    /**
     * Null means no synchronisation of all banks has been recorded, a case a primitive 0 could not
     * tell apart.
     */
    @Nullable
    public Long mLastAllBankSynchroDate;
    /**
     * Starts false, and clearSynthesisCache leaves it as it is.
     */
    public boolean mRefreshSynthesisNeeded;

    @NonNull
    public AggregationSynchroCache getSynchroCache() {
        return mSynchroCache;
    }

    /**
     * Forgets the ids of the synchronisation in progress.
     */
    public void clearSynchroCache() {
        // A fresh object is created instead of clearing fields one by one, so every id of the
        // previous synchronisation is gone at once.
        mSynchroCache = new AggregationSynchroCache();
    }

    /**
     * Drops what the synthesis shows (connections, accounts, credits), so that the next synthesis
     * reads it again.
     */
    public void clearSynthesisCache() {
        // Both connection lists are dropped, the REST one and the Apollo one, so neither can
        // outlive the other.
        mConnections = null;
        mConnectionsApollo = null;
        mAccountResponses.clear();
        mCreditsSynthesis = null;
    }

    @Nullable
    public List<AggregBank> getBankListResponse() {
        return mBankListResponse;
    }

    public void setBankListResponse(@Nullable List<AggregBank> bankListResponse) {
        mBankListResponse = bankListResponse;
    }

    @Nullable
    public List<AggregConnection> getConnections() {
        return mConnections;
    }

    public void setConnections(@Nullable List<AggregConnection> connections) {
        mConnections = connections;
    }

    @Nullable
    public List<ClientConnectionsQuery.GetConnection> getConnectionsApollo() {
        return mConnectionsApollo;
    }

    public void setConnectionsApollo(@Nullable List<ClientConnectionsQuery.GetConnection> connectionsApollo) {
        mConnectionsApollo = connectionsApollo;
    }

    /**
     * Accounts last read for these groupings (the list is the key), or null.
     */
    @Nullable
    public ClientAccountsQuery.Data getAccountResponse(@Nullable List<AccountType> groupings) {
        // A null groupings is a key of its own, distinct from an empty list, and it finds only
        // what setAccountResponse(null, data) stored.
        return mAccountResponses.get(groupings != null ? new ArrayList<>(groupings) : null);
    }

    public void setAccountResponse(@Nullable List<AccountType> groupings, @Nullable ClientAccountsQuery.Data response) {
        // The caller's list is copied, so a later change to that list cannot alter the hash of a
        // stored key and strand its entry.
        final List<AccountType> key = groupings != null ? new ArrayList<>(groupings) : null;
        // Storing null removes the entry, so getAccountResponse then answers null, as if nothing
        // had been stored.
        if (response == null) {
            mAccountResponses.remove(key);
        } else {
            mAccountResponses.put(key, response);
        }
    }

    @Nullable
    public List<AggregCredit> getCreditsSynthesis() {
        return mCreditsSynthesis;
    }

    public void setCreditsSynthesis(@Nullable List<AggregCredit> creditsSynthesis) {
        mCreditsSynthesis = creditsSynthesis;
    }

    @Nullable
    public AccountEnrollmentStatusQuery.Data getAccountEnrollmentStatus() {
        return mAccountEnrollmentStatus;
    }

    public void setAccountEnrollmentStatus(@Nullable AccountEnrollmentStatusQuery.Data accountEnrollmentStatus) {
        mAccountEnrollmentStatus = accountEnrollmentStatus;
    }

    public void clearAccountEnrollmentStatus() {
        mAccountEnrollmentStatus = null;
    }

    @Nullable
    public String getIdEvenement() {
        return mIdEvenement;
    }

    public void setIdEvenement(@Nullable String idEvenement) {
        mIdEvenement = idEvenement;
    }

    @Nullable
    public Long getLastAllBankSynchroDate() {
        return mLastAllBankSynchroDate;
    }

    public void setLastAllBankSynchroDate(@Nullable Long lastAllBankSynchroDate) {
        mLastAllBankSynchroDate = lastAllBankSynchroDate;
    }

    public boolean getRefreshSynthesisNeeded() {
        return mRefreshSynthesisNeeded;
    }

    public void setRefreshSynthesisNeeded(boolean refreshSynthesisNeeded) {
        mRefreshSynthesisNeeded = refreshSynthesisNeeded;
    }
}
