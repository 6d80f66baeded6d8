/*
 * Extends the eligibility flow for a device being replaced: it unenrolls with the reason
 * "mob_device_change" and builds a message about the currently trusted device. A task registered
 * at construction turns the device's name and enrollment date into the message text. When
 * eligibility succeeds with contacts, the view shows the unenrollment success instead of the
 * rename screen. Error-code, cancel and unenroll handling are inherited unchanged. Both overridden
 * paths need the view to implement UnenrollmentProposalContract.View, otherwise the cast throws.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.TrustedDeviceViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.RegisterTutorialContract
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.UnenrollmentProposalContract
import fr.caldetro.android.customerarea.utils.AppTextUtils

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class UnenrollmentProposalPresenter(
    val trustedDevice: TrustedDeviceViewModel
) : RegisterTutorialPresenter("mob_device_change"), UnenrollmentProposalContract.Presenter {

    init {
        startOnViewAttached("TASK_GET_MESSAGE", this::onGetUnenrollmentMessage)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Makes the same contact check as the parent, but a non-empty contact list leads to
     * showUnenrollmentSuccess.
     */
    override fun getEligibilityOnNext(view: RegisterTutorialContract.View, result: EligibilityEnrollmentQuery.Data) {
        view.hideProgressDialog()

        val unenrollmentView = view as UnenrollmentProposalContract.View

        if (result.getEligibility?.contacts.isNullOrEmpty()) {
            view.showNoPhoneErrorDialog(null)
        } else {
            unenrollmentView.showUnenrollmentSuccess(EligibilityViewModel.build(result))
        }
    }

    @VisibleForTesting
    fun onGetUnenrollmentMessage(view: RegisterTutorialContract.View) {
        val message: CharSequence
        // Reformats the stored timestamp: for example, a value ending in T14:05:30.000 comes out
        // ending in "14:05". A blank or malformed date makes parse throw; the exception is logged
        // and the result becomes an empty string.
        val rawDate: String = try {
            LocalDateTime.parse(
                trustedDevice.enrollmentDate,
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            ).toString(DateTimeFormat.forPattern("dd/MM/yyyy HH:mm"))
        } catch (exception: RuntimeException) {
            GlobalLogger.log(exception)
            ""
        }

        // Splits the reformatted value at its space into a date and a time, then splits the time
        // on ":" into hour and minute, so 14:05 gives "14" and "05". An empty rawDate leaves date
        // null.
        val date: String? = rawDate.takeIf { it.isNotBlank() }
            ?.split(" ")
            ?.let { tokens ->
                val timeList = tokens.getOrNull(1)?.split(":") ?: emptyList()
                getContext().getString(R.string.dsp2_unenrollment_desc_date_time,
                    tokens.getOrNull(0), timeList.getOrNull(0) ?: "", timeList.getOrNull(1) ?: "")
            }

        // The order of the branches sets their priority. A blank name wins even when a date
        // exists, and only that branch skips HTML parsing. A date that is not blank but cannot be
        // parsed reaches the last branch with an empty date.
        message = when {
            trustedDevice.name.isBlank() ->
                getContext().getString(R.string.dsp2_unenrollment_desc_without_friendlyname)
            trustedDevice.enrollmentDate.isBlank() ->
                AppTextUtils.fromHtml(getContext().getString(R.string.dsp2_unenrollment_desc_without_enrollmentdate, trustedDevice.name))
            else ->
                AppTextUtils.fromHtml(getContext().getString(R.string.dsp2_unenrollment_desc, trustedDevice.name, date ?: ""))
        }

        // The cast is needed to reach showUnenrollmentMessage, because the parameter keeps the
        // parent contract's type.
        view as UnenrollmentProposalContract.View
        view.showUnenrollmentMessage(message)
    }
}
