package fr.caldetro.android.customerarea.delegates

import android.app.ProgressDialog
import android.content.DialogInterface

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException
import fr.caldetro.android.customerarea.core.network.exceptions.ServerErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.DialogUtils

import javax.inject.Inject

/**
 * Delegate that handle the display of web service alerts.
 */

class WSAlertDelegate(private val activity: BaseActivity<*>) {

    @Inject
    lateinit var cachesProvider: CachesProvider

    private var progressDialog: ProgressDialog? = null

    init {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Method that use to show an error message to the user.

     * @param message the message to display.
     * @param listener the listener to notify when user clic on action button.
     */
    fun showAccessRightError(message: String, listener: Runnable) {
        showError(message, listener)
    }

    /**
     * Method that use to show an error message to the user.

     * @param message the message to display.
     */
    fun showAccessRightError(message: String) {
        showError(message)
    }

    /**
     * Method that use to show an error message to the user.
     *
     * @param msg the message to display.
     * @param listener the listener to notify when user clic on action button.
     */
    @JvmOverloads
    fun showError(msg: String, listener: Runnable? = null) {
        DialogUtils.showGenericDialogErrorWithIcon(activity, msg, listener)
    }

    /**
     * Show an alert for a network error.

     * @param throwable    the error's throwable.
     * @param errorMsgSource where we take the error message.
     * @param listener     the listener to notify when user clic on action button.
     */
    @JvmOverloads
    fun showNetworkError(throwable: Throwable, errorMsgSource: WSErrorMsgSource = WSErrorMsgSource.CMS_DEFAULT, listener: Runnable? = null) {
        // A pending spinner is dismissed first so it never stays on top of the error alert.
        hideProgressDialog()
        // Order matters: ApolloHttpException and ApolloNetworkException are subclasses of
        // ApolloException, so moving them below that branch would route them to showWsError.
        when (throwable) {
            is NoInternetConnectionException -> showNoInternetError(listener)
            is ServerErrorException -> showNetworkGenericError(listener)
            is ApolloHttpException -> showNetworkGenericError(listener)
            is ApolloNetworkException -> showNoInternetError(listener)
            is ApolloException -> showWsError(throwable, errorMsgSource, listener)
            is WSException -> showWsError(throwable, errorMsgSource, listener)
            else -> showNetworkGenericError(listener)
        }
    }

    /**
     * Show an alert about a state error.

     * @param wsException  the WS error.
     */
    @JvmOverloads
    fun showWsError(wsException: WSException, errorMsgSource: WSErrorMsgSource = WSErrorMsgSource.CMS_DEFAULT, listener: Runnable? = null) {
        // Only application errors use the message source; any other WSException gets the generic
        // dialog and errorMsgSource is ignored.
        if (wsException.isApplicationError) {
            DialogUtils.showGenericDialogErrorWithIcon(activity, buildWSErrorMessage(wsException, errorMsgSource), listener)
        } else {
            showNetworkGenericError(listener)
        }
    }

    /**
     * Build ws error message.

     * @param wsException the ws exception object
     * @param errorMsgSource where we take the error message.
     */
    private fun buildWSErrorMessage(wsException: WSException, errorMsgSource: WSErrorMsgSource): String {
        var message = activity.getString(R.string.loading_error_ws_msg) // Default message
        val lclWebSite = activity.getString(R.string.loading_error_ws_msg_lcl_website_redirect)
        val notTrustDevice = activity.getString(R.string.loading_error_ws_msg_lcl_not_recognize_trust_device)
        // DEFAULT keeps the default text. CMS_DEFAULT uses only the CMS text. CMS_WS_DEFAULT falls
        // back to the server's errorMessage when the CMS has none. A null or empty result in
        // either CMS branch leaves the default in place.
        when (errorMsgSource) {
            WSErrorMsgSource.DEFAULT_LCL -> message = lclWebSite
            WSErrorMsgSource.NOT_TRUSTED_DEVICE -> message = notTrustDevice
            WSErrorMsgSource.CMS_WS_DEFAULT -> {
                val errorMessage = getErrorCMSMessageFromCode(wsException.errorCode)
                    ?: wsException.errorMessage

                if (!errorMessage.isNullOrEmpty()) {
                    message = errorMessage
                }
            }
            WSErrorMsgSource.CMS_DEFAULT -> {
                val errorMessage = getErrorCMSMessageFromCode(wsException.errorCode)

                if (!errorMessage.isNullOrEmpty()) {
                    message = errorMessage
                }
            }
            WSErrorMsgSource.DEFAULT -> {
            }
        }
        return message
    }

    /**
     * Method that use to show the network generic error to the user.
     */
    fun showNetworkGenericError(listener: Runnable?) {

        // The sheet is not cancelable, so the positive button is the only way out. The listener
        // runs after dismissal, and other button values are ignored.
        RoundedBottomSheetDialogFragment.Builder()
                .setTitle(activity.getString(R.string.loading_error_ws_title))
                .setMessage(activity.getString(R.string.loading_error_ws_msg))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(activity.getString(R.string.ok))
                .setOnClickListener(object : RoundedBottomSheetDialogFragment.OnClickListener{
                    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
                        when(which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog.dismiss()
                                listener?.run()
                            }
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show(activity.supportFragmentManager, null)
    }

    /**
     * Method that use to show the no internet error to the user.
     */
    private fun showNoInternetError(listener: Runnable?) {

            // Same flow as the generic error: not cancelable, dismiss on positive button, then run
            // the listener.
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(activity.getString(R.string.loading_error_network_title))
                .setMessage(activity.getString(R.string.loading_error_ws_msg))
                .setAnimation(R.raw.compagnon_oups)
                .setPositiveButton(activity.getString(R.string.ok))
                .setOnClickListener(object : RoundedBottomSheetDialogFragment.OnClickListener{
                    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
                        when(which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog.dismiss()
                                listener?.run()
                            }
                        }
                    }
                }) .setCancelable(false)
                .create()
                .show(activity.supportFragmentManager, null)
    }

    @JvmOverloads
    fun showWsError(wsException: ApolloException, errorMsgSource: WSErrorMsgSource, listener: Runnable? = null) {
        val title = buildApolloTitleErrorMessage(wsException)
        val message = buildApolloErrorMessage(
                wsException,
                if (wsException is ApolloResponseException) WSErrorMsgSource.CMS_WS_DEFAULT else errorMsgSource
        )

        // An empty title means the exception carries its own message, so the dialog is shown
        // without a title.
        if (title.isEmpty()) {
            DialogUtils.showGenericDialogErrorWithIcon(
                activity, message, listener
            )
        } else {
            DialogUtils.showGenericDialogErrorWithIconAndTitle(
                activity, title, message, listener
            )
        }
    }

    /**
     * The default title is only used when the exception carries no error message.
     */
    private fun buildApolloTitleErrorMessage(apolloException: ApolloException): String {
        // Returns the default title only when the exception's error message is null or blank,
        // otherwise an empty string.
        return (activity.getString(R.string.loading_error_ws_title).takeIf {
            (ApolloResponseException.errorMessage(apolloException) ?: "").isBlank()
        } ?: "")
    }

    /**
     * Build ws error message.

     * @param apolloException the ws exception object
     * @param errorMsgSource where we take the error message.
     */
    private fun buildApolloErrorMessage(
            apolloException: ApolloException,
            errorMsgSource: WSErrorMsgSource
    ): String {
        var message = activity.getString(R.string.loading_error_ws_msg) // Default message
        val lclWebSite = activity.getString(R.string.loading_error_ws_msg_lcl_website_redirect)
        // This variable is reused in the CMS branches to hold the CMS or server message, not the
        // trusted-device text.
        var notTrustDevice = activity.getString(R.string.loading_error_ws_msg_lcl_not_recognize_trust_device)
        when (errorMsgSource) {
            WSErrorMsgSource.DEFAULT_LCL -> message = lclWebSite
            WSErrorMsgSource.NOT_TRUSTED_DEVICE -> message = notTrustDevice
            WSErrorMsgSource.CMS_WS_DEFAULT,
            WSErrorMsgSource.CMS_DEFAULT -> {
                notTrustDevice = getErrorCMSMessageFromCode(
                    ApolloResponseException.getRawErrorCode(apolloException)
                )

                // Only CMS_WS_DEFAULT may fall back to the exception's message; CMS_DEFAULT keeps
                // the default text when the code has no CMS entry.
                if (errorMsgSource == WSErrorMsgSource.CMS_WS_DEFAULT && notTrustDevice.isNullOrEmpty()
                ) {
                    notTrustDevice = ApolloResponseException.errorMessage(apolloException)
                }

                if (!notTrustDevice.isNullOrEmpty()) {
                    message = notTrustDevice
                }
            }
            WSErrorMsgSource.DEFAULT -> {
            }
        }
        return message
    }

    /**
     * Method that hides the current progress dialog
     */
    fun hideProgressDialog() {
        // Dismiss only a showing dialog, but drop the reference in every case so a stale dialog is
        // never reused.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
    }

    /**
     * Method that shows a progress dialog.
     *
     * @param message the message to display.
     * @param cancelable to make cancelable or not cancelable
     */
    fun showProgressDialog(message: String, cancelable: Boolean) {
        // Hiding first guarantees at most one progress dialog is tracked at a time.
        hideProgressDialog() // Make sure the old dialog is closed.
        // No dialog is created for a finishing activity, so progressDialog stays null and a later
        // hide does nothing.
        if (!activity.isFinishing) {
            val dialog = ProgressDialog(activity, R.style.AppAlertDialogTheme)
            with(dialog) {
                setCancelable(cancelable)
                setMessage(message)
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            progressDialog = dialog
            dialog.show()
        }
    }

    private fun getErrorCMSMessageFromCode(errorCode: String?): String? {
        // An empty CMS text counts as missing, so callers fall through to their default or server
        // message.
        return cachesProvider.cmsCache.infoGroup.getMessageErrorFromErrorCode(errorCode)?.replace
            ?.takeIf { it.isNotEmpty() }
    }

    fun getErrorCMSMessageFromCode(errorCode: String?, defaultMsg: Int): String {
        // defaultMsg is a string resource id, resolved only when the CMS has no non-empty message
        // for the code.
        return getErrorCMSMessageFromCode(errorCode) ?: activity.getString(defaultMsg)

    }
}
