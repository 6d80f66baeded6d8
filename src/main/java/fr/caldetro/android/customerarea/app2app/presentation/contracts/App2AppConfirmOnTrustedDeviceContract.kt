/*
 * Trusted-device confirmation screen: the view gets polling results and the way back; the
 * presenter only cancels.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

interface App2AppConfirmOnTrustedDeviceContract {

    interface Presenter : App2AppCancelContract.Presenter

    interface View : App2AppPollingContract.View, App2AppCancelContract.View
}
