package fr.caldetro.android.customerarea.authentication.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * Both this interface and its nested View extend the base contract types.
 */
interface StatusSelectionContract : BaseContract {
    /**
     * The view shows either the form or the recover id success. The success call always receives a
     * non-null user id.
     */
    interface View : BaseContract.BaseView {

        /**
         * Display the form page
         */
        fun displayForm()

        /**
         * Display the recover id success with the provided user id
         *
         * @param userId recovered user id
         */
        fun displayRecoverIdSuccess(userId: String)
    }

    /**
     * Two recovery flows exist. The part flow needs a birthday and place of birth, and the pro
     * flow needs a siren number instead. Both need an agency code and an account number.
     */
    interface Presenter {

        /**
         * Start the recover id part process with the given parameters
         *
         * @param agencyCode agency code typed in the edit text view
         * @param accountNumber account number typed in the edit text view
         * @param birthday birthday typed in the edit text view
         * @param place place of birth typed in the edit text view
         */
        fun recoverIdPart(
            agencyCode: String,
            accountNumber: String,
            birthday: String,
            place: String
        )

        /**
         * Start the recover id pro process with the given parameters
         *
         * @param agencyCode agency code typed in the edit text view
         * @param accountNumber account number typed in the edit text view
         * @param siren siren number type in the edit text view
         */
        fun recoverIdPro(
            agencyCode: String,
            accountNumber: String,
            siren: String
        )

        /**
         * Load the department list
         */
        fun loadDepartments(isPM: Boolean)
    }
}
