/*
 * Shows one card in a list: its label, the holder name with each word capitalized, a small type
 * icon and a colored side strip, and reports taps by adapter position.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardViewModel

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.card_icon)
    private val cardName: TextView = itemView.findViewById(R.id.card_name)
    private val holderName: TextView = itemView.findViewById(R.id.card_holder)

    private var clickListener: CardItemClickListener? = null

    interface CardItemClickListener {
        fun onCardItemClick(position: Int)
    }

    init {
        // Set once here; the position is read at tap time, so it follows moves in the adapter, and
        // nothing happens until setClickListener is called.
        itemView.setOnClickListener { clickListener?.onCardItemClick(adapterPosition) }
    }

    fun bind(card: CardViewModel?) {
        // A null card leaves every view untouched; a null type leaves the icon as it is.
        card?.let {
            cardName.text = card.label
            holderName.text = StringUtils.capitalizeFirstLetterOfEachWord(card.holder)
            card.type?.let { icon.setImageResource(it.drawableMini) }
            setBackgroundToView(itemView.findViewById(R.id.card_side_color), card.color)
        }
    }

    fun setBackgroundToView(view: View, color: Int) {
        // The drawable comes from PaletteHelper, given the color and an eight-entry array of
        // zeros.
        val colorDrawable = PaletteHelper.generateRectDrawable(color, FloatArray(8) { 0f })
        view.background = colorDrawable
    }

    fun setClickListener(listener: CardItemClickListener) {
        clickListener = listener
    }

}
