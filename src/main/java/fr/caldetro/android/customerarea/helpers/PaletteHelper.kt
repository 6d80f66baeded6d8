/*
 * Builds state-dependent backgrounds, text color lists, tinted icons and single color ints for UI
 * widgets. The palette-driven methods read resource ids such as cM1 from the PaletteManager
 * singleton's current palette, resolve them with context.getString and parse the result with
 * Color.parseColor, so a palette string that is not a valid color throws IllegalArgumentException.
 * The selectors wrap generateDrawable rectangles in StateListDrawable entries, and their order
 * matters because Android uses the first state set that matches. The remaining methods return
 * fixed resource colors, and isLight decides which text color getContrastedColorwith picks.
 */
package fr.caldetro.android.customerarea.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.managers.PaletteManager
import kotlin.jvm.JvmStatic

object PaletteHelper {

    const val SAVINGS_FAMILY: String = "CE"
    const val DEPOSIT_FAMILY: String = "CD"

    @JvmStatic
    @JvmOverloads
    fun getButtonSelector(context: Context, corner: Boolean = true): StateListDrawable {
        return StateListDrawable().apply {
            val palette = PaletteManager.getInstance().palette /* Constant values for Round and Non Rounded button */
            val radius = if (corner) context.resources.getDimensionPixelSize(R.dimen.palette_btn_cornerRadius) else 0

            /* Define the colors palette */
            val disabledButtonColor = Color.parseColor(context.getString(palette.cM3))
            val pressedButtonColor = Color.parseColor(context.getString(palette.cM2))
            val enabledButtonColor = Color.parseColor(context.getString(palette.cM1))

            /* Define states */
            addState(intArrayOf(-android.R.attr.state_enabled), generateDrawable(disabledButtonColor, radius))
            // Disabled is added first, so a disabled view gets cM3 even while pressed. Pressed
            // must come before the enabled-and-not-pressed entry.
            addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), generateDrawable(pressedButtonColor, radius))
            addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), generateDrawable(enabledButtonColor, radius))
            // This entry is reached only when no earlier set matched, and it reuses the enabled
            // color.
            addState(intArrayOf(android.R.attr.state_empty), generateDrawable(enabledButtonColor, radius))
        }
    }

    /**
     * Checked buttons get the cM1 fill and unchecked ones are white, all with square corners.
     */
    @JvmStatic
    fun getRadioButtonSelector(context: Context): StateListDrawable {
        return StateListDrawable().apply {
            val palette = PaletteManager.getInstance().palette /* Constant values for Round and Non Rounded button */
            val radius = 0

            /* Define the colors palette */
            val checkedColor = Color.parseColor(context.getString(palette.cM1))
            val uncheckedColor = Color.WHITE
            val enabledColor = Color.WHITE

            /* Define states */
            addState(intArrayOf(android.R.attr.state_checked), generateDrawable(checkedColor, radius))
            addState(intArrayOf(-android.R.attr.state_checked), generateDrawable(uncheckedColor, radius))
            addState(intArrayOf(android.R.attr.state_empty), generateDrawable(enabledColor, radius))
        }
    }

    /**
     * Creates a new drawable on every call, so no state entry shares an instance. A radius of 0 or
     * less leaves the corners square.
     */
    @JvmStatic
    fun generateDrawable(backgroundColor: Int, radius: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        if (radius > 0) {
            cornerRadius = radius.toFloat()
        }
        setColor(backgroundColor)
    }

    /**
     * GradientDrawable expects eight values here, an x/y pair for each corner in the order
     * top-left, top-right, bottom-right, bottom-left.
     */
    @JvmStatic
    fun generateRectDrawable(backgroundColor: Int, radii: FloatArray) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(backgroundColor)
    }

    @JvmStatic
    fun getTextSelector(context: Context): ColorStateList {
        val palette = PaletteManager.getInstance().palette /* Define states */
        // States and colors are matched by index and use the same order as getButtonSelector, so
        // the text color tracks the button fill for each state.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_empty))

        /* Define the colors palette */
        val colors = intArrayOf(
                Color.parseColor(context.getString(palette.cM3)),
                Color.parseColor(context.getString(palette.cM2)),
                Color.parseColor(context.getString(palette.cM1)),
                Color.parseColor(context.getString(palette.cM1)))

        return ColorStateList(states, colors)
    }

    @JvmStatic
    fun getTextColor(context: Context): Int {
        val palette = PaletteManager.getInstance().palette
        // Throws IllegalArgumentException if the palette string is not a parsable color.
        return Color.parseColor(context.getString(palette.cM1))
    }

    /**
     * Checked text is white, to stand out on the cM1 fill from getRadioButtonSelector. Unchecked
     * text and the fallback entry are grey.
     */
    @JvmStatic
    fun getRadioButtonTextSelector(context: Context): ColorStateList {
        /* Define states */
        val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_empty))

        /* Define the colors palette */
        val checkedColor = Color.WHITE
        val uncheckedColor = ContextCompat.getColor(context, R.color.custom_grey)
        val enabledColor = ContextCompat.getColor(context, R.color.custom_grey)

        val colors = intArrayOf(checkedColor, uncheckedColor, enabledColor)

        return ColorStateList(states, colors)
    }

    /**
     * For external accounts, externalAccountColor is resolved as a color resource, not parsed from
     * a string. Every other account goes through getAccountColor with grpCodeFilter.
     */
    @JvmStatic fun getTransferAccountColor(context: Context, grpCodeFilter: String, externalAccount: Boolean): Int {
        return when {
            externalAccount -> {
                val palette = PaletteManager.getInstance().palette
                ContextCompat.getColor(context, palette.externalAccountColor)
            }
            else -> {
                getAccountColor(grpCodeFilter, context)
            }
        }
    }

    /**
     * Only emptiness is checked. An empty code gives the light text color, and any non-empty code,
     * "CE" for example, gives yellow.
     */
    @JvmStatic fun getAccountColor(type: String, context: Context): Int {
        return when {
            TextUtils.isEmpty(type) -> ContextCompat.getColor(context, R.color.simba_light_text)
            else -> ContextCompat.getColor(context, R.color.simba_yellow_sun)
        }
    }

    @JvmStatic fun getSynthesisColor(context: Context) = ContextCompat.getColor(context, R.color.simba_yellow_sun)
    @JvmStatic fun getSynthesisErrorColor(context: Context) = ContextCompat.getColor(context, R.color.simba_disable_grey)
    @JvmStatic fun getSynthesisTabColor(context: Context): Int = ContextCompat.getColor(context, R.color.simba_link_blue_hover)

    @JvmStatic fun getSynthesisSwipeToRefreshColor(): IntArray {
        val palette = PaletteManager.getInstance().palette
        // Returns the raw palette ids without resolving them, unlike the other palette methods,
        // which pass them through getString.
        return intArrayOf(palette.cM1, palette.cM4)
    }

    /**
     * A selected or pressed tab is filled with the hover blue, and an unselected tab is
     * transparent.
     */
    @JvmStatic fun getSynthesisTabBackground(context: Context) = StateListDrawable().apply {
        /* Data */
        val selectedTabColor = getSynthesisTabColor(context)
        val selectedTabTransparent = ContextCompat.getColor(context, R.color.transparent)

        /* Apply states */
        addState(intArrayOf(android.R.attr.state_pressed), generateDrawable(selectedTabColor, 0))
        // Because the pressed entry comes first, a tab that is pressed but not selected is still
        // colored before the not-selected entry is reached.
        addState(intArrayOf(android.R.attr.state_selected), generateDrawable(selectedTabColor, 0))
        addState(intArrayOf(-android.R.attr.state_selected), generateDrawable(selectedTabTransparent, 0))
    }

    /**
     * Selected and pressed tabs get white text, and unselected tabs get white_trans75. Pressed is
     * listed before not-selected, so a pressed unselected tab shows white.
     */
    @JvmStatic fun getSynthesisTabStateList(context: Context): ColorStateList {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_selected))

        val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white_trans75))

        return ColorStateList(states, colors)
    }

    /**
     * @param context the context
     * @return the drawable with color
     */
    @JvmStatic
    fun decodeDrawableWithColor(context: Context, drawableRes: Int, color: Int): Drawable? {
        // getDrawable can return null, and null is returned unchanged.
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
        if (drawable != null) {

            // It will prevent all drawables in anywhere referencing this obtained resource from
            // being affected.
            drawable.mutate()

            DrawableCompat.setTint(drawable, color)
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }

    /**
     * Parse a String to get color int value corresponding,
     * a grey color (0xFF6B6B6B) by default
     *
     * @param color hex string which represent a color
     * @return the corresponding color int value
     */
    @JvmStatic
    fun buildBankColor(color: String?): Int {
        // A null string, an unparsable string, or one that parses to 0 (such as fully transparent
        // "#00000000") all fall back to grey. For example, "#FF0000" returns 0xFFFF0000.
        try {
            color?.let {
                val parsedColor = Color.parseColor(it)
                if (parsedColor != 0) {
                    return parsedColor
                }
            }
        } catch (e: IllegalArgumentException) {
            // Invalid color string: fall back to the default color
        }
        // The literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, and toInt keeps its
        // bit pattern as an ARGB int.
        return 0xFF6B6B6B.toInt()
    }

    /**
     * A null or light background gives dark blue text, and a dark background gives white.
     */
    fun getContrastedColorwith(backgroundColor: Int?, context: Context): Int {
        return backgroundColor?.let {
            if (isLight(it)) {
                ContextCompat.getColor(context, R.color.simba_dark_blue)
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
        } ?: ContextCompat.getColor(context, R.color.simba_dark_blue)
    }

    fun getErrorColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.simba_disable_grey)
    }


    /**
     * Check if color is too much light
     */
    fun isLight(color: Int): Boolean {
        // Computes a weighted brightness (0.299 R + 0.587 G + 0.114 B), scales it to 0..1 and
        // tests it against 0.7, ignoring alpha. White scores 1.0 and is light, pure yellow scores
        // about 0.886 and is light, and pure red scores 0.299 and is not.
        val redSim = 0.299 * Color.red(color)
        val greenSim = 0.587 * Color.green(color)
        val blueSim = 0.114 * Color.blue(color)
        val sim = redSim + greenSim + blueSim
        val nsim = sim / 255
        return nsim > 0.7
    }
}
