package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

/**
 * Errors of an app-to-app authentication. The login screens share this view with the app-to-app
 * screens, so what only the app-to-app screens show does nothing by default.
 */
interface App2AppAuthContract {

    interface View : BaseContract.BaseView {

        /**
         * The personal code was refused ("ID" error).
         */
        fun showIDAuthCodeError(throwable: Throwable) {
            showNetworkError(throwable)
        }

        /**
         * A blocking error ("PB" error, polling failure): the way back is to the third party.
         */
        fun showApp2AppError(message: String? = null, buttonLabel: String? = null) {
        }

        fun showUserNotEnrolled() {
        }
    }
}
