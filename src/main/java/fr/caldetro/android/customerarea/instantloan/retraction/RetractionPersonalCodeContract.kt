/*
 * View and presenter sides of the withdrawal by personal code: the presenter takes the encrypted
 * code, and the view answers with either outcome.
 */
package fr.caldetro.android.customerarea.instantloan.retraction

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RetractionPersonalCodeContract {

    interface Presenter {
        fun executeRetraction(encryptedPwd: String)
    }

    interface View : BaseContract.BaseView {

        fun backToSynthesis()

        fun showCredentialsBlockedError(throwable: Throwable)
    }
}
