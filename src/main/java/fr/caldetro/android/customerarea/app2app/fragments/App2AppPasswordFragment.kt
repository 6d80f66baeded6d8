/*
 * Shows the password keypad for an App2App request from a third-party provider, reusing
 * PasswordFragment with its own presenter and error handling. newInstance stores the titles, the
 * flags, the id bel and the parcelable TppRequest in the fragment arguments. tppRequest and
 * instantiatePresenter read those arguments back, so the fragment should be created through
 * newInstance. Keypad errors fill wsErrorView with an action that calls cancelApp2App on the
 * presenter with the request's redirectUri.
 */
package fr.caldetro.android.customerarea.app2app.fragments

import android.os.Bundle

import androidx.annotation.StringRes
import androidx.core.os.BundleCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppPasswordPresenter
import fr.caldetro.android.customerarea.authentication.activities.PasswordFragment
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

class App2AppPasswordFragment: PasswordFragment() {

    /**
     * Read lazily from the arguments on first access; the !! throws if no TppRequest was stored
     * under that key.
     */
    val tppRequest: TppRequest by lazy {
        BundleCompat.getParcelable(requireArguments(), "EXTRA_TPP_REQUEST", TppRequest::class.java)!!
    }

    /**
     * A missing id bel becomes an empty string; displayKeypadError casts presenter back to
     * App2AppPasswordPresenter.
     */
    override fun instantiatePresenter(): PasswordPresenter = App2AppPasswordPresenter((requireArguments().getString("EXTRA_ID_BEL")
            ?: ""), tppRequest.cid, tppRequest.tppId)

    /**
     * The tag argument is not used here; only the url is passed on.
     */
    override fun goBackToTpp(url: String, tag: String?) {
        backToTpp(url)
    }

    override fun displayKeypadError(error: Throwable) {
        hideProgressDialog()
        // Errors of type PB or ID get the generic web service title and message. Every other
        // error, including any that is not a WSException, goes to setNetworkError.
        if ((error as? WSException)?.errorType == "PB" || (error as? WSException)?.errorType == "ID") {
            (wsErrorView).setError(
                    getString(R.string.loading_error_ws_title),
                    getString(R.string.loading_error_ws_msg),
                    getString(R.string.ok))
            { (presenter as App2AppPasswordPresenter).cancelApp2App(tppRequest.redirectUri) }
        } else {
            wsErrorView.apply {
                setNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT) {
                    (presenter as App2AppPasswordPresenter).cancelApp2App(tppRequest.redirectUri) }
                setPrimaryButtonText(getString(R.string.ok))
            }
        }
        // Runs after either branch has set up wsErrorView.
        flipView(1)
    }

    override fun reset() {
        super.reset()
        passwordKeyboard.withResetButton = false
    }



    companion object {

        /**
         * The two EXTRA_ keys written here must match the ones that tppRequest and
         * instantiatePresenter read.
         */
        fun newInstance(
            @StringRes passwordTitleId: Int,
            @StringRes fingerPrintTitleId: Int,
            description: String,
            showFingerprint: Boolean,
            hideForgottenPassword: Boolean,
            idBel: String,
            tppRequest: TppRequest
        ): PasswordFragment {

            val fragment = App2AppPasswordFragment()

            val arguments = Bundle()
            arguments.putInt("keyboard_title_arg", passwordTitleId)
            arguments.putInt("FingerPrint_title_arg", fingerPrintTitleId)
            arguments.putString("description_title_arg", description)
            arguments.putBoolean("activity_with_fingerprint", showFingerprint)
            arguments.putBoolean("keyboard_forgotten_arg", hideForgottenPassword)
            arguments.putString("EXTRA_ID_BEL", idBel)
            arguments.putParcelable("EXTRA_TPP_REQUEST", tppRequest)
            fragment.arguments = arguments

            return fragment
        }
    }
}
