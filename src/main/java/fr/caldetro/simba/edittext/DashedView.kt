/*
 * Wraps a DashedEditText with a clear button and a long-press copy/paste popup menu, and forwards
 * text changes to an outer listener. Construction inflates the layout, copies styled attributes
 * onto the edit text and registers this view as its DashedTextChangeListener. Each reported change
 * toggles the clear button and then notifies listener. Pasting keeps only the digits of the
 * clipboard text before it replaces the field's content.
 */
package fr.caldetro.simba.edittext

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R
import fr.caldetro.simba.button.ClearButtonView

class DashedView : LinearLayout, PopupMenu.OnMenuItemClickListener, DashedEditText.DashedTextChangeListener {
    /**
     * Callbacks for the host: onUserIdChange gets every text change from the edit text, and
     * fieldIsEmpty fires whenever the clear-button check finds the text empty.
     */
    interface OnTextChangeListener {
        fun onUserIdChange(userId: CharSequence?)
        fun fieldIsEmpty()
    }

    companion object {
        /**
         * Label attached to the ClipData written by the copy action.
         */
        private const val CLIPBOARD_LABEL = "label_copied"
    }

    /**
     * Cleared in onDetachedFromWindow, so no callbacks reach the host after the view leaves the
     * window.
     */
    var listener: OnTextChangeListener? = null
    private val view = View.inflate(context, R.layout.lcl_dashed_view, this)
    private val clearButton: ClearButtonView = ViewCompat.requireViewById(view, R.id.iv_clear_button)
    private val editText = ViewCompat.requireViewById<DashedEditText>(view, R.id.edit_text)
    private lateinit var popupMenu: PopupMenu
    /**
     * Blocks a second long click from reopening the menu while it is showing; set in showPopup and
     * reset by the dismiss listener.
     */
    private var popupMenuIsOpen = false

    constructor(context: Context): this(context, null) {
        init(null, 0)
    }
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
        init(attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Wires the clear button, the long-press popup and the layout transition after the edit text
     * has been styled.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        initEditText(attrs, defStyleAttr)

        clearButton.setOnClickListener {
            editText.text?.clear()
            shouldDisplayClearButton()
        }

        setOnLongClickListener {
            showPopup()
            true
        }

        setupAnimationLayout()

        // Dismissing the menu, by choosing an item or by cancelling, resets popupMenuIsOpen so the
        // next long press can open it again.
        popupMenu = PopupMenu(context, this).apply {
            setOnMenuItemClickListener(this@DashedView)
            setOnDismissListener { popupMenuIsOpen = false }
            inflate(R.menu.dashed_copy_paste_menu)
        }
    }

    /**
     * Unset attributes come back as -1 and are skipped, so the edit text keeps its own defaults.
     * For example, leaving numberOfFields out makes getInteger return -1, and the setter is never
     * called.
     */
    fun initEditText(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DashedView2, defStyleAttr, 0)
        ta.getResourceId(R.styleable.DashedView2_android_textAppearance, -1).takeIf { it != -1 }?.let { editText.setTextAppearance(it) }
        ta.getDimensionPixelSize(R.styleable.DashedView2_android_textSize, -1).takeIf { it != -1 }?.let { editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        ta.getDimension(R.styleable.DashedView2_lineSpacing)?.let { editText.lineSpacing = it }
        ta.getDimension(R.styleable.DashedView2_spaceMargin)?.let { editText.spaceMargin = it }
        val dashTa = context.obtainStyledAttributes(attrs, R.styleable.DashedViewEditText, defStyleAttr, 0)
        dashTa.getDimension(R.styleable.DashedViewEditText_dashHeight)?.let { editText.dashHeight = it }
        dashTa.getDimension(R.styleable.DashedViewEditText_dashHeightFocused)?.let { editText.dashHeightFocused = it }
        dashTa.getInteger(R.styleable.DashedViewEditText_numberOfFields, -1).takeIf { it != -1 }?.let { editText.numberOfFields = it }
        dashTa.getColor(R.styleable.DashedViewEditText_dashColor, -1).takeIf { it != -1 }?.let { editText.dashColor = it }
        dashTa.getColor(R.styleable.DashedViewEditText_dashColorFocused, -1).takeIf { it != -1 }?.let { editText.dashColorFocused = it }
        dashTa.recycle()
        ta.recycle()
        // Assigned after styling, so only text changes made from here on reach onTextChange.
        editText.listener = this
    }

    override fun onTextChange(text: CharSequence?) {
        shouldDisplayClearButton()
        listener?.onUserIdChange(text)
    }

    // Returns null when the attribute is not set (-1 sentinel)
    fun TypedArray.getDimension(index: Int): Float? = getDimension(index, -1f).takeIf { it != -1f }

    fun setupAnimationLayout() {
        // Appearing and disappearing animations are turned off, so toggling the clear button only
        // animates the layout changes of the remaining children.
        layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.APPEARING)
        }
    }

    /**
     * An empty text hides the clear button and tells the listener the field is empty, while any
     * non-empty text shows the button.
     */
    fun shouldDisplayClearButton() {
        val visibility = with(editText.text) {
            if (this?.isEmpty() == true) {
                listener?.fieldIsEmpty()
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        clearButton.visibility = visibility
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        clearFocus()
        listener = null
    }

    /**
     * Called by the edit text on a long press; it goes through performLongClick so this view's
     * long-click listener opens the popup.
     */
    override fun longClick() {
        if(!popupMenuIsOpen) {
            performLongClick()
        }
    }

    fun showPopup() {
        popupMenuIsOpen = true
        popupMenu.show()
    }

    /**
     * Returns true only for the copy and paste items, which marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_copy -> {
                handleCopyAction()
                true
            }

            R.id.menu_paste -> {
                handlePasteAction()
                true
            }

            else -> {
                false
            }
        }
    }

    fun handleCopyAction() {
        val clipBoardService = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clipText = ClipData.newPlainText(CLIPBOARD_LABEL, editText.text.toString())
        clipBoardService?.setPrimaryClip(clipText)
    }

    fun handlePasteAction() {
        val clipboardService = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // Pasting goes ahead only when a primary clip exists and it is described as plain text.
        val isClipboardText = clipboardService?.hasPrimaryClip() == true && clipboardService.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
        if (isClipboardText) {
            clipboardService?.primaryClip?.getItemAt(0)?.let { setUserId(it.text.toString()) }
        }
    }

    /**
     * Keeps only digit characters, so "12 34-5" becomes "12345" before it replaces the current
     * text.
     */
    fun setUserId(text: String) {
        editText.text?.clear()
        val filteredUserId = text
            .filter { it.isDigit() }
            .toString()

        editText.setText(filteredUserId)
    }
}
