/*
 * Base holder for credit timeline rows: it finds the shared views, formats dates, and tints the
 * amount bubble and the oval with a bank color. Subclasses pick the bubble drawable by overriding
 * shape.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.credit

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.helpers.PaletteHelper

import java.util.Locale

import org.joda.time.LocalDate

abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val ovalImageView: View = itemView.findViewById(R.id.credit_timeline_oval_imageview)
    private val dateTextView: TextView = itemView.findViewById(R.id.credit_timeline_date_textview)
    val amountTextView: TextView = itemView.findViewById(R.id.credit_timeline_amount_textview)
    val bankTextView: TextView = itemView.findViewById(R.id.credit_timeline_bank_textview)

    open val shape: Int
        get() = R.drawable.shape_tiny_rounded_rectangle_with_triangle

    fun bindDate(date: Long?) {
        // Formats as a two-digit day and short French month name; a null date reaches Joda's
        // Object constructor, which treats null as the current date.
        dateTextView.text = LocalDate(date).toString("dd MMM", Locale.FRANCE)
    }

    open fun bindWithColor(color: Int) {
        val drawable =
                PaletteHelper.decodeDrawableWithColor(itemView.context, shape, color)
        // A null drawable leaves the previous background in place.
        drawable?.let {
            amountTextView.background = it
        }
        val ovalDrawable =
                PaletteHelper.decodeDrawableWithColor(itemView.context, R.drawable.circle_white, color)
        ovalDrawable?.let {
            ovalImageView.background = it
        }
    }
}
