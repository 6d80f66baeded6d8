/*
 * Builds a padded, vertical card from a layout inflated into this LinearLayout, with a title that
 * can carry an icon and a description under it. Construction runs init, which inflates, pads and
 * orients the view, then reads XML attributes for a rounded background, texts, text color and an
 * optional icon. The text views are looked up lazily, so they resolve after inflation. Public
 * setters change texts, colors, icon and background afterwards.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import fr.caldetro.simba.R

class ReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookup defers findViewById until first use, and parseAttrs only reaches these views
     * after init has inflated the layout.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.title) }
    private val descriptionTextView by lazy { findViewById<TextView>(R.id.description) }

    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var description: CharSequence?
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }

    /**
     * Puts the icon at the start of the title; the zeros clear any drawable on the other sides.
     */
    fun setIcon(@DrawableRes icon: Int) {
        titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setIconTint(@ColorInt value: Int) {
        TextViewCompat.setCompoundDrawableTintList(titleTextView, ColorStateList.valueOf(value))
    }

    fun setText(title: String? = null, description: String? = null) {
        titleTextView.text = title
        descriptionTextView.text = description
    }

    fun setTextColor(@ColorInt value: Int) {
        titleTextView.setTextColor(value)
        descriptionTextView.setTextColor(value)
    }

    /**
     * Replaces the background with a new shape drawable whose corners all use the simba_margin_12
     * radius; alpha 255 is opaque and 128 about half transparent.
     */
    fun setBackground(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int = 255) {
        MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen.simba_margin_12).toFloat()).build()
        ).apply {
            fillColor = ColorStateList.valueOf(color)
            this.alpha = alpha
        }.also { background = it }
    }

    init {
        init(attrs, defStyleAttr)
    }

    /**
     * Inflation must come first, because parseAttrs sets texts through views that exist only once
     * the layout is inflated.
     */
    fun init(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        View.inflate(context, R.layout.smb_reminder_view, this)
        resources.getDimensionPixelSize(R.dimen.simba_margin_24).also { setPadding(it, it, it, it) }
        orientation = VERTICAL
        parseAttrs(attrs, defStyleAttr)
    }

    private fun setDefaultBackground(attributes: TypedArray) {
        val backgroundColor = ContextCompat.getColor(context, R.color.simba_light_blue)
        val electricBlueColor = ContextCompat.getColor(context, R.color.simba_electric_blue)
        val color = attributes.getColor(R.styleable.ReminderView_android_background, backgroundColor)
        // Known palette colors get a fixed opacity: light blue is drawn at 128 of 255, electric
        // blue at 154, and any other color fully opaque.
        val colorAlphaOpacity = when (color) {
            backgroundColor -> 128
            electricBlueColor -> 154
            else -> 255
        }

        setBackground(color = attributes.getColor(R.styleable.ReminderView_android_background, backgroundColor), alpha = colorAlphaOpacity)
    }

    private fun setDefaultText(attributes: TypedArray) {
        title = attributes.getString(R.styleable.ReminderView_android_text)
        description = attributes.getString(R.styleable.ReminderView_description)
        setTextColor(attributes.getColor(R.styleable.ReminderView_android_textColor, ContextCompat.getColor(context, R.color.simba_dark_blue)))
    }

    private fun setDefaultIcon(attributes: TypedArray) {
        // The icon and its tint are set only when the icon attribute names a resource; the tint
        // defaults to dark blue.
        if (attributes.getResourceId(R.styleable.ReminderView_android_icon, 0) == 0) return
        setIcon(attributes.getResourceId(R.styleable.ReminderView_android_icon, R.drawable.simba_ic_document_pin))
        setIconTint(attributes.getColor(R.styleable.ReminderView_android_drawableTint, ContextCompat.getColor(context, R.color.simba_dark_blue)))
    }

    /**
     * Nothing is applied when attrs is null, as in construction from code, so such a view gets no
     * background or text color here. The OnLight style supplies values when defStyleAttr is 0 or
     * missing from the theme, and the TypedArray is recycled after all three readers.
     */
    fun parseAttrs(attrs: AttributeSet?, defStyleAttr: Int) {

        attrs?.let {
            val customDefaultStyle = R.style.Widget_Simba_ReminderView_OnLight
            val attributes = context
                .obtainStyledAttributes(attrs, R.styleable.ReminderView, defStyleAttr, customDefaultStyle)
            this.setDefaultBackground(attributes)
            this.setDefaultText(attributes)
            this.setDefaultIcon(attributes)
            attributes.recycle()
        }

    }

}
