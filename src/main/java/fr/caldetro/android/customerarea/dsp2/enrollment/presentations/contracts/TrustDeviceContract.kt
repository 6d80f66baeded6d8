/*
 * The presenter fetches the trusted device information; the view receives it as a
 * TrustedDeviceViewModel to propose an unenrollment.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.dsp2.enrollment.TrustedDeviceViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TrustDeviceContract {

    interface Presenter {
        fun getTrustedDeviceInformation()
    }

    interface View : BaseContract.BaseView {

        fun showUnenrollmentProposal(trustedDeviceViewModel: TrustedDeviceViewModel)
    }
}
