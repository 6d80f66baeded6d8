/*
 * Shows a grid of keypad keys and reports each tap to an optional listener. bindKeypad gives each
 * grid child a number according to its position, and the click handlers read that number at the
 * moment of the tap. The listener is dropped when the view is detached.
 */
package fr.caldetro.simba.keypad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R

class KeypadCompactView : ConstraintLayout {

    interface KeypadCompactListener {
        fun onKeyClicked(value: Int?)
    }

    var listener: KeypadCompactListener? = null

    private val view: View = inflate(context, R.layout.lcl_keypad_compact_view, this)
    private val gridContainer : GridLayout =  ViewCompat.requireViewById(view, R.id.grid_container)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        initKeyButton()
    }

    private fun initKeyButton() {
        for (index in (0 until gridContainer.childCount)) {
            // Every child of the grid must be a KeypadButtonView, because any other child makes
            // this cast throw.
            val button = gridContainer.getChildAt(index) as KeypadButtonView
            button.setOnClickListener {
                // The value is read when the click happens, so the listener receives whatever
                // number was bound most recently.
                listener?.onKeyClicked(button.value)
            }
        }
    }

    fun bindKeypad(list: LinkedHashSet<Int>) {
        for (index in (0 until gridContainer.childCount)) {
            val button = gridContainer.getChildAt(index) as KeypadButtonView
            // Numbers are assigned in the set's insertion order: with the set 3,1,4, child 0 shows
            // 3. The set needs at least as many elements as the grid has children, or elementAt
            // throws.
            button.value = list.elementAt(index)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the reference here stops the view from holding its owner after it is detached.
        listener = null
    }

}
