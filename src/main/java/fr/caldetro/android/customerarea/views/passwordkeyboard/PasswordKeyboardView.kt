/*
 * Shows a numeric password keypad: ten digit keys plus delete and fingerprint keys, styled from
 * XML attributes, with the digits placed on the keys in a shuffled or a given order. The
 * constructor inflates the layout, collects the digit keys and then styles them.
 * populateKeysInRandomOrder or setKeypad stores an order in randomIntegers, and applyKeys then
 * pushes one digit and the current keyboardKeyListener to each key. randomIntegers runs parallel
 * to listKeyboardNumericKey, so its size must match the key count. Detaching drops the keys, the
 * order and the listeners, and attaching collects the keys again.
 */
package fr.caldetro.android.customerarea.views.passwordkeyboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import java.util.ArrayList
import java.util.Collections

class PasswordKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only applyKeys reads this, so a listener assigned after a populate reaches the keys at the
     * next populate or setKeypad.
     */
    internal var keyboardKeyListener: PasswordKeyboardKeyView.PasswordKeyboardKeyListener? = null
    /**
     * Entry i is the digit shown on the i-th key of listKeyboardNumericKey. It is null before the
     * first populate and after detach.
     */
    private var randomIntegers: List<Int>? = null
    /**
     * The order of the adds in initKeyList fixes the indexes: index i is the key with id case_i.
     */
    private val listKeyboardNumericKey: MutableList<PasswordKeyboardKeyView> = ArrayList()
    private val fingerPrintKeyView: ImageView
    private val deleteKeyView: ImageView

    init {
        // With this view as the root, the layout's children are attached here, so
        // onAttachedToWindow can find the same keys again through initKeyList(this).
        val v = LayoutInflater.from(context).inflate(R.layout.view_password_keyboard, this)
        fingerPrintKeyView = v.findViewById(R.id.view_password_keyboard_item_fingerprint)
        deleteKeyView = v.findViewById(R.id.view_password_keyboard_item_delete)
        // The key list must be filled before applyStyles, because styling loops over it and would
        // touch no key if it were empty.
        initKeyList(v)
        applyStyles(context, attrs, defStyleAttr)
    }

    private fun initKeyList(view: View) {
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_0))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_1))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_2))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_3))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_4))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_5))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_6))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_7))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_8))
        listKeyboardNumericKey.add(view.findViewById(R.id.view_password_keyboard_item_case_9))
    }

    private fun applyStyles(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.PasswordKeyboardView,
            defStyleAttr, 0
        )
        try {
            // Each lookup falls back to the given default when the attribute is absent from XML
            // and from the style.
            val deleteIcon = ta.getResourceId(
                R.styleable.PasswordKeyboardView_passwordKeyboardView_deleteIcon,
                R.drawable.ico_erase
            )
            val bgIcon = ta.getResourceId(
                R.styleable.PasswordKeyboardView_passwordKeyboardView_keyBackground,
                R.drawable.old_selector_onclick_pwd_key
            )
            // This is 0 when the attribute is absent, and that value is passed to every key as it
            // is.
            val digitsTextAppearance =
                ta.getResourceId(R.styleable.PasswordKeyboardView_passwordKeyboardView_digitsTextAppearance, 0)
            val digitsTextColor = ta.getColor(
                R.styleable.PasswordKeyboardView_passwordKeyboardView_digitsTextColor,
                ContextCompat.getColor(context, R.color.simba_dark_blue)
            )
            val fingerprintIcon = ta.getResourceId(
                R.styleable.PasswordKeyboardView_passwordKeyboardView_fingerprintIcon,
                R.drawable.ico_fingerprint_keyboard
            )
            val isBigCircles =
                ta.getBoolean(R.styleable.PasswordKeyboardView_passwordKeyboardView_bigCircles, false)
            // This only changes sizes and autosizing, so the icons and colours below apply the
            // same way in both modes.
            if (isBigCircles) {
                showBigCircles()
            }
            deleteKeyView.setImageResource(deleteIcon)
            for (numericKey in listKeyboardNumericKey) {
                numericKey.imageBg.setImageResource(bgIcon)
                numericKey.textView.setTextAppearance(digitsTextAppearance)
                numericKey.textView.setTextColor(digitsTextColor)
            }
            fingerPrintKeyView.setImageResource(fingerprintIcon)
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            ta.recycle()
        }
    }

    private fun showBigCircles() {
        val constraintSet = ConstraintSet()
        // Cloning copies the children's current constraints, so only the percent sizes set below
        // change when applyTo writes them back.
        constraintSet.clone(this)
        for (numericKey in listKeyboardNumericKey) {
            numericKey.showBigCircles()
            // Each key takes 20% of this view's height and 30% of its width. The fingerprint and
            // delete keys get the same sizes below, so all twelve cells match.
            constraintSet.constrainPercentHeight(numericKey.id, .2f)
            constraintSet.constrainPercentWidth(numericKey.id, .3f)
            // The digit text autosizes between 10 sp and 21 sp in steps of 1 sp to fit the larger
            // cell.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                numericKey.textView,
                10,
                21,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
        constraintSet.constrainPercentHeight(fingerPrintKeyView.id, .2f)
        constraintSet.constrainPercentWidth(fingerPrintKeyView.id, .3f)
        constraintSet.constrainPercentHeight(deleteKeyView.id, .2f)
        constraintSet.constrainPercentWidth(deleteKeyView.id, .3f)
        constraintSet.applyTo(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Show digits in the layout editor preview
        if (isInEditMode) {
            // Passing true makes a preview order even though no order has been generated yet.
            populateKeysInRandomOrder(true)
        }
    }

    internal fun hideFingerPrint() {
        fingerPrintKeyView.visibility = INVISIBLE
    }

    internal fun setDeleteKeyClickListener(listener: View.OnClickListener) {
        deleteKeyView.setOnClickListener(listener)
    }

    internal fun removeDeleteKeyClickListener() {
        deleteKeyView.setOnClickListener(null)
    }

    internal fun setFingerPrintKeyClickListener(listener: View.OnClickListener) {
        fingerPrintKeyView.setOnClickListener(listener)
    }

    internal fun removeFingerPrintKeyClickListener() {
        fingerPrintKeyView.setOnClickListener(null)
    }

    internal fun updateFingerPrintKeyVisibility(visible: Boolean) {
        fingerPrintKeyView.visibility = if (visible) VISIBLE else INVISIBLE
    }

    internal fun populateKeysInRandomOrder(refreshKeys: Boolean) {
        // With false, the first call builds an order and later calls reuse it, so each key keeps
        // its digit; with true, a new shuffle is made every time.
        if (randomIntegers == null || refreshKeys) {
            randomIntegers = generateRandomInt()
        }
        applyKeys()
    }

    private fun applyKeys() {
        listKeyboardNumericKey.forEachIndexed { index, key ->
            key.updateTextValue(randomIntegers!![index])
            key.setPasswordKeyboardKeyListener(keyboardKeyListener)
        }
    }

    private fun generateRandomInt(): List<Int> {
        // With ten keys this builds [0..9], so each digit appears exactly once.
        val listOriginal: MutableList<Int> = ArrayList(listKeyboardNumericKey.size)
        for (i in listKeyboardNumericKey.indices) {
            listOriginal.add(i)
        }
        // For example, the shuffle may give [3, 7, 0, 9, 1, 5, 2, 8, 6, 4], which places 3 on key
        // case_0 and 7 on key case_1.
        Collections.shuffle(listOriginal)
        // The copy keeps the shuffled order, one entry per key.
        val listShuffled = ArrayList<Int>(listOriginal.size)
        try {
            for (i in listOriginal.indices) {
                listShuffled.add(i, listOriginal[i])
            }
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            GlobalLogger.log(indexOutOfBoundsException)
        }
        return listShuffled
    }

    /**
     * Drops the key views, the order and every listener on detach. Until the view is attached
     * again, applyKeys touches no key, and setKeypad accepts only an empty list.
     */
    override fun onDetachedFromWindow() {
        removeDeleteKeyClickListener()
        removeFingerPrintKeyClickListener()
        listKeyboardNumericKey.clear()
        randomIntegers = null
        keyboardKeyListener = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The key views dropped on detach are found again, so the next populate or setKeypad
        // reaches them.
        if (listKeyboardNumericKey.isEmpty()) {
            initKeyList(this)
        }
    }

    fun setKeypad(keypad: List<Int>) {
        // A keypad whose size differs from the key count is ignored without a sign: nine digits
        // for ten keys leaves the current order and listener in place.
        if (listKeyboardNumericKey.size != keypad.size) {
            return
        }
        randomIntegers = keypad
        applyKeys()
    }

    companion object {
        private val TAG = PasswordKeyboardView::class.java.simpleName
    }
}
