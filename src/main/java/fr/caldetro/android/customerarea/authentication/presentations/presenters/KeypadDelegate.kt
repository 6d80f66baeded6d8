/*
 * Loads a keypad through a presenter, decodes it into a seed and a digit list, and encodes typed
 * passwords with them. getKeypad or getApp2AppKeypad fetches the serialized keypad, then
 * computeKeypad runs the decoding as a second presenter task. On success the seed and digits are
 * stored here and the view shows the digits. encodePassword needs that success first, since both
 * fields are lateinit.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationIdResponse
import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper

import io.reactivex.Single

import javax.inject.Inject

class KeypadDelegate @Inject constructor() {

    companion object {

        private const val GET_KEYPAD_TAG = "get_keypad_tag"
        private const val COMPUTE_KEYPAD_TAG = "compute_keypad_tag"
    }

    @Inject
    lateinit var keypadSecurityHelper: KeypadSecurityHelper

    /**
     * Set only in onComputeKeypadSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var keypadSeed: String

    @VisibleForTesting
    lateinit var unSerializedKeypad : List<Int>

    fun <V : BaseKeypadView> getApp2AppKeypad(basePresenter: BasePresenter<V>, cid: String) {
        // A missing keyboard becomes an empty string, which is still passed on to decoding rather
        // than treated as an error here.
        basePresenter.start(GET_KEYPAD_TAG,
            getApp2AppKeypadSingle(basePresenter, cid),
            { v: V, r: AuthenticationIdResponse -> onKeypadSuccess(basePresenter, r.keyboard ?: "") },
            { v: V, t: Throwable -> onKeypadError(v, t) })
    }

    fun <V : BaseKeypadView> getKeypad(basePresenter: BasePresenter<V>) {
        basePresenter.start(GET_KEYPAD_TAG,
            getKeypadSingle(basePresenter),
            { v: V, r: KeypadQuery.Data? -> onKeypadSuccess(basePresenter, r?.keypad?.result ?: "") },
            { v: V, t: Throwable -> onKeypadError(v, t) })
    }

    fun getApp2AppKeypadSingle(basePresenter: BasePresenter<*>, cid: String): Single<AuthenticationIdResponse> {
        return basePresenter.wsRequestManager.app2AppRequest.keypad(cid)
    }

    fun getKeypadSingle(basePresenter: BasePresenter<*>): Single<KeypadQuery.Data> {
        return basePresenter.wsRequestManager.authenticationRequestApollo.keypad()
    }

    fun <V : BaseKeypadView> onKeypadSuccess(presenter: BasePresenter<V>, keypad: String) {
        // This only chains into decoding, so the progress dialog stays up here; it is hidden only
        // on a fetch error or on decoding success.
        computeKeypad(presenter, keypad)
    }

    fun onKeypadError(view: BaseKeypadView, error: Throwable) {
        view.hideProgressDialog()
        view.displayKeypadError(error)
    }

    fun <V : BaseKeypadView> computeKeypad(basePresenter: BasePresenter<V>, keypad: String) {
        basePresenter.start(COMPUTE_KEYPAD_TAG,
            computeKeypadSingle(keypad),
            { v: V, r: Pair<String, List<Int>> -> onComputeKeypadSuccess(v, r) },
            { v: V, e: Throwable -> onComputeKeypadError(v, e) })
    }

    fun computeKeypadSingle(serializedKeypad: String): Single<Pair<String, List<Int>>> {
        // fromCallable defers the work until subscription, and any exception from unserializing or
        // parsing becomes the Single's error.
        return Single.fromCallable<Pair<String, List<Int>>> {
            val keypad = keypadSecurityHelper.mirrorHexUnSerializer(serializedKeypad)
            // In the returned pair, first is the seed and second the digit list, as
            // onComputeKeypadSuccess reads them.
            keypadSecurityHelper.parseSeedAndKeypad(keypad)
        }
    }

    @VisibleForTesting
    fun onComputeKeypadSuccess(view: BaseKeypadView, seedWithKeypad: Pair<String, List<Int>>) {
        // Both values are kept for encodePassword, and each later successful load overwrites them.
        keypadSeed = seedWithKeypad.first
        unSerializedKeypad = seedWithKeypad.second

        view.hideProgressDialog()
        view.displayKeypad(seedWithKeypad.second)
    }

    fun onComputeKeypadError(view: BaseKeypadView, throwable: Throwable) {
        // The error is logged before it is shown; unlike onKeypadError, this path does not hide
        // the progress dialog.
        GlobalLogger.log(throwable)
        view.displayKeypadError(throwable)
    }

    fun encodePassword(pwd: String): String {
        // Encodes with the seed and digits from the last successful decode, so it must run after
        // onComputeKeypadSuccess.
        return keypadSecurityHelper.encodePassword(pwd, unSerializedKeypad, keypadSeed)
    }
}
