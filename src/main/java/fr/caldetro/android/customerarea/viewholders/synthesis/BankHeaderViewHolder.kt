/*
 * Fills a bank header row in the synthesis list with the bank label and a sync status line. When
 * the bank has an aggregation error, the status line is replaced by an error view. Tapping that
 * error view calls the header listener. bindView runs the label and status steps first and the
 * error step last. The error step overrides the status line's visibility, so this order must stay.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.ui.AggregationErrorView
import fr.caldetro.android.customerarea.aggregation.ui.bind
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.getStatus

class BankHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val shortLabel = itemView.findViewById<TextView>(R.id.bank_short_label)
    private val updateText = itemView.findViewById<TextView>(R.id.bank_update_text)
    private val aggregationErrorView = itemView.findViewById<AggregationErrorView>(R.id.aggregation_error)
    var listener: BankHeaderClickListener? = null

    fun bindView(vm: SynthesisBankViewModel) {
        // Delegates with isLoading false, so the status line follows the view model's sync status.
        bindView(vm, false)
    }

    fun bindView(vm: SynthesisBankViewModel, isLoading: Boolean) {
        bindLabel(shortLabel, vm)
        bindUpdateText(updateText, vm, isLoading)
        // Runs after bindUpdateText, so the GONE set here overrides the visibility that
        // bindUpdateText chose. With no error, only the error view is hidden.
        vm.aggregationError?.also {
            updateText.visibility = View.GONE
            aggregationErrorView.bind(it)
            // The listener is read at click time, so one assigned after binding is still used.
            aggregationErrorView.setOnClickListener { listener?.onBankHeaderClicked(vm) }
            aggregationErrorView.visibility = View.VISIBLE
        } ?: run {
            aggregationErrorView.visibility = View.GONE
        }
    }

    private fun bindLabel(label: TextView, vm: SynthesisBankViewModel) {
        // The label is shown only for a non-null, non-empty fullLabel. With an error, the
        // background is grey. Otherwise it uses the bank colour, or 0 when that colour is null.
        if (vm.fullLabel.isNullOrEmpty().not()) {
            label.text = vm.fullLabel
            val backgroundDrawable = if (vm.aggregationError != null) {
                PaletteHelper.generateDrawable(ContextCompat.getColor(label.context, R.color.simba_disable_grey), itemView.context.resources.getDimensionPixelSize(R.dimen.big_radius_round))
            } else {
                PaletteHelper.generateDrawable(vm.color ?: 0, itemView.context.resources.getDimensionPixelSize(R.dimen.big_radius_round))
            }
            label.background = backgroundDrawable
            // The text colour is derived from vm.color even when the background is grey.
            label.setTextColor(PaletteHelper.getContrastedColorwith(vm.color, label.context))
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }
    }

    private fun bindUpdateText(updateText: TextView, vm: SynthesisBankViewModel, isLoading: Boolean) {
        when {
            isLoading -> {
                updateText.setText(R.string.synthesis_update_in_progress)
                // Removes any click listener on the status line while loading.
                updateText.setOnClickListener(null)
            }

            // Only a SUCCES status sets the text. It also clears the compound drawables and
            // sets the grey colour. Other statuses clear the text.
            vm.getStatus() == ChannelSyncStatus.SUCCES -> {
                updateText.text = vm.updateText
                updateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                updateText.setTextColor(ContextCompat.getColor(updateText.context, R.color.custom_grey))
            }

            else -> updateText.text = null
        }
        // Visibility follows the final text, so statuses other than SUCCES, whose text was set to
        // null, hide the line.
        updateText.visibility = if (updateText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    interface BankHeaderClickListener {
        fun onBankHeaderClicked(vm: SynthesisBankViewModel)
    }
}
