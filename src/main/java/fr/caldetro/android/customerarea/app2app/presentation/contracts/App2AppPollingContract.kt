package fr.caldetro.android.customerarea.app2app.presentation.contracts

/**
 * The screens that wait for the validation of the consent on the trusted device.
 */
interface App2AppPollingContract {

    interface View : App2AppAuthContract.View {
        fun showSuccess(rsc: String, tppName: String)
    }
}
