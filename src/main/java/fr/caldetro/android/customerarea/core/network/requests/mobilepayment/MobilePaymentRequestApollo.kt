/*
 * Declares the mobile payment unenrolment call as an RxJava Single.
 */
package fr.caldetro.android.customerarea.core.network.requests.mobilepayment

import io.reactivex.Single

interface MobilePaymentRequestApollo {

    fun deactivate(): Single<UnenrollMobilePaymentQuery.Data>
}
