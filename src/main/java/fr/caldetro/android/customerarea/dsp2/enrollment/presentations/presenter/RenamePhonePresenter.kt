/*
 * Validates the phone name the user types and sets the view's continue button and error message to
 * match. checkPhoneName returns true only when both checks pass. Calls on the view are null-safe,
 * so the result is still returned when no view is attached.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import android.text.TextUtils

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.RenamePhoneContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import kotlin.text.Regex

class RenamePhonePresenter : BasePresenter<RenamePhoneContract.View>(), RenamePhoneContract.Presenter {

    companion object {
        const val MIN_LENGTH_ERROR = "minLength"
        const val WRONG_CHAR_ERROR = "wrongChar"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun checkPhoneName(phoneName: String): Boolean {
        // Names shorter than two characters fail here, so "A" shows MIN_LENGTH_ERROR. This check
        // runs before the character check, so "#" also reports minLength.
        if (TextUtils.isEmpty(phoneName) || phoneName.length < 2) {
            view?.showContinueButton(false)
            view?.showError(MIN_LENGTH_ERROR)
            return false
        }

        // The whole name must use only ASCII letters, digits, the U+00C0–U+00FF range, space,
        // apostrophe, underscore, tilde or hyphen. "Mon tel" passes, and "tel#1" shows
        // WRONG_CHAR_ERROR.
        if (!phoneName.matches(Regex("[a-zA-Z0-9\u00c0-\u00ff '_~-]*"))) {
            view?.showContinueButton(false)
            view?.showError(WRONG_CHAR_ERROR)
            return false
        }

        view?.showContinueButton(true)
        return true
    }
}
