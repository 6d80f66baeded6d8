/*
 * Wraps a PasswordCryptView and a forgot-password link, both inflated from one layout. Key
 * presses, deletions and the completion listener pass straight through to the crypt view, and the
 * link's visibility and click handler are set from outside. On detach it clears the link's click
 * handler and the crypt view's listener, so the owner has to set them again after reattaching, as
 * PasswordInputView does when attached.
 */
package fr.caldetro.android.customerarea.views.passwordkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.views.PaletteLinkTextView

class PasswordHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val passwordCryptView: PasswordCryptView
    private val forgetTextView: PaletteLinkTextView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_password_header, this)
        passwordCryptView = rootView.findViewById(R.id.view_password_header_cryptView)
        forgetTextView = rootView.findViewById(R.id.view_password_header_forget_password)
    }

    /**
     * Replaces any earlier listener, since the crypt view holds only one.
     */
    internal fun setOnPasswordFilledTotallyListener(listener: PasswordCryptView.FillPwdCompletedListener) {
        passwordCryptView.listener = listener
    }

    /**
     * Empty or decrements the number of displayed circles on the top
     */
    internal fun clearAllKeys(all: Boolean) {
        passwordCryptView.deleteAllKeys(all)
    }

    /**
     * Update the number of displayed circles on the top
     * @param key the key that has been pressed
     */
    internal fun onKeyClicked(key: Int) {
        passwordCryptView.onKeyClicked(key)
    }

    internal fun updateForgetTextViewVisibility(hide: Boolean) {
        // GONE rather than INVISIBLE, so the hidden link also gives up its space in the layout.
        forgetTextView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    internal fun hideForgetTextView() {
        forgetTextView.visibility = View.GONE
    }

    internal fun setForgetPasswordClickListener(listener: OnClickListener) {
        forgetTextView.setOnClickListener(listener)
    }

    override fun onDetachedFromWindow() {
        // The link's handler is not restored on attach; setForgetPasswordClickListener must be
        // called again.
        forgetTextView.setOnClickListener(null)
        passwordCryptView.listener = null
        super.onDetachedFromWindow()
    }

}
