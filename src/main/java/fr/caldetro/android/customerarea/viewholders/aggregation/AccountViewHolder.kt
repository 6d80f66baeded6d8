/*
 * Binds an account view model into a list row and reports row clicks and check box changes through
 * two listener interfaces. Each bind variant calls bind first and then reveals one extra element:
 * a check box, a chevron or a balance. Trigram and side colours are drawn through PaletteHelper.
 * Subclasses can change trigram handling by overriding updateTrigram or hideTrigram.
 */
package fr.caldetro.android.customerarea.viewholders.aggregation

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel
import fr.caldetro.android.customerarea.views.switchviews.TriggerCheckBox

open class AccountViewHolder<T : LightAccountViewModel>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set by bind; the click and check handlers read it when the event fires, so events before the
     * first bind are ignored.
     */
    var accountViewModel : T? = null
    val labelTextView: TextView = view.findViewById(R.id.item_choose_account_label)
    val payLibLogo: View = view.findViewById(R.id.item_choose_account_paylib_logo)
    val numberTextView: TextView = view.findViewById(R.id.item_choose_account_number)
    val balanceTextView: TextView = view.findViewById(R.id.item_choose_account_balance_view)
    val chevronView: View = view.findViewById(R.id.item_choose_account_chevron_view)
    val sideColorView: View = view.findViewById(R.id.item_choose_account_side_color)
    val checkBox: TriggerCheckBox = view.findViewById(R.id.item_choose_account_check_view)
    val trigramTextView: TextView = view.findViewById(R.id.item_choose_account_trigram)
    val errorImageView: ImageView = view.findViewById(R.id.item_choose_account_error_img)
    @JvmField
    var onCheckListener: OnCheckListener<T>? = null
    @JvmField
    var onClickListener: OnClickListener<T>? = null

    /**
     * Both handlers look up the listener fields at event time, so listeners can be assigned after
     * construction or replaced later.
     */
    init {
        view.setOnClickListener { accountViewModel?.let { onClickListener?.onClick(it) } }
        checkBox.setCheckedChangeListener { isChecked ->
            accountViewModel?.let { onCheckListener?.onCheck(it, isChecked) }
        }
    }

    fun setOnClickListener(listener: OnClickListener<T>) {
        this.onClickListener = listener
    }

    fun setOnCheckListener(listener: OnCheckListener<T>) {
        this.onCheckListener = listener
    }

    /**
     * bindWithSelection, bindWithChevron and bindWithAmount each call this first and then add
     * their own element.
     */
    open fun bind(vm: T) {
        accountViewModel = vm
        labelTextView.text = vm.label
        numberTextView.text = vm.displayedAccountNumber
        updateSideBackground(vm.color)
        updateTrigram(vm.trigram, vm.trigramColor)
        payLibLogo.visibility = if (vm.hasPaylib) View.VISIBLE else View.GONE
    }

    fun bindWithSelection(vm: T, isSelected: Boolean) {
        bind(vm)
        checkBox.setCheckedNoTrigger(isSelected)
        checkBox.visibility = View.VISIBLE
    }

    fun bindWithChevron(vm: T) {
        bind(vm)
        chevronView.visibility = View.VISIBLE
    }

    open fun bindWithAmount(vm: T) {
        bind(vm)
        balanceTextView.text = vm.amount
        balanceTextView.setTextColor(vm.balanceColor)
        balanceTextView.visibility = View.VISIBLE
        // A non-null aggregationError repaints the row in error colours, overriding the side
        // colour that bind has just applied.
        if (vm.aggregationError != null) {
            buildOnError(vm)
        } else {
            // This branch restores the normal side colour, hides the error icon and resets the
            // text colours, because a recycled row may still carry error styling from an earlier
            // item.
            updateSideBackground(vm.color)
            errorImageView.visibility = View.GONE
            labelTextView.setTextColor(ContextCompat.getColor(labelTextView.context, R.color.simba_dark_blue))
            numberTextView.setTextColor(ContextCompat.getColor(numberTextView.context, R.color.simba_light_text))
        }
    }

    fun buildOnError(vm: T) {
        updateSideBackground(vm.errorColor)
        errorImageView.visibility = View.VISIBLE
        labelTextView.setTextColor(PaletteHelper.getErrorColor(labelTextView.context))
        balanceTextView.setTextColor(PaletteHelper.getErrorColor(balanceTextView.context))
        numberTextView.setTextColor(PaletteHelper.getErrorColor(numberTextView.context))
    }

    /**
     * Shows the badge on a rounded background of bgColor, with a text colour that PaletteHelper
     * picks to contrast with it; null or empty text goes to hideTrigram instead.
     */
    open fun updateTrigram(text: String?, bgColor: Int) {
        if (!TextUtils.isEmpty(text)) {
            trigramTextView.text = text
            val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.very_small_radius_card)
            val drawable = PaletteHelper.generateDrawable(bgColor, radius)
            trigramTextView.setTextColor(PaletteHelper.getContrastedColorwith(bgColor, trigramTextView.context))
            trigramTextView.background = drawable
            trigramTextView.visibility = View.VISIBLE
        } else {
            hideTrigram()
        }
    }

    open fun hideTrigram() {
        trigramTextView.visibility = View.GONE
    }

    fun updateSideBackground(color: Int) {
        // Eight zero radii are passed, so no corner of the side strip is rounded.
        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        sideColorView.background = PaletteHelper.generateRectDrawable(color, radii)
    }

    interface OnClickListener<T> {
        fun onClick(vm: T)
    }

    interface OnCheckListener<T> {
        fun onCheck(vm: T, isChecked: Boolean)
    }
}
