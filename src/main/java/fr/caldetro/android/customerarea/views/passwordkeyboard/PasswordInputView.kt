/*
 * Joins a keyboard view and a header view. Each keyboard key calls onKeyboardKeyClicked, which is
 * forwarded through the header to the circle view. Once every circle is filled, that view calls
 * onFillPwdCompleted, and the typed string goes to this view's listener. XML attributes can hide
 * the fingerprint key and the forgot link when the view is inflated. initKeyboard sets the
 * listener, lays out the keys, wires the delete key and empties the circles. Detaching drops the
 * listener, and attaching registers this view with both children again.
 */
package fr.caldetro.android.customerarea.views.passwordkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import fr.caldetro.android.customerarea.R

class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
        PasswordKeyboardKeyView.PasswordKeyboardKeyListener, PasswordCryptView.FillPwdCompletedListener {

    val mPasswordKeyboardView: PasswordKeyboardView

    private val mPasswordHeaderView: PasswordHeaderView

    var listener: PasswordInputViewListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_password_input, this, true)
        mPasswordKeyboardView = findViewById(R.id.password_input_view)
        mPasswordHeaderView = findViewById(R.id.password_output_view)

        mPasswordKeyboardView.keyboardKeyListener = this
        mPasswordHeaderView.setOnPasswordFilledTotallyListener(this)

        // Both flags default to false, so the fingerprint key and the link stay visible unless the
        // layout sets them.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0)
        try {
            if (typedArray.getBoolean(R.styleable.PasswordInputView_passwordInputView_hideFingerprint, false)) {
                mPasswordKeyboardView.hideFingerPrint()
            }
            if (typedArray.getBoolean(R.styleable.PasswordInputView_passwordInputView_hideForgetText, false)) {
                hideForgetTextView()
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if hiding a view throws.
            typedArray.recycle()
        }
    }

    override fun onKeyboardKeyClicked(value: Int) {
        keyClicked(value)
    }

    override fun onFillPwdCompleted(pwd: String) {
        listener?.onPasswordFilled(pwd)
    }

    /**
     * Initializes the keyboard keys and clears the typed password
     */
    fun initKeyboard(listener: PasswordInputViewListener, withLastRandomNumbers: Boolean, hideForgotPwd: Boolean) {
        this.listener = listener
        // The flag is inverted before it is passed on: withLastRandomNumbers true passes false.
        mPasswordKeyboardView.populateKeysInRandomOrder(!withLastRandomNumbers)
        // The delete key removes only the last digit and its circle.
        mPasswordKeyboardView.setDeleteKeyClickListener { deleteAllKeys(false) }
        mPasswordHeaderView.updateForgetTextViewVisibility(hideForgotPwd)

        // Done last, so a reused view starts with empty circles and no stored digits.
        deleteAllKeys(true)
    }

    fun setFingerPrintKeyClickListener(listener: OnClickListener) {
        mPasswordKeyboardView.setFingerPrintKeyClickListener(listener)
    }

    fun setForgotPasswordClickListener(listener: OnClickListener) {
        mPasswordHeaderView.setForgetPasswordClickListener(listener)
    }

    fun setFingerPrintKeyVisibility(visible: Boolean) {
        mPasswordKeyboardView.updateFingerPrintKeyVisibility(visible)
    }

    fun setForgetTextViewVisibility(hideForgotPwd: Boolean) {
        mPasswordHeaderView.updateForgetTextViewVisibility(hideForgotPwd)
    }

    /**
     * Empty or decrements the number of displayed circles on the top
     */
    fun deleteAllKeys(all: Boolean) {
        mPasswordHeaderView.clearAllKeys(all)
    }

    /**
     * Update the number of displayed circles on the top
     * @param key the key that has been pressed
     */
    fun keyClicked(key: Int) {
        mPasswordHeaderView.onKeyClicked(key)
    }


    fun hideForgetTextView() {
        mPasswordHeaderView.hideForgetTextView()
    }

    interface PasswordInputViewListener {
        fun onPasswordFilled(password: String)
    }

    override fun onDetachedFromWindow() {
        // This listener is not restored when the view is attached again; initKeyboard has to be
        // called once more before passwords are delivered.
        listener = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard and the header drop their links to this view on detach; they are set
        // again so the keys and the full password reach it once more.
        mPasswordKeyboardView.keyboardKeyListener = this
        mPasswordHeaderView.setOnPasswordFilledTotallyListener(this)
    }

}
