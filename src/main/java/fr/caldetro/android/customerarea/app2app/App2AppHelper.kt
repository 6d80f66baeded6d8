package fr.caldetro.android.customerarea.app2app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.text.HtmlCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppAuthContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.talratia.SessionContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

/**
 * Builds and shows an [RoundedBottomSheetDialogFragment].
 *
 * @param tag the fragment tag of the [RoundedBottomSheetDialogFragment]
 * @param buttonLabel the label of the [RoundedBottomSheetDialogFragment]'s button
 * @param message the message to show
 * @param tppName the name of the TPP
 */
fun BaseActivity<*>.showApp2AppErrorDialog(tppName: String, message: String? = null, buttonLabel: String? = null, tag: String? = null) =
    RoundedBottomSheetDialogFragment.Builder()
        .setAnimation(R.raw.compagnon_oups)
        .setTitle(getString(R.string.loading_error_ws_title))
        .setMessage(if (message != null) HtmlCompat.fromHtml(message.replace(Regex("(\\r\\n|\\n\\r|\\r|\\n)"), "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY) else getString(R.string.loading_error_ws_msg))
        .setPositiveButton(buttonLabel ?: getString(R.string.aisp_back_to_tpp, tppName))
        .setCancelable(false)
        .create()
        .show(supportFragmentManager, tag)

/**
 * Display the TPP website
 */
fun BaseFragment<*>.backToTpp(url: String) {
    (activity as BaseActivity<*>).backToTpp(url)
}

fun BaseActivity<*>.backToTpp(url: String) {
    // The Talratia session is cleared before the app hands control back to the TPP.
    TalratiaSessionManager.clear()

    try {
        // The profile list starts first so it sits under the TPP page; the activity finishes only
        // if both starts succeed.
        startActivity(ListProfilesActivity.createIntent(this, false))
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        setResult(Activity.RESULT_OK)
        finish()
    } catch (e: ActivityNotFoundException) {
        GlobalLogger.log(e)
        showNetworkError(GeneralErrorException())
    }
}

/**
 * Add the "state" query parameter to the redirect uri.
 * If withError is true then add the "error" query parameter to the redirect uri
 */
fun String.formatRedirectUri(withError: Boolean = false, state: String? = null): String {
    val redirectUri = Uri.parse(this)
    val uriBuilder = redirectUri.buildUpon()

    // appendQueryParameter adds the pair each time, so a uri that already has an error parameter
    // gets a second one.
    if (withError) {
        uriBuilder.appendQueryParameter("error", "server_error")
    }

    if (redirectUri.getQueryParameter("state") == null && state != null) {
        uriBuilder.appendQueryParameter("state", state)
    }

    return uriBuilder.build().toString()
}

fun App2AppAuthContract.View.handleAuthError(context: Context, throwable: Throwable) {
    // errorType is a raw string; a WSException with another type, or any other throwable, falls
    // through to the network error.
    if ((throwable as? WSException)?.errorType == "ID") {
        showIDAuthCodeError(throwable)
    } else if ((throwable as? WSException)?.errorType == "PB") {
        showApp2AppError((throwable as WSException).errorMessage, context.getString(R.string.ok))
    } else {
        showNetworkError(throwable)
    }
}

/**
 * Start a new Talratia session for the given user and TPP
 * and return the generated login metadata.
 */
fun BasePresenter<*>.computeApp2AppLclBpiMetadata(idBel: String, tppId: String?): Single<String> {
    // Any previous session is cleared first so the metadata belongs to this user and TPP.
    TalratiaSessionManager.clear()

    val talratiaContext = TalratiaContext.LOGIN
    // If creating the session fails, the SDK is re-initialised and creation is tried once more;
    // the result of that retry is not checked.
    if (!TalratiaSessionManager.createSession(idBel, SessionContext.AP, tppId)) {
        (context as LCLApplication).initTalratiaSdk()
        TalratiaSessionManager.createSession(idBel, SessionContext.AP, tppId)
    }

    // Only the second element of the generated pair is emitted.
    return TalratiaSessionManager.generateMetadataSingle(talratiaContext, cachesProvider).map { it.second }
}
