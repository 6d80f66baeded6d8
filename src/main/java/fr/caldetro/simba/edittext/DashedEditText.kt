/*
 * Draws a single-line code entry as a row of underlined fields, with one character centred above
 * each dash, in place of the standard EditText drawing. init sets density-scaled defaults, applies
 * XML attributes, builds the paints and installs a TextWatcher and a key listener. Together these
 * keep the text at most numberOfFields long, overwrite the following character when typing
 * mid-text, and close the keyboard once the last field is filled. cursorPos is shared state: the
 * watcher and the selection, focus and touch handlers update it, and onDraw highlights the dash at
 * that index. onDraw also rebuilds textList, the per-field tap areas that onTouchEvent hit-tests,
 * so taps only select a field after the first draw.
 */
package fr.caldetro.simba.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.withStyledAttributes
import fr.caldetro.simba.R

/**
 * Get text field or digit field set as follow :
 * ___ ___ ___ ___
 *| 1 | 3 | 4 | 5 |
 * ¯¯¯ ¯¯¯ ¯¯¯ ¯¯¯
 */
public class DashedEditText : AppCompatEditText {

    /**
     * Time of the most recent ACTION_DOWN in milliseconds, used by onTouchEvent to detect a long
     * press.
     */
    private var lastClick = 0L

    public interface DashedTextChangeListener {
        /**
         * Called after every text change, and also when a delete key press is consumed without
         * changing the text.
         */
        fun onTextChange(text: CharSequence?)
        fun longClick()
    }

    public var listener: DashedTextChangeListener? = null

    companion object {}

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private lateinit var textPaint: TextPaint
    private lateinit var dashPaint: Paint

    private var cursorPos: Int = 0
    var numberOfFields: Int = 0
        set(value) {
            field = value
            // The length filter allows one character more than the field count, so typing into a
            // full entry still reaches the TextWatcher, which then strips the extra character.
            filters = arrayOf(InputFilter.LengthFilter(value + 1))
            // Must hold at least one slot per drawable character, because onDraw passes it to
            // getTextWidths for up to numberOfFields characters.
            textWidths = FloatArray(value)
            invalidate()
        }
        get() = field

    var lineSpacing: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    var spaceMargin: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    var dashHeight: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    var dashHeightFocused: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    var dashColor: Int = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    var dashColorFocused: Int = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    private var textWidths = FloatArray(10)

    private var textList = mutableListOf<RectF>()

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Defaults are in pixels scaled by density and are set before reading attributes, so each
        // getDimension below falls back to them.
        val density = context.resources.displayMetrics.density
        lineSpacing = 8f * density
        spaceMargin = 10f * density
        dashHeight = 1f * density
        dashHeightFocused = 2f * density
        numberOfFields = 10

        // Initialize the view from attributes set in XML or as styles.
        maxLines = 1
        // Without a movement method or background, the view shows no default scrolling or
        // underline, and only the dashes drawn in onDraw remain visible.
        movementMethod = null
        setBackgroundResource(0)
        context.withStyledAttributes(attrs, R.styleable.DashedViewEditText, defStyle) {
            getResourceId(R.styleable.DashedViewEditText_android_textAppearance, 0)
                .takeIf { it != 0 }
                ?.let { setTextAppearance(it) }
            getDimensionPixelSize(R.styleable.DashedViewEditText_android_textSize, -1)
                .takeIf { it != -1 }
                ?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            lineSpacing = getDimension(R.styleable.DashedViewEditText_lineSpacing, lineSpacing)
            spaceMargin = getDimension(R.styleable.DashedViewEditText_spaceMargin, spaceMargin)
            numberOfFields =
                getInteger(R.styleable.DashedViewEditText_numberOfFields, numberOfFields)
            dashHeight = getDimension(R.styleable.DashedViewEditText_dashHeight, dashHeight)
            dashHeightFocused =
                getDimension(R.styleable.DashedViewEditText_dashHeightFocused, dashHeightFocused)

            dashColor = getColor(R.styleable.DashedViewEditText_dashColor, dashColor)
            dashColorFocused =
                getColor(R.styleable.DashedViewEditText_dashColorFocused, dashColorFocused)

            val color = ContextCompat.getColor(context, R.color.simba_dark_blue)
            setTextColor(getColor(R.styleable.DashedViewEditText_android_textColor, color))
        }

        // Built once from the view's text size, colour and typeface after the attributes are
        // applied, so later changes to those on the view do not reach the drawn characters.
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.density = density
            style = Paint.Style.FILL
            textSize = this@DashedEditText.textSize
            textAlign = Paint.Align.CENTER
            color = currentTextColor
            typeface = this@DashedEditText.typeface
        }
        // Copies the view's own paint, and updateColorForLines then rewrites its stroke width and
        // colour for each field.
        dashPaint = Paint(paint).apply {
            strokeWidth = dashHeight
            textAlign = Paint.Align.CENTER
        }
        textWidths = FloatArray(numberOfFields)
        handleOnKeyListener()

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Position just after the inserted characters, for example 3 when one character is
                // typed at index 2.
                cursorPos = start + count

                s?.let {
                    val text = it
                    when {
                        // Do not allow to paste text larger than the supported number of character
                        start >= numberOfFields -> {
                            // An insertion at or past the last field is removed again. With 4
                            // fields and text "1234", typing '5' gives "12345" with start 4, and
                            // removeRange(4, 5) restores "1234".
                            replaceString(this, s, numberOfFields, numberOfFields + count)
                            cursorPos = numberOfFields
                        }
                        // Move the cursor straight to the next empty field
                        start < text.lastIndex && count == 1 -> {
                            // Typing one character before the end deletes the character that
                            // followed it, which gives overwrite behaviour. With "1234" and the
                            // cursor at 1, typing '9' gives "19234", cursorPos becomes 2, and
                            // removing index 2 leaves "1934".
                            replaceString(this, s, cursorPos, cursorPos + count)
                            setSelection(cursorPos)
                        }
                        else -> {
                            // Do nothing
                        }
                    }

                    // Close keyboard automatically when all fields have been filled
                    if (cursorPos >= numberOfFields) {
                        // Matches a full-length insertion where start equals before, such as
                        // setting all numberOfFields characters into an empty field, which gives
                        // start 0, before 0 and count n. Only focus is dropped in that case.
                        if (start == before && count == numberOfFields) {
                            clearFocus()
                        } else {
                            // Any other change that reaches the last field, such as typing the
                            // final character, also hides the soft keyboard.
                            endOfEdit()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Reports the view's current text rather than the Editable passed in.
                listener?.onTextChange(text)
            }
        })
    }

    private fun replaceString(watcher: TextWatcher, s: CharSequence, from: Int, to: Int) {

        // The watcher is detached while setText runs, so the replacement does not re-enter
        // onTextChanged.
        removeTextChangedListener(watcher)
        setText(s.removeRange(from, to))
        addTextChangedListener(watcher)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Keeps the highlighted dash in step with the caret.
        cursorPos = selStart
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            lastClick = System.currentTimeMillis()
        }
        // Checked on every event, so any event that arrives after the long-press timeout, counted
        // from the last ACTION_DOWN, fires the long click.
        if (System.currentTimeMillis() - lastClick > ViewConfiguration.getLongPressTimeout()) {
            listener?.longClick()
            return performLongClick()
        } else if (event?.action == MotionEvent.ACTION_UP) {
            // Uses the tap areas recorded by the last onDraw, and the first matching field wins.
            textList.forEachIndexed { index, rectF ->
                if (rectF.hasOnClickOnRect(event)) {
                    super.onTouchEvent(event)

                    // Tapping an empty field beyond the text puts the caret at the end of the
                    // text. With "12" in 4 fields, tapping field 3 selects index 2.
                    val selected = if (index < (text?.length ?: 0)) {
                        index
                    } else {
                        text?.length
                    } ?: 0
                    setSelection(selected)
                    cursorPos = selected
                    invalidate()
                    return performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (!focused) {
            // An index beyond every field, so no dash is drawn as focused while unfocused.
            cursorPos = numberOfFields + 1
        }
    }

    private fun RectF.hasOnClickOnRect(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val rect = RectF(left, top, right, bottom)
        return rect.contains(x, y)
    }

    override fun onDraw(canvas: Canvas) {

        text?.let {
            // Draws nothing while the text is longer than the fields, which briefly happens when
            // the length filter lets one extra character through before the watcher strips it.
            if (it.length > numberOfFields)
                return

            textList.clear()

            val width = width - paddingRight - paddingLeft
            // Dash width is the content width minus the gaps, split evenly. With 400 px, 4 fields
            // and a 10 px margin, the result is (400 - 30) / 4 = 92.5.
            val sizeUnderlineInDraw = (
                width.toFloat() -
                    spaceMargin * (numberOfFields - 1)
                ) / numberOfFields
            var startPosInDraw: Int = paddingLeft
            // Dashes sit on the bottom padding edge, and characters are drawn lineSpacing above
            // them.
            val startOfLine = height - paddingBottom
            paint.getTextWidths(text, 0, it.length, textWidths)

            repeat(numberOfFields) { position ->
                updateColorForLines(position == cursorPos)
                val textXPosition = startPosInDraw + (sizeUnderlineInDraw / 2)

                // draw underlines
                canvas.save()
                canvas.drawLine(
                    startPosInDraw.toFloat(),
                    startOfLine.toFloat(),
                    startPosInDraw.toFloat() + sizeUnderlineInDraw,
                    startOfLine.toFloat(),
                    dashPaint
                )
                canvas.restore()

                // draw text
                if (position < (text?.length ?: 0)) {
                    canvas.save()
                    canvas.drawText(
                        it,
                        position,
                        (position + 1),
                        textXPosition.toFloat(),
                        (startOfLine.toFloat() - lineSpacing),
                        textPaint
                    )

                    canvas.restore()
                }

                // Add the clickable Area
                textList.add(getClickableArea(startPosInDraw, sizeUnderlineInDraw))
                // The step is truncated to whole pixels, so with 92.5 + 10 the fields start 102 px
                // apart.
                startPosInDraw += (sizeUnderlineInDraw + spaceMargin).toInt()
            }
        }
    }

    private fun getClickableArea(startPosInDraw: Int, sizeUnderlineInDraw: Float): RectF {
        val rect = RectF()
        // Each area extends half a margin on each side and spans the full view height, so
        // neighbouring fields leave no dead gap. With start 0, width 92.5 and margin 10, the area
        // spans -5 to 97.5.
        rect.left = startPosInDraw.toFloat() - spaceMargin / 2
        rect.top = 0f
        rect.right = startPosInDraw.toFloat() + sizeUnderlineInDraw + spaceMargin / 2
        rect.bottom = height.toFloat()
        return rect
    }

    private fun updateColorForLines(next: Boolean) {
        // The shared paint is reset for every field, so a highlight does not carry over to the
        // next dash.
        dashPaint.strokeWidth = dashHeight
        dashPaint.color = dashColor
        if (next) {
            dashPaint.strokeWidth = dashHeightFocused
            dashPaint.color = dashColorFocused
        }
    }

    private fun handleOnKeyListener() {
        setOnKeyListener(OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                // The check only applies when the caret is before the end of the text. Otherwise
                // the listener returns false and default handling deletes the character before the
                // caret.
                if (cursorPos < (text?.length ?: 0)) {

                    // When all fields are filled, the last character is removed wherever the caret
                    // is. "1234" with the caret at 1 becomes "123", with the selection at 3.
                    if (text?.length == numberOfFields) {
                        setText(
                            text.toString()
                                .removeRange(
                                    this.numberOfFields - 1,
                                    this.numberOfFields,
                                ).toString()
                        )
                        setSelection(this.numberOfFields - 1)
                        return@OnKeyListener true
                    }

                    // If the text is not full, the key is consumed and only the listener is
                    // notified, with the unchanged text.
                    listener?.onTextChange(text)
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
    }

    private fun endOfEdit() {
        clearFocus()
        // The keyboard is hidden through this view's window token after focus is cleared.
        context.getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
