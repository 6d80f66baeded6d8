package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * View callbacks for the fingerprint recognition states
 */
public interface FingerprintContractView extends BaseContract.BaseView {

    /**
     * Called when the fingerprint recognition reports an error
     */
    void displayErrorState(@NonNull String errorMessage);

    /**
     * Called when the fingerprint recognition fails
     */
    void displayFailState(@NonNull String failMessage);

    /**
     * Called when everything went OK
     */
    void displaySuccessState();

    /**
     * Called when the user's device is not secure
     */
    void displayDeviceNotSecure();

    /**
     * Called when no fingerprint is available
     */
    void displayNoFingerprintsEnrolled();

    /**
     * Called when the stored keys are invalidated
     */
    void displayKeysInvalidated();

    /**
     * Called when an unknown error occurs and feedback user of a generic message
     */
    void displayUnknownError();

    /**
     * Called to notify the fragment that we wait for a fingerprint
     */
    void displayWaitingState();
}
