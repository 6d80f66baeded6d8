/*
 * A bottom-sheet dialog fragment is built entirely from an arguments Bundle that the nested
 * Builder fills. It can show a title, message, additional info, an icon or Lottie animation, a
 * number picker, up to three buttons, three item buttons and a close button. onCreate copies the
 * Bundle into properties, and setupDialog then inflates and binds the views and applies each
 * property through a setup method that hides views with empty content. Clicks, cancels and picker
 * changes are resolved when they happen: a listener set through the Builder first, then the parent
 * fragment, then the activity, if either implements the interface.
 */
package fr.caldetro.android.customerarea.cards

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shawnlin.numberpicker.NumberPicker
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank

/**
 * Registers itself as the content view's layout listener, to size the sheet, and as the picker's
 * value listener, to forward changes.
 */
open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnLayoutChangeListener, NumberPicker.OnValueChangeListener {

    /**
     * A picker listener implementing this also receives onAfterValueChange after each
     * onValueChange, and once at setup with the initial value.
     */
    interface OnPickerValueChangeListener : NumberPicker.OnValueChangeListener {
        fun onAfterValueChange(dialog: RoundedBottomSheetDialogFragment, newVal: Int)
    }

    fun interface OnCancelListener {
        fun onCancel(dialog: RoundedBottomSheetDialogFragment)
    }

    /**
     * which is BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL for the three buttons, or the
     * item index 0 to 2; the DialogInterface constants are negative, so they never clash with an
     * item index.
     */
    fun interface OnClickListener {
        fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int)
    }

    /**
     * Set only by Builder.setParentArguments; these plain fields are not in the arguments Bundle,
     * so after the fragment is recreated only the parent fragment or activity fallback remains.
     */
    private var onCancelListener: OnCancelListener? = null
    private var onClickListener: OnClickListener? = null
    private var onValueChangeListener: NumberPicker.OnValueChangeListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Assigned in setupDialog; calling any setup method or setPositiveButtonEnabled before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var additionalInfoView: TextView
    lateinit var iconView: LottieAnimationView
    lateinit var picker: NumberPicker
    lateinit var buttonsContainer: FrameLayout
    lateinit var positiveButton: Button
    lateinit var negativeButton: Button
    lateinit var neutralButton: Button
    lateinit var itemsViews: Array<Button>
    lateinit var cancelButton: ImageButton

    var title: CharSequence? = null
    var message: CharSequence? = null
    var additionalInfo: CharSequence? = null
    /**
     * Zero means no icon; a non-zero icon takes precedence over animationId in setupIcon.
     */
    @DrawableRes
    var iconId: Int = 0
    @RawRes
    var animationId: Int = 0
    var animationLoop: Boolean = true
    var pickerDisplayValues: Array<String>? = null
    var pickerValue: Int = 0
    var positiveButtonText: CharSequence? = null
    var negativeButtonText: CharSequence? = null
    var neutralButtonText: CharSequence? = null
    /**
     * A layout resource id, BUTTONS_SIDE_BY_SIDE or BUTTONS_STACKED, inflated into
     * buttonsContainer.
     */
    @LayoutRes
    @Buttons
    var buttons: Int = BUTTONS_SIDE_BY_SIDE
    var itemsTexts: Array<CharSequence>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws without a Bundle. Int and Boolean reads pass the current field
        // as default, so missing keys keep the defaults, while missing CharSequence and array keys
        // give null.
        requireArguments().apply {
            title = getCharSequence(KEY_TITLE)
            message = getCharSequence(KEY_MESSAGE)
            additionalInfo = getCharSequence(KEY_ADDITIONAL_INFO)
            iconId = getInt(KEY_ICON_ID, iconId)
            animationId = getInt(KEY_ANIMATION_ID, animationId)
            animationLoop = getBoolean(KEY_ANIMATION_LOOP, animationLoop)
            pickerDisplayValues = getStringArray(KEY_PICKER_DISPLAY_VALUES)
            pickerValue = getInt(KEY_PICKER_VALUE, pickerValue)
            positiveButtonText = getCharSequence(KEY_POSITIVE_BUTTON_TEXT)
            negativeButtonText = getCharSequence(KEY_NEGATIVE_BUTTON_TEXT)
            neutralButtonText = getCharSequence(KEY_NEUTRAL_BUTTON_TEXT)
            buttons = getInt(KEY_BUTTONS, buttons)
            itemsTexts = getCharSequenceArray(KEY_ITEMS_TEXTS)
            isCancelable = getBoolean(KEY_CANCELABLE, isCancelable)
        }
    }

    /**
     * The content's parent is made transparent so only the inflated layout's own background is
     * drawn.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        (requireContext().let { View.inflate(it, R.layout.fragment_rounded_bottom_sheet_dialog, null).also(dialog::setContentView) }).apply {
            titleView = ViewCompat.requireViewById(this, R.id.title)
            messageView = ViewCompat.requireViewById(this, R.id.message)
            additionalInfoView = ViewCompat.requireViewById(this, R.id.additional_info)
            iconView = ViewCompat.requireViewById(this, R.id.icon)
            picker = ViewCompat.requireViewById(this, R.id.picker)
            buttonsContainer = ViewCompat.requireViewById(this, R.id.buttons_container)
            // Inflating with the container as root attaches the chosen buttons layout and returns
            // the container, so the positive and negative buttons are found inside it; the neutral
            // button is searched from the whole content view.
            positiveButton = buttonsContainer.let { ViewCompat.requireViewById(View.inflate(it.context, buttons, it), R.id.button_positive) }
            negativeButton = ViewCompat.requireViewById(buttonsContainer, R.id.button_negative)
            neutralButton = ViewCompat.requireViewById(this, R.id.button_neutral)
            // Exactly three item views exist, so setupItems shows at most three texts and ignores
            // any beyond.
            itemsViews = arrayOf(ViewCompat.requireViewById(this, R.id.item_0),
                    ViewCompat.requireViewById(this, R.id.item_1),
                    ViewCompat.requireViewById(this, R.id.item_2))
            cancelButton = ViewCompat.requireViewById(this, R.id.button_cancel)
        }.run {
            (parent as View).setBackgroundColor(Color.TRANSPARENT)
            // Each setup method reads the properties loaded in onCreate, so this block must run
            // after onCreate.
            setupTitle(title)
            setupMessage(message)
            setupAdditionalInfo(additionalInfo)
            setupIcon(iconId, animationId)
            setupPicker(pickerDisplayValues, pickerValue)
            setupPositiveButton(positiveButtonText)
            setupNegativeButton(negativeButtonText)
            setupNeutralButton(neutralButtonText)
            setupItems(itemsTexts)
            // Runs after the button setups and forces isCancelable to false.
            setupCancelable(isCancelable)
            addOnLayoutChangeListener(this@RoundedBottomSheetDialogFragment)
        }
    }

    /**
     * Keeps the collapsed height equal to the content height on every layout, e.g. top 0 and
     * bottom 840 give a peek height of 840 px, so showing or hiding views resizes the sheet.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        (dialog as BottomSheetDialog).behavior.peekHeight = (bottom - top)
    }

    fun setupTitle(title: CharSequence?) {
        titleView.run {
            text = title
            // Only null or empty text hides the title; whitespace-only text stays visible, unlike
            // additional info.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setupMessage(message: CharSequence?) {
        messageView.run {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setupAdditionalInfo(info: CharSequence?) {
        additionalInfoView.run {
            // Hides the parent container rather than the text view, and uses a blank check, so "
            // " is hidden too.
            text = info
            (parent as View).visibility = if (info.isNotNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    fun setupIcon(@DrawableRes iconId: Int, @RawRes animationId: Int) {
        // Branch order decides: an icon wins over an animation, and with both zero the drawable is
        // cleared and the view hidden.
        when {
            iconId != 0 -> iconView.run {
                setImageResource(iconId)
                visibility = View.VISIBLE
            }
            animationId != 0 -> iconView.run {
                // A repeat count of 0 plays the animation once.
                repeatCount = if (animationLoop) LottieDrawable.INFINITE else 0
                setAnimation(animationId)
                visibility = View.VISIBLE
            }
            else -> iconView.run {
                setImageDrawable(null)
                visibility = View.GONE
            }
        }
    }

    fun setupPicker(displayValues: Array<String>?, value: Int) {
        picker.run {
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
            setOnValueChangedListener(this@RoundedBottomSheetDialogFragment)
            if (displayValues != null) {
                // The range is 1-based, so value picks displayValues[value - 1]; with ["A", "B",
                // "C"] the range is 1 to 3 and value 2 shows "B".
                minValue = 1
                maxValue = displayValues.count()
                this.displayedValues = displayValues
                this.value = value
                visibility = View.VISIBLE
                // Reports the initial selection with oldVal 0 so listeners see the starting value
                // without user input.
                onValueChange(this, 0, value)
                (getOnValueChangeListener() as? OnPickerValueChangeListener)?.onAfterValueChange(this@RoundedBottomSheetDialogFragment, value)
            } else {
                // Without values the range collapses to 0..0 and the picker is hidden.
                minValue = 0
                maxValue = 0
                this.displayedValues = null
                this.value = 0
                visibility = View.GONE
            }
        }
    }

    fun setupPositiveButton(text: CharSequence?) {
        positiveButton.run {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener is looked up at click time, not at setup; a click does not dismiss the
            // dialog, so the listener must do it if needed.
            setOnClickListener {
                getOnClickListener()?.onClick(this@RoundedBottomSheetDialogFragment, BUTTON_POSITIVE)
            }
        }
    }

    fun setupNegativeButton(text: CharSequence?) {
        negativeButton.run {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                getOnClickListener()?.onClick(this@RoundedBottomSheetDialogFragment, BUTTON_NEGATIVE)
            }
        }
    }

    fun setupNeutralButton(text: CharSequence?) {
        neutralButton.run {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                getOnClickListener()?.onClick(this@RoundedBottomSheetDialogFragment, BUTTON_NEUTRAL)
            }
        }
    }

    fun setupItems(texts: Array<CharSequence>?) {
        itemsViews.forEachIndexed { index, view ->
            view.run {
                // getOrNull leaves later items null when texts has fewer than three entries, and a
                // null array empties all three.
                text = texts?.getOrNull(index)
                // Checks the button's text just assigned, so null or empty entries are hidden.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener {
                    getOnClickListener()?.onClick(this@RoundedBottomSheetDialogFragment, index)
                }
            }
        }
    }

    fun setupCancelable(cancelable: Boolean) {
        cancelButton.run {
            visibility = if (cancelable) View.VISIBLE else View.GONE
            setOnClickListener {
                // Dismisses before notifying, so the cancel listener runs on a dialog already
                // being dismissed.
                dismiss()
                getOnCancelListener()?.onCancel(this@RoundedBottomSheetDialogFragment)
            }
        }
        // Set false whatever the argument, so back press and outside touches never close the
        // sheet; only the close button does, and only when cancelable is true.
        isCancelable = false
    }

    /**
     * Requires setupDialog to have run, since positiveButton is lateinit.
     */
    fun setPositiveButtonEnabled(value: Boolean) {
        positiveButton.run {
            isEnabled = value
        }
    }

    /**
     * Forwards each change, then calls onAfterValueChange on the same listener when it implements
     * OnPickerValueChangeListener.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        getOnValueChangeListener()?.run {
            onValueChange(picker, oldVal, newVal)
            (this as? OnPickerValueChangeListener)?.onAfterValueChange(this@RoundedBottomSheetDialogFragment, newVal)
        }
    }

    /**
     * Resolution order is the explicit listener, then the parent fragment, then the activity; null
     * when none applies.
     */
    fun getOnCancelListener(): OnCancelListener? {
        var listener: OnCancelListener? = onCancelListener

        val fragment = parentFragment
        val activity = activity

        if (listener == null) {
            listener = when {
                fragment is OnCancelListener -> fragment
                activity is OnCancelListener -> activity
                else -> null
            }
        }
        return listener
    }

    /**
     * Same resolution order as getOnCancelListener, for button and item clicks.
     */
    fun getOnClickListener(): OnClickListener? {
        var listener: OnClickListener? = onClickListener

        val fragment = parentFragment
        val activity = activity

        if (listener == null) {
            listener = when {
                fragment is OnClickListener -> fragment
                activity is OnClickListener -> activity
                else -> null
            }
        }
        return listener
    }

    /**
     * Same resolution order, for picker changes; onValueChange calls it on every change.
     */
    fun getOnValueChangeListener(): NumberPicker.OnValueChangeListener? {
        var listener: NumberPicker.OnValueChangeListener? = onValueChangeListener

        val fragment = parentFragment
        val activity = activity

        if (listener == null) {
            listener = when {
                fragment is NumberPicker.OnValueChangeListener -> fragment
                activity is NumberPicker.OnValueChangeListener -> activity
                else -> null
            }
        }
        return listener
    }

    companion object {
        /**
         * Bundle keys shared by the Builder, which writes them, and onCreate, which reads them.
         */
        @VisibleForTesting
        const val KEY_TITLE = "title"
        @VisibleForTesting
        const val KEY_MESSAGE = "message"
        @VisibleForTesting
        const val KEY_ADDITIONAL_INFO = "additionalInfo"
        @VisibleForTesting
        const val KEY_ICON_ID = "icon_id"
        @VisibleForTesting
        const val KEY_ANIMATION_ID = "animation_id"
        @VisibleForTesting
        const val KEY_ANIMATION_LOOP = "animation_loop"
        @VisibleForTesting
        const val KEY_PICKER_DISPLAY_VALUES = "picker_display_values"
        @VisibleForTesting
        const val KEY_PICKER_VALUE = "picker_value"
        @VisibleForTesting
        const val KEY_POSITIVE_BUTTON_TEXT = "positive_button_text"
        @VisibleForTesting
        const val KEY_NEGATIVE_BUTTON_TEXT = "negative_button_text"
        @VisibleForTesting
        const val KEY_NEUTRAL_BUTTON_TEXT = "neutral_button_text"
        @VisibleForTesting
        const val KEY_BUTTONS = "buttons"
        @VisibleForTesting
        const val KEY_ITEMS_TEXTS = "items_texts"
        @VisibleForTesting
        const val KEY_CANCELABLE = "cancelable"
        @JvmField
        val BUTTONS_SIDE_BY_SIDE = R.layout.fragment_rounded_bottom_sheet_dialog_buttons_side_by_side
        @JvmField
        val BUTTONS_STACKED = R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked
        /**
         * Convenience values to report click on buttons
         */
        /**
         * Same desired actions as [DialogInterface.BUTTON_POSITIVE]. See [OnClickListener] for details.
         */
        const val BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE
        /**
         * Same desired actions as [DialogInterface.BUTTON_NEGATIVE]. See [OnClickListener] for details.
         */
        const val BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE
        /**
         * Same desired actions as [DialogInterface.BUTTON_NEUTRAL]. See [OnClickListener] for details.
         */
        const val BUTTON_NEUTRAL = DialogInterface.BUTTON_NEUTRAL

        /**
         * Source retention only, so any Int is accepted at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Buttons
    }

    /**
     * Accumulates every option in one Bundle that becomes the fragment's arguments; the listeners
     * travel separately as fields.
     */
    open class Builder {

        private val arguments: Bundle = Bundle()
        private var onCancelListener: OnCancelListener? = null
        private var onClickListener: OnClickListener? = null
        private var onValueChangeListener: NumberPicker.OnValueChangeListener? = null

        /**
         * Kept only until create; the value is lost when the fragment is recreated.
         */
        @Deprecated("Implement OnCancelListener in your parent Fragment or Activity to handle configuration changes", ReplaceWith(""))
        fun setOnCancelListener(listener: OnCancelListener?) = apply {
            this.onCancelListener = listener
        }

        @Deprecated("Implement OnClickListener in your parent Fragment or Activity to handle configuration changes", ReplaceWith(""))
        fun setOnClickListener(listener: OnClickListener?) = apply {
            this.onClickListener = listener
        }

        @Deprecated("Implement OnValueChangeListener in your parent Fragment or Activity to handle configuration changes", ReplaceWith(""))
        fun setOnValueChangeListener(listener: NumberPicker.OnValueChangeListener?) = apply {
            this.onValueChangeListener = listener
        }

        fun setTitle(title: CharSequence?) = apply {
            arguments.putCharSequence(KEY_TITLE, title)
        }

        fun setMessage(message: CharSequence?) = apply {
            arguments.putCharSequence(KEY_MESSAGE, message)
        }

        fun setAdditionalInfo(info: CharSequence?) = apply {
            arguments.putCharSequence(KEY_ADDITIONAL_INFO, info)
        }

        /**
         * An icon set here is shown instead of any animation.
         */
        fun setIcon(@DrawableRes iconId: Int) = apply {
            arguments.putInt(KEY_ICON_ID, iconId)
        }

        @JvmOverloads
        fun setAnimation(@RawRes animationId: Int, loop: Boolean = true) = apply {
            arguments.putInt(KEY_ANIMATION_ID, animationId)
            arguments.putBoolean(KEY_ANIMATION_LOOP, loop)
        }

        /**
         * value is 1-based, matching the picker range set in setupPicker.
         */
        fun setPicker(displayValues: Array<String>?, value: Int) = apply {
            arguments.putStringArray(KEY_PICKER_DISPLAY_VALUES, displayValues)
            arguments.putInt(KEY_PICKER_VALUE, value)
        }

        fun setPositiveButton(text: CharSequence?) = apply {
            arguments.putCharSequence(KEY_POSITIVE_BUTTON_TEXT, text)
        }

        fun setNegativeButton(text: CharSequence?) = apply {
            arguments.putCharSequence(KEY_NEGATIVE_BUTTON_TEXT, text)
        }

        fun setNeutralButton(text: CharSequence?) = apply {
            arguments.putCharSequence(KEY_NEUTRAL_BUTTON_TEXT, text)
        }

        /**
         * The layout must contain button_positive and button_negative, or requireViewById throws
         * in setupDialog.
         */
        fun setButtons(@LayoutRes @Buttons buttons: Int) = apply {
            arguments.putInt(KEY_BUTTONS, buttons)
        }

        fun setItems(texts: Array<CharSequence>?) = apply {
            arguments.putCharSequenceArray(KEY_ITEMS_TEXTS, texts)
        }

        /**
         * Controls only the close button's visibility; the sheet always ignores back press and
         * outside touches.
         */
        fun setCancelable(closeable: Boolean) = apply {
            arguments.putBoolean(KEY_CANCELABLE, closeable)
        }

        /**
         * Open so subclasses can return their own fragment type and fill it through
         * setParentArguments.
         */
        open fun create(): RoundedBottomSheetDialogFragment = RoundedBottomSheetDialogFragment().also(::setParentArguments)

        /**
         * Copies the Builder's state into the fragment; must run before the fragment is created so
         * onCreate finds its arguments.
         */
        fun setParentArguments(dialogFragment: RoundedBottomSheetDialogFragment) {
            dialogFragment.arguments = arguments
            dialogFragment.onCancelListener = onCancelListener
            dialogFragment.setOnClickListener(onClickListener)
            dialogFragment.onValueChangeListener = onValueChangeListener
        }
    }
}
