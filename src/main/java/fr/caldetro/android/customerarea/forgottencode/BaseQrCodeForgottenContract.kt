/*
 * Pairs a view inheriting the cloud card view with an empty presenter interface.
 */
package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract

interface BaseQrCodeForgottenContract {
    interface View : CloudCardContract.CloudCardView

    interface Presenter
}
