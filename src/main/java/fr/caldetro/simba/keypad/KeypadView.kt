/*
 * Shows a numeric keypad with ten digit keys, a biometric key and a clear key, and sends each tap
 * to an optional KeypadListener. The flags for the biometric and clear keys come from XML during
 * construction, and their setters apply changes right away. The clear key starts hidden, appears
 * after a digit press when reset is enabled, and hides again once it is pressed. bindKeypad
 * assigns numbers to the digit keys in list order.
 */
package fr.caldetro.simba.keypad

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R

/**
 * Custom view for the keypad.
 */
class KeypadView : LinearLayout {

    interface KeypadListener {
        fun onKeyClicked(value: Int?)
        fun onBiometryClicked()
        fun onClearClicked()
    }

    var listener: KeypadListener? = null

    private val view: View = inflate(context, R.layout.lcl_keypad_view, this)
    private val biometricButton: KeypadButtonView = ViewCompat.requireViewById(view, R.id.keypad_btn_bio)
    private val clearButton: KeypadButtonView = ViewCompat.requireViewById(view, R.id.keypad_btn_reset)
    /**
     * The ids are listed from 0 to 9, so the index of each button in this list is the position
     * that bindKeypad uses.
     */
    private val buttons =  listOf(
        R.id.keypad_btn_0,
        R.id.keypad_btn_1,
        R.id.keypad_btn_2,
        R.id.keypad_btn_3,
        R.id.keypad_btn_4,
        R.id.keypad_btn_5,
        R.id.keypad_btn_6,
        R.id.keypad_btn_7,
        R.id.keypad_btn_8,
        R.id.keypad_btn_9,
    ).map { ViewCompat.requireViewById<KeypadButtonView>(view, it) }

    /**
     * Setting this calls initClearButton again, which also hides the clear key and rebinds its
     * click handler.
     */
    var withResetButton = true
        set(value) {
            field = value
            initClearButton()
        }

    var withBiometricButton = true
        set(value) {
            field = value
            initBiometricButton()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.KeypadView, defStyleAttr, 0).apply {
            // Both assignments go through the property setters, so reading the attributes also
            // sets up the biometric key's visibility and click handler.
            withBiometricButton = getBoolean(R.styleable.KeypadView_withBioButton, true)
            withResetButton = getBoolean(R.styleable.KeypadView_withResetButton, true)

            recycle()
        }

        initClearButton()
        // Each digit key is given its own click handler here.
        initKeyButton()
    }

    private fun initClearButton() {
        // Clear starts hidden, appears after any digit press when enabled and hides again once pressed.
        clearButton.visibility = GONE
        clearButton.setOnClickListener {
            listener?.onClearClicked()
            clearButton.visibility = GONE
        }
    }

    private fun initBiometricButton() {
        if (withBiometricButton) {
            biometricButton.setOnClickListener { listener?.onBiometryClicked() }
            biometricButton.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the key's space in the layout, so the neighbouring keys stay where
            // they are.
            biometricButton.visibility = INVISIBLE
        }
    }

    private fun initKeyButton() {
        buttons.forEach { button ->
            button.setOnClickListener {
                listener?.onKeyClicked(button.value)
                // The flag is checked on every click, so changing withResetButton later takes
                // effect without rewiring the key handlers.
                if (withResetButton) clearButton.visibility = VISIBLE
            }
        }
    }

    fun bindKeypad(list: LinkedHashSet<Int>) {
        // The list needs at least ten elements. For a set starting 5,2, the key with id
        // keypad_btn_0 shows 5 and keypad_btn_1 shows 2.
        buttons.forEachIndexed { index, button ->
            button.value = list.elementAt(index)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is dropped on detach, so any taps after this are not reported until a new
        // listener is set.
        listener = null
    }
}
