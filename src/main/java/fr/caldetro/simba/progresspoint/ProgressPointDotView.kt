/*
 * Shows one progress dot as an image that switches between a filled and an empty drawable
 * resource. Every constructor calls init, which lets XML attributes replace the default resources
 * and then shows the empty drawable. Assigning isFilled afterwards swaps the image.
 */
package fr.caldetro.simba.progresspoint

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import fr.caldetro.simba.R

@SuppressLint("AppCompatCustomView")
class ProgressPointDotView : ImageView {

    /**
     * Each assignment reloads the drawable, even when the value is unchanged.
     */
    var isFilled: Boolean = false
        set(value) {
            field = value
            setState(isFilled)
        }

    /**
     * These resource IDs are read by setState only when the image is swapped, so changing them
     * alone does not update the image already shown.
     */
    var filledDrawable = R.drawable.lcl_keypad_filled_circle
    var emptyDrawable = R.drawable.lcl_keypad_empty_circle

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    fun init(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ProgressPointDotView, defStyle, 0
        )

        // -1 marks an absent attribute, so the default resource is kept.
        a.getResourceId(R.styleable.ProgressPointDotView_filledDrawable, -1).let {
            if(it != -1) {
                filledDrawable = it
            }
        }

        a.getResourceId(R.styleable.ProgressPointDotView_emptyDrawable, -1).let {
            if(it != -1) {
                emptyDrawable = it
            }
        }

        // The typed array is recycled once both values are read and is not touched afterwards.
        a.recycle()
        setState(false)
    }

    private fun setState(isFilled: Boolean) {
        val drawableToSet = if(isFilled) {
            filledDrawable
        } else {
            emptyDrawable
        }

        setImageDrawable(ContextCompat.getDrawable(context, drawableToSet))
    }
}
