/*
 * Binds a life-insurance row to its view model: label, description and balance text, plus colours
 * for a side strip, the label and the balance. bind picks one of two colour schemes. If the view
 * model carries an aggregation error, buildOnError applies the error colours and shows the error
 * icon. Otherwise the normal colours are applied and the icon is hidden. bind also keeps the view
 * model, so the click listener set in init can pass the row's current data to the listener given
 * through setOnClickListener.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.saving

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel

class InsuranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelTextView: TextView = itemView.findViewById(R.id.item_life_insurance_label)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.item_life_insurance_desc)
    private val balanceTextView: TextView = itemView.findViewById(R.id.item_life_insurance_balance_view)
    private val sideColorView: View = itemView.findViewById(R.id.item_life_insurance_side_color)
    private val errorImageView: ImageView = itemView.findViewById(R.id.item_life_insurance_error_img)

    fun bind(viewModel: LifeInsuranceViewModel) {
        this.lifeInsuranceViewModel = viewModel
        labelTextView.setText(viewModel.label)
        descriptionTextView.setText(viewModel.description)
        balanceTextView.setText(viewModel.balance)
        // Both branches set every colour and the icon visibility, so a recycled holder never keeps
        // the state of the row it showed before.
        if (viewModel.aggregationError != null) {
            buildOnError(viewModel)
        } else {
            labelTextView.setTextColor(ContextCompat.getColor(labelTextView.context, R.color.simba_dark_blue))
            balanceTextView.setTextColor(viewModel.balanceColor)
            setSideBackground(viewModel.color)
            errorImageView.visibility = View.GONE
        }
    }

    private fun buildOnError(viewModel: LifeInsuranceViewModel) {
        setSideBackground(viewModel.errorColor)
        errorImageView.visibility = View.VISIBLE
        labelTextView.setTextColor(PaletteHelper.getErrorColor(labelTextView.context))
        balanceTextView.setTextColor(PaletteHelper.getErrorColor(balanceTextView.context))
    }

    private fun setSideBackground(color: Int) {
        // Builds the strip's background from the given colour, passing eight zeros as the radii
        // argument.
        val backgroundDrawable: GradientDrawable = PaletteHelper.generateRectDrawable(color, floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
        sideColorView.background = backgroundDrawable
    }

    /**
     * Stays null until bind runs for the first time.
     */
    private var lifeInsuranceViewModel: LifeInsuranceViewModel? = null
    fun setOnClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    fun interface OnClickListener {
        fun onClick(viewModel: LifeInsuranceViewModel)
    }

    private var clickListener: OnClickListener? = null

    init {
        itemView.setOnClickListener {
            // A tap does nothing until bind has run and a listener has been set.
            if (lifeInsuranceViewModel != null && clickListener != null) clickListener!!.onClick(lifeInsuranceViewModel!!)
        }
    }
}
