package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingToken;
import fr.caldetro.android.customerarea.core.network.requests.messaging.GetClientPreAccessQuery;

import io.reactivex.Observable;

/**
 * Cache for messaging parts in the application
 */
public class MessagingCache {

    /** The current session's id */
    public String mSessionId;

    /** The current access token for messaging services */
    public MessagingToken mToken;

    /** The current count of personal card messages to read */
    public int mUnreadMailCount;

    /** To know if the unread mails count has been updated to the Android dashboard */
    public boolean mUnreadMailUpdated;

    /** The expiration date of the session (timestamp in milliseconds after epoch) */
    public long mSessionExpirationDate;

    /** The data for the Client Pre Access request */
    public GetClientPreAccessQuery.Data mClientPreAccess;

    /** Cached observable of the Client Pre Access request */
    @Nullable
    public Observable<GetClientPreAccessQuery.Data> mClientPreAccessObservable;

    /** To know if the Client Pre Access observable is no longer usable */
    public boolean mClientPreAccessObservableInvalid;

    /** The counselors the user can write to */
    public MessageCounselor[] mCounselors;

    /**
     * Getter of the session id
     *
     * @return a String representing the id of the session
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Setter of the session id
     *
     * @param sessionId a String for the id of the session
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * Getter of the authentication token
     *
     * @return a MessagingToken object containing the access key and its type
     */
    public MessagingToken getToken() {
        return mToken;
    }

    /**
     * Setter of the authentication token
     *
     * @param token a MessagingToken object containing the access key and its type
     */
    public void setToken(MessagingToken token) {
        mToken = token;
    }

    /**
     * Getter of the unread personnel card mails count
     *
     * @return an int representing the count
     */
    public int getUnreadMailCount() {
        return mUnreadMailCount;
    }

    /**
     * Setter of the unread personnel card mails count
     *
     * @param unreadMailCount an int representing the count of unread mails
     */
    public void setUnreadMailCount(int unreadMailCount) {
        mUnreadMailCount = unreadMailCount;
    }

    /**
     * To know if the unread mails count has been updated
     *
     * @return true or false depending on the update of the dashboard
     */
    public boolean isUnreadMailUpdated() {
        return mUnreadMailUpdated;
    }

    /**
     * Setter to update or not the unread mails count of the dashboard
     *
     * @param unreadMailUpdated true or false depending on the update of the dashboard
     */
    public void setUnreadMailUpdated(boolean unreadMailUpdated) {
        mUnreadMailUpdated = unreadMailUpdated;
    }

    public MessageCounselor[] getCounselors() {
        return mCounselors;
    }

    public void setCounselors(MessageCounselor[] counselors) {
        mCounselors = counselors;
    }

    /**
     * Epoch milliseconds; stays 0 until setSessionExpirationDate is called.
     */
    public long getSessionExpirationDate() {
        return mSessionExpirationDate;
    }

    public void setSessionExpirationDate(long sessionExpirationDate) {
        mSessionExpirationDate = sessionExpirationDate;
    }

    /**
     * Null until setClientPreAccess has stored data. The cached observable is kept separately and
     * does not fill this field.
     */
    @Nullable
    public GetClientPreAccessQuery.Data getClientPreAccess() {
        return mClientPreAccess;
    }

    public void setClientPreAccess(GetClientPreAccessQuery.Data clientPreAccess) {
        mClientPreAccess = clientPreAccess;
    }

    /**
     * Getter of the cached Client Pre Access observable
     *
     * @return a nullable Observable of the ClientPreAccess request
     */
    @Nullable
    public Observable<GetClientPreAccessQuery.Data> getClientPreAccessObservable() {
        return mClientPreAccessObservable;
    }

    /**
     * Setter of the Client Pre Access observable
     *
     * @param clientPreAccessObservable the observable of the request
     */
    public void setClientPreAccessObservable(
        @NonNull Observable<GetClientPreAccessQuery.Data> clientPreAccessObservable
    ) {
        // Compares by identity, not equals. Passing the observable already cached leaves the
        // invalid flag untouched, so a flagged observable stays invalid until a different instance
        // is set or the cache is cleared.
        if (mClientPreAccessObservable != clientPreAccessObservable) {
            mClientPreAccessObservableInvalid = false;
            // The flag is reset before storing, so a newly set observable always starts out
            // usable.
            mClientPreAccessObservable = clientPreAccessObservable;
        }
    }

    /**
     * Invalidate the current Client Pre Access observable if a technical error occurred
     *
     * @param error potential error
     */
    public void invalidateClientPreAccessObservable(@Nullable Throwable error) {
        // Only a WSException reporting an application error keeps the observable usable. Any other
        // throwable, and a null error (instanceof is false for null), marks it invalid.
        if (!(error instanceof WSException) || !((WSException) error).isApplicationError()) {
            mClientPreAccessObservableInvalid = true;
        }
    }

    /**
     * To know if the current Client Pre Access observable has been invalidated
     *
     * @return true or false depending if the observable can still be used or not
     */
    public boolean isClientPreAccessObservableInvalid() {
        return mClientPreAccessObservableInvalid;
    }

    /**
     * Clear the cache of the Client Pre Access observable
     */
    public void clearClientPreAccessObservable() {
        // Resets the flag as well, so isClientPreAccessObservableInvalid reads false whenever no
        // observable is cached.
        mClientPreAccessObservableInvalid = false;
        mClientPreAccessObservable = null;
    }
}
