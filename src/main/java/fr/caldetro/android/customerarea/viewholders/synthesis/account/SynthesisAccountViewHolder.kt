/*
 * Renders an account row and, beneath it, one inflated card view per card of the account,
 * forwarding card taps to an optional listener. Binding goes through bindWithAmount, which lets
 * the base holder fill the account part before addCards rebuilds the card list, so the card views
 * match the last bound model.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.account

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountTrigramLessViewHolder
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

class SynthesisAccountViewHolder(itemView: View) : AccountTrigramLessViewHolder<SynthesisAccountViewModel>(itemView) {
    private val cardsContainer: LinearLayout = itemView.findViewById(R.id.item_choose_account_more_container)
    /**
     * Read at click time, so a listener set after binding still receives taps; while it is null,
     * taps do nothing.
     */
    private var cardClickListener: CardClickListener? = null

    fun setCardClickListener(listener: CardClickListener) {
        cardClickListener = listener
    }

    override fun bindWithAmount(vm: SynthesisAccountViewModel) {
        super.bindWithAmount(vm)
        addCards(vm)
    }

    fun addCards(account: SynthesisAccountViewModel) {
        // The holder is reused for other accounts, so old card views are cleared first; without
        // this, cards would pile up across binds.
        cardsContainer.removeAllViews()

        account.cardsViewModels.forEach { card ->
            val cardView = LayoutInflater.from(itemView.context).inflate(R.layout.account_synthesis_account_card, cardsContainer, false)

            with(cardView.findViewById<TextView>(R.id.card_label)) {
                text = card.type
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            with(cardView.findViewById<TextView>(R.id.card_owner)) {
                text = card.owner
                // With no owner line the balance sits at the bottom; with one it is centered.
                if (text.isNullOrEmpty()) {
                    visibility = View.GONE
                    cardView.findViewById<TextView>(R.id.card_balance).gravity = Gravity.BOTTOM
                } else {
                    cardView.findViewById<TextView>(R.id.card_balance).gravity = Gravity.CENTER
                    visibility = View.VISIBLE
                }
            }
            cardView.findViewById<TextView>(R.id.card_balance).text = card.displayedAmount

            cardView.setOnClickListener {
                cardClickListener?.onCardClicked(account, card)
            }

            cardsContainer.addView(cardView)
        }
    }

    interface CardClickListener {
        fun onCardClicked(account: SynthesisAccountViewModel, card: CardDelayedViewModel)
    }
}
