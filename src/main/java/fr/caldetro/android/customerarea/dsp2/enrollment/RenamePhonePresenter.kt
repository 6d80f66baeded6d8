/*
 * Checks the phone name on each call and turns the result into three view switches. At least two
 * characters are needed before Continue is enabled.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.text.TextUtils
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class RenamePhonePresenter : BasePresenter<RenamePhoneContract.View>(), RenamePhoneContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun checkPhoneName(phoneName: String) {

        // An empty name hides the clear button, since there is nothing to clear, and shows the
        // error.
        if (TextUtils.isEmpty(phoneName)) {
            view?.showClearButton(false)
            view?.showContinueButton(false)
            view?.showError(true)
        } else if (phoneName.length < 2) {
            view?.showClearButton(true)
            view?.showContinueButton(false)
            view?.showError(true)
        } else {
            view?.showClearButton(true)
            view?.showContinueButton(true)
            view?.showError(false)
        }
    }
}
