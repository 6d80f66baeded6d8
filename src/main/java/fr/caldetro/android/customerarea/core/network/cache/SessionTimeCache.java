package fr.caldetro.android.customerarea.core.network.cache;

/**
 * Times of the session, in epoch milliseconds (0 until recorded): last login, last user
 * interaction and last network request.
 */
public class SessionTimeCache {

    private long mLastUserLogin;
    private long mLastUserInteraction;
    private long mLastNetworkRequest;

    public long getLastUserLogin() {
        return mLastUserLogin;
    }

    public void setLastUserLogin(long lastUserLogin) {
        mLastUserLogin = lastUserLogin;
    }

    public long getLastUserInteraction() {
        return mLastUserInteraction;
    }

    public void setLastUserInteraction(long lastUserInteraction) {
        mLastUserInteraction = lastUserInteraction;
    }

    public long getLastNetworkRequest() {
        return mLastNetworkRequest;
    }

    public void setLastNetworkRequest(long lastNetworkRequest) {
        mLastNetworkRequest = lastNetworkRequest;
    }
}
