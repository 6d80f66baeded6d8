/*
 * Shows one circle image for each child of the inflated layout and fills them left to right as
 * digits are typed, keeping the digits in a list. When the list holds as many digits as there are
 * circles, the digits are joined into a string and handed to the listener. deleteAllKeys empties
 * either the last circle or all of them, and removes the matching digits. On detach the listener
 * and the stored digits are dropped.
 */
package fr.caldetro.android.customerarea.views.passwordkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import fr.caldetro.android.customerarea.R

/**
 * Class that display a set of round ImageViews according the size of the typed password
 */
class PasswordCryptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var mPwdInt: MutableList<Int> = ArrayList<Int>()
    private var mLinearLayoutChildCount: Int = 0

    internal var listener: FillPwdCompletedListener? = null

    private var filledCircleCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_password_crypt, this)
        // Taken right after inflation, so the number of circles is whatever the layout declares;
        // the digit list is sized to match.
        mLinearLayoutChildCount = childCount
        mPwdInt = ArrayList(mLinearLayoutChildCount)
    }

    internal fun deleteAllKeys(all: Boolean) {
        if (all) {
            // delete all values
            for (i in 0 until mLinearLayoutChildCount) {
                val child = getChildAt(i) as ImageView
                updateChildImageResource(child, false)
            }
            mPwdInt.clear()
            filledCircleCount = 0
        } else if (!all) {
            // delete a value
            if (filledCircleCount > 0) {
                // Pre-decrement turns the count into the index of the last filled circle: with 3
                // filled, the count becomes 2 and child 2, the third circle, is emptied.
                val childToFill = getChildAt(--filledCircleCount) as ImageView
                updateChildImageResource(childToFill, false)
            }
            // Guards the empty list, so deleting with nothing typed changes nothing.
            if (mPwdInt.size > 0) {
                mPwdInt.removeAt(mPwdInt.size - 1)
            }
        }
    }

    internal fun onKeyClicked(keyPwd: Int) {
        // fill an empty circle
        if (filledCircleCount < childCount) {
            filledCircleCount++
            if (filledCircleCount <= mLinearLayoutChildCount + 1) {
                val childToFill = getChildAt(filledCircleCount - 1) as ImageView

                updateChildImageResource(childToFill, true)
            }
        }
        mPwdInt.add(keyPwd)
        // With 4 circles and keys 1, 0, 2, 5, the fourth key sends "1025". The list is not cleared
        // here, so each further key calls the listener again with a longer string.
        if (mPwdInt.size >= getChildCount()) {
            val pwd = StringBuilder()
            for (value in mPwdInt) {
                pwd.append(value.toString())
            }
            listener?.onFillPwdCompleted(pwd.toString())
        }
    }

    /**
     * Updates the image resource id to display an 'empty' or 'filled' circle
     * @param child current child view
     * @param toFill true to fill, false else
     */
    private fun updateChildImageResource(child: ImageView, toFill: Boolean) {
        if (toFill) {
            child.setImageResource(R.drawable.shape_circle_small_filled_blue)
        } else {
            child.setImageResource(R.drawable.shape_circle_small_white)
        }
    }

    interface FillPwdCompletedListener {
        fun onFillPwdCompleted(pwd: String)
    }

    override fun onDetachedFromWindow() {
        // Only the listener and the digits are dropped here; the circle images are left as they
        // are.
        listener = null
        mPwdInt.clear()
        super.onDetachedFromWindow()
    }

}
