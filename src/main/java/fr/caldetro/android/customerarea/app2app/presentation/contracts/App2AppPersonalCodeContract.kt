/*
 * Personal code screen: the presenter sends the consent code, plain and encrypted, or cancels to
 * the third party.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

interface App2AppPersonalCodeContract {

    interface Presenter : App2AppCancelContract.Presenter {
        fun pispConsentCode(password: String, encryptedPwd: String)
    }

    interface View : App2AppLoginContract.View, App2AppCancelContract.View
}
