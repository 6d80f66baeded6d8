package fr.caldetro.android.customerarea.core.network.cache.session;

/**
 * Cache for appointment informations
 */
public class AppointmentCache extends AuthorizationCache {

    /**
     * Boxed Booleans with three states: null means the value is not known yet, which is distinct
     * from false. Unboxing a null result, as in if (isFeatureEnabled()), throws
     * NullPointerException, so check for null first.
     */
    public Boolean mFeatureEnabled;
    public Boolean mFeatureEnabledAndAvailable;

    /**
     * Retrieves if the feature is activated by the backend.
     *
     * @return True if the feature is activated, False otherwise
     */
    public Boolean isFeatureEnabled() {
        return mFeatureEnabled;
    }

    /**
     * Charges The feature activation value
     *
     * @param featureEnabled : True if the feature is enabled by the backend
     */
    public void setFeatureEnabled(Boolean featureEnabled) {
        mFeatureEnabled = featureEnabled;
    }

    /**
     * Gets if the appointment feature is available inside the application, for the current account
     * @return true if the feature is available
     */
    public Boolean isFeatureEnabledAndAvailable() {
        return mFeatureEnabledAndAvailable;
    }

    /**
     * Sets if the appointment feature is available for the current account
     * @param featureEnabledAndAvailable : true if the user can take appointment for its account
     */
    public void setFeatureEnabledAndAvailable(Boolean featureEnabledAndAvailable) {
        mFeatureEnabledAndAvailable = featureEnabledAndAvailable;
    }
}
