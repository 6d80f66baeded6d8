/*
 * Wraps an EditText in an inflated layout that adds a top label, a status label, a prefix, a
 * suffix image button, a close button, a helper or counter line and an error block with icon. init
 * reads the styleable attributes in a fixed order (styles, texts, drawables, then length and line
 * limits) and wires the focus, text and IME listeners. Validation goes through Listener.validate,
 * called on each text change when instantDispatch is set or an error is shown, and on focus loss
 * otherwise; updateErrorView swaps colors, background and helper visibility between the normal and
 * error states. Stroke and corner changes are written into the gradient children of the
 * container's state list background.
 */
package fr.caldetro.simba.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import java.util.Locale

import fr.caldetro.simba.R

class EditTextView : FrameLayout {

    /**
     * Attaches the layout to this view and returns the root used for every lookup below;
     * requireViewById throws if an id is absent from the layout.
     */
    private val view = inflate(context, R.layout.smb_edit_text_view, this)

    private val mainContainer = ViewCompat.requireViewById<ConstraintLayout>(view, R.id.main_container)
    private val tvTopLabel = ViewCompat.requireViewById<TextView>(view, R.id.top_label)
    private val textInputContainer = ViewCompat.requireViewById<ConstraintLayout>(view, R.id.container)
    val textInput = ViewCompat.requireViewById<EditText>(view, R.id.text_input)
    private val closeButton =
        ViewCompat.requireViewById<TextView>(view, R.id.close_button)

    private val tvHelperText = ViewCompat.requireViewById<TextView>(view, R.id.helper_text)

    private val errorContainer =
        ViewCompat.requireViewById<ConstraintLayout>(view, R.id.error_container)
    private val errorIcon = ViewCompat.requireViewById<ImageView>(view, R.id.iv_error)
    private val errorDesc = ViewCompat.requireViewById<TextView>(view, R.id.tv_error)

    private val triangleShadow = ViewCompat.requireViewById<View>(view, R.id.triangle_shadow)
    private val triangleError = ViewCompat.requireViewById<ImageView>(view, R.id.triangle_error)
    private val tvErrorContainer = ViewCompat.requireViewById<View>(view, R.id.tv_error_container)

    private val tvTopStatusLabel = ViewCompat.requireViewById<TextView>(view, R.id.top_status_label)

    private val tvPrefixText = ViewCompat.requireViewById<TextView>(view, R.id.text_prefix)
    private val suffixImageButton = ViewCompat.requireViewById<ImageButton>(view, R.id.img_btn_suffix)

    /**
     * True when the helper text attribute exists (even empty) or helperText is set; it keeps the
     * counter from overwriting the helper line.
     */
    private var hasStaticHelperText = false
    /**
     * When true, validation runs on every text change; when false, only on focus loss or while an
     * error is already shown.
     */
    private var instantDispatch = true

    /**
     * When true, no LengthFilter is installed, so typing can go past maxLength while the counter
     * keeps counting.
     */
    private var ignoreMaxLengthOnReached = false
    private var closeButtonAsLabel: Boolean = false

    private var textInputAppearanceResId = 0
    private var hintTextAppearanceResId = 0

    /**
     * A null value is stored but leaves the current hint unchanged; the hint style is applied at
     * once only while the field is empty.
     */
    @StringRes
    var hint: Int? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let {
                    textInput.setHint(it)
                    if (textInput.text.isEmpty()) updateHintTextAppearance()
                }
            }
        }

    @ColorRes
    var hintColor: Int? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let { textInput.setHintTextColor(ContextCompat.getColor(context, it)) }
            }
        }
    private var isErrorDisplayed: Boolean = false
    var textColor = ContextCompat.getColor(context, R.color.smb_default_text_color)
        set(value) {
            if (field != value) {
                field = value
                textInput.setTextColor(value)
            }
        }

    @ColorInt
    var textColorHint = ContextCompat.getColor(context, R.color.simba_grey_2)
        set(value) {
            if (field != value) {
                field = value
                textInput.setHintTextColor(value)
            }
        }
    var textAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                textInput.typeface = value
            }
        }

    /**
     * Resource id, resolved to a color on each use; the setter recolors the input text, error text
     * and error icon together.
     */
    @ColorRes
    var errorColor = R.color.simba_red_error
        set(value) {
            if (field != value) {
                field = value
                textInput.setTextColor(field.let { ContextCompat.getColor(context, it) })
                errorDesc.setTextColor(field.let { ContextCompat.getColor(context, it) })
                errorIcon.setColorFilter(field.let { ContextCompat.getColor(context, it) })
            }
        }

    @ColorInt
    private var topLabelTextColor = ContextCompat.getColor(context, R.color.simba_dark_grey)
    /**
     * When true, the top label turns errorColor while an error is shown and gets topLabelTextColor
     * back when it clears.
     */
    private var topLabelTextColorMutableOnError = false

    /**
     * Zero means no stroke has been applied; updateErrorView re-applies the strokes only when both
     * stroke colors are non-zero.
     */
    @ColorInt
    private var focusedStrokeColor = 0

    @ColorInt
    private var strokeColor = 0

    @ColorInt
    private var suffixImageButtonTintColor = 0

    /**
     * Changing it while an error is shown swaps the container background at once; otherwise it is
     * used on the next error.
     */
    @DrawableRes
    var backgroundDrawableError = R.drawable.smb_edit_text_view_error_background
        set(value) {
            field = value
            if (isErrorDisplayed) textInputContainer.setBackgroundResource(value)
        }

    @DrawableRes
    var backgroundDrawable = R.drawable.smb_edit_text_view_background
        set(value) {
            // Setting a new background drops the saved stroke colors, so restoring from an error
            // keeps the new drawable's own strokes.
            field = value
            textInputContainer.setBackgroundResource(value)
            strokeColor = 0
            focusedStrokeColor = 0
        }

    var listener: Listener? = null
        set(value) {
            field = value
            // Refreshes the counter so a listener's custom counter description is shown right
            // away.
            setCounterDescription(textInput.length())
        }


    /** TextInput functions */
    var text: String
        get() = textInput.text.toString()
        set(text) {
            textInput.setText(text)
            if (tvHelperText.isVisible) setCounterDescription(textInput.length())
        }

    var errorText: String
        get() = errorDesc.text.toString()
        set(errorText) {
            // Setting an error text also switches the view into the error state.
            errorDesc.text = errorText
            updateErrorView(false)
        }

    /** Call forms of the properties above, for callers written with the accessor names. */
    @JvmName("setListenerOf")
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @JvmName("getTextOf")
    fun getText(): String = text

    @JvmName("setTextOf")
    fun setText(text: String) {
        this.text = text
    }

    @JvmName("setErrorTextOf")
    fun setErrorText(errorText: String) {
        this.errorText = errorText
    }

    @JvmName("getTextInputOf")
    fun getTextInput(): EditText = textInput

    var helperText: CharSequence
        get() = tvHelperText.text
        set(helperText) {
            // From here on the counter never replaces this text, and the line stays hidden while
            // an error is shown.
            hasStaticHelperText = true
            tvHelperText.text = helperText
            if (!isErrorDisplayed) tvHelperText.isVisible = true
        }


    var topLabelText: CharSequence
        get() = tvTopLabel.text
        set(labelText) {
            tvTopLabel.text = labelText
        }

    var maxLines: Int
        get() = textInput.maxLines
        set(value) {
            textInput.maxLines = value
        }

    /**
     * Sets the maximum length allowed by the text field.
     * 0 = no limit.
     * Throws an exception if the max length is < 0.
     */
    var maxLength: Int = 0
        set(value) {
            // Example: 0 removes the limit and the counter, 10 shows a counter against 10; each
            // call also clears the current text through applyMaxLength.
            if (value < 0) throw IllegalArgumentException("maxLength must be >= 0")
            field = value
            applyMaxLength()
        }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * validate returning true clears the error state and false shows it; the other members have
     * empty defaults.
     */
    interface Listener {
        /**
         * Returns true = no error displayed
         */
        fun validate(text: String): Boolean
        fun onSuffixImageButtonClick(view: EditTextView) {}

        /**
         * The activity can customize counter description.
         * If so, it should returns a non null value
         */
        fun onGetCounterDescription(currentLength: Int): String? {
            return null
        }

        fun closeButtonClicked() {}
    }

    fun hideKeyboard() {
        // Hides the soft keyboard for this view's window; nothing happens if the service is
        // unavailable.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(
            windowToken, 0)
    }

    fun setSelection(index: Int) {
        textInput.setSelection(index)
    }

    /**
     * Turns the suffix button into a clear button: it is hidden while the field is empty, and a
     * click empties the text, focuses the input and shows the keyboard. It replaces any click
     * listener set from the suffix attributes.
     */
    fun applyClearBehaviourOnSuffixImageButton() {
        textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                suffixImageButton.isVisible = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        suffixImageButton.isVisible = false
        setSuffixImageButtonOnClickListener {
            text = ""
            textInput.requestFocus()
            ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(textInput, 0)
        }
    }

    private fun setTextInputMaxLengthFilter(filter: Boolean) {
        // Existing LengthFilters are removed first so repeated calls never stack limits, while
        // other filters such as AllCaps are kept.
        val filters = textInput.filters.toMutableList()
        filters.removeAll { it is InputFilter.LengthFilter }
        if (filter && !ignoreMaxLengthOnReached) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        textInput.filters = filters.toTypedArray()
    }

    private fun setTextInputStyles(a: TypedArray) {
        // Reads input attributes; with digits set, DigitsKeyListener limits accepted characters
        // and setRawInputType sets the keyboard type without replacing that key listener, which
        // setting inputType would do.
        textInput.imeOptions = a.getInt(R.styleable.EditTextView_android_imeOptions, 0)
        val digits: String? = a.getString(R.styleable.EditTextView_android_digits)
        val inputType = a.getInt(R.styleable.EditTextView_android_inputType,
            InputType.TYPE_CLASS_TEXT)

        digits?.let {
            textInput.keyListener = DigitsKeyListener.getInstance(it)
            textInput.setRawInputType(inputType)
        } ?: let {
            textInput.inputType = inputType
        }

        textInputAppearanceResId =
            a.getResourceId(R.styleable.EditTextView_textInputAppearance, 0)
        TextViewCompat.setTextAppearance(textInput, textInputAppearanceResId)

        val textColorHint = a.getColor(R.styleable.EditTextView_android_textColorHint, 0)
        // A color of 0 is treated as attribute absent, so the defaults stay in place.
        if (textColorHint != 0) this.textColorHint = textColorHint
        val textColor = a.getColor(R.styleable.EditTextView_android_textColor, 0)
        if (textColor != 0) this.textColor = textColor
        val textAllCaps = a.getBoolean(R.styleable.EditTextView_android_textAllCaps, false)
        // Appends AllCaps to the current filters; from API 27 the default locale drives the
        // upper-casing.
        if (textAllCaps) {
            val textFilters = textInput.filters.toMutableList()
            textFilters.add(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> InputFilter.AllCaps(
                        Locale.getDefault())
                    else -> InputFilter.AllCaps()
                }
            )
            textInput.filters = textFilters.toTypedArray()
        }
        // Stored only; updateHintTextAppearance applies it whenever the field is empty.
        hintTextAppearanceResId = a.getResourceId(R.styleable.EditTextView_hintTextAppearance, 0)
    }

    fun setSuffixImageButtonOnClickListener(listener: OnClickListener?) {
        suffixImageButton.setOnClickListener(listener)
    }

    @SuppressLint("PrivateResource")
    fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.EditTextView, defStyleAttr, 0)
        // Read before the setters below, because applyMaxLength and setCounterDescription depend
        // on it.
        hasStaticHelperText = a.hasValueOrEmpty(R.styleable.EditTextView_simba_helperText)

        setStyles(a, context)
        setTexts(a)
        setDrawable(a)
        // A fresh field is empty, so it starts in the hint style.
        if (textInput.text.isNullOrEmpty()) updateHintTextAppearance()

        // Must be read before maxLength is assigned, since that setter installs or skips the
        // LengthFilter based on this flag.
        ignoreMaxLengthOnReached =
            a.getBoolean(R.styleable.EditTextView_ignoreMaxLengthOnReached, false)
        maxLength = a.getInt(R.styleable.EditTextView_maxLength, 0)
        instantDispatch = a.getBoolean(R.styleable.EditTextView_instantDispatch, true)
        applyMaxLength()
        // -1 means unset, so the EditText keeps its own maxLines unless a positive value is given.
        val maxLines = a.getInt(R.styleable.EditTextView_android_maxLines, -1)
        if (maxLines > 0) textInput.maxLines = maxLines
        if (a.hasValue(R.styleable.EditTextView_android_singleLine)) {
            val singleLine =
                a.getBoolean(R.styleable.EditTextView_android_singleLine, false)
            textInput.isSingleLine = singleLine
            // Single line mode truncates overflowing text with an ellipsis at the end.
            if (singleLine) {
                textInput.ellipsize = TextUtils.TruncateAt.END
            }
        }

        // The container's selected state follows input focus for its state list background; on
        // focus loss the text is validated, and with no listener the error state is left as it is.
        textInput.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            textInputContainer.isSelected = hasFocus
            if (!hasFocus)
                updateErrorView(listener?.validate(textInput.text.toString()) ?: return@OnFocusChangeListener)
        }

        closeButton.isVisible =
            a.getBoolean(R.styleable.EditTextView_closeButtonVisible, true)

        // When the close button is only a label, clicks do nothing; otherwise the listener is told
        // first, then the text is cleared.
        closeButton.setOnClickListener {
            if (closeButtonAsLabel) return@setOnClickListener
            listener?.closeButtonClicked()
            textInput.setText("")
        }

        // Installs the watcher that handles hint and text styles, the counter and live validation.
        textInput.addTextChangedListener(textWatcher())
        initImeAction()
        if (a.getBoolean(R.styleable.EditTextView_simba_clearBehaviourOnSuffixImageButton, false)) {
            applyClearBehaviourOnSuffixImageButton()
        }
        // Cleanup
        a.recycle()
    }

    /**
     * Validates on this view's own focus loss only when validation is not instant.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        Log.d("3615", "$gainFocus  $direction")
        if (!gainFocus && !instantDispatch)
            updateErrorView(listener?.validate(textInput.text.toString()) ?: return)
    }

    /**
     * Order matters: errorColor is set before the error icon tint and error text color read it as
     * their default.
     */
    fun setStyles(a: TypedArray, context: Context) {
        setTopLabelStyles(a)
        setTextInputStyles(a)
        setPrefixTextStyles(a)

        closeButtonAsLabel = a.getBoolean(R.styleable.EditTextView_closeButtonAsLabel,
            closeButtonAsLabel)
        val closeTextAppearance =
            a.getResourceId(R.styleable.EditTextView_closeTextAppearance,
                R.style.TextAppearance_MaterialComponents_Subtitle2)
        TextViewCompat.setTextAppearance(closeButton, closeTextAppearance)

        val closeButtonTextColor = a.getColorStateList(R.styleable.EditTextView_closeButtonTextColor)
        closeButtonTextColor?.let {
            closeButton.setTextColor(it)
        }

        val helperTextAppearance =
            a.getResourceId(R.styleable.EditTextView_simba_helperTextAppearance,
                R.style.TextAppearance_MaterialComponents_Subtitle2)
        TextViewCompat.setTextAppearance(tvHelperText, helperTextAppearance)

        val helperTextColor =
            a.getResourceId(R.styleable.EditTextView_simba_helperTextColor,
                R.color.simba_white)
        tvHelperText.setTextColor(ContextCompat.getColor(context, helperTextColor))

        errorColor = a.getResourceId(R.styleable.EditTextView_errorColor,
            R.color.simba_red_error)

        val errorIcon = a.getResourceId(R.styleable.EditTextView_errorIcon, R.drawable.smb_ic_alert)
        this.errorIcon.setImageResource(errorIcon)

        // Default tint is the error color chosen just above, so icon and text match unless a tint
        // is given.
        val errorIconTint = a.getResourceId(R.styleable.EditTextView_errorIconTint, errorColor)
        this.errorIcon.setColorFilter(ContextCompat.getColor(context, errorIconTint))

        val errorTextAppearance =
            a.getResourceId(R.styleable.EditTextView_errorTextAppearance,
                R.style.TextAppearance_MaterialComponents_Subtitle2)
        TextViewCompat.setTextAppearance(errorDesc, errorTextAppearance)
        errorDesc.setTextColor(ContextCompat.getColor(context, errorColor))

        val isErrorContainerShadowed = a.getBoolean(R.styleable.EditTextView_shadowErrorContainer, false)
        if (isErrorContainerShadowed) shadowErrorContainer()

        // Defaults: white unfocused stroke and link blue focused stroke; these also become the
        // colors restored after an error.
        updateStrokeColor(a.getColor(R.styleable.EditTextView_android_strokeColor, ContextCompat.getColor(context, R.color.simba_white)), a.getColor(R.styleable.EditTextView_focusedStrokeColor, ContextCompat.getColor(context, R.color.simba_link_blue_hover)))
        val cornerRadius = a.getDimensionPixelSize(R.styleable.EditTextView_android_radius, 0)
        if (cornerRadius != 0) updateCornerRadius(cornerRadius.toFloat())
    }

    /**
     * The container takes focus when the IME action id is DONE or the input is not focusable,
     * giving focus somewhere to go.
     */
    fun initImeAction() {
        val isFocusable = textInput.imeActionId == EditorInfo.IME_ACTION_DONE || !textInput.isFocusable
        textInputContainer.isFocusable = isFocusable
        textInputContainer.isFocusableInTouchMode = isFocusable

        // On DONE, focus moves to the close button so the input loses focus (running blur
        // validation) and the keyboard hides; true consumes the action, and other actions pass
        // through.
        textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textInput.clearFocus()
                closeButton.isFocusable = true
                closeButton.isFocusableInTouchMode = true
                closeButton.requestFocus()
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Setting a click listener turns the field into a read-only, single line, ellipsized click
     * target: it can't take focus and, with no key listener, accepts no typing. The same listener
     * goes on the input, the suffix button and this view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        textInput.isFocusable = false
        textInput.isFocusableInTouchMode = false
        textInput.isActivated = false
        textInput.maxLines = 1
        textInput.keyListener = null
        textInput.ellipsize = TextUtils.TruncateAt.END

        textInput.setOnClickListener(l)
        suffixImageButton.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    private fun setTopLabelStyles(a: TypedArray) {
        val labelTextAppearance =
            a.getResourceId(R.styleable.EditTextView_topLabelTextAppearance, 0)
        if (labelTextAppearance != 0) TextViewCompat.setTextAppearance(tvTopLabel, labelTextAppearance)

        // Stored so updateErrorView can restore the label color after an error.
        val labelTextColor = a.getColor(R.styleable.EditTextView_topLabelTextColor, 0)
        if (labelTextColor != 0) {
            tvTopLabel.setTextColor(labelTextColor)
            topLabelTextColor = labelTextColor
        }

        val topStatusLabelTextAppearance = a.getResourceId(
            R.styleable.EditTextView_simba_topStatusLabelTextAppearance, 0)
        if (topStatusLabelTextAppearance != 0) {
            TextViewCompat.setTextAppearance(tvTopStatusLabel, topStatusLabelTextAppearance)
        }

        val topStatusLabelTextColor = a.getColor(
            R.styleable.EditTextView_simba_topStatusLabelTextColor, 0)
        if (topStatusLabelTextColor != 0) {
            tvTopStatusLabel.setTextColor(topStatusLabelTextColor)
        }
        topLabelTextColorMutableOnError = a.getBoolean(R.styleable.EditTextView_topLabelTextColorMutableOnError, false)
    }

    private fun setPrefixTextStyles(a: TypedArray) {
        val prefixTextAppearance =
            a.getResourceId(R.styleable.EditTextView_simba_prefixTextAppearance, 0)
        if (prefixTextAppearance != 0) TextViewCompat.setTextAppearance(tvPrefixText, prefixTextAppearance)

        val prefixTextColor = a.getColor(R.styleable.EditTextView_simba_prefixTextColor, 0)
        if (prefixTextColor != 0) tvPrefixText.setTextColor(prefixTextColor)
    }

    private fun setTexts(a: TypedArray) {
        // Labels are set and shown only for non-blank text; the layout's visibility stays
        // otherwise.
        a.getText(R.styleable.EditTextView_topLabelText)?.let {
            if (it.isNotBlank()) {
                tvTopLabel.text = it
                tvTopLabel.isVisible = true
            }
        }

        a.getText(R.styleable.EditTextView_simba_topStatusLabelText)?.let {
            if (it.isNotBlank()) {
                tvTopStatusLabel.text = it
                tvTopStatusLabel.isVisible = true
            }
        }

        // The prefix is shown for any non-null text, blank included.
        a.getText(R.styleable.EditTextView_simba_prefixText)?.let {
            tvPrefixText.text = it
            tvPrefixText.isVisible = true
        }

        a.getText(R.styleable.EditTextView_simba_helperText)?.let {
            tvHelperText.text = it
        }

        // Hint, close text and error text are set unconditionally, so an absent attribute leaves
        // them null.
        textInput.hint = a.getText(R.styleable.EditTextView_hintText)
        closeButton.text = a.getText(R.styleable.EditTextView_closeText)
        errorDesc.text = a.getText(R.styleable.EditTextView_errorText)
    }

    private fun setDrawable(a: TypedArray) {
        val drawablePadding = a.getDimensionPixelSize(R.styleable.EditTextView_android_drawablePadding, 0)
        if (drawablePadding != 0) textInput.compoundDrawablePadding = drawablePadding

        // Keeps the existing top, end and bottom compound drawables (relative indexes 1 to 3) and
        // replaces only the start one.
        a.getDrawable(R.styleable.EditTextView_android_drawableStart)?.let {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                textInput,
                it,
                textInput.compoundDrawablesRelative[1],
                textInput.compoundDrawablesRelative[2],
                textInput.compoundDrawablesRelative[3]
            )
        }

        val drawableRes = a.getResourceId(R.styleable.EditTextView_simba_suffixImageButtonSrc, 0)
        // The suffix button is shown only when a source is given, and its clicks go to the
        // listener.
        if (drawableRes != 0) {
            suffixImageButton.setImageResource(drawableRes)
            suffixImageButton.isVisible = true
            suffixImageButton.setOnClickListener {
                listener?.onSuffixImageButtonClick(this)
            }
        }

        // 0 means no tint; updateSuffixImageButtonTint then clears any color filter.
        suffixImageButtonTintColor = a.getColor(R.styleable.EditTextView_simba_suffixImageButtonTint, 0)
        updateSuffixImageButtonTint(suffixImageButtonTintColor)

        suffixImageButton.contentDescription =
            a.getText(R.styleable.EditTextView_simba_suffixImageButtonContentDescription)
    }

    /**
     * Clears any text first. Example: maxLength 10 shows the helper line with the counter at 0
     * against 10 and installs the filter; maxLength 0 shows the helper line only if static helper
     * text exists.
     */
    fun applyMaxLength() {
        if (textInput.length() != 0) textInput.setText("")
        if (maxLength != 0) {
            tvHelperText.isVisible = true
            setCounterDescription(0)
            setTextInputMaxLengthFilter(true)
            return
        }
        tvHelperText.isVisible = hasStaticHelperText
        setTextInputMaxLengthFilter(false)
    }

    /**
     * Update the text in the helper text view
     */
    private fun setCounterDescription(currentLength: Int) {
        // Static helper text takes priority over the counter. Without a max length there is no counter.
        if (hasStaticHelperText || maxLength == 0) return
        // The listener's description wins when non-null; otherwise the counter string is built
        // from the current length and maxLength, for example 5 and 20.
        val counter = listener?.onGetCounterDescription(currentLength) ?:
            resources.getString(R.string.edit_text_counter, currentLength, maxLength)
        tvHelperText.text = counter
        // The accessibility text always uses the standard counter string, even when the visible
        // text was customized, and is announced on each update.
        tvHelperText.contentDescription = resources.getString(
            R.string.accessibility_edit_text_counter,
            currentLength,
            maxLength
        )
        announceForAccessibility(tvHelperText.contentDescription)
    }

    /**
     * Builds the watcher installed by init; each call returns a new watcher with its own style
     * flag.
     */
    fun textWatcher(): TextWatcher {
        return object : TextWatcher {
            /**
             * Keeps the text appearance from being reapplied on every keystroke; it resets when
             * the field empties.
             */
            private var textFontApplied = false

            private fun updateTextAppearance(s: CharSequence?) {
                when {
                    s.isNullOrEmpty() -> {
                        textFontApplied = false
                        updateHintTextAppearance()
                    }
                    // The first character after an empty field switches from the hint style to the
                    // text style; the color is set again because the appearance can overwrite it.
                    !textFontApplied -> {
                        textFontApplied = true
                        TextViewCompat.setTextAppearance(textInput, textInputAppearanceResId)
                        textInput.setTextColor(textColor)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateTextAppearance(s)
                setCounterDescription(textInput.text.length)
                // Validates while an error is shown or when instantDispatch is on; with no
                // listener the method returns here.
                if (isErrorDisplayed || instantDispatch) {
                    (listener?.validate(textInput.text.toString()) ?: return).let {
                        // Only a change of state updates the view: an error shown with the text
                        // now valid (true) hides it, and no error with the text invalid (false)
                        // shows it.
                        if (isErrorDisplayed == it) updateErrorView(it)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * hide true restores the normal state and false shows the error state; in both cases
     * isErrorDisplayed is set first, before the views change.
     */
    fun updateErrorView(hide: Boolean) {
        if (hide) {
            isErrorDisplayed = false
            tvHelperText.run{
                // The helper line comes back only if it holds a counter or static helper text.
                visibility = if (maxLength != 0 || hasStaticHelperText) {
                    VISIBLE
                }
                else {
                    GONE
                }
            }
            errorContainer.isGone = true
            textInput.setTextColor(textColor)
            textInputContainer.setBackgroundResource(backgroundDrawable)
            // setBackgroundResource loads the drawable from resources again, so saved custom
            // strokes are re-applied to it.
            if (strokeColor != 0 && focusedStrokeColor != 0) updateStrokeColor(strokeColor, focusedStrokeColor)
            if (tvTopLabel.isVisible) tvTopLabel.setTextColor(topLabelTextColor)
            updateSuffixImageButtonTint(suffixImageButtonTintColor)
        } else {
            isErrorDisplayed = true

            tvHelperText.isGone = true
            errorContainer.isVisible = true
            textInput.setTextColor(ContextCompat.getColor(context, errorColor))

            textInputContainer.setBackgroundResource(backgroundDrawableError)
            // Keeps the error background's focused look in line with the input's current focus.
            textInputContainer.isSelected = textInput.hasFocus()
            if (tvTopLabel.isVisible && topLabelTextColorMutableOnError) tvTopLabel.setTextColor(ContextCompat.getColor(context, errorColor))
            updateSuffixImageButtonTint(ContextCompat.getColor(context, errorColor))
        }
    }

    fun updateSuffixImageButtonTint(@ColorInt color: Int) {
        if (color == 0) suffixImageButton.clearColorFilter()
        else suffixImageButton.setColorFilter(color)
    }

    /**
     * Turns off clipping so elevation shadows can draw past the bounds, pins the input container
     * and helper line to both parent edges and the error text block to the error container's sides
     * and bottom. The helper end stays free when static helper text exists. The triangle gets a
     * higher elevation than the error text block and its shadow, so it is drawn above them.
     */
    fun shadowErrorContainer() {
        val marginBetweenHelperAndContainer = resources.getDimensionPixelSize(R.dimen.smb_margin_5)
        clipChildren = false
        clipToPadding = false

        val constraintSet = ConstraintSet()
        constraintSet.clone(mainContainer)
        constraintSet.connect(R.id.container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(R.id.container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(R.id.helper_text, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        if (!hasStaticHelperText) constraintSet.connect(R.id.helper_text, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.applyTo(mainContainer)
        constraintSet.clone(errorContainer)
        constraintSet.connect(R.id.tv_error_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(R.id.tv_error_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(R.id.tv_error_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(errorContainer)

        //set elevation
        tvErrorContainer.elevation = marginBetweenHelperAndContainer.toFloat()
        triangleError.elevation = resources.getDimensionPixelSize(R.dimen.simba_margin_8).toFloat()
        triangleShadow.elevation = marginBetweenHelperAndContainer.toFloat()
    }

    /**
     * Sets the hint appearance and the hint color; both watcher and init call it when the field is
     * empty.
     */
    fun updateHintTextAppearance() {
        TextViewCompat.setTextAppearance(textInput, hintTextAppearanceResId)
        textInput.setHintTextColor(textColorHint)
    }

    /**
     * The focused stroke width comes from simba_margin_2 and the unfocused from smb_margin_1. The
     * colors are saved only when the background has the expected gradients, so updateErrorView can
     * re-apply them.
     */
    fun updateStrokeColor(@ColorInt strokeColor: Int, @ColorInt focusedStrokeColor: Int) {
        updateBackgroundDrawableItems { focusedGradientDrawable, unfocusedGradientDrawable ->
            this.strokeColor = strokeColor
            this.focusedStrokeColor = focusedStrokeColor
            focusedGradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.simba_margin_2), focusedStrokeColor)
            unfocusedGradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.smb_margin_1), strokeColor)
        }
    }

    fun updateCornerRadius(cornerRadius: Float) {
        updateBackgroundDrawableItems { focusedGradientDrawable, unfocusedGradientDrawable ->
            focusedGradientDrawable.cornerRadius = cornerRadius
            unfocusedGradientDrawable.cornerRadius = cornerRadius
        }
    }

    /**
     * Applies [block] to the first two gradient drawables of the container's state list background.
     */
    fun updateBackgroundDrawableItems(block: (focusedGradientDrawable: GradientDrawable, unfocusedGradientDrawable: GradientDrawable) -> Unit) {
        // Only a StateListDrawable is handled; other backgrounds are left unchanged.
        val background = textInputContainer.background
        if (background is StateListDrawable) {
            // Mutating first keeps these changes from reaching other views that share the same
            // drawable resource.
            background.mutate()
            val gradientDrawables = (background.constantState as? DrawableContainer.DrawableContainerState)?.children ?: return
            if (gradientDrawables.size < 2) return
            // The first child is treated as the focused state and the second as the unfocused one;
            // a missing or non gradient child ends the call without changes.
            val focusedGradientDrawable = gradientDrawables.first() as? GradientDrawable ?: return
            val unfocusedGradientDrawable = gradientDrawables[1] as? GradientDrawable ?: return
            block(focusedGradientDrawable, unfocusedGradientDrawable)
        }
    }

}
