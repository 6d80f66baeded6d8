package fr.caldetro.android.customerarea.core.network.cache.session;

/**
 * Holds the ids of the current aggregation synchronisation as plain strings, each null until set.
 * Nothing here clears them, so an id from a previous run stays until overwritten. The public
 * fields let callers bypass the setters. This class does not extend AuthorizationCache, so it
 * carries no token.
 */
public class AggregationSynchroCache {

    public String mCurrentQueueId;
    public String mCurrentConnexionId;
    public String mCurrentBankId;
    public String mAuthentificationId;

    /**
     * Getter of queue id
     * @return queue id
     */
    public String getCurrentQueueId() {
        return mCurrentQueueId;
    }


    /**
     * Setter of queue id
     * @param currentQueueId
     */
    public void setCurrentQueueId(String currentQueueId) {
        mCurrentQueueId = currentQueueId;
    }

    /**
     * Getter of connexion id
     * @return connexion id
     */
    public String getCurrentConnexionId() {
        return mCurrentConnexionId;
    }

    /**
     * Setter of connexion id
     * @param currentConnexionId
     */
    public void setCurrentConnexionId(String currentConnexionId) {
        this.mCurrentConnexionId = currentConnexionId;
    }

    /**
     * Getter of current bank id
     * @return the bank id
     */
    public String getCurrentBankId() {
        return mCurrentBankId;
    }

    /**
     * Setter of current bank id
     * @param currentBankId value to be set
     */
    public void setCurrentBankId(String currentBankId) {
        mCurrentBankId = currentBankId;
    }

    /**
     * Getter res authentificationId
     * @return res authentificationId
     */
    public String getAuthentificationId() {
        return mAuthentificationId;
    }

    /**
     * Setter res authentificationId
     * @param authentificationId value to be set
     */
    public void setAuthentificationId(String authentificationId) {
        mAuthentificationId = authentificationId;
    }

}
