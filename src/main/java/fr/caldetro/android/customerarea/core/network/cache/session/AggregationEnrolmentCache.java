package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregEnrolmentResponse;

public class AggregationEnrolmentCache extends AuthorizationCache {

    public AggregEnrolmentResponse mEnrolmentResponse;

    /**
     * Getter of enrolment response
     * @return enrolment response
     */
    public AggregEnrolmentResponse getEnrolmentResponse() {
        return mEnrolmentResponse;
    }


    /**
     * Setter of enrolment response
     * @param enrolmentResponse
     */
    public void setEnrolmentResponse(AggregEnrolmentResponse enrolmentResponse) {
        mEnrolmentResponse = enrolmentResponse;
    }


    /**
     * Clear the local cache
     */
    public void clear() {
        // Resets only the enrolment response; the inherited access token, expiration date and
        // technical context keep their values.
        mEnrolmentResponse = null;
    }


}
