package fr.caldetro.android.customerarea.cloudcard

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import morpho.ccmid.api.error.exceptions.CcmidCredentialsBlockedException
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException
import morpho.ccmid.api.error.exceptions.CcmidInvalidRegistrationSessionException
import morpho.ccmid.api.error.exceptions.CcmidNetworkException
import morpho.ccmid.api.error.exceptions.CcmidTransactionNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException

/**
 * This class's goal is to manage all CloudCard error.
 *
 * @param activity Activity for which the error message will be displayed.
 */
class CloudCardErrorDelegate(val activity: BaseActivity<*>) {

    /**
     * Operation and error types are plain Int codes. Values outside these sets fall back to the
     * generic unknown message in getErrorMessage.
     */
    companion object {
        const val OPERATION_TYPE_OTHER: Int = 0
        const val OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION: Int = 1

        const val ERROR_TYPE_UNKNOWN = 0
        const val ERROR_TYPE_NETWORK = 1
        const val ERROR_TYPE_REGISTRATION_SESSION = 2
        const val ERROR_TYPE_TRANSACTION_NOT_FOUND = 3
        const val ERROR_TYPE_UNAUTHORIZED_STATE = 4
        const val ERROR_TYPE_INVALID_CREDENTIAL = 5
        const val ERROR_TYPE_CREDENTIALS_BLOCKED = 6

        /**
         * Method that returns the error type (described in this class) that match the Ccmid exception in parameter.
         *
         * @param error  Ccmid exception to classify
         * @return The error type which the Ccmid exception match.
         */
        fun getErrorType(error: CcmidException): Int {
            // The first matching branch wins, so order matters if any of these exception types
            // extend one another. Any other CcmidException maps to ERROR_TYPE_UNKNOWN.
            return when (error) {
                is CcmidInvalidRegistrationSessionException -> ERROR_TYPE_REGISTRATION_SESSION
                is CcmidTransactionNotFoundException -> ERROR_TYPE_TRANSACTION_NOT_FOUND
                is CcmidUnauthorizedStateException -> ERROR_TYPE_UNAUTHORIZED_STATE
                is CcmidNetworkException -> ERROR_TYPE_NETWORK
                is CcmidInvalidCredentialsException -> ERROR_TYPE_INVALID_CREDENTIAL
                is CcmidCredentialsBlockedException -> ERROR_TYPE_CREDENTIALS_BLOCKED
                else -> ERROR_TYPE_UNKNOWN
            }
        }

        /**
         * Method that returns the operation type (described in this class) that match the string in parameter.
         *
         * @param operation  Operation's code
         * @return The operation type which the string matches.
         */
        fun getOperationType(operation: String): Int {
            // Only the exact code "CNX" counts as strong authentication. The match is
            // case-sensitive, so "cnx" or an empty string gives OPERATION_TYPE_OTHER.
            return when (operation) {
                "CNX" -> OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION
                else -> OPERATION_TYPE_OTHER
            }
        }

        /**
         * Method the get the message associated to the error type and operation type concerned
         *
         * @param error      Error type
         * @param operation  Operation type
         * @param connected  Whether the user is connected
         * @return The message associated
         */
        fun getErrorMessage(error: Int, operation: Int, connected: Boolean = true): Int {
            // Only transaction-not-found and unauthorized-state depend on the operation type.
            // Credentials-blocked depends on the connection flag instead.
            return when (error) {
                ERROR_TYPE_UNKNOWN -> R.string.dsp2_error_unknown
                ERROR_TYPE_NETWORK -> R.string.dsp2_error_network
                ERROR_TYPE_REGISTRATION_SESSION -> R.string.dsp2_error_registration_session
                ERROR_TYPE_TRANSACTION_NOT_FOUND -> getTransactionNotFoundErrorMessage(operation)
                ERROR_TYPE_UNAUTHORIZED_STATE -> getUnauthorizedStateErrorMessage(operation)
                ERROR_TYPE_INVALID_CREDENTIAL -> R.string.dsp2_error_code_mpin
                ERROR_TYPE_CREDENTIALS_BLOCKED -> {
                    // The pre-connection wording is the default. When connected is omitted it
                    // defaults to true, so callers get the connected wording.
                    var stringId = R.string.dsp2_error_2_code_mpin_pre_connection
                    if (connected) {
                        stringId = R.string.dsp2_error_2_code_mpin
                    }
                    stringId
                }
                else -> {
                    R.string.dsp2_error_unknown
                }
            }
        }

        /**
         * Method the get the message associated to the OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION operation type and the TRANSACTION_NOT_FOUND error type
         *
         * @param operation  Operation type
         * @return The message associated
         */
        fun getTransactionNotFoundErrorMessage(operation: Int): Int {
            return when (operation) {
                // Every other operation code, including unrecognised ones, gets the default
                // wording.
                OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION ->
                    R.string.dsp2_error_transaction_not_found
                else -> R.string.dsp2_error_transaction_not_found_default
            }
        }

        /**
         * Method the get the message associated to the OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION operation type and the UNAUTHORIZED_STATE error type
         *
         * @param operation  Operation type
         * @return The message associated
         */
        fun getUnauthorizedStateErrorMessage(operation: Int): Int {
            return when (operation) {
                // Every other operation code, including unrecognised ones, gets the default
                // wording.
                OPERATION_TYPE_VALIDATE_STRONG_AUTHENTICATION ->
                    R.string.dsp2_error_unauthorized_state
                else -> R.string.dsp2_error_unauthorized_state_default
            }
        }
    }

    /**
     * Shows the error for the CloudCard transaction given as parameter.
     *
     *
     * @param error       Error that occurred during the operation.
     * @param operation   Operation type's code.
     * @param listener    Optional callback given to the error alert.
     */
    fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?) {
        // Get the error type from the Ccmid exception
        val errorType = getErrorType(error)

        // Get the message associated to the error type
        val stringResourceId: Int = getErrorMessage(errorType, operation, (activity.presenter as BasePresenter).userSession.isConnected)

        // The id always comes from getErrorMessage, so it is one of the dsp2 error strings. The
        // connection state read just above only affects the blocked-credentials case.
        val errorMessage = activity.getString(stringResourceId)

        // Show the error message
        activity.wsAlertDelegate.showError(errorMessage, listener)
    }
}
